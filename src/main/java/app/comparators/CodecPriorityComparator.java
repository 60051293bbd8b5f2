/*
 * Orders e_2 entries by the class read from each entry's a.j: SoftwareCodec ranks 0, any other
 * class 1 and MediaCodec 2, so an ascending sort puts SoftwareCodec entries first and MediaCodec
 * entries last.
 */
package app.comparators;

import android.media.MediaCodec;

import androidx.camera.core.impl.e_2;

import app.codec.CodecOwner;
import app.codec.SoftwareCodec;

import java.util.Comparator;

public final class CodecPriorityComparator implements Comparator {
    public final CodecOwner owner;

    public CodecPriorityComparator(CodecOwner owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        e_2 codecEntry = (e_2) obj;
        e_2 codecEntry2 = (e_2) obj2;
        // The result is unused; the call only throws NullPointerException when owner is null.
        this.owner.getClass();
        Class cls = codecEntry.a.j;
        int firstRank;
        if (cls == MediaCodec.class) {
            firstRank = 2;
        } else if (cls == SoftwareCodec.class) {
            firstRank = 0;
        } else {
            firstRank = 1;
        }
        Class cls2 = codecEntry2.a.j;
        int secondRank;
        if (cls2 == MediaCodec.class) {
            secondRank = 2;
        } else if (cls2 == SoftwareCodec.class) {
            secondRank = 0;
        } else {
            secondRank = 1;
        }
        // Ranks lie in 0 to 2, so the difference cannot overflow; SoftwareCodec against MediaCodec
        // gives 0 - 2 = -2, placing the SoftwareCodec entry first.
        return firstRank - secondRank;
    }
}
