/*
 * Enum with the single constant DEFAULT, used by FieldTag.
 */
package app.fields;

public enum FieldEncoding {
    DEFAULT
}
