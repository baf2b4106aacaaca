package f.f;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public final class b_2 extends IntIterator {
    private final int m;
    private boolean n;
    private int o;
    private final int l;
    
    public b_2(int first, int last, int step) {
        this.l = step;
        this.m = last;
        boolean z = true;
        // The range is empty when the step points away from last, for example first 5, last 1,
        // step 1.
        if (step > 0 ? first > last : first < last) {
            z = false;
        }
        this.n = z;
        this.o = !z ? last : first;
    }
    
    public int nextInt() {
        int value = this.o;
        // Reaching the last value clears the flag instead of stepping, so that value is returned
        // once.
        if (value != this.m) {
            this.o = this.l + value;
        } else if (this.n) {
            this.n = false;
        } else {
            // Calling again after the last value throws.
            throw new NoSuchElementException();
        }
        return value;
    }
    
    public boolean hasNext() {
        return this.n;
    }
}
