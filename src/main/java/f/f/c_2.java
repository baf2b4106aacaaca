package f.f;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class c_2 extends f.f.a_2 {
    public static final a_2 p = new a_2(null);
    private static final c_2 q = new c_2(1, 0);
    
    public c_2(int first, int last) {
        super(first, last, 1);
    }
    
    public boolean equals(Object obj) {
        if (obj instanceof c_2) {
            // All empty ranges are equal whatever their bounds, for example 1..0 and 5..2.
            if (!isEmpty() || !((c_2) obj).isEmpty()) {
                int first = e();
                c_2 other = (c_2) obj;
                if (first != other.e() || g() != other.g()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals.
        return isEmpty() ? -1 : (e() * 31) + g();
    }
    
    public boolean i(int value) {
        // Both bounds are inclusive, so 0..255 contains 0 and 255.
        return e() <= value && value <= g();
    }
    
    public boolean isEmpty() {
        // The range is empty when first exceeds last, since the step here is always 1.
        return e() > g();
    }
    
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(e());
        sb.append("..");
        sb.append(g());
        return sb.toString();
    }
    
    public static final class a_2 {
        private a_2() {
        }
        
        public a_2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
