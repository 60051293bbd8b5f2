/*
 * An empty final implementation of the Registrant marker interface, with no members.
 */
package app.registrants;

import app.registry.Registrant;

public final class DefaultRegistrant implements Registrant {
}
