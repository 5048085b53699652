package i9;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Map builder: a map in insertion order that can be changed until build() makes it read-only. Its
 * entry, key and value views (MapBuilderEntries, MapBuilderKeys, MapBuilderValues) and SetBuilder read and write through it.
 */
public final class MapBuilder<K, V> extends AbstractMap<K, V> {

    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();
    private boolean readOnly;

    /**
     * Makes this map read-only and returns it; later changes throw.
     */
    public Map<K, V> build() {
        checkIsMutable();
        readOnly = true;
        return this;
    }

    /**
     * Throws UnsupportedOperationException once the map is read-only.
     */
    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public V put(K key, V value) {
        checkIsMutable();
        return map.put(key, value);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public void clear() {
        checkIsMutable();
        map.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new MapBuilderEntries<>(this);
    }

    @Override
    public Set<K> keySet() {
        return new MapBuilderKeys<>(this);
    }

    @Override
    public Collection<V> values() {
        return new MapBuilderValues<>(this);
    }

    /**
     * Adds key with a null value: 0 when added, -1 when it was already there.
     */
    public int addKey(K key) {
        checkIsMutable();
        if (map.containsKey(key)) {
            return -1;
        }
        map.put(key, null);
        return 0;
    }

    /**
     * Removes key: 0 when removed, -1 when it was not there.
     */
    public int removeKey(K key) {
        checkIsMutable();
        if (!map.containsKey(key)) {
            return -1;
        }
        map.remove(key);
        return 0;
    }

    /**
     * Removes the first entry holding value.
     */
    public boolean removeValue(V value) {
        checkIsMutable();
        for (Iterator<V> it = map.values().iterator(); it.hasNext(); ) {
            if (Objects.equals(it.next(), value)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    public boolean containsEntry(Map.Entry<? extends K, ? extends V> entry) {
        return map.containsKey(entry.getKey()) && Objects.equals(map.get(entry.getKey()), entry.getValue());
    }

    /**
     * True when every element is an entry of this map.
     */
    public boolean containsAllEntries(Collection<?> entries) {
        for (Object entry : entries) {
            if (!(entry instanceof Map.Entry) || !containsEntry((Map.Entry<? extends K, ? extends V>) entry)) {
                return false;
            }
        }
        return true;
    }

    public boolean removeEntry(Map.Entry<? extends K, ? extends V> entry) {
        checkIsMutable();
        if (!containsEntry(entry)) {
            return false;
        }
        map.remove(entry.getKey());
        return true;
    }

    public Iterator<Map.Entry<K, V>> entriesIterator() {
        return iterator(0);
    }

    public Iterator<K> keysIterator() {
        return iterator(1);
    }

    public Iterator<V> valuesIterator() {
        return iterator(2);
    }

    /**
     * Iterates entries (0), keys (1) or values (2); remove and setValue call checkIsMutable() first.
     */
    private <T> Iterator<T> iterator(final int kind) {
        final Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        return new Iterator<T>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public T next() {
                final Map.Entry<K, V> e = it.next();
                if (kind == 1) {
                    return (T) e.getKey();
                }
                if (kind == 2) {
                    return (T) e.getValue();
                }
                return (T) new SimpleEntry<K, V>(e) {
                    @Override
                    public V setValue(V value) {
                        checkIsMutable();
                        super.setValue(value);
                        return e.setValue(value);
                    }
                };
            }

            @Override
            public void remove() {
                checkIsMutable();
                it.remove();
            }
        };
    }
}
