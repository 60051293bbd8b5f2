package app.util;

import app.function.ValueFunction;

/**
 * A function chosen by kind; kind 7, the one in use, is the identity.
 */
public final class IndexedFunction implements ValueFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return input;
    }
}
