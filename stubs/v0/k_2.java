// Hands on to Apollo 2.5.14's QueryDocumentMinifier under the obfuscated name the generated operations use.
package v0;

import com.apollographql.apollo.api.internal.QueryDocumentMinifier;

public final class k_2 {

    private k_2() {
    }

    public static String a(String queryDocument) {
        return QueryDocumentMinifier.minify(queryDocument);
    }
}
