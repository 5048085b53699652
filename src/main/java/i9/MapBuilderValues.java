/*
 * Presents the values of a MapBuilder as a collection with no data of its own. Membership goes to
 * backing.containsValue, and size, emptiness, iteration, clear and single removal also go to the
 * backing builder. Bulk removal and retention call backing.checkIsMutable() and then use the
 * inherited AbstractMutableCollection code.
 */
package i9;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value collection over a MapBuilder. Values cannot be added, only removed or cleared through the backing
 * map.
 */
public final class MapBuilderValues<V> extends kotlin.collections.AbstractMutableCollection<V> {


    public MapBuilderValues(MapBuilder<?, V> m) {
        Intrinsics.checkNotNullParameter(m, "backing");
        backing = m;
    }

    private final MapBuilder<?, V> backing;

    @Override
    public boolean add(V element) {
        // No null check comes before the throw, so every call, with null or not, ends in
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends V> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();

    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The mutability check comes before super.retainAll, so it runs even when elements is
        // empty or would keep everything.
        backing.checkIsMutable();
        return super.retainAll(elements);
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsValue(element);
    }

    @Override
    public int getSize() {
        return backing.size();
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator<V> iterator() {
        return backing.valuesIterator();
    }

    /**
     * Returns backing.removeValue's boolean as is. The unchecked cast does not test the element's type.
     */
    @Override
    public boolean remove(Object element) {
        return (backing.removeValue((V) element));

    }
}
