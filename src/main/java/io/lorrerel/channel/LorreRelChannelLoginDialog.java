/*
 * Builds and runs a full-screen login dialog that lists one button per supported channel type from
 * a LorreRelChannelLoginBuilder. customView filters the builder's channel list through
 * PALETTE.getPalette, sizes a scrolling column of buttons to fit the screen, and adds an optional
 * logo and an exit area; getLoginButton makes each button. A click starts LorreRelChannel login
 * for that channel. Success, maintenance and needs-update are passed to the dialog's listener and
 * close the dialog, while cancel and failure only show a toast and leave it open. The exit area
 * and the back key call onExit and then close.
 */
package io.lorrerel.channel;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelAppStatus;
import io.lorrerel.common.LorreRelBaseDialog;
import io.lorrerel.common.LorreRelError;
import io.lorrerel.common.LorreRelLog;
import io.lorrerel.common.LorreRelUtils;

import java.util.ArrayList;
import java.util.List;

public class LorreRelChannelLoginDialog extends LorreRelBaseDialog {


    /**
     * May be null; every call on it is null-checked, so the dialog still closes when there is no
     * listener.
     */
    private LorreRelAppStatusChannelLoginDialogListener mListener;

    /**
     * Id of the vertical column that holds the login buttons; ID_TITLE_IMG marks the logo image.
     */
    private final int ID_LOGIN = 100 + 2;
    private final int ID_TITLE_IMG = 100 + 3;
    /**
     * Button ids are 1000 plus the channel ordinal, the same number getLoginButton writes as a
     * literal, and logo ids are 2000 plus the ordinal; ordinal 3 gives 1003 and 2003.
     */
    private final int ID_LOGIN_LIST_BASE = 1000;
    private final int ID_LOGIN_BI_BASE = 2000;
    /**
     * These sizes are in dp and pass through getConvertDensity before use, except TEXT_NORMAL,
     * which goes straight to setTextSize.
     */
    private final int ROUND_RADIUS = 5;
    private final int EXIT_WIDTH = 60;
    private final int BUTTON_HEIGHT = 40;
    private final int BUTTON_BETWEEN = 10;
    private final int TITLE_IMG_HEIGHT = 50;
    private final int TITLE_IMG_BOTTOM = 20;
    private final int BI_WIDTH = 25;
    private final int BI_LEFT_PADDING = 10;
    private final int POPUP_WIDTH = 300;
    private final int TEXT_NORMAL = 16;

    public LorreRelChannelLoginDialog(Activity activity, LorreRelChannelLoginBuilder builder, LorreRelAppStatusChannelLoginDialogListener listener) {
        super(activity, builder);
        // Dims the activity behind the dialog to 0.3 on Android's scale from 0 to 1.
        getWindow().setDimAmount(0.3f);

        this.mListener = listener;

    }

