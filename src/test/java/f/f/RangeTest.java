/*
 * Exercises IntRange, IntProgression and its iterator: inclusive bounds, equality and hashing of
 * empty ranges, the last value a progression really reaches, the steps it rejects, and the end of
 * iteration. The values helper collects a progression by iterating it, so its lists show what
 * IntProgressionIterator yields.
 */
package f.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class RangeTest {
    private static List<Integer> values(IntProgression progression) {
        List<Integer> list = new ArrayList<>();
        progression.forEach(list::add);
        return list;
    }

    @Test
    public void rangeHoldsBothBounds() {
        IntRange range = new IntRange(0, 255);
        assertTrue(range.contains(0) && range.contains(255));
        assertFalse(range.contains(-1) || range.contains(256));
        assertEquals("1..5", new IntRange(1, 5).toString());
        assertEquals(new IntRange(1, 5), new IntRange(1, 5));
        assertNotEquals(new IntRange(1, 5), new IntRange(1, 6));
    }

    @Test
    public void emptyRangesAreAllEqualAndHashToMinusOne() {
        assertTrue(new IntRange(1, 0).isEmpty());
        assertEquals(new IntRange(1, 0), new IntRange(5, 2));
        assertEquals(-1, new IntRange(5, 2).hashCode());
        // 1..0 is empty but 0..1 holds 0 and 1, so the rule that makes empty ranges equal does not
        // apply here.
        assertNotEquals(new IntRange(1, 0), new IntRange(0, 1));
    }

    @Test
    public void progressionStopsAtTheLastElementReached() {
        assertEquals(Arrays.asList(1, 5, 9), values(new IntProgression(1, 10, 4)));
        // From 10 by -4 the values are 10, 6 and 2; the next value, -2, passes 1, so 2 becomes
        // last.
        assertEquals(Arrays.asList(10, 6, 2), values(new IntProgression(10, 1, -4)));
        assertEquals(Arrays.asList(), values(new IntProgression(5, 1, 1)));
        // Every value from MIN_VALUE by 2 is even, so the odd MAX_VALUE is never reached and last
        // is MAX_VALUE - 1.
        assertEquals(Integer.MAX_VALUE - 1, new IntProgression(Integer.MIN_VALUE, Integer.MAX_VALUE, 2).getLast());
    }

    @Test
    public void progressionRejectsStepZeroAndMinValue() {
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(1, 10, 0));
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(1, 10, Integer.MIN_VALUE));
    }

    @Test
    public void iteratorThrowsAfterTheLastValue() {
        Iterator<Integer> iterator = new IntProgression(3, 3, 1).iterator();
        assertEquals(Integer.valueOf(3), iterator.next());
        assertFalse(iterator.hasNext());
        assertThrows(NoSuchElementException.class, iterator::next);
    }
}
