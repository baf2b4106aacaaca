package f;

/**
 * The version of this bundled runtime, read by a_2.m.
 */
public final class b_2 {
    private b_2() {
    }

    public static a_2 a() {
        return new a_2(1, 0, 0);
    }
}
