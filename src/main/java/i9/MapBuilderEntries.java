package i9;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entry collection over a MapBuilder. Size, emptiness, iteration and membership all go to the backing
 * map, so this class holds no state of its own.
 */
public final class MapBuilderEntries<K, V> extends AbstractMapBuilderEntrySet<Map.Entry<K, V>, K, V> {

    private final MapBuilder<K, V> backing;

    public MapBuilderEntries(MapBuilder<K, V> m) {
        super();
        Intrinsics.checkNotNullParameter(m, "backing");
        backing = m;
    }

   /**
    * Entries cannot be added through this collection. A null element is still rejected before the
    * throw.
    */
   @Override
   public boolean add(Map.Entry<K, V> element) {
    Intrinsics.checkNotNullParameter(element, "element");
    throw new UnsupportedOperationException();

   }

   @Override
   public boolean addAll(Collection<? extends Map.Entry<K, V>> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
   }

   @Override
   public void clear() {
        backing.clear();
    }

    /**
     * The argument is null-checked before backing.checkIsMutable() runs, and checkIsMutable() runs before the inherited bulk
     * removal.
     */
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

   /**
    * Delegated whole to backing.containsAllEntries rather than to the inherited per-element check.
    */
   @Override
   public boolean containsAll(Collection<?> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    return backing.containsAllEntries(elements);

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
    public Iterator<Map.Entry<K, V>> iterator() {
        return backing.entriesIterator();
    }

    @Override
    public boolean containsEntry(Map.Entry<? extends K, ? extends V> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return backing.containsEntry(element);
    }

    @Override
    public boolean removeEntry(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return backing.removeEntry(element);
    }

}
