// Hands on to Apollo 2.5.14's ResponseWriter under the obfuscated name the generated operations use.
package v0;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import java.util.List;

/**
 * Wraps ResponseWriter and passes each t0.q_2's ResponseField through.
 */
public final class p_2 {

    private final ResponseWriter writer;

    p_2(ResponseWriter writer) {
        this.writer = writer;
    }

    public void a(t0.q_2 field, Boolean value) {
        writer.writeBoolean(field.field, value);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void b(t0.q_2 field, List values, b_2 listWriter) {
        writer.writeList(field.field, values, (ResponseWriter.ListWriter) (items, w) -> listWriter.a(items, new a_2(w)));
    }

    public void c(t0.q_2 field, Double value) {
        writer.writeDouble(field.field, value);
    }

    public void d(t0.q_2 field, Integer value) {
        writer.writeInt(field.field, value);
    }

    public void e(t0.q_2.d_2 field, Object value) {
        writer.writeCustom((ResponseField.CustomTypeField) field.field, value);
    }

    public void f(t0.q_2 field, ResponseFieldMarshaller marshaller) {
        writer.writeObject(field.field, marshaller);
    }

    public void g(t0.q_2 field, String value) {
        writer.writeString(field.field, value);
    }

    /** ResponseWriter.ListItemWriter */
    public static final class a_2 {

        /**
         * List items write only objects here, unlike Apollo's ListItemWriter, which also writes
         * strings, numbers and booleans.
         */
        private final ResponseWriter.ListItemWriter writer;

        a_2(ResponseWriter.ListItemWriter writer) {
            this.writer = writer;
        }

        public void b(ResponseFieldMarshaller marshaller) {
            writer.writeObject(marshaller);
        }
    }

    /** ResponseWriter.ListWriter */
    public interface b_2 {
        void a(List items, a_2 listItemWriter);
    }
}
