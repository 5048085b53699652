// Stand-in for Glide's RequestBuilder (an image loader whose AAR needs a chain of resource AARs): fetches the image over HTTP on a
// background thread and decodes it; into() shows the placeholder until the image is there, submit() hands the bitmap to a Future.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class RequestBuilder {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private String url;
    private Drawable placeholder;
    private boolean centerCrop;

    public RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder placeholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** A failed load leaves the placeholder. */
    public void into(final ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageDrawable(placeholder);
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                final Bitmap bitmap = fetch();
                main.post(() -> view.setImageBitmap(bitmap));
            } catch (IOException e) {
                android.util.Log.w("Glide", "load failed - " + url + ", " + e);
            }
        });
    }

    /** The bitmap scaled to width x height; get() throws an ExecutionException when the load fails. */
    public Future<Bitmap> submit(final int width, final int height) {
        return EXECUTOR.submit(() -> Bitmap.createScaledBitmap(fetch(), width, height, true));
    }

    private Bitmap fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image");
            }
            return bitmap;
        } finally {
            connection.disconnect();
        }
    }
}
