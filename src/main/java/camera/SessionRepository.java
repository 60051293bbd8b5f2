/*
 * Keeps the open sessions in insertion order, guarded by lock. snapshotSessions copies them while
 * holding that lock, so callers can iterate the copy freely; code changing sessions must hold lock
 * too.
 */
package camera;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The open capture sessions, oldest first.
 */
public final class SessionRepository {
    public final Object lock = new Object();
    public final Set sessions = new LinkedHashSet();

    public List snapshotSessions() {
        synchronized (lock) {
            return new ArrayList(sessions);
        }
    }
}
