// Hands on to Apollo 2.5.14's ScalarTypeAdapters under the obfuscated name the generated operations use.
package t0;

import com.apollographql.apollo.api.ScalarTypeAdapters;

public final class s_2 {

    public final ScalarTypeAdapters adapters;

    public s_2(ScalarTypeAdapters adapters) {
        this.adapters = adapters;
    }
}
