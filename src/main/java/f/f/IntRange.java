/*
 * Closed integer range with step 1, where a first bound above the last means empty; equality and
 * hashing treat every empty range as the same value.
 */
package f.f;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange extends IntProgression {
    public static final Companion Companion = new Companion(null);
    private static final IntRange EMPTY = new IntRange(1, 0);
    
    public IntRange(int first, int last) {
        super(first, last, 1);
    }
    
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Empty ranges skip the bound check, so 1..0 equals 5..3; otherwise both ends must
            // match.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange other = (IntRange) obj;
                if (getFirst() != other.getFirst() || getLast() != other.getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    public int hashCode() {
        // Returns -1 for every empty range, so hashes agree with equals.
        return isEmpty() ? -1 : (getFirst() * 31) + getLast();
    }
    
    public boolean contains(int value) {
        // Both ends are inclusive: 0..255 contains 0 and 255 but not 256.
        return getFirst() <= value && value <= getLast();
    }
    
    public boolean isEmpty() {
        return getFirst() > getLast();
    }
    
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getFirst());
        sb.append("..");
        sb.append(getLast());
        return sb.toString();
    }
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
