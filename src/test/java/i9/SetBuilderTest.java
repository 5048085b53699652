/*
 * Checks a set builder's answers to add, remove and contains, that the set it builds refuses every
 * change, and that three views over a map builder (entries, keys, values) read and remove through
 * that builder but refuse additions. Each refusal is checked by running the change in a try block,
 * where reaching fail() means no UnsupportedOperationException was thrown.
 */
package i9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class SetBuilderTest {

    @Test
    public void buildsASet() {
        SetBuilder<String> set = new SetBuilder<>();
        // The calls report whether the set changed: adding "a", then "b" and "c", gives true;
        // adding "a" again gives false because it is already present.
        assertTrue(set.add("a"));
        assertTrue(set.addAll(Arrays.asList("b", "c")));
        assertFalse(set.add("a"));
        // Removing "b" leaves {"a", "c"}, and removing the absent "x" reports false, so the size
        // checked below is 2.
        assertTrue(set.remove("b"));
        assertFalse(set.remove("x"));
        assertTrue(set.contains("a"));
        assertFalse(set.contains("b"));
        assertEquals(2, set.size());
    }

    @Test
    public void setIsReadOnlyAfterBuild() {
        SetBuilder<String> builder = new SetBuilder<>();
        builder.add("a");
        Set<String> set = builder.build();
        assertTrue(set.contains("a"));
        // All four mutators, including clear and removeAll, must throw; one that returned normally
        // would reach fail().
        for (Runnable change : new Runnable[] {() -> set.add("b"), () -> set.remove("a"), set::clear,
                () -> set.removeAll(Arrays.asList("a"))}) {
            try {
                change.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
        // The size is still 1 after the refused calls, so none of them changed the set before
        // throwing.
        assertEquals(1, set.size());
    }

    @Test
    public void viewsReadRemoveAndClearThroughTheBuilderAndRefuseAdditions() {
        MapBuilder<String, Integer> map = new MapBuilder<>();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        // The three views wrap the same builder, so a removal through any of them must show in the
        // map itself.
        Set<Map.Entry<String, Integer>> entries = new MapBuilderEntries<>(map);
        MapBuilderKeys<String> keys = new MapBuilderKeys<>(map);
        MapBuilderValues<Integer> values = new MapBuilderValues<>(map);
        assertTrue(entries.contains(Map.entry("a", 1)));
        // Entry containment compares the value too: key "a" with value 2 does not match the stored
        // pair.
        assertFalse(entries.contains(Map.entry("a", 2)));
        assertTrue(keys.contains("b"));
        assertTrue(values.contains(3));
        assertEquals(3, values.size());
        // Each view removes a different one of the three pairs, which leaves the map empty.
        assertTrue(entries.remove(Map.entry("a", 1)));
        assertTrue(keys.remove("b"));
        assertTrue(values.remove(3));
        assertTrue(map.isEmpty());
        map.put("d", 4);
        // Clearing the key view empties the builder it wraps.
        keys.clear();
        assertTrue(map.isEmpty());
        for (Runnable add : new Runnable[] {() -> entries.add(Map.entry("e", 5)), () -> keys.add("e"), () -> values.add(5)}) {
            try {
                add.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
    }
}
