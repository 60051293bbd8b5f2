// Stand-in for androidx.camera's mutable options bundle.
package androidx.camera.core.impl;

import java.util.EnumMap;
import java.util.Map;
import java.util.TreeMap;

public final class V_2 extends X_2 {
    private V_2(TreeMap<c_2, Map<D_2, Object>> options) {
        super(options);
    }

    public static V_2 b() {
        return new V_2(new TreeMap<>());
    }

    public static V_2 v(E_2 config) {
        return new V_2(copy(config));
    }

    /** Sets option at the least important priority. */
    public void x(c_2 option, Object value) {
        w(option, D_2.OPTIONAL, value);
    }

    /** Sets option to value at priority; the value replaces any earlier one. */
    public void w(c_2 option, D_2 priority, Object value) {
        Map<D_2, Object> values = new EnumMap<>(D_2.class);
        values.put(priority, value);
        options.put(option, values);
    }
}
