// Stand-in for ML Kit's hash helper.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class Y_2 {
    /** The first step of a hash: multiplies by 31. */
    public static int t(int hash) {
        return hash * 31;
    }
}
