package imaging;

import android.graphics.Rect;
import android.util.Size;

/**
 * A resolution, its crop rectangle and an id, compared by value.
 */
public record ResolutionData(Size size, Rect rect, int motionEventsId) {
}
