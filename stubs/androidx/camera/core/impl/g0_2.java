// Stand-in for androidx.camera's session error listener.
package androidx.camera.core.impl;

public interface g0_2 {
    void a(j0_2 config);
}
