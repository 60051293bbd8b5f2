/*
 * Two job constraint constants, combined in sets within the scheduler's timing values.
 */
package app.scheduler;

public enum JobFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE
}
