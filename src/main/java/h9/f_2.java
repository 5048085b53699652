package h9;

import java.util.AbstractSet;

/**
 * Mutable set whose size comes from f().
 */
public abstract class f_2<E> extends AbstractSet<E> {

    public abstract int f();

    @Override
    public final int size() {
        return f();
    }
}
