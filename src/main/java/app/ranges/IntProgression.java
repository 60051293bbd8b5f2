package app.ranges;

import java.util.Iterator;

/**
 * The ints from first towards last in steps of step, both ends included.
 */
public class IntProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        return new IntIterator(first, last, step);
    }
}
