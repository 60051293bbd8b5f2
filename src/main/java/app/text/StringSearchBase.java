/*
 * An abstract subclass of StringHelperBase that adds no members of its own.
 */
package app.text;

public abstract class StringSearchBase extends StringHelperBase {
}
