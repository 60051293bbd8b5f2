/*
 * Holds what is needed to undo one listener registration by reflection: the remove method, the
 * object to call it on, and the consumer to pass. unregister invokes remove on every call, and
 * wraps any access or invocation failure in IllegalStateException.
 */
package window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A registered consumer; unregister calls the component's remove method with it.
 */
public final class ListenerRegistration {
    public final Method remove;
    public final Object component;
    public final Object consumer;

    public ListenerRegistration(Method remove, Object component, Object consumer) {
        this.remove = remove;
        this.component = component;
        this.consumer = consumer;
    }

    public void unregister() {
        try {
            remove.invoke(component, consumer);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }
}
