/*
 * Feeds a ViewPager with one ImageView per notice edge, taken from a data object that is either a
 * NoticeCountQuery.NoticeApp or a NoticeTypeQuery.NoticeApp; any other object gives zero pages and
 * logged errors. For each page, instantiateItem picks an image path from the edge's images and
 * joins it to the notice's base URL. It then starts a Glide load with a spinner placeholder and
 * adds the view to the container. The view itself serves as the page key, which is why
 * isViewFromObject compares by identity and destroyItem removes the key as a view. Clicks are
 * forwarded with the page position to a listener that can be set at any time.
 */
package io.lorrerel.common;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;

    /**
     * Typed as Object because two unrelated reply classes are accepted; every method repeats the
     * same instanceof chain to cast it.
     */
    private Object data;

    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;

    public ImagePagerAdapter(Context context, Object data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The page count equals the number of edges; for any other data type it stays 0, so the
        // pager shows no pages.
        int size = 0;
        if (data instanceof NoticeCountQuery.NoticeApp) {
            size = ((NoticeCountQuery.NoticeApp) data).getEdges().size();
        } else if (data instanceof NoticeTypeQuery.NoticeApp) {
            size = ((NoticeTypeQuery.NoticeApp) data).getEdges().size();
        } else {
            LorreRelLog.e("[indicatorSize] noticeApp incompatible");
        }
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
        progressDrawable.setColorSchemeColors(Color.WHITE);
        progressDrawable.setStrokeWidth(10f);
        progressDrawable.setCenterRadius(60f);
        progressDrawable.start();
        // The language code comes from the shared LorreRel instance's application context rather
        // than the adapter's context, and is read again for every page.
        String serverLanguageCode = LorreRelLocale.getServerLanguage(LorreRel.getInstance().getApplicationContext());
        String lastUrl = "";
        String baseUrl = "";
        // Pick the image for the server language, then the default image, then the first one.
        try {
                if (data instanceof NoticeCountQuery.NoticeApp) {
                    NoticeCountQuery.Edge edge = ((NoticeCountQuery.NoticeApp) data).getEdges().get(position);

                    NoticeCountQuery.Image image;

                    for (NoticeCountQuery.Image dbImage : edge.getNode().getImages()) {
                        image = dbImage;
                        // contains is a substring test on the image's lang value, so a code found
                        // anywhere in it counts as a match; the first such image wins.
                        if (image != null && image.getLang() != null && image.getLang().contains(serverLanguageCode)) {
                            lastUrl = image.getValue();
                            break;
                        }
                    }

                    if (TextUtils.isEmpty(lastUrl)) {
                        for (NoticeCountQuery.Image dbImage : edge.getNode().getImages()) {
                            image = dbImage;
                            // getDefault() is null-checked before it is unboxed, so an image with
                            // no default flag is skipped instead of throwing.
                            if (image != null && image.getDefault() != null && image.getDefault()) {
                                lastUrl = image.getValue();
                                break;
                            }
                        }
                    }

                    if (TextUtils.isEmpty(lastUrl)) {
                        LorreRelLog.w("Not found Image Url. Use zero index image.");
                        // Last resort takes the first image, whatever its language; with an empty
                        // list lastUrl stays empty and only baseUrl is loaded below.
                        if (edge.getNode().getImages().size() > 0) {
                            lastUrl = edge.getNode().getImages().get(0).getValue();
                        } else {
                            LorreRelLog.e("I can not find the image anywhere. Something wrong.");
                        }
                    }
                } else if (data instanceof NoticeTypeQuery.NoticeApp) {
                    NoticeTypeQuery.Edge edge = ((NoticeTypeQuery.NoticeApp) data).getEdges().get(position);

                    NoticeTypeQuery.Image image;

                    // The NoticeTypeQuery classes name the list getImage and the flag
                    // getDefaultValue; apart from that, this branch follows the same three steps
                    // as the one above.
                    for (NoticeTypeQuery.Image dbImage : edge.getNode().getImage()) {
                        image = dbImage;
                        if (image != null && image.getLang() != null && image.getLang().contains(serverLanguageCode)) {
                            lastUrl = image.getValue();
                            break;
                        }
                    }

                    if (TextUtils.isEmpty(lastUrl)) {
                        for (NoticeTypeQuery.Image dbImage : edge.getNode().getImage()) {
                            image = dbImage;
                            if (image != null && image.getDefaultValue() != null && image.getDefaultValue()) {
                                lastUrl = image.getValue();
                                break;
                            }
                        }
                    }

                    if (TextUtils.isEmpty(lastUrl)) {
                        LorreRelLog.w("Not found Image Url. Use zero index image.");
                        if (edge.getNode().getImage().size() > 0) {
                            lastUrl = edge.getNode().getImage().get(0).getValue();
                        } else {
                            LorreRelLog.e("I can not find the image anywhere. Something wrong.");
                        }
                    }
                } else {
                    LorreRelLog.e("[instantiateItem] noticeApp incompatible");
                }



        } catch (Exception e) {
            // An exception during selection, such as a position beyond the edge list, is logged
            // and the page still gets a view, loading whatever lastUrl held by then.
            LorreRelLog.e("Exception occurs while fetching images", e);
        }

        if (data instanceof NoticeCountQuery.NoticeApp) {
            baseUrl = ((NoticeCountQuery.NoticeApp) data).getBaseUrl();
        } else if (data instanceof NoticeTypeQuery.NoticeApp) {
            baseUrl = ((NoticeTypeQuery.NoticeApp) data).getBaseUrl();
        } else {
            LorreRelLog.e("[baseurl] noticeApp incompatible");
        }

        // The started progress drawable acts as the placeholder while Glide loads, and centerCrop
        // fills the view by cropping the image.
        Glide.with(context).load(baseUrl + lastUrl).centerCrop().placeholder(progressDrawable).into(imageView);
        container.addView(imageView);

        // listener is read when the click happens, not when the page is made, so a listener set
        // after the pages exist still gets clicks; position is the value captured for this page.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(view, position);
            }
        });

        // Returning the ImageView as the page key is what lets isViewFromObject and destroyItem
        // treat the key as the view.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    /**
     * Package-private, like the OnItemClickListener interface; passing null turns click forwarding
     * off.
     */
    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
