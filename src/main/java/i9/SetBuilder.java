package i9;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Set whose elements are the keys of a MapBuilder. Unlike the key view, it supports add.
 */
public final class SetBuilder<E> extends kotlin.collections.AbstractMutableSet<E> {

    private final MapBuilder<E, ?> backing;

    public SetBuilder(MapBuilder<E, ?> backing) {
        super();
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    /**
     * Creates its own new MapBuilder, so this set shares storage with no other view.
     */
    public SetBuilder() {
        this(new MapBuilder());
    }

    /**
     * Counts as added when backing.addKey returns a non-negative value.
     */
    @Override
    public boolean add(E element) {
       return backing.addKey(element) >= 0;
    }

    /**
     * backing.checkIsMutable() runs once, after the null check and before the inherited addAll.
     */
    @Override
    public boolean addAll(Collection<? extends E> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable();
        return super.addAll(elements);
    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public boolean remove(Object element) {
        return backing.removeKey((E) element) >= 0;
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

    /**
     * Calls backing.build() and hands back this same instance typed as Set; no copy is made.
     */
    public final Set<E> build() {
        backing.build();
        return this;
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return backing.keysIterator();
    }
}
