// Hands on to Apollo 2.5.14's InputFieldWriter under the obfuscated name the generated operations use.
package v0;

import com.apollographql.apollo.api.ScalarType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

/** The callers' marshal methods declare no IOException: it travels unchecked and f_2 throws it again. */
public final class g_2 {

    private final InputFieldWriter writer;

    g_2(InputFieldWriter writer) {
        this.writer = writer;
    }

    /**
     * Unlike InputFieldWriter.writeString, which declares IOException, this method throws it
     * wrapped in UncheckedIOException, with the original kept as the cause.
     */
    public void a(String fieldName, String value) {
        try {
            writer.writeString(fieldName, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void b(String fieldName, Integer value) {
        try {
            writer.writeInt(fieldName, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void d(String fieldName, Double value) {
        try {
            writer.writeDouble(fieldName, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void e(String fieldName, InputFieldMarshaller marshaller) {
        try {
            writer.writeObject(fieldName, marshaller);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void f(String fieldName, ScalarType scalarType, Object value) {
        try {
            writer.writeCustom(fieldName, scalarType, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void g(String fieldName, Boolean value) {
        try {
            writer.writeBoolean(fieldName, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
