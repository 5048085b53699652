// Hands on to Apollo 2.5.14's UnmodifiableMapBuilder under the obfuscated name the generated operations use.
package v0;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import java.util.Map;

public final class q_2<K, V> {

    private final UnmodifiableMapBuilder<K, V> builder;

    public q_2(int initialCapacity) {
        this.builder = new UnmodifiableMapBuilder<>(initialCapacity);
    }

    public q_2<K, V> b(K key, V value) {
        builder.put(key, value);
        return this;
    }

    public Map<K, V> a() {
        return builder.build();
    }
}
