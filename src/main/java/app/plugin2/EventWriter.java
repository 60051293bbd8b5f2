/*
 * Writes an event context with an attempt number and a force flag.
 */
package app.plugin2;

public interface EventWriter {
    void write(EventContext context, int attempt, boolean force);
}
