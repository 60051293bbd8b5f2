/*
 * Answers a dynamic proxy's calls by method name. accept runs the converter on its single argument
 * and hands the result to the callback. equals, hashCode and toString use the proxy's identity, so
 * each proxy equals only itself. Any other method throws UnsupportedOperationException.
 */
package window;

import function.LayoutCallback;

import layout.LayoutInfoConverter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Backs a Consumer proxy: accept passes the converted value to the callback.
 */
public final class ConsumerHandler implements InvocationHandler {
    public final LayoutCallback callback;
    public final LayoutInfoConverter converter;

    public ConsumerHandler(LayoutCallback callback, LayoutInfoConverter converter) {
        this.callback = callback;
        this.converter = converter;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Matching by name alone means any method called accept, whatever its parameters, takes
        // this path and reads args[0].
        switch (method.getName()) {
            case "accept":
                callback.onLayout(converter.convert(args[0]));
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "Consumer(" + callback + ")";
            default:
                throw new UnsupportedOperationException(method.toString());
        }
    }
}
