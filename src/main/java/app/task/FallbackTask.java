/*
 * A Runnable that closes its captured image. run casts the image to CloseableImage, so the image
 * must implement both interfaces or a ClassCastException follows.
 */
package app.task;

import app.image.CloseableImage;
import app.usecase.CapturedImage;

/**
 * Closes an image that was not consumed.
 */
public final class FallbackTask implements Runnable {
    public final int kind;
    public final CapturedImage image;

    public FallbackTask(int kind, CapturedImage image) {
        this.kind = kind;
        this.image = image;
    }

    @Override
    public void run() {
        ((CloseableImage) image).close();
    }
}
