// Stand-in for androidx.camera's option priority, most important first.
package androidx.camera.core.impl;

public enum D_2 {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
