// Stand-in for androidx.appcompat's Toolbar: p0 holds its menu providers in c.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final MenuProviders p0 = new MenuProviders();

    public static final class MenuProviders {
        public final CopyOnWriteArrayList c = new CopyOnWriteArrayList();
    }
}
