/*
 * Shows a full-screen dialog that hosts a WebView, loads a given URL with extra request headers
 * built from project, member, language, device, store and SDK-version values, and reports how it
 * closed as a JSON object to a CloseCallback. The constructor calls datasetting, which depends on
 * customView having already built the views, since webView and the ids 101 to 105 it looks up are
 * only created there. datasetting sets visibility for each DialogMode, configures the WebView,
 * installs PageClient and ChromeClient, and starts the load. The close button, the back key, SSL
 * errors and the page's JavaScript bridge all end in closeWithResult, which notifies the callback
 * and then dismisses the dialog and destroys the WebView on the UI thread. Page file uploads open
 * a chooser with request code 21594, so the host activity must pass its activity results to
 * handleFileChooserResult.
 */
package io.lorrerel.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewDialog extends LorreRelBaseDialog {
    /**
     * Static, so one map is shared by every instance; each datasetting call replaces it, and
     * shouldOverrideUrlLoading sends whichever map was built last as headers for same-host links.
     */
    private static Map<String, String> webParams;
    /**
     * INTRO shows the checkbox and its caption and makes the close button depend on the checkbox;
     * NORMAL hides every bottom-bar control; NORMALWITHBACK shows the back arrow and makes the
     * hardware back key walk the page history.
     */
    public enum DialogMode {
        INTRO, NORMAL, NORMALWITHBACK
    };

    private DialogMode mode;
    private String url;
    private CloseCallback closeCallback;

    /**
     * Size in dp of the close button's touch area, converted with getConvertDensity; the icon
     * inside it is 28 dp.
     */
    private final int closeButtonSize = 38;
    private WebView webView;
    /**
     * Set to true once datasetting starts the load and back to false in closeWithResult.
     */
    private boolean isLoaded = false;
    private String projectId = "";
    private String store = "";

    /**
     * The fields are assigned before datasetting runs because it reads mode, url, projectId and
     * store.
     */
    public WebViewDialog(Activity activity, String _projectid, String _sstore, DialogMode _mode, String _url, CloseCallback _closeCallback) {
        super(activity);
        LorreRelLog.v("LorreRelWebViewDialog - " + _projectid + ", " + _mode + ", " + _url + ", " + _closeCallback);
        this.mode = _mode;
        this.url = _url;
        this.closeCallback = _closeCallback;
        this.projectId = _projectid;
        this.store = _sstore;

        datasetting();
    }



    @Override
    public int getMargin(){
        return 0;
    }

    @Override
    public View customView(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        int screenHeight = size.y;
        // The WebView is this many dp smaller in each dimension and centred, so half of it is left
        // on each side; for example, if getConvertDensity(50) returns 150, a 1080x1920 screen
        // gives a 930x1770 WebView with 75 px on every edge.
        int margin = 50;

        // Forces the dialog window to the full display size so the centred WebView and the
        // edge-aligned controls line up with the screen.
        getWindow().setLayout( screenWidth, screenHeight);

        RelativeLayout.LayoutParams mainViewParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );

        RelativeLayout mainView = new RelativeLayout(m_activity);
        mainView.setLayoutParams(mainViewParam);

        // webview
        RelativeLayout.LayoutParams webViewParam = new RelativeLayout.LayoutParams(
                screenWidth - getConvertDensity(margin), screenHeight - getConvertDensity(margin));

        webViewParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        webView = new WebView(m_activity);
        webView.setLayoutParams(webViewParam);
        webView.setId(100);

        mainView.addView(webView);

        // Centred loading spinner, hidden until PageClient.onPageStarted shows it and hidden again
        // in onPageFinished.
        int pSize = getConvertDensity(40);
        RelativeLayout.LayoutParams progressParam = new RelativeLayout.LayoutParams(pSize, pSize);
        progressParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        ProgressBar progress = new ProgressBar(m_activity);
        progress.setLayoutParams(progressParam);
        progress.setId(105);
        progress.setVisibility(View.INVISIBLE);

        mainView.addView(progress);


        //----------------------------------------------------------------------------------
        // btn
        int btnSize = getConvertDensity(closeButtonSize);
        RelativeLayout.LayoutParams closeViewParam = new RelativeLayout.LayoutParams(
                btnSize, btnSize);

        closeViewParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeViewParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Places the close button 6 dp in from the top-right corner, inside the WebView's inset
        // area.
        closeViewParam.setMargins(0, getConvertDensity(6), getConvertDensity(6), 0);

        RelativeLayout closeBtnView = new RelativeLayout(m_activity);
        closeBtnView.setLayoutParams(closeViewParam);
        closeBtnView.setId(102);
        // Taps are routed to onClick under id 102.
        closeBtnView.setOnClickListener(this);
        //
        //----------------------------------------------------------------------------------
        // btn close icon
        RelativeLayout.LayoutParams closeIconViewParam = new RelativeLayout.LayoutParams(
                getConvertDensity(28), getConvertDensity(28));

        closeIconViewParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView closeIconView = new ImageView(m_activity);
        closeIconView.setLayoutParams(closeIconViewParam);
        closeIconView.setImageResource(LorreRelUtils.getResourceId(m_activity, "@drawable/nwebview_exit", "drawable",m_activity.getPackageName()));

        closeBtnView.addView(closeIconView);

        mainView.addView(closeBtnView);

        // ----------------------------------------------------------------------------------
        // setting bar
        RelativeLayout.LayoutParams settingParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, getConvertDensity(25));
        // The 25 dp bar is pinned to the bottom edge, so it sits in the strip left free by the
        // WebView's inset.
        settingParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        RelativeLayout settingBar = new RelativeLayout(m_activity);
        settingBar.setLayoutParams(settingParam);
        mainView.addView(settingBar);

        RelativeLayout.LayoutParams checkIconViewParam = new RelativeLayout.LayoutParams(
                getConvertDensity(30), getConvertDensity(30));
        checkIconViewParam.leftMargin = getConvertDensity(22);
        checkIconViewParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        checkIconViewParam.addRule(RelativeLayout.CENTER_VERTICAL);

        // Checkbox 101 is only shown in INTRO mode; onClick reads its state when the close button
        // is pressed.
        CheckBox c = new CheckBox(m_activity);
        c.setId(101);
        c.setLayoutParams(checkIconViewParam);
        c.setClickable(true);
        c.setOnClickListener(this);

        StateListDrawable stateList = new StateListDrawable();

        // Both bitmaps are decoded and scaled before any state is added, so if either decode fails
        // the list stays empty and the checkbox is drawn with no button image.
        try {
            // unchecked
            Bitmap bitmap = BitmapFactory.decodeResource(m_activity.getResources(), DrawableIds.CHECK_OFF);
            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap,getConvertDensity(28), getConvertDensity(28), true);
            Drawable check_n = new BitmapDrawable(m_activity.getResources(), newBitmap);

            // checked
            bitmap = BitmapFactory.decodeResource(m_activity.getResources(), DrawableIds.CHECK_ON);
            newBitmap = Bitmap.createScaledBitmap(bitmap,getConvertDensity(28), getConvertDensity(28), true);
            Drawable check_s = new BitmapDrawable(m_activity.getResources(), newBitmap);

            // The negated attribute matches the unchecked state; because the two entries exclude
            // each other, their order does not change which image is shown.
            stateList.addState(new int[] { - android.R.attr.state_checked }, check_n);
            stateList.addState(new int[] { android.R.attr.state_checked }, check_s);
        }catch (Exception e){
            e.printStackTrace();
        }

        c.setButtonDrawable(stateList);
        settingBar.addView(c);

        RelativeLayout.LayoutParams titleTextViewParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, getConvertDensity(30));
        titleTextViewParam.leftMargin = getConvertDensity(50);
        titleTextViewParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleTextViewParam.addRule(RelativeLayout.CENTER_VERTICAL);


        // Caption 103 also toggles the checkbox in INTRO mode (onClick case 103), which widens the
        // area the user can tap.
        TextView titleTextView = new TextView(m_activity);
        titleTextView.setId(103);
        titleTextView.setLayoutParams(titleTextViewParam);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(15);
        titleTextView.setText(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.INTRO_CHECK_TEXT));
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        titleTextView.setClickable(true);
        titleTextView.setOnClickListener(this);

        settingBar.addView(titleTextView);

        RelativeLayout.LayoutParams backTextViewParam = new RelativeLayout.LayoutParams(
                getConvertDensity(20), getConvertDensity(20));
        backTextViewParam.leftMargin = getConvertDensity(23);
        backTextViewParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backTextViewParam.addRule(RelativeLayout.CENTER_VERTICAL);

        // Back arrow 104 sits almost where the checkbox does; each mode makes at most one of them
        // visible.
        ImageView br = new ImageView(m_activity);
        br.setId(104);
        br.setImageResource(LorreRelUtils.getResourceId(m_activity, "@drawable/nwebview_back", "drawable",m_activity.getPackageName()));
        // The multiply colour black zeroes every colour channel and the add colour white sets them
        // to full, so the icon is drawn white while keeping its alpha.
        br.setColorFilter(new LightingColorFilter(Color.BLACK , Color.WHITE));
        br.setLayoutParams(backTextViewParam);
        br.setClickable(true);
        br.setOnClickListener(this);

        settingBar.addView(br);

        return mainView;
    }



    private void datasetting(){

        CheckBox c = (CheckBox)findViewById(101);
        TextView titleTextView = (TextView)findViewById(103);
        ImageView backView = (ImageView)findViewById(104);

        // A mode outside these three branches leaves the controls as customView built them.
        if(this.mode == DialogMode.INTRO){

            c.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.VISIBLE);
            backView.setVisibility(View.INVISIBLE);
        }else if(this.mode == DialogMode.NORMAL){

            c.setVisibility(View.INVISIBLE);
            titleTextView.setVisibility(View.INVISIBLE);
            backView.setVisibility(View.INVISIBLE);
        }else if(this.mode == DialogMode.NORMALWITHBACK){

            c.setVisibility(View.INVISIBLE);
            titleTextView.setVisibility(View.INVISIBLE);
            backView.setVisibility(View.VISIBLE);
        }

        // JavaScript and DOM storage are needed by the page script and the bridge; LOAD_NO_CACHE
        // makes each open fetch again; multiple-window support is what makes
        // ChromeClient.onCreateWindow get called.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setSupportMultipleWindows(true);
        // Consuming the long press, together with setLongClickable(false), keeps the WebView's
        // selection and context menu from appearing.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);
        // Page scripts reach JsInterface as the global LorreRelInterface object, so they can call
        // CloseWindow, OpenBrowser and OpenAppStore.
        webView.addJavascriptInterface(new JsInterface(), "LorreRelInterface");

        // These cookie and mixed-content calls only exist from API 21, so older devices keep the
        // platform defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        webParams = new HashMap<String, String>();
        webParams.put("projectid", this.projectId);
        webParams.put("memberid", LorreRel.getInstance().getMemberId());
        webParams.put("language", LorreRelLocale.getServerLanguage(LorreRel.getInstance().getApplicationContext()));
        webParams.put("device", "android");
        webParams.put("store", this.store);
        // If the version resource is missing, the error is logged and the map simply has no
        // sdkversion entry; the load still goes ahead.
        try {
            webParams.put("sdkversion", LorreRel.getInstance().getApplicationContext().getResources().getString(ResourceIds.COMMON_VERSION));

        } catch (Resources.NotFoundException e) {
            LorreRelLog.e("lorrerel_common_version is empty", e);
        }


        LorreRelLog.i(webParams.toString());

        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());

        // The map entries go out as extra HTTP request headers for this request only; later
        // navigations carry them only when shouldOverrideUrlLoading adds them again.
        webView.loadUrl(this.url, webParams);

        isLoaded = true;


    }

    @Override
    public void onClick(View v) {

        int trigger = v.getId();
        switch(trigger){
            case 102:
                //close

                if(this.mode == DialogMode.INTRO) {
                    CheckBox c = (CheckBox)findViewById(101);
                    if(c.isChecked()) {
                        long now = System.currentTimeMillis()/1000/60/60/24;
                        LorreRelSharedPref.set(LorreRel.getInstance().getApplicationContext(), "name_gamepotdevice", "key_intro_check_oneday", now); // 현재 time계산
                    }else{
                        webView.loadUrl("javascript:onClose()");
                        return;
                    }
                }

                // Status -999 marks a user cancel; the same string is used by the back key.
                closeWithResult("{status:-999, message:\"User cancelled\"}");

                break;
            case 103:
                // checkbox control

                if(this.mode == DialogMode.INTRO){
                    // Guards against findViewById returning null or a different view type for id
                    // 101.
                    try{
                        CheckBox c = (CheckBox)findViewById(101);
                        c.setChecked(!c.isChecked());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case 104:
                // if webView canGoBack ,goback
                if(webView.canGoBack())
                    webView.goBack();
                else
                    Toast.makeText(m_activity,  LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.CANNOT_GO_BACK) , Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ( keyCode == KeyEvent.KEYCODE_BACK) {
            if(this.mode == DialogMode.NORMALWITHBACK && webView != null) {
                if (webView.canGoBack())
                    webView.goBack();
                else
                    Toast.makeText(m_activity,  LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.CANNOT_GO_BACK) , Toast.LENGTH_SHORT).show();

                return true;
            }else {
                closeWithResult("{status:-999, message:\"User cancelled\"}");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * At most one upload callback is pending; it is set by onShowFileChooser and cleared once
     * handleFileChooserResult answers it.
     */
    private ValueCallback<Uri[]> fileUploadCallbacks;
    private ValueCallback<Uri> fileUploadCallback;
    private class ChromeClient extends WebChromeClient {
        /**
         * Asks for any openable file through a system chooser. The request code 21594 must match
         * the one checked in handleFileChooserResult. If launching fails, only a toast is shown,
         * and the stored callback waits until the next chooser request answers it with null.
         */
        private void openFileChooser() {
            try {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");


                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.FILE_CHOOSER_TITLE));

                m_activity.startActivityForResult(chooserIntent, 21594);
            } catch (Exception e) {
                Toast.makeText(m_activity,  LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.FILE_CHOOSER_ERROR) , Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {
            LorreRelLog.i("onCreateWindow - " + isDialog +", " + isUserGesture +", " + message.toString());
            WebView newWebView = new WebView(m_activity);
            WebSettings settings = newWebView.getSettings();
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            newWebView.setWebChromeClient(this);

            WebView.WebViewTransport transport = (WebView.WebViewTransport) message.obj;
            transport.setWebView(newWebView);
            message.sendToTarget();

            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            try{
                new AlertDialog.Builder(m_activity)
                        .setTitle(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.ALERT_TITLE))
                        .setMessage(message)
                        .setPositiveButton(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.ALERT_CONFIRM), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if(result != null)
                                    result.confirm();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }catch (Exception e){
                LorreRel.getInstance().safetyToast(message);
                if(result != null)
                    result.confirm();
            }

            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            LorreRelLog.i("OS Version : " + Build.VERSION.SDK_INT);
            if(fileUploadCallbacks != null)
                fileUploadCallbacks.onReceiveValue(null);

            fileUploadCallbacks = filePathCallback;
            openFileChooser();
            return true;
        }
    }

    private class PageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The null checks cover calls that arrive when the dialog's views can no longer be
            // found.
            if(findViewById(105) != null) {
                findViewById(105).setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if(findViewById(105) != null)
                findViewById(105).setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // The failing request is cancelled and the dialog closes with status -998 rather than
            // continuing.
            handler.cancel();

            closeWithResult("{status:-998, message:\"onReceivedSslError\"}");

        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isSameHostAsBase(url))
                view.loadUrl(url, webParams);
            else
                view.loadUrl(url);
            return true;
        }
    }

    /**
     * Compares against the start URL held in url, not the current page. It returns false when
     * either string is null, when the target is not http or https, or when the base has no host;
     * hosts are compared ignoring case, so HTTPS to the same host in upper case still matches.
     */
    private boolean isSameHostAsBase(String target) {
        if (url == null || target == null)
            return false;
        Uri dest = Uri.parse(target);
        String scheme = dest.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")))
            return false;
        String baseHost = Uri.parse(url).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(dest.getHost());
    }

    /**
     * Returns null when the intent is null, has no data string, or parsing throws. From API 21 the
     * data string is used as it is; older versions build a file: Uri from the resolved path. Only
     * the intent's main data is read.
     */
    private Uri getIntentUri(Intent intent){
        Uri uris = null;
        try {
            if (intent != null) {
                if (!TextUtils.isEmpty(intent.getDataString())) {
                        uris = Uri.parse((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? intent.getDataString(): ("file:" + FilePathResolver.getPath(m_activity, intent.getData()))));

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return uris;
    }

    /**
     * Returns true only for request code 21594, meaning the result was consumed, and false for
     * every other code so the activity can handle it. Each path answers the pending callback once,
     * with a one-element array or null, and then clears it.
     */
    public boolean handleFileChooserResult(int requestCode, int resultCode, Intent intent){
        boolean result = false;
        LorreRelLog.v("requestCode : " + requestCode + ", resultCode : " + resultCode);
        if (requestCode == 21594) {
            result = true;
            if (resultCode == Activity.RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // With no pending callback, for example one already answered, the result still
                    // counts as consumed.
                    if(fileUploadCallbacks == null)
                        return result;

                    Uri uri = getIntentUri(intent);
                    if(uri != null) {
                        Uri[] uris = new Uri[1];
                        uris[0] = uri;
                        LorreRelLog.i("openFileChooser : " + uri);
                        fileUploadCallbacks.onReceiveValue(uris);
                        fileUploadCallbacks = null;
                        return result;
                    }else {
                        fileUploadCallbacks.onReceiveValue(null);
                        fileUploadCallbacks = null;
                        return result;
                    }
                }else {
                    if(fileUploadCallback == null)
                        return result;

                    Uri uri = getIntentUri(intent);
                    if(uri != null) {
                        LorreRelLog.i("openFileChooser : "+uri);
                        fileUploadCallback.onReceiveValue(uri);
                    }
                    else
                        fileUploadCallback.onReceiveValue(null);

                }
            } else {
                // On cancel or failure, every pending callback gets null so the page's file input
                // finishes empty.
                if (fileUploadCallbacks != null) {
                    fileUploadCallbacks.onReceiveValue(null);
                }
                if (fileUploadCallback != null) {
                    fileUploadCallback.onReceiveValue(null);
                }

                fileUploadCallbacks = null;
            }
            fileUploadCallback = null;
        }
        return result;
    }

    /**
     * Receives the parsed close result before the dialog is dismissed, on whatever thread called
     * closeWithResult.
     */
    public interface CloseCallback {
        public void onResult(JSONObject _result);
    }
    private class JsInterface {
        @JavascriptInterface
        public void CloseWindow(String data) {
            LorreRelLog.i("CloseWindow - " + data);
            closeWithResult(data);
        }

        @JavascriptInterface
        public void OpenBrowser(String url) {
            LorreRelLog.i("OpenBrowser - " + url);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if ("http".equalsIgnoreCase(intent.getScheme()) || "https".equalsIgnoreCase(intent.getScheme()))
                m_activity.startActivity(intent);
        }

        @JavascriptInterface
        public void OpenAppStore() {
            LorreRelLog.i("OpenAppStore");
            LorreRel.getInstance().openAppStore(m_activity);
        }
    }

    /**
     * org.json accepts unquoted keys, so strings like the built-in {status:-999,...} parse.
     * Unparseable input such as "not json" becomes {"status":-997,"message":"not json"}. The
     * callback runs synchronously before the teardown is posted.
     */
    public void closeWithResult(String _result) {

        if(closeCallback != null) {
            JSONObject eventData;
            try {
                eventData = new JSONObject(_result);
            } catch (Exception e) {
                LorreRelLog.e("CloseWindow error 1", e);
                eventData = new JSONObject();
                try {

                    eventData.put("status", -997);
                    eventData.put("message", _result);
                } catch (JSONException e1) {
                    LorreRelLog.e("CloseWindow error 2", e1);
                }
            }
            closeCallback.onResult(eventData);
        }

        // The dismissal and destroy must run on the UI thread because JavaScript bridge calls
        // arrive on a background thread; runOnUiThread runs at once when already on it. Clearing
        // webView lets onKeyDown's null check see that the view is gone.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isLoaded = false;
                WebViewDialog.this.dismiss();
                if (webView != null) {
                    webView.destroy();
                    webView = null;
                }
            }
        });
    }


}
