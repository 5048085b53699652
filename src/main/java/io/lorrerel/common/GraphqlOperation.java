/*
 * Supplies Operation's convenience overloads as default methods, so an implementing operation only
 * writes the three-argument composeRequestBody and what the parser needs. The ByteString and
 * no-adapter parse forms all end in the BufferedSource-plus-adapters form, which hands off to
 * SimpleOperationResponseParser. The forms without adapters supply ScalarTypeAdapters.DEFAULT.
 */
package io.lorrerel.common;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The parse and request-body overloads that Apollo 2.5.14's Operation requires and the operations
 * here don't write: each one comes down to the operation's own composeRequestBody and mapper.
 */
public interface GraphqlOperation<D extends Operation.Data, T, V extends Operation.Variables> extends Operation<D, T, V> {

    @Override
    default Response<T> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    default Response<T> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The bytes are written into a fresh okio Buffer so the source-based overload can read
        // them.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    default Response<T> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    default Response<T> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    default ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // The flags ask for no automatic persisted query and for the query document to be included
        // in the body.
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @Override
    default ByteString composeRequestBody() {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }
}
