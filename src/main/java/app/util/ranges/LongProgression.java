/*
 * Ascending long progression with a fixed step of 1, iterated by LongProgressionIterator.
 */
package app.util.ranges;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public class LongProgression
        implements Iterable < Long >,
        KMappedMarker {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long start, long end) {
        this.first = start;
        // align the last element to the step of 1
        if (start < end) {
            // Every value modulo 1 is 0, so diffMod is 0 and end is kept, e.g. start 3, end 7
            // keeps last 7; when start is not below end, end is stored as given and iteration
            // yields nothing if start exceeds it.
            long endRem = end % 1L;
            long endMod = endRem < 0L ? endRem + 1L : endRem;
            long startRem = start % 1L;
            long startMod = startRem < 0L ? startRem + 1L : startRem;
            long diffRem = (endMod - startMod) % 1L;
            long diffMod = diffRem < 0L ? diffRem + 1L : diffRem;
            end -= diffMod;
        }
        this.last = end;
        this.step = 1L;
    }

    @Override
    public final Iterator < Long > iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
