/*
 * An Android View that satisfies PointerIconSink through View's own setPointerIcon.
 */
package view;

import android.content.Context;
import android.view.View;

import pointer.PointerIconSink;

public class RenderView extends View implements PointerIconSink {
    public RenderView(Context context) {
        super(context);
    }
}
