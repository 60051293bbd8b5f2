/*
 * Interface that declares no methods.
 */
package app.plugin2;

public interface MenuItemClickListener {
}
