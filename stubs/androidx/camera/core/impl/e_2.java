// Stand-in for androidx.camera's codec entry: the option that names the codec class.
package androidx.camera.core.impl;

public final class e_2 {
    public final c_2 a;

    public e_2(c_2 a) {
        this.a = a;
    }
}
