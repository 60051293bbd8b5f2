/*
 * Throws IllegalStateException with the given message whenever the condition is false.
 */
package app.util;

public final class Checks {
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
