/*
 * Checks IntProgression, IntRange and LongRange. Iteration stops at the last element reachable
 * from the first by whole steps without passing the bound, and toString uses that computed last.
 * Empty ranges contain nothing, yield nothing and all compare equal. Steps that cannot be used are
 * refused at construction. The list helper drains any Iterable so sequences can be compared with
 * List.of.
 */
package app.util.ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class RangesTest {
    /**
     * Copies elements in iteration order into a new ArrayList, so a progression's sequence can be
     * compared with a List.
     */
    private static <T> List<T> list(Iterable<T> items) {
        List<T> out = new ArrayList<>();
        for (T item : items) {
            out.add(item);
        }
        return out;
    }

    @Test
    public void progressionsIterateToTheirLastReachableElement() {
        // Counting from 1 by 3 toward 8 gives 1, 4, 7; the next value, 10, would pass 8, so last
        // becomes 7 rather than the given bound.
        assertEquals(List.of(1, 4, 7), list(new IntProgression(1, 8, 3)));
        // A negative step counts down: 10, 8, 6, and stops there because 4 would go below 5.
        assertEquals(List.of(10, 8, 6), list(new IntProgression(10, 5, -2)));
        assertEquals(7, new IntProgression(1, 8, 3).last);
        assertEquals(List.of(3, 4, 5), list(new IntRange(3, 5)));
        assertEquals(List.of(-1L, 0L, 1L), list(new LongRange(-1L, 1L)));
        assertEquals("1..7 step 3", new IntProgression(1, 8, 3).toString());
        // A negative step prints as downTo with the step's absolute value, and with the computed
        // last 6 rather than the bound 5.
        assertEquals("10 downTo 6 step 2", new IntProgression(10, 5, -2).toString());
        assertTrue(new IntRange(3, 5).contains(5));
        assertFalse(new IntRange(3, 5).contains(6));
    }

    @Test
    public void emptyRangesYieldNothingAndAreAllEqual() {
        IntRange empty = new IntRange(5, 1);
        assertTrue(empty.isEmpty());
        assertTrue(list(empty).isEmpty());
        assertFalse(empty.contains(3));
        assertEquals(IntRange.EMPTY, empty);
        // Every empty range hashes to -1, which fits all empty ranges being equal.
        assertEquals(-1, empty.hashCode());
        // Both are empty, because first is above last with a positive step, so they are equal
        // despite different bounds and steps.
        assertEquals(new IntProgression(5, 1, 1), new IntProgression(9, 0, 2));
        assertEquals(new LongRange(3L, 2L), new LongRange(9L, 0L));
        assertNotEquals(new LongRange(1L, 2L), new LongRange(1L, 3L));
        // Asking an exhausted or empty iterator for an element throws rather than returning a
        // value.
        assertThrows(NoSuchElementException.class, () -> empty.iterator().nextInt());
    }

    @Test
    public void invalidStepsAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(1, 5, 0));
        // Besides zero, Integer.MIN_VALUE is refused as a step; its negation does not fit in an
        // int.
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(1, 5, Integer.MIN_VALUE));
    }
}
