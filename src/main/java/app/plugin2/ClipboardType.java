/*
 * Enum with the single clipboard kind PLAIN_TEXT.
 */
package app.plugin2;

public enum ClipboardType {
    PLAIN_TEXT
}
