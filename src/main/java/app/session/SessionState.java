/*
 * An immutable pair of an image consumer and a MultiWrapper; the constructor checks neither for
 * null.
 */
package app.session;

import app.image.ImageConsumer;
import app.plugin2.MultiWrapper;

public final class SessionState {
    public final ImageConsumer sink;
    public final MultiWrapper wrapper;

    public SessionState(ImageConsumer sink, MultiWrapper wrapper) {
        this.sink = sink;
        this.wrapper = wrapper;
    }
}
