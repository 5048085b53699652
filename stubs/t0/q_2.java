// Hands on to Apollo 2.5.14's ResponseField under the obfuscated name the generated operations use.
package t0;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarType;
import java.util.List;
import java.util.Map;

/**
 * Wraps ResponseField factories under letters; unlike ResponseField, there is no factory here for
 * long or enum fields.
 */
public class q_2 {

    public final ResponseField field;

    q_2(ResponseField field) {
        this.field = field;
    }

    public static q_2 a(String responseName, String fieldName, Map<?, ?> arguments, boolean optional, List<ResponseField.Condition> conditions) {
        return new q_2(ResponseField.forBoolean(responseName, fieldName, args(arguments), optional, conditions));
    }

    public static d_2 b(String responseName, String fieldName, Map<?, ?> arguments, boolean optional, ScalarType scalarType, List<ResponseField.Condition> conditions) {
        return new d_2(ResponseField.forCustomType(responseName, fieldName, args(arguments), optional, scalarType, conditions));
    }

    public static q_2 c(String responseName, String fieldName, Map<?, ?> arguments, boolean optional, List<ResponseField.Condition> conditions) {
        return new q_2(ResponseField.forDouble(responseName, fieldName, args(arguments), optional, conditions));
    }

    public static q_2 d(String responseName, String fieldName, Map<?, ?> arguments, boolean optional, List<ResponseField.Condition> conditions) {
        return new q_2(ResponseField.forInt(responseName, fieldName, args(arguments), optional, conditions));
    }

    public static q_2 e(String responseName, String fieldName, Map<?, ?> arguments, boolean optional, List<ResponseField.Condition> conditions) {
        return new q_2(ResponseField.forList(responseName, fieldName, args(arguments), optional, conditions));
    }

    public static q_2 f(String responseName, String fieldName, Map<?, ?> arguments, boolean optional, List<ResponseField.Condition> conditions) {
        return new q_2(ResponseField.forObject(responseName, fieldName, args(arguments), optional, conditions));
    }

    public static q_2 g(String responseName, String fieldName, Map<?, ?> arguments, boolean optional, List<ResponseField.Condition> conditions) {
        return new q_2(ResponseField.forString(responseName, fieldName, args(arguments), optional, conditions));
    }

    /** The files build argument maps with diamond map builders, which infer Object keys. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> args(Map<?, ?> arguments) {
        return (Map<String, Object>) arguments;
    }

    /** ResponseField.CustomTypeField */
    public static final class d_2 extends q_2 {

        d_2(ResponseField.CustomTypeField field) {
            super(field);
        }
    }
}
