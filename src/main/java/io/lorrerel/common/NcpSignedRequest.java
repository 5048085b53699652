package io.lorrerel.common;

import okhttp3.Request;

public class NcpSignedRequest extends BaseApiClient {

    private String signature = "";
    private String accessKey = "";
    private String timestamp = "";


    public NcpSignedRequest(String apiUrl, boolean strictApiUrl) {
        super(apiUrl, strictApiUrl);

    }
    NcpSignedRequest withSignature(String accessKey, String signature, String timestamp) {
        this.signature = signature;
        this.accessKey = accessKey;
        this.timestamp = timestamp;
        return this;
    }
    // Adds the NCP API gateway authentication headers.
    @Override
    protected void appendHeader(Request.Builder headers, String accessToken, String authorization) {
        // The accessToken and authorization arguments are ignored. Until withSignature is called,
        // all three headers carry the empty-string defaults.
        headers.addHeader("x-ncp-iam-access-key", this.accessKey);
        headers.addHeader("x-ncp-apigw-timestamp", this.timestamp);
        headers.addHeader("x-ncp-apigw-signature-v2", this.signature);
    }
}
