/*
 * Two constants naming the top and bottom system bar overlays.
 */
package app.plugin2;

public enum SystemBarOverlay {
    TOP_OVERLAYS,
    BOTTOM_OVERLAYS
}
