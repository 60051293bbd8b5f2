/*
 * An empty class that declares no fields or methods.
 */
package app.codec;

public class MarkerTarget {
}
