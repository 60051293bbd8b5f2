/*
 * An empty interface with no methods, implemented by EventStore.
 */
package persistence;

public interface EventStoreApi {
}
