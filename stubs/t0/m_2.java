// Hands on to Apollo 2.5.14's Operation under the obfuscated name the generated operations use.
package t0;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import java.util.Map;
import okio.ByteString;

/**
 * Turns Apollo's Operation methods into the abstract methods a() to g(), which the defaults call;
 * composeRequestBody wraps the adapters in s_2 and unwraps the bytes.
 */
public interface m_2<D extends m_2.b_2, T, V extends m_2.c_2> extends io.lorrerel.common.GraphqlOperation<D, T, V> {

    n_2 a();

    String b();

    pa.h_2 c(boolean autoPersistQueries, boolean withQueryDocument, s_2 scalarTypeAdapters);

    v0.m_2<D> d();

    String e();

    T f(D data);

    V g();

    @Override
    default OperationName name() {
        return a();
    }

    @Override
    default String operationId() {
        return b();
    }

    @Override
    default ResponseFieldMapper<D> responseFieldMapper() {
        return d();
    }

    @Override
    default String queryDocument() {
        return e();
    }

    @Override
    default T wrapData(D data) {
        return f(data);
    }

    @Override
    default V variables() {
        return g();
    }

    @Override
    default ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return c(autoPersistQueries, withQueryDocument, new s_2(scalarTypeAdapters)).bytes;
    }

    /** Operation.Data: a() is the marshaller. */
    interface b_2 extends Operation.Data {

        v0.n_2 a();

        @Override
        default ResponseFieldMarshaller marshaller() {
            return a();
        }
    }

    /** Operation.Variables: b() is the marshaller, c() the value map. */
    abstract class c_2 extends Operation.Variables {

        public abstract v0.f_2 b();

        public abstract Map<String, Object> c();

        @Override
        public InputFieldMarshaller marshaller() {
            return b();
        }

        @Override
        public Map<String, Object> valueMap() {
            return c();
        }
    }
}
