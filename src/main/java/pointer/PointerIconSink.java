/*
 * Takes a PointerIcon to show; RenderView meets this through View's own method.
 */
package pointer;

import android.view.PointerIcon;

public interface PointerIconSink {
    void setPointerIcon(PointerIcon icon);
}
