/*
 * Pairs a proto field tag number with its encoding in two immutable fields.
 */
package app.proto;

public final class ProtoTag {
    public final int tag;
    public final ProtoEncoding encoding;

    public ProtoTag(int tag, ProtoEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
