/*
 * Tracks a capture session's repository, an int status starting at 0, and whether finishClose has
 * run.
 */
package camera;

/**
 * A capture session; status 2 means configured.
 */
public final class CaptureSessionImpl {
    public final SessionRepository repository;
    public int status;
    public boolean finished;

    public CaptureSessionImpl(SessionRepository repository) {
        this.repository = repository;
    }

    public void finishClose() {
        finished = true;
    }
}
