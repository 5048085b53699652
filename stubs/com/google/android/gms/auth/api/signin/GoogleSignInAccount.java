// Stand-in for Google Sign-In's signed-in account: built by a test or the host example with the account's fields.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount {
    private final String id, displayName, email, idToken;
    final Set<Scope> scopes = new HashSet<>();

    public GoogleSignInAccount(String id, String displayName, String email, String idToken) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.idToken = idToken;
    }

    public String getId() { return id; }
    public String getDisplayName() { return displayName; }
    public String getEmail() { return email; }
    public String getIdToken() { return idToken; }
    public Uri getPhotoUrl() { return null; }
}
