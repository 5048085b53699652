// Hands on to Apollo 2.5.14's ResponseFieldMapper under the obfuscated name the generated operations use.
package v0;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

public interface m_2<T> extends ResponseFieldMapper<T> {

    T a(o_2 reader);

    @Override
    default T map(ResponseReader reader) {
        return a(new o_2(reader));
    }
}
