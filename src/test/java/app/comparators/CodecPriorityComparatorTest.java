/*
 * Checks that CodecPriorityComparator orders entries by the class each was built with. The input
 * order is media, other, software. After sorting, the SoftwareCodec entry must come first, the
 * String entry in the middle, and the MediaCodec entry last.
 */
package app.comparators;

import static org.junit.Assert.assertEquals;

import android.media.MediaCodec;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.e_2;

import app.codec.CodecOwner;
import app.codec.SoftwareCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CodecPriorityComparatorTest {
    @Test
    public void sortsSoftwareFirstAndMediaCodecLast() {
        e_2 media = new e_2(new c_2("media", MediaCodec.class));
        e_2 other = new e_2(new c_2("other", String.class));
        e_2 software = new e_2(new c_2("software", SoftwareCodec.class));
        List entries = new ArrayList(Arrays.asList(media, other, software));
        entries.sort(new CodecPriorityComparator(new CodecOwner(0)));
        assertEquals(Arrays.asList(software, other, media), entries);
    }
}
