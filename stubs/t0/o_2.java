// Hands on to Apollo 2.5.14's Query under the obfuscated name the generated operations use.
package t0;

public interface o_2<D extends m_2.b_2, T, V extends m_2.c_2> extends m_2<D, T, V>, com.apollographql.apollo.api.Query<D, T, V> {
}
