// Stand-in for androidx.camera's session processor.
package androidx.camera.core.impl;

public class u0_2 {
}
