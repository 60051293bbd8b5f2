/*
 * Returns a new MainExecutor on every call, each posting to the main looper.
 */
package executor;

import threading.MainExecutor;

public final class CameraExecutors {
    public static MainExecutor mainThreadExecutor() {
        return new MainExecutor();
    }
}
