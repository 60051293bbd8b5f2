// Stand-in for Flutter's accessibility bridge: a its view; it keeps the events it sends, in order.
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

public final class p_2 {
    public final View a;
    public final List<AccessibilityEvent> sent = new ArrayList<>();

    public p_2(View a) {
        this.a = a;
    }

    /** An event of eventType for the virtual node virtualViewId. */
    public AccessibilityEvent d(int virtualViewId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(a.getContext().getPackageName());
        event.setSource(a, virtualViewId);
        return event;
    }

    /** Sends the event. */
    public void h(AccessibilityEvent event) {
        sent.add(event);
    }

    /** Sends an event of eventType for the node. */
    public void g(int nodeId, int eventType) {
        h(d(nodeId, eventType));
    }
}
