// Hands on to Apollo 2.5.14's Input under the obfuscated name the generated operations use.
package t0;

import com.apollographql.apollo.api.Input;

public final class j_2<V> {

    /** Input.value */
    public final V a;

    /** Input.defined */
    public final boolean b;

    private j_2(Input<V> input) {
        this.a = input.value;
        this.b = input.defined;
    }

    /** Input.absent() */
    public static <V> j_2<V> a() {
        return new j_2<>(Input.<V>absent());
    }

    /** Input.fromNullable(value) */
    public static <V> j_2<V> b(V value) {
        return new j_2<>(Input.fromNullable(value));
    }
}
