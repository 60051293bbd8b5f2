/*
 * Pairs an int tag with its FieldEncoding, both fixed at construction.
 */
package app.fields;

public final class FieldTag {
    public final int tag;
    public final FieldEncoding encoding;

    public FieldTag(int tag, FieldEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
