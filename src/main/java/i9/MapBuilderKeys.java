/*
 * Presents the keys of a MapBuilder as a set that holds no data of its own. Membership, size,
 * emptiness, iteration, clear and single removal each call the backing builder, so a change made
 * through this view or through the map shows in both. Bulk removal and retention call
 * backing.checkIsMutable() first and then hand the work to the inherited AbstractMutableSet code.
 */
package i9;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key collection over a MapBuilder. Reads and removals reach the backing map; additions always throw.
 */
public final class MapBuilderKeys<E> extends kotlin.collections.AbstractMutableSet<E> {

    public MapBuilderKeys(MapBuilder<E, ?> m) {
        Intrinsics.checkNotNullParameter(m, "backing");
        backing = m;
    }
    private final MapBuilder<E, ?> backing;

    @Override
    public boolean add(E element) {
        // Unlike addAll, this throws without a null check on the element, so null and non-null
        // alike end in UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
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
        // Runs before super.removeAll, so whatever checkIsMutable enforces applies even when
        // elements is empty.
        backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable();
        return super.retainAll(elements);
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsKey(element);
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
    public Iterator<E> iterator() {
        return backing.keysIterator();
    }

    /**
     * True only when backing.removeKey returns a non-negative value. The cast is unchecked, so the
     * element's type is not tested here.
     */
    @Override
    public boolean remove(Object element) {
        return backing.removeKey((E) element) >= 0;

    }
}
