// Stand-in for androidx.camera's extensions options.
package androidx.camera.core.impl;

import app.extensions.ExtensionsSetting;

public final class N_2 {
    public static final c_2 K = new c_2("extensions.setting", ExtensionsSetting.class);
}
