// Stand-in for Flutter's platform plugin host: its activity and system UI flags.
package io.flutter.plugin.platform;

import android.app.Activity;

public final class g_2 {
    public final Activity a;
    public int e;

    public g_2(Activity a) {
        this.a = a;
    }

    /** Applies the flags in e to the decor view. */
    public void c() {
        a.getWindow().getDecorView().setSystemUiVisibility(e);
    }
}
