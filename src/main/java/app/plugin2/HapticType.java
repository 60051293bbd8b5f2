/*
 * The kinds of haptic feedback a PlatformHandler can be asked for.
 */
package app.plugin2;

public enum HapticType {
    STANDARD,
    LIGHT_IMPACT,
    MEDIUM_IMPACT,
    HEAVY_IMPACT,
    SELECTION_CLICK
}
