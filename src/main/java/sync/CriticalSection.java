/*
 * A single operation named for deleting expired events, returning an untyped result.
 */
package sync;

public interface CriticalSection {
    Object deleteExpiredEvents();
}
