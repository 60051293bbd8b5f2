/*
 * A marker interface for captured images; FallbackTask casts one to CloseableImage.
 */
package app.usecase;

public interface CapturedImage {
}
