/*
 * A final HashMap subclass that adds nothing; MouseCursorController keeps one statically.
 */
package collection;

import java.util.HashMap;

public final class LookupMap extends HashMap {
}
