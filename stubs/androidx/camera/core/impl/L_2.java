// Stand-in for androidx.camera's use-case config over an options bundle.
package androidx.camera.core.impl;

public class L_2 implements s0_2 {
    public final X_2 bundle;

    public L_2(X_2 bundle) {
        this.bundle = bundle;
    }

    @Override
    public E_2 s() {
        return bundle;
    }
}
