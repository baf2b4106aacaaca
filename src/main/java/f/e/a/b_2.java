package f.e.a;

public final class b_2 {
    private b_2() {
    }

    /**
     * Checks a parameter that must not be null, and names it when it is.
     */
    public static void a(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
