/*
 * Keeps its outcome under the object's lock, a one-shot latch for blocking readers, and a list of
 * listeners waiting for completion. setResult, setException and cancel all go through complete,
 * which accepts only the first call; later calls return false and change nothing. Listeners added
 * before completion are queued and handed to their executors when complete runs; listeners added
 * afterwards go to their executor at once.
 */
package app.completer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.concurrent.ObservableFuture;

/**
 * A future completed from outside: with a result, an exception or a cancel, whichever comes first.
 */
public final class CompleterFuture implements ObservableFuture {
    /**
     * Counted down once on completion so that get can block without holding the object's lock.
     */
    private final CountDownLatch doneLatch = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private Object result;
    private Throwable exception;

    public boolean setResult(Object value) {
        return complete(value, null, false);
    }

    public boolean setException(Throwable error) {
        return complete(null, error, false);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, null, true);
    }

    /**
     * Example: setResult("a") then cancel(false) return true then false, and get still returns
     * "a".
     */
    private boolean complete(Object value, Throwable error, boolean cancel) {
        List<Runnable> pending;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            result = value;
            exception = error;
            cancelled = cancel;
            // The list is copied and cleared under the lock and then run outside it, so listeners
            // and their executors run without this future's lock held and each queued listener
            // runs once.
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Released before listeners run, so a thread blocked in get may read the outcome while
        // listeners are still running.
        doneLatch.countDown();
        for (Runnable listener : pending) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Each listener is wrapped so that running it means handing it to its own executor.
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        // Reached only when the future is already done; the listener is handed over outside the
        // lock.
        task.run();
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        doneLatch.await();
        return outcome();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // A false await means the timeout passed before completion.
        if (!doneLatch.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return outcome();
    }

    /**
     * Cancellation wins over any stored exception; a failure is wrapped in ExecutionException with
     * the original error as its cause.
     */
    private synchronized Object outcome() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return result;
    }
}