    private View getLoginButton(LorreRelChannelType channel) {

        View v = findViewById(1000 + channel.ordinal());
        // Returns null when a view with this channel's id is already found from the dialog;
        // customView's addView(null) then throws, and its catch logs the error and skips that
        // channel.
        if (v != null) return null;


        // customView passes only types with a non-null palette, so palette is not null here.
        LorreRelChannelLoginBuilder.PALETTE palette = new LorreRelChannelLoginBuilder.PALETTE().getPalette(channel);
        int biID = channel.ordinal() + ID_LOGIN_BI_BASE;


        RelativeLayout layout = null;
        ImageView bi = null;
        TextView text = null;


        RelativeLayout.LayoutParams layoutParams = null;
        RelativeLayout.LayoutParams biParams = null;
        RelativeLayout.LayoutParams textParams = null;

        layout = new RelativeLayout(m_activity);

        // The tag carries the channel so the click handler can read it from the clicked view; the
        // id is what findViewById looks for above.
        layout.setId(1000 + channel.ordinal());
        layout.setTag(channel);
        layoutParams = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, getConvertDensity(BUTTON_HEIGHT));
        layout.setLayoutParams(layoutParams);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LorreRelChannelType channel = (LorreRelChannelType) v.getTag();
                // Cancel and failure only show a toast, run through runOnUiThread, and leave the
                // dialog open; the other three outcomes close it.
                LorreRelChannel.getInstance().login(m_activity, channel, new LorreRelAppStatusChannelListener<LorreRelUserInfo>() {


                    @Override
                    public void onCancel() {
                        m_activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LorreRel.getInstance().safetyToast(LorreRelUtils.getStringByRes(R.string.login_cancel));
                            }
                        });
                    }

                    @Override
                    public void onFailure(LorreRelError error) {

                        m_activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LorreRel.getInstance().safetyToast(error.getMessage());
                            }
                        });

                    }

                    @Override
                    public void onMainternance(LorreRelAppStatus status) {
                        // The listener hears the status before Close dismisses the dialog.
                        if (mListener != null) {
                            mListener.onMainternance(status);
                        }
                        Close();
                    }

                    @Override
                    public void onNeedUpdate(LorreRelAppStatus status) {
                        if (mListener != null) {
                            mListener.onNeedUpdate(status);
                        }
                        Close();
                    }

                    @Override
                    public void onSuccess(LorreRelUserInfo result) {
                        if (mListener != null) {
                            mListener.onSuccess(result);
                        }
                        Close();
                    }
                });
            }
        });


        // The same colour at both ends of the gradient gives a solid fill.
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{palette.bgColor, palette.bgColor});
        // The eight values are the x and y radius for each of the four corners, so every corner is
        // rounded by ROUND_RADIUS.
        shape.setCornerRadii(new float[]{
                getConvertDensity(ROUND_RADIUS),
                getConvertDensity(ROUND_RADIUS),
                getConvertDensity(ROUND_RADIUS),
                getConvertDensity(ROUND_RADIUS),
                getConvertDensity(ROUND_RADIUS),
                getConvertDensity(ROUND_RADIUS),
                getConvertDensity(ROUND_RADIUS),
                getConvertDensity(ROUND_RADIUS)
        });
        setCustomBackground(layout, shape);


        // The logo is BI_WIDTH wide and the full button height, inset BI_LEFT_PADDING from the
        // left; its id anchors the text's RIGHT_OF rule.
        biParams = new RelativeLayout.LayoutParams(getConvertDensity(BI_WIDTH), ActionBar.LayoutParams.MATCH_PARENT);
        bi = new ImageView(m_activity);
        bi.setId(biID);
        bi.setImageResource(palette.resId);
        bi.setClickable(false);
        biParams.setMargins(getConvertDensity(BI_LEFT_PADDING), 0, 0, 0);
        layout.addView(bi, biParams);

        // The text fills the rest of the popup width, 300 minus 25 minus 10 dp, with each term
        // converted separately before subtracting.
        textParams = new RelativeLayout.LayoutParams(getConvertDensity(POPUP_WIDTH) - getConvertDensity(BI_WIDTH) - getConvertDensity(BI_LEFT_PADDING), ActionBar.LayoutParams.MATCH_PARENT);
        textParams.addRule(RelativeLayout.RIGHT_OF, biID);
        text = new TextView(m_activity);
        text.setText(palette.title);
        // setTextSize with one argument takes scaled pixels (sp).
        text.setTextSize(TEXT_NORMAL);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(palette.textColor);
        text.setTypeface(null, Typeface.BOLD);
        layout.addView(text, textParams);


        return layout;
    }

    /**
     * Activity.runOnUiThread runs the dismiss at once when already on the UI thread and posts it
     * from any other thread, so the login callbacks can call this from any thread.
     */
    public void Close() {

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LorreRelChannelLoginDialog.this.dismiss();
            }
        });

    }


    /**
     * Does nothing; the buttons and the exit area carry their own click listeners.
     */
    @Override public void onClick(View v) {
    }


    @Override public int getMargin() {
        return 0;
    }

    @Override public View customView(final Activity activity) {

        // The cast throws ClassCastException if payload is not a LorreRelChannelLoginBuilder.
        LorreRelChannelLoginBuilder payload = (LorreRelChannelLoginBuilder) this.payload;
        List<LorreRelChannelType> buttonTypes = new ArrayList<>();

        ArrayList<LorreRelChannelType> channel_list = payload.getChannelList();
        // A null list yields no buttons. Each type gets a fresh PALETTE because getPalette changes
        // the object, and types it returns null for are left out. Duplicate types are kept.
        if (channel_list != null) {
            for (int i = 0;
                 i < channel_list.size(); i++) {
                LorreRelChannelType type = channel_list.get(i);

                LorreRelChannelLoginBuilder.PALETTE palette = new LorreRelChannelLoginBuilder.PALETTE().getPalette(type);
                if (palette != null)
                    buttonTypes.add(type);
            }
        }


        // Display size in pixels; the dialog window is then set to cover all of it.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        int viewPortWidth;
        int viewPortHeight;
        display.getSize(point);
        viewPortWidth = point.x;
        viewPortHeight = point.y;


        getWindow().setLayout(viewPortWidth, viewPortHeight);

        int POPUP_WIDTH_CONV = getConvertDensity(POPUP_WIDTH);
        RelativeLayout rootView = null;
        RelativeLayout popupView = null;
        RelativeLayout mainView = null;
        RelativeLayout exitView = null;
        ImageView exitImg = null;
        LinearLayout loginList = null;
        ImageView titleImg = null;

        RelativeLayout.LayoutParams rootParams = null;
        RelativeLayout.LayoutParams popupParams = null;
        RelativeLayout.LayoutParams mainParams = null;
        RelativeLayout.LayoutParams exitParams = null;
        RelativeLayout.LayoutParams exiticonParams = null;
        LinearLayout.LayoutParams loginListParams = null;
        RelativeLayout.LayoutParams titleImgParams = null;
        ScrollView scrollView = null;


        rootView = new RelativeLayout(m_activity);
        rootParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(rootParams);


        // The popup is 300 dp wide and full height, centred in the root.
        popupParams = new RelativeLayout.LayoutParams(POPUP_WIDTH_CONV, FrameLayout.LayoutParams.MATCH_PARENT);
        popupParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        popupView = new RelativeLayout(m_activity);
        popupView.setLayoutParams(popupParams);
        rootView.addView(popupView);


        // Wraps its content and is centred in the popup, so a short list sits mid-screen.
        mainParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mainParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainView = new RelativeLayout(m_activity);
        mainView.setLayoutParams(mainParams);
        popupView.addView(mainView);


        int EXITWIDTH = getConvertDensity(EXIT_WIDTH); // ImageView Area..

        // The 60 dp exit area is added to rootView, not the popup, so it sits at the top-right
        // corner of the screen, with a 50 dp icon centred in it.
        exitParams = new RelativeLayout.LayoutParams(EXITWIDTH, EXITWIDTH);
        exitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        exitParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        exitView = new RelativeLayout(m_activity);
        exitView.setLayoutParams(exitParams);
        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onExit();
                }
                Close();
            }
        });

        exiticonParams = new RelativeLayout.LayoutParams(getConvertDensity(50), getConvertDensity(50));
        exiticonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        exitImg = new ImageView(m_activity);
        exitImg.setLayoutParams(exiticonParams);
        exitImg.setImageResource(R.drawable.exit);
        exitView.addView(exitImg);
        rootView.addView(exitView);


        loginListParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        loginList = new LinearLayout(m_activity);
        loginList.setLayoutParams(loginListParams);
        loginList.setOrientation(LinearLayout.VERTICAL);
        mainView.addView(loginList);


        // The logo row is 50 dp tall with a 20 dp bottom gap, and stays GONE unless isShowLogo()
        // is true.
        titleImgParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getConvertDensity(TITLE_IMG_HEIGHT));
        titleImg = new ImageView(m_activity);
        titleImg.setId(ID_TITLE_IMG);
        titleImg.setClickable(false);
        titleImg.setVisibility(View.GONE);
        titleImgParams.setMargins(0, 0, 0, getConvertDensity(TITLE_IMG_BOTTOM));
        if (payload.isShowLogo()) {
            titleImg.setImageResource(R.drawable.ic_stat_lorrerel_login_logo);
            titleImg.setVisibility(View.VISIBLE);
        }
        loginList.addView(titleImg, titleImgParams);


        int realHeight = viewPortHeight;
        // Height needed for all buttons: n times 40 dp, plus n minus 1 gaps of 10 dp, plus 3 dp.
        // For 3 buttons that is 120 + 20 + 3 = 143 dp.
        int SCROLL_MAX_HEIGHT = getConvertDensity(BUTTON_HEIGHT * buttonTypes.size() + BUTTON_BETWEEN * (buttonTypes.size() - 1) + 3);
        // Capped at the screen height less 85 dp, and less a further 70 dp (the logo's 50 plus its
        // 20 gap) when the logo shows. If getConvertDensity maps 1 dp to 1 px on an 800 px screen,
        // 20 buttons need 993, so the cap gives 715, or 645 with the logo.
        if (titleImg.getVisibility() != View.VISIBLE) {
            if (SCROLL_MAX_HEIGHT > realHeight - getConvertDensity(85)) {
                SCROLL_MAX_HEIGHT = realHeight - getConvertDensity(85);
            }
        } else {
            realHeight = realHeight - getConvertDensity(TITLE_IMG_HEIGHT + TITLE_IMG_BOTTOM);
            if (SCROLL_MAX_HEIGHT > realHeight - getConvertDensity(85)) {
                SCROLL_MAX_HEIGHT = realHeight - getConvertDensity(85);
            }
        }


        int scrollH = (int) SCROLL_MAX_HEIGHT;
        RelativeLayout scrollBox = new RelativeLayout(m_activity);
        // The box is fixed at that height, so when the buttons are taller the ScrollView inside it
        // scrolls them.
        RelativeLayout.LayoutParams scrollBoxParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, scrollH);
        scrollBox.setLayoutParams(scrollBoxParams);
        loginList.addView(scrollBox);

        scrollView = new ScrollView(m_activity);
        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollBox.addView(scrollView);


        LinearLayout div_view = new LinearLayout(m_activity);
        div_view.setId(ID_LOGIN);
        div_view.setOrientation(LinearLayout.VERTICAL);


        // Each button is followed by a BUTTON_BETWEEN spacer; if one button throws, the error is
        // logged and the loop goes on with the next type.
        for (int i = 0; i < buttonTypes.size(); i++) {

            try {
                View view = getLoginButton(buttonTypes.get(i));

                div_view.addView(view);

                Space space = new Space(m_activity);
                space.setMinimumHeight(getConvertDensity(BUTTON_BETWEEN));
                div_view.addView(space);

            } catch (Exception e) {
                LorreRelLog.e("LorreRelChannelLoginDialog - setBuilder", e);
            }

        }

        // Dropping the trailing spacer leaves gaps only between buttons, matching the n minus 1
        // gaps counted in the height.
        if (div_view.getChildCount() > 0) {
            View lastChild = div_view.getChildAt(div_view.getChildCount() - 1);
            if (lastChild instanceof Space) {
                div_view.removeView(lastChild);
            }

        }

        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.addView(div_view, layoutParams);

        return rootView;

    }

    /**
     * Back acts like the exit area: it calls onExit, then Close, and returns true so the default
     * back handling does not also run. Other keys go to the base class.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mListener != null) {
                mListener.onExit();
            }
            Close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
