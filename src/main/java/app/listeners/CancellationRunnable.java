/*
 * A Runnable whose run cancels the held future with mayInterruptIfRunning set to true, so a task
 * that is running may be interrupted.
 */
package app.listeners;

import java.util.concurrent.Future;

/**
 * Cancels its future when run.
 */
public final class CancellationRunnable implements Runnable {
    public final int kind;
    public final Future future;

    public CancellationRunnable(int kind, Future future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}
