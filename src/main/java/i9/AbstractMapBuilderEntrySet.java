package i9;

import java.util.Map;

/**
 * Entry set base: membership and removal of a Map.Entry go to containsEntry and removeEntry; other objects are never
 * members.
 */
public abstract class AbstractMapBuilderEntrySet<E extends Map.Entry<K, V>, K, V> extends kotlin.collections.AbstractMutableSet<E> {

    public abstract boolean containsEntry(Map.Entry<? extends K, ? extends V> element);

    public abstract boolean removeEntry(Map.Entry<? extends K, ? extends V> element);

    @Override
    public final boolean contains(Object element) {
        return element instanceof Map.Entry && containsEntry((Map.Entry<? extends K, ? extends V>) element);
    }

    @Override
    public final boolean remove(Object element) {
        return element instanceof Map.Entry && removeEntry((Map.Entry<? extends K, ? extends V>) element);
    }
}
