// Stand-in for androidx.camera's read-only config.
package androidx.camera.core.impl;

import app.common.SessionCallback;

import java.util.Set;

public interface E_2 {
    /** The value of option; IllegalArgumentException when it is absent. */
    Object A(c_2 option);

    Object T(c_2 option, Object defaultValue);

    Object l(c_2 option, D_2 priority);

    /** The priority of the value that A gives. */
    D_2 S(c_2 option);

    boolean h(c_2 option);

    /** The options held, in name order. */
    Set D();

    /** The priorities that option holds values at. */
    Set K(c_2 option);

    /** Hands each option to the callback. */
    void c(SessionCallback callback);
}
