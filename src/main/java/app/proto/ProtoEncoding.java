/*
 * Encoding choices for a proto field tag; DEFAULT is the only constant.
 */
package app.proto;

public enum ProtoEncoding {
    DEFAULT
}
