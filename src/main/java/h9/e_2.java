package h9;

import java.util.AbstractCollection;

/**
 * Mutable collection whose size comes from f().
 */
public abstract class e_2<E> extends AbstractCollection<E> {

    public abstract int f();

    @Override
    public final int size() {
        return f();
    }
}
