/*
 * Shows a full-screen dialog with a WebView that loads a consent page from a given URL, sending
 * project, member, language, device, store and version headers, and returns the page's answer as a
 * JSONObject. customView builds the layout and creates the WebView and a spinner. The constructor
 * then runs datasetting, which configures that WebView, registers JsBridge as LorreRelInterface
 * and starts loading. The page reports back through the bridge's Success or CloseWindow, both of
 * which lead to handleResult: it calls the ResultCallback and then dismisses the dialog on the UI
 * thread. GdprWebViewClient and GdprChromeClient keep navigation, the spinner, alerts and back-key
 * state in line with the page.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GdprDialog extends LorreRelBaseDialog{
    /**
     * Called once per handleResult call when a callback was supplied, on the thread that called
     * handleResult and before the dismissal is posted.
     */
    public interface ResultCallback{
        void onResult(JSONObject obj);
    }

    private class JsBridge{
        //JS Hadler
        @JavascriptInterface
        public void OpenBrowser(final String param){
            LorreRelLog.i("OpenBrowser - " + param);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(param));
            // Only http and https targets are launched. Any other scheme, or a value with no
            // scheme (getScheme() returns null and both comparisons fail), is logged and then
            // ignored.
            if ("http".equalsIgnoreCase(browserIntent.getScheme()) || "https".equalsIgnoreCase(browserIntent.getScheme()))
                m_activity.startActivity(browserIntent);
        }

        @JavascriptInterface
        public void OpenAppStore(){
            LorreRelLog.i("OpenAppStore");
            LorreRel.getInstance().openAppStore(m_activity);
        }

        @JavascriptInterface
        public void Success(final String param){
            LorreRelLog.i("Success - " + param);
            handleResult(param);
        }

        @JavascriptInterface
        public void CloseWindow(final String param){
            LorreRelLog.i("CloseWindow - " + param);
            // Handled exactly like Success, so the callback can tell the two apart only by the
            // JSON content.
            handleResult(param);
        }
    }

    private class GdprChromeClient extends WebChromeClient{
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult jsResult) {
            // Replaces the WebView's own alert with a native dialog that cannot be cancelled, so
            // the page's script stays paused until the confirm button calls jsResult.confirm(). If
            // building or showing the dialog throws, the message goes to safetyToast and the
            // result is confirmed at once so the script does not hang. Returning true tells the
            // WebView the alert was handled.
            try{
                new AlertDialog.Builder(m_activity)
                        .setTitle(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.alertTitle))
                        .setMessage(message)
                        .setPositiveButton(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.alertConfirm), new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which) {
                                if(jsResult != null){
                                    jsResult.confirm();
                                }
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }
            catch(Exception ex){
                LorreRel.getInstance().safetyToast(message);
                if(jsResult != null){
                    jsResult.confirm();
                }
            }
            return true;
        }
    }

    private class GdprWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Only hosts are compared, not scheme or path. A link on the same host as the dialog's
            // url is reloaded in this WebView with requestHeaders, so every in-app page carries
            // the same headers. A different or missing host, as in a mailto: link, goes to the
            // system via ACTION_VIEW, and a failure there is only logged. Returning true in both
            // branches means the WebView never navigates on its own.
            Uri target = Uri.parse(url);
            Uri home = Uri.parse(GdprDialog.this.url);
            if(target.getHost() != null && target.getHost().equals(home.getHost())){
                view.loadUrl(url, requestHeaders);
            }
            else{
                try{
                    m_activity.startActivity(new Intent(Intent.ACTION_VIEW, target));
                }
                catch(Exception e){
                    LorreRelLog.e("open external url error", e);
                }
            }
            return true;
        }
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Calling cancel() after super stops loading for any page whose certificate reports an
            // error.
            handler.cancel();
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // onKeyDown reads pageLoading and currentUrl. View id 105 is the spinner made in
            // customView; it is shown here and hidden again in onPageFinished.
            pageLoading = true;
            currentUrl = url;

            if(findViewById(105) != null){
                findViewById(105).setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            // Clearing the flag here lets the back key work again after a goBack started from
            // onKeyDown.
            pageLoading = false;

            if(findViewById(105) != null){
                findViewById(105).setVisibility(View.INVISIBLE);
            }
        }
    }

    private WebView webView;
    /**
     * Static, so every GdprDialog instance shares it. Each datasetting call replaces it, and the
     * web client of any open dialog uses the most recently built map when reloading same-host
     * links.
     */
    private static Map<String, String> requestHeaders;

    private String currentUrl = null;
    private Boolean pageLoading = false;

    private boolean opened = false;
    //[D] 전달받은 변수
    private String url;
    private String projectId = "";
    private String store = "";
    private ResultCallback callback = null;
    //[D] constructor
    public GdprDialog(Activity activity, String pid, String store,String url, ResultCallback cb){
        super(activity);

        LorreRelLog.v("LorreRelGDPRDialog - " + pid + ", " + url + ", " + cb);

        this.url = url;
        this.callback = cb;
        this.projectId = pid;
        this.store = store;

        // webView is assigned only in customView and dereferenced on datasetting's first line, so
        // customView must already have run by the time the constructor gets here.
        datasetting();
    }
    //Datasetting
    private void datasetting(){
        webView.getSettings().setDomStorageEnabled(true);
        // JavaScript must be on for the page to reach the LorreRelInterface bridge; LOAD_NO_CACHE
        // makes each load come from the network rather than the cache.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setSupportMultipleWindows(true);
        // Long presses are consumed and long-click is disabled, so the WebView's own long-press
        // handling does not start.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);
        webView.addJavascriptInterface(new JsBridge(), "LorreRelInterface");

        // setMixedContentMode and setAcceptThirdPartyCookies exist only from API 21, hence the
        // version guard; on older devices these settings are skipped.
        if(Build.VERSION.SDK_INT>= 21){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        // A fresh map is built on every call, taking the member id and server language as they are
        // at this moment. Later changes are not seen until another dialog runs datasetting.
        requestHeaders = new HashMap<String, String>();
        requestHeaders.put("projectid", this.projectId);
        requestHeaders.put("memberid", LorreRel.getInstance().getMemberId());
        requestHeaders.put("language", LorreRelLocale.getServerLanguage(LorreRel.getInstance().getApplicationContext()));
        requestHeaders.put("device", "android");
        requestHeaders.put("store", this.store);
        try {
            requestHeaders.put("sdkversion", LorreRel.getInstance().getApplicationContext().getResources().getString(ResourceIds.commonVersion));
        } catch (Resources.NotFoundException e) {
            LorreRelLog.e("lorrerel_common_version is empty", e);
        }
        LorreRelLog.i(requestHeaders.toString());

        webView.setWebViewClient(new GdprWebViewClient());
        webView.setWebChromeClient(new GdprChromeClient());
        // Both clients are set before loading starts, so onPageStarted already sees the first page
        // and shows the spinner.
        webView.loadUrl(this.url, requestHeaders);
        this.opened = true;
    }
    //Result 전달하기
    public void handleResult(final String param){
        // With no callback nothing is parsed, but the dialog is still dismissed below.
        if(this.callback != null){
            JSONObject js;

            // Any exception while parsing falls back to an object holding status -997 and the raw
            // text. That includes text that is valid JSON but not an object, such as "[1]". For
            // example, param "closed" yields status -997 with message "closed".
            try{
                js = new JSONObject(param);
            }
            catch(Exception ex){
                LorreRelLog.e("CloseWindow error 1", ex);
                js = new JSONObject();
                try {
                    js.put("status", -997);
                    js.put("message", param);
                } catch (JSONException e) {
                    LorreRelLog.e("CloseWindow error 2", e);
                }
            }

            this.callback.onResult(js);
        }
        // The callback has already returned when the dismissal is queued; dismiss must run on the
        // UI thread because bridge calls arrive off it.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                opened = false;
                GdprDialog.this.dismiss();
            }
        });
    }
    //[Inherits]
    @Override
    public int getMargin() {
        return 0;
    }
    @Override
    public View customView(Activity activity) {
        //Window size 지정
        Display display = activity.getWindowManager().getDefaultDisplay();
        // The window is set to the full display size, and the WebView is centred with its width
        // and height each reduced by margin, leaving margin/2 on every side. For example, if
        // getConvertDensity(50) returned 150 on a 1080 by 1920 display, the WebView would be 930
        // by 1770 with 75 on each side.
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        int margin = getConvertDensity(50);

        getWindow().setLayout(width, height);

        RelativeLayout.LayoutParams outParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout parms = new RelativeLayout(m_activity);
        parms.setLayoutParams(outParams);

        //webview
        RelativeLayout.LayoutParams webViewLayoutParams = new RelativeLayout.LayoutParams(width - margin, height - margin);
        webViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        webView = new WebView(m_activity);
        webView.setLayoutParams(webViewLayoutParams);
        webView.setId(100);
        parms.addView(webView);

        //progressBar
        int pSize = getConvertDensity(40);
        RelativeLayout.LayoutParams pgambarParams = new RelativeLayout.LayoutParams(pSize, pSize);
        pgambarParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ProgressBar mspinner = new ProgressBar(m_activity);
        mspinner.setLayoutParams(pgambarParams);
        // This id must match the findViewById(105) calls in GdprWebViewClient; the spinner stays
        // hidden until the first onPageStarted.
        mspinner.setId(105);
        mspinner.setVisibility(View.INVISIBLE);

        parms.addView(mspinner);

        return parms;
    }
    @Override
    public void onClick(View v) {
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so it never closes the dialog. It only steps back in
        // the WebView history while currentUrl contains /gdpr/agreeDetail and no load is running.
        // Setting pageLoading before goBack ignores repeated presses until onPageFinished clears
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try{
                if(currentUrl != null && currentUrl.contains("/gdpr/agreeDetail")){
                    if(pageLoading == false){
                        pageLoading = true;
                        webView.goBack();
                    }
                }
            }
            catch(Exception e){
                LorreRelLog.e("backKey error", e);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
