package f.c;

import java.util.Iterator;

/**
 * An iterator of ints: next() boxes the value that a() gives.
 */
public abstract class a_2 implements Iterator<Integer> {
    public final Integer next() {
        return a();
    }

    public abstract int a();
}
