package app.plugin2;

public interface StepCallback {
    /** Runs the step of key; next is the step after it, or null after the last. */
    void onStep(StepKey key, ScheduledStep next);
}
