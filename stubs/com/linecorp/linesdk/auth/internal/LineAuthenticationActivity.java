// Stand-in for the LINE SDK's login screen: when it runs it answers at once with LineLoginApi.nextProfile
// (logged in: it becomes the session), nextError (failed) or a cancel when neither is set.
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.auth.LineLoginApi;

public class LineAuthenticationActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LineApiResponseCode code = LineLoginApi.nextError != null ? LineApiResponseCode.AUTHENTICATION_AGENT_ERROR
                : LineLoginApi.nextProfile == null ? LineApiResponseCode.CANCEL : LineApiResponseCode.SUCCESS;
        if (code == LineApiResponseCode.SUCCESS) LineApiClient.session = LineLoginApi.nextProfile;
        setResult(code == LineApiResponseCode.CANCEL ? RESULT_CANCELED : RESULT_OK,
                new Intent().putExtra("code", code.name()).putExtra("message", LineLoginApi.nextError));
        finish();
    }
}
