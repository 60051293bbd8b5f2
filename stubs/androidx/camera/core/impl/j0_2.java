// Stand-in for androidx.camera's session config: its surfaces and error listeners.
package androidx.camera.core.impl;

import java.util.List;

public final class j0_2 {
    public final List surfaces;
    public final List e;

    public j0_2(List surfaces, List errorListeners) {
        this.surfaces = surfaces;
        this.e = errorListeners;
    }

    public List b() {
        return surfaces;
    }
}
