/*
 * A marker interface with no methods, implemented by DefaultRegistrant.
 */
package app.registry;

public interface Registrant {
}
