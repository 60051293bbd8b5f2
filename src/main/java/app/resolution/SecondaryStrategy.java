/*
 * An empty non-final class, held as SelectorConfig's secondary strategy field.
 */
package app.resolution;

public class SecondaryStrategy {
}
