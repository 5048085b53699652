package io.lorrerel.common;

public class NcpSignedRequest extends BaseApiClient {

    private String signature = "";
    private String accessKey = "";
    private String timestamp = "";


    public NcpSignedRequest(String apiUrl, boolean strictApiUrl) {
        super(apiUrl, strictApiUrl);

    }
    NcpSignedRequest withHeaders(String signature, String accessKey, String timestamp) {
        this.signature = signature;
        this.accessKey = accessKey;
        this.timestamp = timestamp;
        return this;
    }
    // Adds the NCP API gateway authentication headers.
    @Override
    protected void appendHeader(ba.a0_2.a_2 headers, String accessToken, String authorization) {
        // The accessToken and authorization arguments are ignored. Until withHeaders is called,
        // all three headers carry the empty-string defaults.
        headers.a("x-ncp-iam-access-key", this.accessKey);
        headers.a("x-ncp-apigw-timestamp", this.timestamp);
        headers.a("x-ncp-apigw-signature-v2", this.signature);
    }
}
