/*
 * Long counterpart of IntProgressionIterator: it yields first and adds step until it returns last
 * exactly once, and it starts finished when the bounds are empty for the step's sign.
 */
package app.util.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator
        extends LongIterator {
    public final long step;
    public final long last;
    public boolean notFinished;
    public long next;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        boolean empty;
        if (step > 0L) {
            empty = first > last;
        } else {
            empty = first < last;
        }
        this.notFinished = !empty;
        long start = empty ? last : first;
        this.next = start;
    }

    @Override
    public final boolean hasNext() {
        return this.notFinished;
    }

    @Override
    public final long nextLong() {
        long current = this.next;
        // Returning last clears notFinished instead of stepping, so a further call throws
        // NoSuchElementException; e.g. first 2, last 4, step 1 yields 2, 3, 4.
        if (current != this.last) {
            this.next = this.step + current;
        } else if (!this.notFinished) {
            throw new NoSuchElementException();
        } else {
            this.notFinished = false;
        }
        return current;
    }
}
