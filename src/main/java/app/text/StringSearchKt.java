/*
 * Static CharSequence helpers: the last index, substring search with optional case-insensitive
 * matching, a blank test that counts whitespace and space characters, and cutting a string after
 * the first given delimiter or after the last dot. substringAfter relies on indexOf,
 * case-sensitively, to find its cut point.
 */
package app.text;

import java.util.Collection;
import java.util.Iterator;

import app.ranges.IntIterator;
import app.ranges.IntProgression;
import app.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringSearchKt extends StringSearchBase {

    /**
     * Gives -1 for an empty sequence, which lastIndexOf treats as "no position".
     */
    public static final int lastIndex(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        return charSequence.length() - 1;
    }

    /**
     * Case-sensitive search in a String goes straight to String.indexOf; otherwise a negative
     * start is clamped to 0 and each start from i through intRange.last is tried in turn.
     */
    public static final int indexOf(CharSequence charSequence, String string, int i, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(string, "string");
        if (!ignoreCase && (charSequence instanceof String)) {
            return ((String) charSequence).indexOf(string, i);
        }
        int length = charSequence.length();
        if (i < 0) {
            i = 0;
        }
        IntProgression intRange = new IntRange(i, length, 1);
        int last = intRange.last;
        // regionMatches returns false where the needle would run past the end, so late starts just
        // fail; e.g. "Hello" and "LL" with ignoreCase fail at 0 and 1 and match at 2.
        if (charSequence instanceof String) {
            if (i <= last) {
                while (true) {
                    String str = (String) charSequence;
                    int length2 = string.length();
                    if (ignoreCase) {
                        if (string.regionMatches(ignoreCase, 0, str, i, length2)) {
                            return i;
                        }
                    } else {
                        if (string.regionMatches(0, str, i, length2)) {
                            return i;
                        }
                    }
                    if (i == last) {
                        break;
                    }
                    i++;
                }
            }
        } else if (i <= last) {
            while (true) {
                int length2 = string.length();
                // Compare the whole of string with the region of charSequence starting at i
                boolean matches = false;
                // Starts too close to the end fail here; a length-5 sequence and a 2-char needle
                // allow starts 0 to 3.
                if (i >= 0 && string.length() - length2 >= 0 && i <= charSequence.length() - length2) {
                    matches = true;
                    for (int i1 = 0; i1 < length2; i1++) {
                        char charAt = string.charAt(i1);
                        char charAt1 = charSequence.charAt(i + i1);
                        if (charAt != charAt1) {
                            if (!ignoreCase) {
                                matches = false;
                                break;
                            }
                            // Characters match if their upper-case forms agree, or the lower-case
                            // forms of those do, the same two-step test String.regionMatches uses
                            // when ignoring case.
                            char upperCase = Character.toUpperCase(charAt);
                            char upperCase1 = Character.toUpperCase(charAt1);
                            if (upperCase != upperCase1
                                    && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase1)) {
                                matches = false;
                                break;
                            }
                        }
                    }
                }
                if (matches) {
                    return i;
                }
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        // No start matched, or the start was past every candidate.
        return -1;
    }

    /**
     * True for an empty sequence or one made only of characters that are whitespace or space
     * characters; a no-break space counts through isSpaceChar. Stops at the first other character.
     */
    public static boolean isBlank(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        if (charSequence.length() != 0) {
            IntProgression intRange = new IntRange(0, charSequence.length() - 1, 1);
            if (!(intRange instanceof Collection) || !((Collection) intRange).isEmpty()) {
                Iterator it = intRange.iterator();
                while (true) {
                    if (((IntIterator) it).hasNext) {
                        char charAt = charSequence.charAt(((IntIterator) it).nextInt());
                        if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                            return false;
                        }
                    } else {
                        return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns the text after the first case-sensitive delimiter, e.g. "a=b=c" with "=" gives
     * "b=c"; without the delimiter the whole string comes back.
     */
    public static String substringAfter(String str, String delimiter) {
        Intrinsics.checkNotNullParameter(delimiter, "delimiter");
        int index = indexOf(str, delimiter, 0, false);
        if (index != -1) {
            String substring = str.substring(delimiter.length() + index, str.length());
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return str;
    }

    /**
     * Returns the text after the last dot, e.g. "com.example.Foo" gives "Foo" and "a." gives "";
     * without a dot the whole string comes back.
     */
    public static String substringAfterLast(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str, "missingDelimiterValue");
        int lastIndexOf = str.lastIndexOf('.', lastIndex(str));
        if (lastIndexOf != -1) {
            String substring = str.substring(lastIndexOf + 1, str.length());
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return str;
    }
}
