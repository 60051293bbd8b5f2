package app.scheduler;

import java.util.Map;

import time.Clock;

/**
 * The clock and the scheduling of each event priority.
 */
public final class SchedulerSettings {
    public final Clock clock;
    public final Map values;

    public SchedulerSettings(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
