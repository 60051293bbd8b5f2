// Stand-in for androidx.camera's use-case config builder.
package androidx.camera.core.impl;

public interface r0_2 {
    V_2 H();

    s0_2 P();
}
