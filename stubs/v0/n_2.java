// Hands on to Apollo 2.5.14's ResponseFieldMarshaller under the obfuscated name the generated operations use.
package v0;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;

public interface n_2 extends ResponseFieldMarshaller {

    void a(p_2 writer);

    @Override
    default void marshal(ResponseWriter writer) {
        a(new p_2(writer));
    }
}
