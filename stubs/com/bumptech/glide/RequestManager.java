// Stand-in for Glide's RequestManager (an image loader whose AAR needs a chain of resource AARs): starts a request for a URL.
package com.bumptech.glide;

public class RequestManager {

    public RequestBuilder asBitmap() {
        return new RequestBuilder();
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder().load(url);
    }
}
