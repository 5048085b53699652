/*
 * Runs a channel login through a server-hosted web page. doInit builds the REST client from a
 * stored domain. doLogin asks the server for a login URL and shows it in a full-screen WebView
 * dialog, and AppleWebViewClient watches navigation for a URL containing "auth/apple/done", whose
 * query parameters are saved as a JSON user record in shared preferences. doLocalUser and
 * doValidLogin read that record back, doValidLogin also starting a background token refresh once a
 * day has passed, and doLogout and doUnregister delete it. doInit must run before doLogin or a
 * refresh, since both use restfulAppleSignin.
 */
package io.lorrerel.channel.apple.signin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import io.lorrerel.channel.LorreRelChannelInterface;
import io.lorrerel.channel.LorreRelChannelListener;
import io.lorrerel.channel.LorreRelUserInfo;
import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelCallback;
import io.lorrerel.common.LorreRelError;
import io.lorrerel.common.LorreRelLog;
import io.lorrerel.common.LorreRelSharedPref;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelAppleSignin implements LorreRelChannelInterface
{
	/**
	 * Preference key for the JSON user record: read by getUserInfo, written by handleUrl and a
	 * successful refresh, removed by logout, unregister and a failed refresh.
	 */
	public static final String KEY_USERINFO = "key_applesignin_userinfo";

	/**
	 * Null until doInit runs.
	 */
	private LorreRelRestfulAppleSignin restfulAppleSignin;
	/**
	 * Replaced on each doLogin; the request callbacks and the WebView client read this field, so a
	 * newer doLogin receives the results of an earlier, still pending one.
	 */
	private LorreRelChannelListener mLoginListener;
	/**
	 * Dialog of the latest login; the WebView client dismisses it when handleUrl returns true.
	 */
	private Dialog dialog;
	/**
	 * Never assigned in this class, so the null checks in the page start and finish handlers skip
	 * it.
	 */
	private ProgressBar progressBar;

	public LorreRelAppleSignin()
	{
		Log.i("version", "LorreRelAppleSignin : " +LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.lorrerel_channelapplesignin_version));
	}

	/**
	 * Returns null both when no record is stored and when the stored text is not valid JSON, so
	 * callers treat both cases as not logged in.
	 */
	private JSONObject getUserInfo()
	{
		JSONObject jsonObject = null;
		try
		{
			String userinfo = LorreRelSharedPref.get(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", KEY_USERINFO, "");
			if(!TextUtils.isEmpty(userinfo))
				jsonObject = new JSONObject(userinfo);
		}
		catch(JSONException e)
		{
			LorreRelLog.e("getUserInfo", e);
		}
		return jsonObject;
	}

	/**
	 * Reports every result as handled without reading it.
	 */
	@Override public boolean doActivityResult(Activity activity, int requestCode, int resultCode, Intent intent)
	{
		LorreRelLog.d("doActivityResult - " + requestCode + ", " + resultCode);
		return true;
	}

	@Override public void doInit(Activity activity)
	{
		LorreRelLog.d("doInit");
		String domain = LorreRelSharedPref.get(LorreRel.getInstance().getApplicationContext(), "name_gamepotdevice", "key_domain", "");
		// The domain comes from a different preference file than the user record; it is "" if none
		// was stored.
		restfulAppleSignin = new LorreRelRestfulAppleSignin(domain, LorreRel.getInstance().isSandbox());
	}

	@Override public void doLocalUser(Activity activity, LorreRelCallback callback)
	{
		LorreRelLog.d("doLocalUser");
		try
		{
			JSONObject userInfo = getUserInfo();
			if(userInfo != null)
			{
				LorreRelLog.i("userinfo - " + userInfo.optString("id"));
				// Missing keys give "" through optString, and the constructor keeps its defaults
				// for them; the stored access_token becomes the user's token and the profile URL
				// is always empty.
				LorreRelUserInfo lorreRelUserInfo = new LorreRelUserInfo(userInfo.optString("id"), userInfo.optString("name"), "",userInfo.optString("email"), userInfo.optString("access_token"));
				callback.onSuccess(lorreRelUserInfo);
			}
			else
				callback.onFailure(new LorreRelError(2000, "not logined. Did you call login api?"));
		}
		catch(Exception e)
		{
			// Any exception, including one thrown by callback.onSuccess, is reported as the same
			// not-logged-in error 2000.
			LorreRelLog.e("doLocalUser exception.", e);
			callback.onFailure(new LorreRelError(2000, "not logined. Did you call login api?"));
		}
	}

	@Override public void doLogin(final Activity activity, int loginType, final LorreRelChannelListener mLoginListener)
	{
		LorreRelLog.d("doLogin - " + loginType);
		this.mLoginListener = mLoginListener;
		Map<String, String> params = new HashMap<String, String>();
		params.put("projectid", LorreRel.getInstance().getProjectId());
		// Only the project id is sent; the reply is parsed as JSON carrying status, url and, on
		// failure, message.
		restfulAppleSignin.get("/v1/auth/apple/login", params, new LorreRelCallback<String>()
		{
			@Override public void onFailure(LorreRelError lorreRelError)
			{
				if (LorreRelAppleSignin.this.mLoginListener != null) LorreRelAppleSignin.this.mLoginListener.onFailure(lorreRelError);
			}

			@Override public void onSuccess(String response)
			{
				try
				{
					JSONObject resobj = new JSONObject(response);
					LorreRelLog.d(resobj.toString());

					int status = resobj.optInt("status");
					// Only status 1 opens the dialog; any other status gives error 4001 with the
					// server message, and a body that is not JSON throws and ends as error 4003.
					if (status == 1)
					{
						final String url = resobj.optString("url");
						// The dialog and WebView are built inside runOnUiThread because Android
						// views must be created and shown on the main thread.
						activity.runOnUiThread(new Runnable()
						{
							@Override public void run()
							{
								LorreRelLog.d(url);
								dialog = new Dialog(activity, R.style.DialogFullScreenTheme);

								WebView webView = new WebView(activity);
								webView.setVerticalScrollBarEnabled(false);
								webView.setHorizontalScrollBarEnabled(false);
								webView.setWebViewClient(new AppleWebViewClient());
								webView.getSettings().setJavaScriptEnabled(true);
								webView.loadUrl(url);
								dialog.setContentView(webView);
								// Only a user cancel such as the back key reaches this listener;
								// the dismiss() done by the WebView client after a handled URL
								// does not, so a finished login does not also report onCancel.
								dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
								{
									@Override public void onCancel(DialogInterface dialog)
									{
										if(LorreRelAppleSignin.this.mLoginListener != null)
											LorreRelAppleSignin.this.mLoginListener.onCancel();
									}
								});
								dialog.show();
							}
						});
					}
					else
					{
						if (LorreRelAppleSignin.this.mLoginListener != null) LorreRelAppleSignin.this.mLoginListener.onFailure(new LorreRelError(4001, resobj.optString("message")));
					}
				}
				catch(Exception e)
				{
					if (LorreRelAppleSignin.this.mLoginListener != null) LorreRelAppleSignin.this.mLoginListener.onFailure(new LorreRelError(4003, e.getMessage()));
				}
			}
		});
	}

	@Override public void doLogout(Activity activity, LorreRelCallback callback)
	{
		LorreRelLog.d("doLogout");
		LorreRelSharedPref.remove(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", KEY_USERINFO);
		if(callback != null)
			callback.onSuccess("");
	}

	@Override public void doUnregister(Activity activity, LorreRelCallback callback)
	{
		LorreRelLog.d("doUnregister");
		LorreRelSharedPref.remove(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", KEY_USERINFO);
		if(callback != null)
			callback.onSuccess("");
	}

	/**
	 * Returns true whenever a record with a nonzero refresh_at exists, whatever the refresh later
	 * does; the refresh runs asynchronously. For example, with refresh_at 25 hours ago a request
	 * is sent and true is returned at once, while a failed refresh only removes the record for
	 * later calls.
	 */
	@Override public boolean doValidLogin(Activity activity)
	{
		LorreRelLog.d("doValidLogin");
		JSONObject userinfo = getUserInfo();
		if (userinfo != null)
		{
			long refreshAt = userinfo.optLong("refresh_at");
			// A record without refresh_at gives 0 from optLong and counts as not logged in.
			if(refreshAt != 0)
			{
				// 마지막 refresh 후 하루가 지났을 때, refresh를 시도한다. 성공시, refresh_at이 갱신된다.
				if (System.currentTimeMillis() - refreshAt > 86400000L)
				{
					Map<String, String> params = new HashMap<>();
					params.put("projectid", LorreRel.getInstance().getProjectId());
					params.put("refreshToken", userinfo.optString("refresh_token"));

					LorreRelLog.i("refreshAt was expired. so try to refresh the refresh token.");
					try
					{
						restfulAppleSignin.get("/v1/auth/apple/refresh", params, new LorreRelCallback<String>()
						{
							@Override public void onSuccess(String response)
							{
								try
								{
									JSONObject resobj = new JSONObject(response);
									LorreRelLog.i("refresh result - " + resobj.optString("token_type"));
									// A reply lacking access_token or token_type is a failed
									// refresh; removing the record makes the next doValidLogin and
									// doLocalUser report not logged in.
									if (TextUtils.isEmpty(resobj.optString("access_token")) || TextUtils.isEmpty(resobj.optString("token_type")))
									{
										LorreRelLog.w("validation refresh token was failed. " + resobj.optString("message"));
										LorreRelSharedPref.remove(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", KEY_USERINFO);
									}
									else // 토큰 재발급 성공시, 액세스토큰 저장하고, refreshAt을 갱신한다.
									{
										// The record is re-read and only access_token and
										// refresh_at are replaced; the stored refresh_token and
										// profile stay as they were.
										JSONObject userinfo = getUserInfo();
										userinfo.put("access_token", resobj.optString("access_token"));
										userinfo.put("refresh_at", System.currentTimeMillis());
										LorreRelSharedPref.set(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", KEY_USERINFO, userinfo.toString());
									}
								}
								catch (Exception e)
								{
									LorreRelLog.e("refresh exception", e);
									LorreRelSharedPref.remove(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", KEY_USERINFO);
								}
							}

							// A failed request leaves the record and refresh_at untouched, so the
							// next doValidLogin tries the refresh again.
							@Override public void onFailure(LorreRelError lorreRelError)
							{
								LorreRelLog.e("refresh request was failed. " + lorreRelError.toJSONString());
							}
						});
					}
					catch (Exception e)
					{
						LorreRelLog.e("doValidLogin exception.", e);
					}
				}

				return true;
			}
		}

		return false;
	}

	/**
	 * Intercepts navigation inside the login dialog to catch the server's final redirect.
	 */
	private class AppleWebViewClient extends WebViewClient
	{
		@Override public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
			if(progressBar != null)
				progressBar.setVisibility(View.VISIBLE);
		}

		@Override public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);
			if(progressBar != null)
				progressBar.setVisibility(View.INVISIBLE);
		}

		/**
		 * Both overloads pass the URL to handleUrl, this one for the request-based callback and
		 * the next for the older string one. Returning true dismisses the dialog and stops the
		 * WebView from loading the URL; returning false lets it load normally.
		 */
		@Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
		{
			if (request != null && request.getUrl() != null)
			{
				String url = request.getUrl().toString();
				if (handleUrl(url))
				{
					dialog.dismiss();
					return true;
				}
			}

			return false;
		}

		@SuppressWarnings("deprecation")
		@Override public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			if (!TextUtils.isEmpty(url))
			{
				if (handleUrl(url))
				{
					dialog.dismiss();
					return true;
				}
			}

			return false;
		}

		/**
		 * Returns true only for a URL containing "auth/apple/done", after reporting success or
		 * failure to the listener. If an exception escapes, error 4003 is reported but false is
		 * returned, so the dialog stays open and the WebView loads the URL.
		 */
		private boolean handleUrl(String url)
		{
			try
			{
				// 쿼리에 토큰이 포함될 수 있으므로 쿼리를 제외하고 기록한다.
				LorreRelLog.i("handleUrl - " + Uri.parse(url).buildUpon().clearQuery().build().toString());

				if(url.contains("auth/apple/done"))
				{
					Uri uri = Uri.parse(url);
					String status = uri.getQueryParameter("status");
					String access_token = uri.getQueryParameter("access_token");
					String refresh_token = uri.getQueryParameter("refresh_token");
					String id = uri.getQueryParameter("id");

					// An explicit status other than "1" fails with error 2, using the server
					// message or "Login failed."; a missing status is caught by the next check
					// instead.
					if(!TextUtils.isEmpty(status) && !status.equals("1"))
					{
						LorreRelLog.e("status was not 1. " + status);
						String message = uri.getQueryParameter("message");
						if(mLoginListener != null)
							mLoginListener.onFailure(new LorreRelError(2, TextUtils.isEmpty(message) ? "Login failed." : message));
						return true;
					}

					// With status "1", any missing access token, refresh token or id still fails
					// with error 2, and nothing is stored.
					if(TextUtils.isEmpty(status) || TextUtils.isEmpty(access_token) || TextUtils.isEmpty(refresh_token) || TextUtils.isEmpty(id))
					{
						LorreRelLog.e("data insufficient! " + status + ", " + !TextUtils.isEmpty(access_token) + ", " + !TextUtils.isEmpty(refresh_token) + ", " + id);
						if(mLoginListener != null)
							mLoginListener.onFailure(new LorreRelError(2, "data insufficient!"));
						return true;
					}

					// Email and name are optional; a null result becomes "" when put into the
					// record.
					String email = "";
					try
					{
						email = uri.getQueryParameter("email");
					}
					catch(Exception e)
					{
						LorreRelLog.e("email empty.",e);
					}

					String name = "";
					try
					{
						name = uri.getQueryParameter("name");
					}
					catch(Exception e)
					{
						LorreRelLog.e("name empty.",e);
					}

					// 회원 정보를 로컬에 저장
					JSONObject userinfo = new JSONObject();
					try
					{
						userinfo.put("access_token", access_token);
						userinfo.put("refresh_token", refresh_token);
						userinfo.put("id", id);
						userinfo.put("name", TextUtils.isEmpty(name) ? "" : name);
						userinfo.put("email", TextUtils.isEmpty(email) ? "" : email);
						// Both timestamps are set to now, so doValidLogin first attempts a refresh
						// once more than a day has passed after this login.
						userinfo.put("logined_at", System.currentTimeMillis());
						userinfo.put("refresh_at", System.currentTimeMillis());
					}
					catch (Exception e)
					{
						LorreRelLog.e("userinfo parse error.",e);
					}

					// The record is saved even if a put above failed, holding only the keys put
					// before the failure.
					LorreRelSharedPref.set(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", KEY_USERINFO, userinfo.toString());

					// Success carries an empty string; the caller gets the user details through
					// doLocalUser, which reads this record.
					if (mLoginListener != null) mLoginListener.onSuccess("");
					return true;
				}
			}
			catch(Exception e)
			{
				LorreRelLog.e("handleUrl error.",e);
				if (mLoginListener != null) mLoginListener.onFailure(new LorreRelError(4003, "callback parsing error occurs."));
			}

			return false;
		}
	}
}
