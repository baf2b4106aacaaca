package f;

/**
 * The version of this bundled runtime, read by KotlinVersion.CURRENT.
 */
public final class KotlinVersionCurrentValue {
    private KotlinVersionCurrentValue() {
    }

    public static KotlinVersion get() {
        return new KotlinVersion(1, 0, 0);
    }
}
