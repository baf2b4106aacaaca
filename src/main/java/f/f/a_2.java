package f.f;

import kotlin.collections.IntIterator;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class a_2 implements Iterable<Integer> {
    public static final a_3 l = new a_3(null);
    private final int m;
    private final int n;
    private final int o;
    
    /**
     * Rejects step 0, which would never advance, and Integer.MIN_VALUE, whose negation overflows.
     */
    public a_2(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step != Integer.MIN_VALUE) {
            this.m = first;
            this.n = ProgressionUtilKt.getProgressionLastElement(first, last, step);
            this.o = step;
        } else {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
    }
    
    public final int e() {
        return this.m;
    }
    
    public final int g() {
        return this.n;
    }
    
    /**
     * Each call starts a fresh iterator at the first value, so iterations do not affect one
     * another.
     */
    public IntIterator iterator() {
        return new b_2(this.m, this.n, this.o);
    }
    
    public static final class a_3 {
        private a_3() {
        }
        
        public a_3(DefaultConstructorMarker marker) {
            this();
        }
    }
}
