package app.completer;

import app.support.FutureSupport;

/**
 * Completes its future. cancellationFuture completes when that future is cancelled.
 */
public final class ResultCompleter {
    public final CompleterFuture future = new CompleterFuture();
    public final CompleterFuture cancellationFuture = new CompleterFuture();
    /** What the resolver that took this completer describes it by. */
    public Object tag;

    public ResultCompleter() {
        future.addListener(() -> {
            if (future.isCancelled()) {
                cancellationFuture.setResult(null);
            }
        }, FutureSupport.directExecutor());
    }

    public boolean set(Object value) {
        return future.setResult(value);
    }

    public boolean setException(Throwable error) {
        return future.setException(error);
    }

    public boolean setCancelled() {
        return future.cancel(false);
    }
}
