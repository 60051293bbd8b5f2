/*
 * Enum with the single constant DEFAULT.
 */
package app.extensions;

public enum ExtensionsSetting {
    DEFAULT
}
