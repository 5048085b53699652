// Stand-in for Google Sign-In's options: only the scopes matter here (the games scope marks a Play Games sign-in).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new Scope("profile"));
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(new Scope("games_lite"));

    private final Set<Scope> scopes = new LinkedHashSet<>();

    private GoogleSignInOptions(Scope scope) {
        scopes.add(scope);
    }

    public Scope[] getScopeArray() {
        return scopes.toArray(new Scope[0]);
    }

    public static final class Builder {
        private final GoogleSignInOptions options;

        public Builder(GoogleSignInOptions base) {
            options = new GoogleSignInOptions(base.getScopeArray()[0]);
        }

        /**
         * The server client id is ignored here, while Google Sign-In would then also return an ID
         * token.
         */
        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            options.scopes.add(new Scope("email"));
            return this;
        }

        public GoogleSignInOptions build() {
            return options;
        }
    }
}
