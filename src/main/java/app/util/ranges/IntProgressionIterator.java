/*
 * Iterator over an IntProgression that yields first, then adds step until it returns last, relying
 * on last being reachable exactly from first. notFinished marks whether an element remains; an
 * empty progression starts with it false.
 */
package app.util.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator
        extends IntIterator {
    public final int step;
    public final int last;
    public boolean notFinished;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean empty;
        if (step > 0) {
            empty = first > last;
        } else {
            empty = first < last;
        }
        this.notFinished = !empty;
        int start = empty ? last : first;
        this.next = start;
    }

    @Override
    public final boolean hasNext() {
        return this.notFinished;
    }

    @Override
    public final int nextInt() {
        int next = this.next;
        // Reaching last clears notFinished instead of stepping, so last is returned once and the
        // next call throws; e.g. first 1, last 5, step 2 yields 1, 3, 5.
        if (next != this.last) {
            this.next = this.step + next;
        } else if (!this.notFinished) {
            throw new NoSuchElementException();
        } else {
            this.notFinished = false;
        }
        return next;
    }
}
