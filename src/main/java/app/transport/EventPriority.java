/*
 * Three event priorities; in the scheduler settings, each priority maps to its own timing values.
 */
package app.transport;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
