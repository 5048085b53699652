package io.lorrerel.common;

public class ProjectRequestClient extends BaseApiClient {
    String projectId;

    public ProjectRequestClient(String baseUrl, String projectId, boolean debug) {
        super(baseUrl, debug);
        this.projectId = projectId;
    }

    /**
     * Every request gets the stored projectId under the name projectId; url and action are not
     * consulted.
     */
    @Override
    protected void appendHeader(ba.a0_2.a_2 requestBuilder, String url, String action) {
        requestBuilder.a("projectId", projectId);
    }

}
