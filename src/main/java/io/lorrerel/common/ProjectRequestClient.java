/*
 * Extends BaseApiClient by adding a projectId header, fixed at construction, to every GET, POST
 * and DELETE request it sends.
 */
package io.lorrerel.common;

import okhttp3.Request;

public class ProjectRequestClient extends BaseApiClient {
    String projectId;

    public ProjectRequestClient(String baseUrl, String projectId, boolean debug) {
        super(baseUrl, debug);
        this.projectId = projectId;
    }

    @Override
    protected void appendHeader(Request.Builder requestBuilder, String url, String action) {
        requestBuilder.addHeader("projectId", projectId);
    }

}
