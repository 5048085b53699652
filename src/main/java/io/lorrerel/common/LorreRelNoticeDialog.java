/*
 * Shows a full-screen dialog with a paged carousel of notice images, a dot indicator, an optional
 * hide-today checkbox and a close button. customView builds these views in code with fixed ids and
 * sizes the carousel from the screen. The constructors keep one of two notice data types, and
 * datasetting finds the views by id to attach the image adapter, keep pages and dots in step, and
 * handle taps. Tapping an image opens its url or passes its scheme to a SchemeListener. Closing
 * with the checkbox ticked stores the current day number in shared preferences.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import indicator.PageIndicatorView;
import indicatoranimation.AnimationType;
import indicatordraw.IndicatorController;

public class LorreRelNoticeDialog extends LorreRelBaseDialog {

    /**
     * Receives a notice's scheme when its image is tapped and it has no url; the dialog closes
     * right after the call.
     */
    public interface SchemeListener {
        void onScheme(String scheme);
    }

    /**
     * Fixed view ids link the views built in customView to the lookups in datasetting and onClick.
     * CONTENTS_ID also anchors the bottom bar below the carousel.
     */
    private final static int CONTENTS_ID = 100;
    private final static int VIEWPAGER_ID = 101;
    private final static int PAGERINDICATOR_ID = 102;
    private final static int CHECKBTN_ID = 103;
    private final static int CLOSEBTN_ID = 104;
    private final static int CHECKBTN_TEXT_ID = 105;
    private final static int BOTTOM_LAYOUT_ID = 106;

    private ViewPager mViewPager;
    /**
     * Shadow allowance, in getConvertDensity units, used to enlarge the carousel and to pull the
     * bottom bar up over its edge.
     */
    private final int SHADOW_PADDING = 22;
    private String noticeObjectType;
    /**
     * Holds either a NoticeCountQuery or a NoticeTypeQuery NoticeApp, and every use checks which
     * with instanceof. Any other type gives an empty url and scheme and zero dots.
     */
    private Object noticeApp;
    private SchemeListener schemeListener;
    private boolean showTodayButton = true;

    public LorreRelNoticeDialog(Activity activity, NoticeCountQuery.NoticeApp noticeApp, boolean showTodayButton, SchemeListener schemeListener) {
        super(activity);

        LorreRelLog.v("LorreRelNoticeDialog - " + showTodayButton + ", " + noticeApp.toString());
        this.noticeApp = noticeApp;
        this.schemeListener = schemeListener;
        this.showTodayButton = showTodayButton;

        // The views from customView must already exist here, because datasetting finds them by id.
        datasetting();
    }

    public LorreRelNoticeDialog(Activity activity, NoticeTypeQuery.NoticeApp noticeApp, boolean showTodayButton, SchemeListener schemeListener) {
        super(activity);

        LorreRelLog.v("LorreRelNoticeDialog - " + showTodayButton + ", " + noticeApp.toString());
        this.noticeApp = noticeApp;
        this.schemeListener = schemeListener;
        this.showTodayButton = showTodayButton;

        datasetting();
    }

    private void datasetting() {
        ImagePagerAdapter adapter = new ImagePagerAdapter(m_activity, noticeApp);

        adapter.setOnItemClickListener(new ImagePagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The url wins over the scheme. A non-empty url opens through ACTION_VIEW and the
                // dialog stays open. Otherwise a non-empty scheme goes to the listener and the
                // dialog closes. With no listener, or with both empty, the tap does nothing.
                String url = "";
                String scheme = "";
                if (noticeApp instanceof NoticeCountQuery.NoticeApp) {
                    url = ((NoticeCountQuery.NoticeApp) noticeApp).getEdges().get(position).getNode().getUrl();
                    scheme = ((NoticeCountQuery.NoticeApp) noticeApp).getEdges().get(position).getNode().getScheme();
                }
                else if (noticeApp instanceof NoticeTypeQuery.NoticeApp) {
                    url = ((NoticeTypeQuery.NoticeApp) noticeApp).getEdges().get(position).getNode().getUrl();
                    scheme = ((NoticeTypeQuery.NoticeApp) noticeApp).getEdges().get(position).getNode().getScheme();
                }
                else {
                    LorreRelLog.e("[datasetting] noticeApp incompatible");
                }

                LorreRelLog.d("url : " + url + ", scheme : " + scheme);
                // If starting the viewer throws, for example because no app can handle the url,
                // the error is logged and shown as a toast instead of crashing.
                try {
                    if (!TextUtils.isEmpty(url)) {
                        Uri webpage = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

                        m_activity.startActivity(intent);
                    } else if (!TextUtils.isEmpty(scheme)) {
                        if (schemeListener != null) {
                            schemeListener.onScheme(scheme);

                            Close();
                        }
                    }
                } catch (Exception e) {
                    LorreRelLog.e("landing url was failed.", e);

                    LorreRel.getInstance().safetyToast("Data of Click Action was wrong. " + url + ", " + scheme);
                    return;
                }
            }
        });

        ViewPager viewPager = findViewById(VIEWPAGER_ID);
        viewPager.setAdapter(adapter);
        // Only onPageSelected acts: it moves the indicator selection to the given page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                ((PageIndicatorView) findViewById(PAGERINDICATOR_ID)).setSelected(i);
            }
        });


        PageIndicatorView pageIndicatorView = findViewById(PAGERINDICATOR_ID);
        int indicatorSize = 0;
        // One indicator dot per notice edge; an unknown data type leaves zero dots.
        if (noticeApp instanceof NoticeCountQuery.NoticeApp) {
            indicatorSize = ((NoticeCountQuery.NoticeApp) noticeApp).getEdges().size();
        }
        else if (noticeApp instanceof NoticeTypeQuery.NoticeApp) {
            indicatorSize = ((NoticeTypeQuery.NoticeApp) noticeApp).getEdges().size();
        }
        else {
            LorreRelLog.e("[indicatorSize] noticeApp incompatible");
        }

        pageIndicatorView.setCount(indicatorSize);
        // Tapping a dot moves the pager, and the page change listener above then marks that dot as
        // selected.
        pageIndicatorView.setClickListener(new IndicatorController.ClickListener() {
            @Override
            public void onIndicatorClick(int position) {
                ViewPager viewPager = findViewById(VIEWPAGER_ID);
                viewPager.setCurrentItem(position);
            }
        });


        CheckBox todayBtn = findViewById(CHECKBTN_ID);
        // GONE also takes the checkbox out of the bottom bar's layout. A hidden box stays
        // unticked, so the save in onClick never runs.
        todayBtn.setVisibility( (showTodayButton) ? View.VISIBLE : View.GONE );
    }


    @Override
    public View customView(Activity activity) {

        // Display.getSize reports pixels, and the window is then stretched to the full screen so
        // the content can be positioned with explicit margins.
        Display display = m_activity.getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);

        // The starting margin of 50 is raised by adjustContentsSize until the carousel fits
        // vertically.
        Point contentSize = adjustContentsSize(screenSize, 50);
        LorreRelLog.v("contentSize - " + contentSize.x + ", " + contentSize.y);

        Window window = getWindow();
        window.setLayout(screenSize.x, screenSize.y);


        RelativeLayout.LayoutParams paramContent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout content = new RelativeLayout(m_activity);
        content.setLayoutParams(paramContent);


        // Centres the carousel vertically, then lifts it by a third of the bottom bar's height.
        // For example, a 1920 pixel screen, a 1500 pixel carousel and a 75 pixel bar give 960 -
        // 750 - 25 = 185.
        int contentTopMargin = screenSize.y / 2 - contentSize.y / 2 - getConvertDensity(25) / 3;
        RelativeLayout.LayoutParams paramImageRL     = new RelativeLayout.LayoutParams(contentSize.x, contentSize.y);
                                    paramImageRL.topMargin = contentTopMargin;
                                    paramImageRL.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout bodyLayout = new RelativeLayout(m_activity);
        bodyLayout.setId(CONTENTS_ID);
        bodyLayout.setLayoutParams(paramImageRL);
        bodyLayout.setBackgroundResource(DrawableIds.notice_background);

        // bodyLayout -- viewpager
        mViewPager = new ViewPager(m_activity);
        mViewPager.setId(VIEWPAGER_ID);
        bodyLayout.addView(mViewPager);

        // bodyLayout -- pagerIndicator
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.setMargins( 0, 0, 0, getConvertDensity(10) );
        PageIndicatorView pageIndicatorView = new PageIndicatorView(m_activity);
        pageIndicatorView.setLayoutParams(indicatorParams);
        pageIndicatorView.setViewPager(mViewPager);
        pageIndicatorView.setId(PAGERINDICATOR_ID);
        pageIndicatorView.setInteractiveAnimation(true);
        pageIndicatorView.setAnimationType(AnimationType.WORM);

        pageIndicatorView.setPadding(10);
        pageIndicatorView.setRadius(5);

        bodyLayout.addView(pageIndicatorView);
        // --bodyLayout -- pagerIndicator

        content.addView(bodyLayout);



        // The bottom bar is narrower than the carousel by the shadow plus 26. Its negative top
        // margin pulls it up to overlap the carousel's bottom shadow by SHADOW_PADDING less 5.
        int bottomLayoutWidth = contentSize.x - getConvertDensity(SHADOW_PADDING + 26);

        int bottomLayoutHeight = getConvertDensity(25);

        RelativeLayout.LayoutParams imageXRL = new RelativeLayout.LayoutParams(bottomLayoutWidth, bottomLayoutHeight);
                                    imageXRL.topMargin = (getConvertDensity(SHADOW_PADDING) * -1) + getConvertDensity(5);
                                    imageXRL.addRule(RelativeLayout.CENTER_HORIZONTAL, CONTENTS_ID);
                                    imageXRL.addRule(RelativeLayout.BELOW, CONTENTS_ID);


        RelativeLayout bottomLayout = new RelativeLayout(m_activity);
        bottomLayout.setId(BOTTOM_LAYOUT_ID);
        bottomLayout.setLayoutParams(imageXRL);
        content.addView(bottomLayout);


        // Check button area
        int checkBtnSize = getConvertDensity(20);
        // The check button height is fixed to checkBtnSize so it matches the scaled state images.
        RelativeLayout.LayoutParams params_checkbtn =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, checkBtnSize);
                                                    params_checkbtn.addRule(RelativeLayout.CENTER_VERTICAL);

        // Check button
        CheckBox cb = new CheckBox(m_activity);
        cb.setId(CHECKBTN_ID);
        cb.setLayoutParams(params_checkbtn);
        cb.setClickable(true);
        cb.setText(LorreRelUtils.getStringByRes(LorreRelStrings.notice_hide_today));
        cb.setTextColor(Color.WHITE);
        cb.setTextSize(15f);
        cb.setPadding(getConvertDensity(5), 0, 0, 0);

        cb.setOnClickListener(this);

        // Both the unchecked and checked images are scaled to a checkBtnSize square. If decoding
        // or scaling throws, the drawable is still set, holding only the states added before the
        // failure.
        StateListDrawable states = new StateListDrawable();
        try {
            Bitmap bmImg = BitmapFactory.decodeResource(m_activity.getResources(), DrawableIds.check_off);
            bmImg = Bitmap.createScaledBitmap(bmImg, checkBtnSize, checkBtnSize, true);
            BitmapDrawable defaultImg = new BitmapDrawable(m_activity.getResources(), bmImg);

            bmImg = BitmapFactory.decodeResource(m_activity.getResources(), DrawableIds.check_on);
            bmImg = Bitmap.createScaledBitmap(bmImg, checkBtnSize, checkBtnSize, true);
            BitmapDrawable selectedImg = new BitmapDrawable(m_activity.getResources(), bmImg);

            // A negated attribute matches when the view is not checked.
            states.addState(new int[]{-android.R.attr.state_checked}, defaultImg);
            states.addState(new int[]{android.R.attr.state_checked}, selectedImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cb.setButtonDrawable(states);

        bottomLayout.addView(cb);


        // Close button
        RelativeLayout.LayoutParams params_closebtn = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params_closebtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        TextView text = new TextView(m_activity);
        text.setPadding( getConvertDensity(10), getConvertDensity(2), getConvertDensity(10), getConvertDensity(2) );
        text.setId(CLOSEBTN_ID);
        text.setLayoutParams(params_closebtn);
        text.setText(LorreRelUtils.getStringByRes(LorreRelStrings.notice_close));
        text.setTextColor(Color.parseColor("#FF222222"));
        text.setTextSize(15f);
        text.setMaxWidth(getConvertDensity(100));
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setMaxLines(1);

        text.setOnClickListener(this);
        // A two-stop white gradient gives a solid white fill with rounded corners behind the close
        // text.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFFFFFFFF,0xFFFFFFFF});
                        gd.setCornerRadius(getConvertDensity(4));
        setCustomBackground(text, gd);
        bottomLayout.addView(text);


        return content;
    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled. The checkbox is also wired to this listener, but it
        // toggles itself and falls through the switch.
        switch (Integer.valueOf(view.getId())) {
            case CLOSEBTN_ID:
                if (((CheckBox)findViewById(CHECKBTN_ID)).isChecked()) {
                    // Whole days since the Unix epoch in UTC. For example, 1,700,000,000,000 ms
                    // divided by 86,400,000 gives 19675.
                    long today = System.currentTimeMillis() / 1000 / 60 / 60 / 24;
                    LorreRelSharedPref.set(LorreRel.getInstance().getApplicationContext(), "name_gamepotdevice", "key_intro_check_oneday", today);
                }

                Close();
                break;
        }
    }

    /**
     * In landscape the width is the screen width less the margin plus the shadow, capped at 1100,
     * the height is half the width plus the shadow, and at least 50 must be left over vertically.
     * In portrait the width is capped at 700, the height is the width divided by 0.6, and 130 must
     * be left over. When the space check fails, it retries with the margin raised by 10. For
     * example, at 3 pixels per unit on a 1080x1920 portrait screen, margin 50 gives 930x1550 and
     * leaves 370, less than 390, so margin 60 gives 900x1500, leaves 420, and is returned.
     */
    private Point adjustContentsSize(Point screenSize, int margin) {
        LorreRelLog.d("adjustContentsSize - " + margin);

        int marginPixel = getConvertDensity(margin);
        int imgWidth = screenSize.x - marginPixel;
        int bottomShadowPixel = getConvertDensity(SHADOW_PADDING);
        float imgHeight;
        boolean isLandscape = (screenSize.x > screenSize.y);

        if (isLandscape) {
            imgWidth += bottomShadowPixel;

            if (imgWidth > getConvertDensity(1100))
                imgWidth = getConvertDensity(1100);

            imgHeight = (imgWidth / 2f) + bottomShadowPixel;

            if (screenSize.y - imgHeight < getConvertDensity(50)) {
                LorreRelLog.w("adjust again");
                return adjustContentsSize(screenSize, margin + 10);
            }
        } else {
            if (imgWidth > getConvertDensity(700))
                imgWidth = getConvertDensity(700);

            imgHeight = imgWidth / 0.6f;

            if (screenSize.y - imgHeight < getConvertDensity(50 + 80)) {
                LorreRelLog.w("adjust again");
                return adjustContentsSize(screenSize, margin + 10);
            }
        }

        LorreRelLog.v("end");
        return new Point(imgWidth, (int) imgHeight);
    }

    /**
     * Dismissal is posted to the UI thread, so Close can be called from click listeners or from
     * other threads.
     */
    public void Close() {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    @Override
    public int getMargin() {
        // Zero margin for the base dialog; this view does its own spacing.
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the dialog through Close and consumes the key; other keys go to the base
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Close();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
