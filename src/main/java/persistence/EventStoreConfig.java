package persistence;

public final class EventStoreConfig {
    /** How long events are kept. */
    public final long maxAgeMs;

    public EventStoreConfig(long maxAgeMs) {
        this.maxAgeMs = maxAgeMs;
    }
}
