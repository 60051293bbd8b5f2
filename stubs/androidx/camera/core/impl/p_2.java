// Stand-in for androidx.camera's image-output config.
package androidx.camera.core.impl;

public interface p_2 extends b0_2 {
}
