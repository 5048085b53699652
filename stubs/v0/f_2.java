// Hands on to Apollo 2.5.14's InputFieldMarshaller under the obfuscated name the generated operations use.
package v0;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

public interface f_2 extends InputFieldMarshaller {

    void a(g_2 writer);

    @Override
    default void marshal(InputFieldWriter writer) throws IOException {
        try {
            a(new g_2(writer));
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }
}
