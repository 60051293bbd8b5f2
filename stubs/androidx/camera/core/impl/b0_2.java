// Stand-in for androidx.camera's readable config: reads go to the config that s() gives.
package androidx.camera.core.impl;

import app.common.SessionCallback;
import app.future.PluginUtils;

import java.util.Set;

public interface b0_2 extends E_2 {
    E_2 s();

    @Override
    default Object A(c_2 option) {
        return PluginUtils.getOptionValue(this, option);
    }

    @Override
    default Object T(c_2 option, Object defaultValue) {
        return PluginUtils.getOptionValueOrDefault(this, option, defaultValue);
    }

    @Override
    default Object l(c_2 option, D_2 priority) {
        return PluginUtils.getOptionValueWithPriority(this, option, priority);
    }

    @Override
    default D_2 S(c_2 option) {
        return PluginUtils.getOptionPriority(this, option);
    }

    @Override
    default boolean h(c_2 option) {
        return PluginUtils.hasOption(this, option);
    }

    @Override
    default Set D() {
        return PluginUtils.getAllOptions(this);
    }

    @Override
    default Set K(c_2 option) {
        return PluginUtils.getOptionPriorities(this, option);
    }

    @Override
    default void c(SessionCallback callback) {
        PluginUtils.addCaptureCallback(this, callback);
    }
}
