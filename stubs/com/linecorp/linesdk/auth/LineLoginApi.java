// Stand-in for the LINE SDK's LineLoginApi (com.linecorp.linesdk). A test or the host example sets nextProfile
// (the account the login screen logs in; null = the user cancels) or nextError (the login fails with this message).
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

public final class LineLoginApi {
    public static LineProfile nextProfile;
    public static String nextError;

    public static Intent getLoginIntent(Context context, String channelId) {
        return new Intent(context, LineAuthenticationActivity.class).putExtra("channelId", channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, new LineApiError("Callback intent is null"));
        LineApiResponseCode code = LineApiResponseCode.valueOf(intent.getStringExtra("code"));
        return new LineLoginResult(code, new LineApiError(intent.getStringExtra("message")));
    }
}
