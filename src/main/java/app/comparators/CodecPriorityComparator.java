package app.comparators;

import android.media.MediaCodec;

import androidx.camera.core.impl.e_2;

import app.codec.CodecOwner;
import app.codec.SoftwareCodec;

import java.util.Comparator;

/**
 * Orders codec entries by the class of a.j: SoftwareCodec first, then any other class, then
 * MediaCodec.
 */
public final class CodecPriorityComparator implements Comparator {
    public final CodecOwner owner;

    public CodecPriorityComparator(CodecOwner owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        e_2 codecEntry = (e_2) obj;
        e_2 codecEntry2 = (e_2) obj2;
        this.owner.getClass();
        Class cls = codecEntry.a.j;
        int i2;
        if (cls == MediaCodec.class) {
            i2 = 2;
        } else if (cls == SoftwareCodec.class) {
            i2 = 0;
        } else {
            i2 = 1;
        }
        Class cls2 = codecEntry2.a.j;
        int i3;
        if (cls2 == MediaCodec.class) {
            i3 = 2;
        } else if (cls2 == SoftwareCodec.class) {
            i3 = 0;
        } else {
            i3 = 1;
        }
        // Ranks run from 0 to 2, so the difference cannot overflow; equal ranks compare as 0.
        return i2 - i3;
    }
}
