/*
 * Interface that declares no methods.
 */
package app.image;

public interface ImageConsumer {
}
