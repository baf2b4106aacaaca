/*
 * Holds an arithmetic sequence of ints from first toward last by step, which IntRange narrows to
 * step 1. The constructor replaces last with the final value the sequence actually reaches.
 * iterator passes first, that last and step to IntProgressionIterator, which stops only when a
 * value equals last, so it depends on that replacement.
 */
package f.f;

import kotlin.collections.IntIterator;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class IntProgression implements Iterable<Integer> {
    public static final Companion Companion = new Companion(null);
    private final int first;
    private final int last;
    private final int step;
    
    /**
     * Rejects step 0, which would never advance, and Integer.MIN_VALUE, whose negation overflows.
     */
    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step != Integer.MIN_VALUE) {
            this.first = first;
            // For example, first 1, last 10 and step 4 store last 9, since the values are 1, 5 and
            // 9; a last of 10 would never be met exactly.
            this.last = ProgressionUtilKt.getProgressionLastElement(first, last, step);
            this.step = step;
        } else {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
    }
    
    public final int getFirst() {
        return this.first;
    }
    
    public final int getLast() {
        return this.last;
    }
    
    /**
     * Each call starts a fresh iterator at the first value, so iterations do not affect one
     * another.
     */
    public IntIterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
