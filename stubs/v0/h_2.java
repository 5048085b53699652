// Hands on to Apollo 2.5.14's OperationRequestBodyComposer under the obfuscated name the generated operations use.
package v0;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;

public final class h_2 {

    private h_2() {
    }

    public static pa.h_2 a(Operation<?, ?, ?> operation, boolean autoPersistQueries, boolean withQueryDocument, t0.s_2 scalarTypeAdapters) {
        return new pa.h_2(OperationRequestBodyComposer.compose(operation, autoPersistQueries, withQueryDocument, scalarTypeAdapters.adapters));
    }
}
