/*
 * An empty marker interface in the bridge package, declaring no methods.
 */
package bridge;

public interface MessageHandler {
}
