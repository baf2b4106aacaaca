package f.d;

public final class a_2 {
    private a_2() {
    }

    /**
     * The last element that a progression from first towards last by step reaches, for example
     * 9 for 1..10 by 4 and 2 for 10 down to 1 by -4. An empty progression gives last. Differences
     * are taken in long, so they cannot overflow.
     */
    public static int b(int first, int last, int step) {
        if (step > 0) {
            return first >= last ? last : (int) (last - Math.floorMod((long) last - first, (long) step));
        }
        return first <= last ? last : (int) (last + Math.floorMod((long) first - last, -(long) step));
    }
}
