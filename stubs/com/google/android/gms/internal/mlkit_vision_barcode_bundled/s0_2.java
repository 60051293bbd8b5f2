// Stand-in for an ML Kit service.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class s0_2 {
}
