/*
 * An empty non-final class, held as SelectorConfig's primary strategy field.
 */
package app.resolution;

public class PrimaryStrategy {
}
