// Stand-in for Glide's entry point (an image loader whose AAR needs a chain of resource AARs): with(context) hands out a RequestManager.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
