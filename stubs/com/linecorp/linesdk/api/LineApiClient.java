// Stand-in for the LINE SDK's LineApiClient: answers from the session the login screen left (none after logout).
package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineProfile;

public class LineApiClient {
    public static LineProfile session;

    LineApiClient() {
    }

    public LineApiResponse<LineAccessToken> getCurrentAccessToken() {
        return session == null ? LineApiResponse.<LineAccessToken>createAsError(new LineApiError("access token is null"))
                : LineApiResponse.createAsSuccess(new LineAccessToken("token-" + session.getUserId()));
    }

    public LineApiResponse<LineProfile> getProfile() {
        return session == null ? LineApiResponse.<LineProfile>createAsError(new LineApiError("access token is null"))
                : LineApiResponse.createAsSuccess(session);
    }

    /**
     * Only drops the shared session; the real logout revokes the token on LINE's server.
     */
    public LineApiResponse<?> logout() {
        session = null;
        return LineApiResponse.createAsSuccess(null);
    }
}
