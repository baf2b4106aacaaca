package f.e.a;

/**
 * Marks the constructors that take it; they are called with null.
 */
public final class a_2 {
    private a_2() {
    }
}
