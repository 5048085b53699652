// Hands on to Apollo 2.5.14's ResponseReader under the obfuscated name the generated operations use.
package v0;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;
import java.util.List;

/**
 * Wraps ResponseReader and rewraps nested readers, so callbacks get an o_2.
 */
public final class o_2 {

    private final ResponseReader reader;

    o_2(ResponseReader reader) {
        this.reader = reader;
    }

    public <T> T a(t0.q_2 field, c_2<T> objectReader) {
        return reader.readObject(field.field, (ResponseReader.ObjectReader<T>) r -> objectReader.a(new o_2(r)));
    }

    public <T> T b(t0.q_2.d_2 field) {
        return reader.readCustomType((ResponseField.CustomTypeField) field.field);
    }

    public Integer c(t0.q_2 field) {
        return reader.readInt(field.field);
    }

    public <T> List<T> d(t0.q_2 field, b_2<T> listReader) {
        return reader.readList(field.field, (ResponseReader.ListReader<T>) r -> listReader.a(new a_2(r)));
    }

    public Boolean e(t0.q_2 field) {
        return reader.readBoolean(field.field);
    }

    public Double f(t0.q_2 field) {
        return reader.readDouble(field.field);
    }

    public String g(t0.q_2 field) {
        return reader.readString(field.field);
    }

    /** ResponseReader.ListItemReader */
    public static final class a_2 {

        /**
         * List items read only objects and strings here, unlike Apollo's ListItemReader, which
         * also reads numbers, booleans and custom types.
         */
        private final ResponseReader.ListItemReader reader;

        a_2(ResponseReader.ListItemReader reader) {
            this.reader = reader;
        }

        public <T> T a(c_2<T> objectReader) {
            return reader.readObject((ResponseReader.ObjectReader<T>) r -> objectReader.a(new o_2(r)));
        }

        public String b() {
            return reader.readString();
        }
    }

    /** ResponseReader.ListReader */
    public interface b_2<T> {
        T a(a_2 listItemReader);
    }

    /** ResponseReader.ObjectReader */
    public interface c_2<T> {
        T a(o_2 reader);
    }
}
