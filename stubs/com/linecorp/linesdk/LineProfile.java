// Stand-in for the LINE SDK's LineProfile: built by a test or the host example with the account's fields.
package com.linecorp.linesdk;

import android.net.Uri;

public class LineProfile {
    private final String userId, displayName, statusMessage;
    private final Uri pictureUrl;

    public LineProfile(String userId, String displayName, Uri pictureUrl, String statusMessage) {
        this.userId = userId;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
        this.statusMessage = statusMessage;
    }

    public String getUserId() { return userId; }
    public String getDisplayName() { return displayName; }
    public Uri getPictureUrl() { return pictureUrl; }
}
