package app.plugin2;

/**
 * The last reported position and the running count of dispatched events.
 */
public final class EventCounter {
    public int position;
    public int count;

    public static void updatePosition(EventCounter counter, int position) {
        counter.position = position;
    }

    public static void applyDelta(EventCounter counter, int delta) {
        counter.count += delta;
    }
}
