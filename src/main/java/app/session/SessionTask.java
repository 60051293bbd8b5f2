/*
 * An immutable record of the queue's consumer, an int kind and the captured image;
 * TypefaceBridgeTest reads the image back from the consumer's queue.
 */
package app.session;

import app.image.QueuedImageConsumer;
import app.usecase.CapturedImage;

/**
 * A captured image queued for its consumer.
 */
public final class SessionTask {
    public final QueuedImageConsumer consumer;
    public final int kind;
    public final CapturedImage image;

    public SessionTask(QueuedImageConsumer consumer, int kind, CapturedImage image) {
        this.consumer = consumer;
        this.kind = kind;
        this.image = image;
    }
}
