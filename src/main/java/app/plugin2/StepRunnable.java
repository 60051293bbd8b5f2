/*
 * A Runnable that holds one step's key, its successor and its callback; when run, it calls
 * callback.onStep with key and next, so a step runs whenever the Runnable is run and passes its
 * successor along.
 */
package app.plugin2;

import app.plugin.MapMarkerHandler;

/**
 * Runs one scheduled step through its callback.
 */
public final class StepRunnable implements Runnable {
    public final MapMarkerHandler handler;
    public final ScheduledStep next;
    public final StepCallback callback;
    public final StepKey key;
    public final int kind;

    public StepRunnable(MapMarkerHandler handler, ScheduledStep next, StepCallback callback, StepKey key, int kind) {
        this.handler = handler;
        this.next = next;
        this.callback = callback;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onStep(key, next);
    }
}
