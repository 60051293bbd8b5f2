/*
 * Holds one int kind, fixed at construction, and nothing else.
 */
package app.codec;

public final class CodecOwner {
    public final int kind;

    public CodecOwner(int kind) {
        this.kind = kind;
    }
}
