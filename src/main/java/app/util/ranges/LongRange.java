/*
 * Long range from first to last with step 1, compared, hashed and printed by its two bounds only.
 */
package app.util.ranges;

public final class LongRange
        extends LongProgression {
    static {
        new LongRange(1L, 0L);
    }

    @Override
    public final boolean equals(Object object) {
        boolean isRange = object instanceof LongRange;
        boolean result = false;
        if (isRange) {
            long first = this.first;
            long last = this.last;
            check:
            {
                // Two ranges whose first is above last are equal regardless of their bounds;
                // otherwise both bounds must match.
                if (first > last) {
                    LongProgression longProgression = (LongRange)object;
                    if (longProgression.first > longProgression.last) {
                        break check;
                    }
                }
                LongProgression longProgression = (LongRange)object;
                if (first != longProgression.first || last != longProgression.last) {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    public LongRange(long first, long last) {
        super(first, last);
    }

    @Override
    public final int hashCode() {
        long first = this.first;
        long last = this.last;
        // Each bound is folded to 32 bits by xor with its upper half, e.g. 1..3 gives 31 * 1 + 3 =
        // 34; empty ranges hash to -1.
        return first > last ? -1 : (int)(31 * (first ^ first >>> 32) + (last ^ last >>> 32));
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
