/*
 * Subclasses supply only get; every other Future method is final and fixed for an already
 * completed value. The timed get ignores its timeout and calls get, since the result is already
 * there.
 */
package app.future;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.concurrent.ObservableFuture;

/**
 * A future that is done from the start: it never cancels and runs listeners at once.
 */
public abstract class ImmediateFuture implements ObservableFuture {
    @Override
    public abstract Object get() throws ExecutionException;

    @Override
    public final Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // Listeners are handed to the executor immediately, because there is nothing left to wait
        // for.
        executor.execute(listener);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }
}
