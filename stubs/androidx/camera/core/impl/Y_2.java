// Stand-in for androidx.camera's second use-case config over an options bundle.
package androidx.camera.core.impl;

public final class Y_2 extends L_2 {
    public Y_2(X_2 bundle) {
        super(bundle);
    }
}
