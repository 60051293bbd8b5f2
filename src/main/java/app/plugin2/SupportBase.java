/*
 * An abstract class that declares no members.
 */
package app.plugin2;

public abstract class SupportBase {
}
