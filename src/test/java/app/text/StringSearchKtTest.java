/*
 * Checks StringSearchKt's static helpers: indexOf over a String and a StringBuilder with a start
 * index and a case flag, blank detection, substring after a delimiter, and the last index.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringSearchKtTest {
    @Test
    public void indexOfFindsInStringsAndOtherSequences() {
        // The fourth argument turns on case-insensitive matching. A start of 1 skips the match at
        // 0, and a negative start still finds the match at 3; an empty pattern at start 3 of "abc"
        // gives 3.
        assertEquals(3, StringSearchKt.indexOf("abcabc", "abc", 1, false));
        assertEquals(3, StringSearchKt.indexOf("xyzABC", "abc", -5, true));
        assertEquals(-1, StringSearchKt.indexOf("abc", "abd", 0, true));
        assertEquals(3, StringSearchKt.indexOf("abc", "", 3, true));
        StringBuilder builder = new StringBuilder("Hello World");
        assertEquals(6, StringSearchKt.indexOf(builder, "world", 0, true));
        assertEquals(-1, StringSearchKt.indexOf(builder, "world", 0, false));
        assertEquals(-1, StringSearchKt.indexOf(builder, "ldx", 0, false));
    }

    @Test
    public void blankAndSubstringHelpers() {
        assertTrue(StringSearchKt.isBlank(""));
        assertTrue(StringSearchKt.isBlank(" \t\u00a0"));
        assertFalse(StringSearchKt.isBlank(" a"));
        assertEquals("b=c", StringSearchKt.substringAfter("a=b=c", "="));
        assertEquals("abc", StringSearchKt.substringAfter("abc", "="));
        assertEquals("c", StringSearchKt.substringAfterLast("a.b.c"));
        assertEquals("", StringSearchKt.substringAfterLast("a."));
        assertEquals("abc", StringSearchKt.substringAfterLast("abc"));
        assertEquals(2, StringSearchKt.lastIndex("abc"));
        assertEquals(-1, StringSearchKt.lastIndex(""));
    }
}
