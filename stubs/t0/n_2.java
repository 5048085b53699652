// Hands on to Apollo 2.5.14's OperationName under the obfuscated name the generated operations use.
package t0;

public interface n_2 extends com.apollographql.apollo.api.OperationName {

    String a();

    @Override
    default String name() {
        return a();
    }
}
