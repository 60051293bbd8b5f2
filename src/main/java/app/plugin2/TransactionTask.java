/*
 * A one-method callback whose loadPendingContexts call returns an untyped result.
 */
package app.plugin2;

public interface TransactionTask {
    Object loadPendingContexts();
}
