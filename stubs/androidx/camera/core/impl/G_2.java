// Stand-in for androidx.camera's surface-closed exception: a holds the closed surface.
package androidx.camera.core.impl;

public final class G_2 extends Exception {
    public final Object a;

    public G_2(String message, Object surface) {
        super(message);
        this.a = surface;
    }
}
