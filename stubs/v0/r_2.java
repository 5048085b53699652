// Hands on to Apollo 2.5.14's Utils under the obfuscated name the generated operations use.
package v0;

import com.apollographql.apollo.api.internal.Utils;

public final class r_2 {

    private r_2() {
    }

    public static <T> T b(T reference, Object errorMessage) {
        return Utils.checkNotNull(reference, errorMessage);
    }
}
