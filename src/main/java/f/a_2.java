package f;

import f.f.c_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class a_2 implements Comparable<a_2> {
    public static final a_3 l = new a_3(null);
    public static final a_2 m = b_2.a();
    private final int n;
    private final int o;
    private final int p;
    private final int q;
    
    public a_2(int major, int minor, int patch) {
        this.n = major;
        this.o = minor;
        this.p = patch;
        // Validation runs here, so an instance with an out-of-range component cannot be built.
        this.q = e(major, minor, patch);
    }
    
    // Packs the three components into one int, eight bits each, after checking each fits in 0..255
    private final int e(int major, int minor, int patch) {
        if ((new c_2(0, 255).i(major) && new c_2(0, 255).i(minor) && new c_2(0, 255).i(patch) ? 1 : 0) == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Version components are out of range: ");
            sb.append(major);
            sb.append('.');
            sb.append(minor);
            sb.append('.');
            sb.append(patch);
            throw new IllegalArgumentException(sb.toString().toString());
        }
        
        // For example, 1.2.3 packs to (1 << 16) + (2 << 8) + 3 = 65536 + 512 + 3 = 66051.
        return (minor << 8) + (major << 16) + patch;
    }
    
    public int compareTo(a_2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Packed values lie in 0..16777215, so the subtraction cannot overflow, and it orders by
        // major, then minor, then patch.
        return this.q - other.q;
    }
    
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof a_2)) {
            obj = null;
        }
        a_2 other = (a_2) obj;
        if (other == null) {
            return false;
        }
        // Packing is one-to-one within range, so comparing q is the same as comparing all three
        // components.
        if (this.q != other.q) {
            z = false;
        }
        return z;
    }
    
    public int hashCode() {
        // Uses q like equals does, so equal versions hash alike.
        return this.q;
    }
    
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.n);
        sb.append('.');
        sb.append(this.o);
        sb.append('.');
        sb.append(this.p);
        return sb.toString();
    }
    
    public static final class a_3 {
        private a_3() {
        }
        
        public a_3(DefaultConstructorMarker marker) {
            this();
        }
    }
}
