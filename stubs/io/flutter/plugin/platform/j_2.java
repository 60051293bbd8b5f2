// Stand-in for Flutter's platform view render target.
package io.flutter.plugin.platform;

import android.view.Surface;

public interface j_2 {
    void a(int width, int height);

    int getWidth();

    int getHeight();

    Surface getSurface();

    void scheduleFrame();

    long y();

    void release();
}
