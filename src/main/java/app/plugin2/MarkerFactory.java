/*
 * An empty class that declares no fields or methods.
 */
package app.plugin2;

public class MarkerFactory {
}
