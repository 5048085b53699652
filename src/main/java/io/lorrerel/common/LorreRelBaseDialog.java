/*
 * Builds a full-screen, untitled Android dialog whose content is a RelativeLayout holding a view
 * supplied by the subclass. Each constructor sets up the window, then makeView installs the root
 * layout with getMargin on every side, and the result of customView is added to it. The protected
 * helpers convert density-independent values to pixels, set a background across API levels and
 * read the display size.
 */
package io.lorrerel.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * getMargin and customView are called from the constructors, so they run before any subclass field
 * initializer or constructor body; their implementations must not rely on subclass fields. A null
 * customView leaves the root layout empty.
 */
public abstract class LorreRelBaseDialog extends Dialog implements android.view.View.OnClickListener {

    protected static final int EXIT_BUTTON = 23232;
    private RelativeLayout mMainLayout = null;
    private Button mBtnExit = null;
    /**
     * Set by the two-argument constructor before customView runs, so customView can read it; with
     * the one-argument constructor it stays null.
     */
    protected Object payload = null;
    private boolean mIsVisibleExitBtn = false;
    /**
     * The activity this dialog was constructed with. getConvertDensity reads this dialog's own
     * activity.
     */
    protected Activity m_activity;
    
    /**
     * Margin in pixels, applied to all four sides of the root layout.
     */
    public abstract int getMargin();
    public abstract View customView(Activity activity);
    
    public LorreRelBaseDialog(Activity activity) {
        super(activity);
        m_activity = activity;

        // requestWindowFeature must come before setContentView, which makeView calls, or Android
        // rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setDimAmount(0.5f);
        // A fully transparent window background, so only the custom view draws, over the 0.5 dim
        // behind the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        mMainLayout = makeView(activity);
        View customView = customView(activity);
        if(customView != null) {
            mMainLayout.addView(customView);

            // Raises the exit button, when one exists, above the custom view just added.
            if (mBtnExit != null)
                mBtnExit.bringToFront();
        }
    }
    
    public LorreRelBaseDialog(Activity activity, Object p) {
        super(activity);
        m_activity = activity;
        payload = p;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        mMainLayout = makeView(activity);
        View customView = customView(activity);
        if(customView != null) {
            mMainLayout.addView(customView);

            if (mBtnExit != null)
                mBtnExit.bringToFront();
        }
    }
    
    private RelativeLayout makeView(Activity activity) {
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);

        RelativeLayout mainLayout = new RelativeLayout(activity);
        mainLayout.setLayoutParams(layoutParams);

        android.widget.RelativeLayout.LayoutParams parentLayoutParams = new android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        parentLayoutParams.setMargins(getMargin(), getMargin(), getMargin(), getMargin());
        setContentView(mainLayout, parentLayoutParams);

        return mainLayout;
    }

    /**
     * Multiplies by the display density and rounds up: 10 at density 1.5 gives 15, and 3 gives
     * ceil(4.5) = 5.
     */
    protected int getConvertDensity(int input) {
        float density = m_activity.getResources().getDisplayMetrics().density;
        return (int) Math.ceil(input * density);
    }

    @SuppressLint("NewApi")
    protected void setCustomBackground(View view, Drawable drawable) {
        // setBackground exists only from API 16; older devices fall back to the deprecated
        // setBackgroundDrawable, which the lint suppression allows.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    public Point getScreenRealSize(Activity activity) {

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point siz = new Point();

        // Display.getSize arrived in API 13; below it the deprecated getWidth and getHeight fill
        // the same Point.
        if (Build.VERSION.SDK_INT < 13) {
            siz.x = display.getWidth();
            siz.y = display.getHeight();
        } else {
            display.getSize(siz);
        }

        return siz;
    }
}
