/*
 * Step-1 IntProgression with a bounds test in contains and its own equality, hash and text forms,
 * which ignore the fixed step.
 */
package app.util.ranges;

public final class IntRange
        extends IntProgression {
    /**
     * Canonical empty range, since first 1 exceeds last 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Any two empty ranges are equal, and only other IntRange objects can match, not a
            // plain IntProgression.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntProgression intProgression = (IntRange)obj;
                int first = this.first;
                int otherFirst = intProgression.first;
                if (first != otherFirst || this.last != intProgression.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    public final boolean contains(int n) {
        return this.first <= n && n <= this.last;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // e.g. 1..3 hashes to 1 * 31 + 3 = 34; empty ranges all hash to -1.
        return this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
