/*
 * Platform actions: click sounds, system bar overlays, system UI mode, haptic feedback and reading
 * clipboard text.
 */
package app.plugin2;

import java.util.ArrayList;

public interface PlatformHandler {
    void performClickSound(MarkerClickType type);

    void setSystemBarOverlays(ArrayList overlays);

    void setSystemUiMode(SystemUiMode mode);

    void vibrateHapticFeedback(HapticType type);

    CharSequence getClipboardText(ClipboardType type);
}
