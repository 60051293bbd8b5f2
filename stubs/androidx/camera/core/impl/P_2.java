// Stand-in for androidx.camera's image-output options.
package androidx.camera.core.impl;

import app.resolution.SelectorConfig;

public final class P_2 {
    /**
     * Unlike this stub, CameraX prefixes these option names with "camerax.core.".
     */
    public static final c_2 O = new c_2("imageOutput.targetAspectRatio", Integer.class);
    public static final c_2 T = new c_2("imageOutput.resolutionSelector", SelectorConfig.class);
}
