/*
 * Immutable arithmetic progression of ints described by first, last and a non-zero step, iterated
 * by IntProgressionIterator. The constructor snaps last to the final value actually reached from
 * start, so iteration can stop on an exact match. Empty progressions all compare equal and share
 * the hash -1.
 */
package app.util.ranges;

import kotlin.internal.ProgressionUtilKt;

import kotlin.jvm.internal.markers.KMappedMarker;

public class IntProgression
        implements Iterable<Integer>,
        KMappedMarker {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // Integer.MIN_VALUE is refused because its negation overflows, as the message says.
        if (step != Integer.MIN_VALUE) {
            this.first = start;
            // e.g. start 1, end 9, step 3 gives last 7, the final value of 1, 4, 7.
            this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
            this.step = step;
            return;
        }
        throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntProgression) {
            // Two empty progressions are equal whatever their fields, e.g. first 5, last 1, step 1
            // and first 9, last 0, step 1.
            if (!isEmpty() || !((IntProgression)obj).isEmpty()) {
                IntProgression intProgression = (IntProgression)obj;
                int first = this.first;
                int otherFirst = intProgression.first;
                if (first != otherFirst || this.last != intProgression.last || this.step != intProgression.step) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final IntProgressionIterator iterator() {
        int step = this.step;
        int first = this.first;
        int last = this.last;
        return new IntProgressionIterator(first, last, step);
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // e.g. first 1, last 3, step 1 hashes to (31 + 3) * 31 + 1 = 1055.
        return (this.first * 31 + this.last) * 31 + this.step;
    }

    public boolean isEmpty() {
        int step = this.step;
        int last = this.last;
        int first = this.first;
        // A descending progression is empty when first is below last.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public String toString() {
        StringBuilder sb;
        int last = this.last;
        int first = this.first;
        int step = this.step;
        if (step > 0) {
            sb = new StringBuilder();
            sb.append(first);
            sb.append("..");
            sb.append(last);
            sb.append(" step ");
            sb.append(step);
        } else {
            sb = new StringBuilder();
            sb.append(first);
            sb.append(" downTo ");
            sb.append(last);
            sb.append(" step ");
            // The step is printed as a positive magnitude, e.g. first 10, last 2, step -2 prints
            // 10 downTo 2 step 2.
            sb.append(-step);
        }
        return sb.toString();
    }
}
