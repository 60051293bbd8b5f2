/*
 * Yields the ints of a progression one at a time through nextInt, with next boxing the same value.
 * The constructor sets hasNext from the step's sign and the order of first and last. Each call
 * returns the current value and either steps forward or, on reaching last, clears hasNext.
 */
package app.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an IntProgression; hasNext stays true while a value is left.
 */
public final class IntIterator implements Iterator {
    public boolean hasNext;
    private final int last;
    private final int step;
    private int next;

    public IntIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.next = first;
        this.hasNext = step > 0 ? first <= last : first >= last;
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        // The walk stops only when a value equals last: first 1, last 7, step 3 yields 1, 4, 7 and
        // then stops.
        if (value == last) {
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Object next() {
        return nextInt();
    }
}
