package app.image;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Queues image tasks until it is closed; once closed it runs each task's fallback instead.
 */
public final class QueuedImageConsumer implements ImageConsumer {
    public final AtomicBoolean closed = new AtomicBoolean();
    public final Queue queue = new ConcurrentLinkedQueue();

    public void enqueue(Object task, Runnable fallback) {
        if (closed.get()) {
            fallback.run();
        } else {
            queue.add(task);
        }
    }
}
