/*
 * Receives layout information; ConsumerHandler calls it with each converted value.
 */
package function;

public interface LayoutCallback {
    void onLayout(Object layoutInfo);
}
