/*
 * A marker interface with no methods, implemented by DefaultAlternateRegistrant.
 */
package app.support;

public interface AlternateRegistrant {
}
