/*
 * An empty class that declares no fields or methods.
 */
package app.handlers;

public class EventHandler {
}
