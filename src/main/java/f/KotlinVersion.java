/*
 * Holds a version as three components in 0..255 and, at construction, packs them into one int that
 * drives ordering, equality and hashing, while toString prints the separate parts. The constructor
 * validates through versionOf, so an out-of-range part throws IllegalArgumentException and no
 * instance exists with bad fields. CURRENT is filled once, when the class is first loaded.
 */
package f;

import f.f.IntRange;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KotlinVersion implements Comparable<KotlinVersion> {
    public static final Companion Companion = new Companion(null);
    public static final KotlinVersion CURRENT = KotlinVersionCurrentValue.get();
    private final int major;
    private final int minor;
    private final int patch;
    /**
     * Packed form, e.g. 1.9.10 gives (1 << 16) + (9 << 8) + 10 = 67850, so it sorts by major, then
     * minor, then patch.
     */
    private final int version;
    
    public KotlinVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.version = versionOf(major, minor, patch);
    }
    
    // Packs the three components into one int, eight bits each, after checking each fits in 0..255
    private final int versionOf(int major, int minor, int patch) {
        if (!(new IntRange(0, 255).contains(major) && new IntRange(0, 255).contains(minor) && new IntRange(0, 255).contains(patch))) {
            StringBuilder sb = new StringBuilder();
            sb.append("Version components are out of range: ");
            sb.append(major);
            sb.append('.');
            sb.append(minor);
            sb.append('.');
            sb.append(patch);
            throw new IllegalArgumentException(sb.toString());
        }
        
        return (minor << 8) + (major << 16) + patch;
    }
    
    public int compareTo(KotlinVersion other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Packed values lie in 0..16777215, so the subtraction cannot overflow and its sign gives
        // the order, e.g. 1.9.10 against 1.8.255 gives 67850 - 67839 = 11, positive.
        return this.version - other.version;
    }
    
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Non-instances become null, so the cast below cannot throw and they fall through to
        // false.
        if (!(obj instanceof KotlinVersion)) {
            obj = null;
        }
        KotlinVersion other = (KotlinVersion) obj;
        if (other == null) {
            return false;
        }
        // Packing is one-to-one within range, so comparing version is the same as comparing all
        // three components.
        return this.version == other.version;
    }
    
    public int hashCode() {
        // Uses version like equals does, so equal versions hash alike.
        return this.version;
    }
    
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.major);
        sb.append('.');
        sb.append(this.minor);
        sb.append('.');
        sb.append(this.patch);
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
