/*
 * An image that can be released with close.
 */
package app.image;

public interface CloseableImage {
    void close();
}
