/*
 * Enum with CLICK and ALERT, taken by performClickSound.
 */
package app.plugin2;

public enum MarkerClickType {
    CLICK,
    ALERT
}
