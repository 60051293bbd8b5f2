/*
 * An empty final implementation of AlternateRegistrant with no members of its own.
 */
package app.registrants;

import app.support.AlternateRegistrant;

public final class DefaultAlternateRegistrant implements AlternateRegistrant {
}
