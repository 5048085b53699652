/*
 * An API client bound to one URL. In the appendHeader hook from BaseApiClient it adds the project
 * id, the app's version name and the app's version code as request headers.
 */
package io.lorrerel.common;

import okhttp3.Request;

public class LorreRelLicenseRestfulRequest extends BaseApiClient {

    String projectid;

    public LorreRelLicenseRestfulRequest(String url, String projectid, boolean isHttps) {
        super(url, isHttps);
        this.projectid = projectid;
    }

    @Override
    protected void appendHeader(Request.Builder headers, String url, String method) {
        headers.addHeader("projectId", projectid);
        headers.addHeader("versionname", LorreRel.getInstance().getDeviceInfo().getVersionName());
        headers.addHeader("versioncode", LorreRel.getInstance().getDeviceInfo().getVersionCode());
    }
}
