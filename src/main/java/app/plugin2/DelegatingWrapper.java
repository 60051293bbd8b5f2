/*
 * Forwards position and delta callbacks to its EventCounter through that class's static helpers,
 * and hands the same counter to the inherited constructor with kind 0.
 */
package app.plugin2;

public final class DelegatingWrapper extends MultiWrapper {
    public final EventCounter delegate;

    public DelegatingWrapper(EventCounter delegate) {
        super(0, delegate);
        this.delegate = delegate;
    }

    @Override
    public final void onPosition(int motionEventsDispatched) {
        EventCounter.updatePosition(delegate, motionEventsDispatched);
    }

    @Override
    public final void onDelta(int eventsDispatchedDelta) {
        EventCounter.applyDelta(delegate, eventsDispatchedDelta);
    }
}
