// Hands on to the generated type.CustomType (Apollo 2.5.14 ScalarType) under the obfuscated name the generated operations use.
package r8;

import com.apollographql.apollo.api.ScalarType;

public final class a_2 {

    public static final ScalarType ID = type.CustomType.ID;

    private a_2() {
    }
}
