/*
 * Walks the ints from first toward last by step, stopping after the value equal to last; a step
 * pointing away from last, such as first 5, last 1, step 1, yields nothing.
 */
package f.f;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private final int finalElement;
    private boolean hasNext;
    private int next;
    private final int step;
    
    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasNext = true;
        if (step > 0 ? first > last : first < last) {
            hasNext = false;
        }
        this.hasNext = hasNext;
        this.next = !hasNext ? last : first;
    }
    
    public int nextInt() {
        int value = this.next;
        // For first 1, last 7, step 3 this yields 1, 4, 7; returning 7 clears hasNext instead of
        // stepping.
        if (value != this.finalElement) {
            this.next = this.step + value;
        } else if (this.hasNext) {
            this.hasNext = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }
    
    public boolean hasNext() {
        return this.hasNext;
    }
}
