/*
 * Pairs an EventStoreApi with the EventWriter that writes events, both fixed at construction.
 */
package app.plugin2;

import persistence.EventStoreApi;

public final class EventBackend {
    public final EventStoreApi store;
    public final EventWriter writer;

    public EventBackend(EventStoreApi store, EventWriter writer) {
        this.store = store;
        this.writer = writer;
    }
}
