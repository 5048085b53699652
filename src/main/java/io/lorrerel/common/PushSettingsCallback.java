/*
 * Continues login after sending the push token: both success and failure call signIn with the same
 * handler arguments, so a failed token send does not stop sign-in.
 */
package io.lorrerel.common;

class PushSettingsCallback implements CompletionCallback {
    final PushCategoriesCallback categoriesCallback;

    PushSettingsCallback(PushCategoriesCallback categoriesCallback) {
        this.categoriesCallback = categoriesCallback;
    }

    @Override
    public void onSuccess() {
        categoriesCallback.handler.lorreRel.signIn(categoriesCallback.handler.activity, categoriesCallback.handler.userId,
                categoriesCallback.handler.loginPassword, categoriesCallback.handler.provider, categoriesCallback.handler.extra,
                categoriesCallback.handler.email, categoriesCallback.handler.callback);
    }

    @Override
    public void onFailure(LorreRelError error) {
        // The failure error is dropped; the final callback sees only the sign-in result.
        categoriesCallback.handler.lorreRel.signIn(categoriesCallback.handler.activity, categoriesCallback.handler.userId,
                categoriesCallback.handler.loginPassword, categoriesCallback.handler.provider, categoriesCallback.handler.extra,
                categoriesCallback.handler.email, categoriesCallback.handler.callback);
    }
}
