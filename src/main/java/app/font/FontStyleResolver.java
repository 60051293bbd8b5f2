/*
 * Reports the weight and italic flag of a font object of any type.
 */
package app.font;

public interface FontStyleResolver {
    int weightOf(Object font);

    boolean isItalic(Object font);
}
