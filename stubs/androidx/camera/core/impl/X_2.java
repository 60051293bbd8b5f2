// Stand-in for androidx.camera's options bundle: option -> priority -> value.
package androidx.camera.core.impl;

import app.common.SessionCallback;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class X_2 implements E_2 {
    public static final X_2 c = new X_2(new TreeMap());

    protected final TreeMap<c_2, Map<D_2, Object>> options;

    protected X_2(TreeMap<c_2, Map<D_2, Object>> options) {
        this.options = options;
    }

    /**
     * This stub always copies config, even when it is already an X_2, whereas androidx's
     * OptionsBundle.from returns its argument unchanged when that argument's class is exactly
     * OptionsBundle.
     */
    public static X_2 a(E_2 config) {
        return new X_2(copy(config));
    }

    protected static TreeMap<c_2, Map<D_2, Object>> copy(E_2 config) {
        TreeMap<c_2, Map<D_2, Object>> copy = new TreeMap<>();
        for (Object option : config.D()) {
            Map<D_2, Object> values = new EnumMap<>(D_2.class);
            for (Object priority : config.K((c_2) option)) {
                values.put((D_2) priority, config.l((c_2) option, (D_2) priority));
            }
            copy.put((c_2) option, values);
        }
        return copy;
    }

    private Map<D_2, Object> values(c_2 option) {
        Map<D_2, Object> values = options.get(option);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return values;
    }

    @Override
    public Object A(c_2 option) {
        return values(option).get(S(option));
    }

    @Override
    public Object T(c_2 option, Object defaultValue) {
        return h(option) ? A(option) : defaultValue;
    }

    @Override
    public Object l(c_2 option, D_2 priority) {
        Map<D_2, Object> values = values(option);
        if (!values.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + option + " with priority " + priority);
        }
        return values.get(priority);
    }

    @Override
    public D_2 S(c_2 option) {
        // An EnumMap keeps its keys in priority order, the most important first.
        return values(option).keySet().iterator().next();
    }

    @Override
    public boolean h(c_2 option) {
        return options.containsKey(option);
    }

    @Override
    public Set D() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public Set K(c_2 option) {
        Map<D_2, Object> values = options.get(option);
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public void c(SessionCallback callback) {
        for (c_2 option : options.keySet()) {
            callback.onOption(option);
        }
    }
}
