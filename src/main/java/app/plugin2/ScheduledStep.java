/*
 * Holds the StepKey of one step that is scheduled to run.
 */
package app.plugin2;

public final class ScheduledStep {
    public final StepKey key;

    public ScheduledStep(StepKey key) {
        this.key = key;
    }
}
