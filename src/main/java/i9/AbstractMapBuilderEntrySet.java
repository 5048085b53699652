package i9;

import java.util.Map;

/**
 * Entry set base: membership and removal of a Map.Entry go to k and p; other objects are never
 * members.
 */
public abstract class AbstractMapBuilderEntrySet<E extends Map.Entry<K, V>, K, V> extends kotlin.collections.AbstractMutableSet<E> {

    public abstract boolean k(Map.Entry<? extends K, ? extends V> element);

    public abstract boolean p(Map.Entry<? extends K, ? extends V> element);

    @Override
    public final boolean contains(Object element) {
        return element instanceof Map.Entry && k((Map.Entry<? extends K, ? extends V>) element);
    }

    @Override
    public final boolean remove(Object element) {
        return element instanceof Map.Entry && p((Map.Entry<? extends K, ? extends V>) element);
    }
}
