/*
 * An immutable row of transport_contexts: id, backend name, priority and extras, in the column
 * order EventRowMapper reads them.
 */
package app.plugin2;

/**
 * A transport context: a row of transport_contexts.
 */
public final class EventContext {
    public final long id;
    public final String backendName;
    public final int priority;
    public final String extras;

    public EventContext(long id, String backendName, int priority, String extras) {
        this.id = id;
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
