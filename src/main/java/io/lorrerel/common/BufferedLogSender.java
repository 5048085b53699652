package io.lorrerel.common;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class BufferedLogSender extends u2.BufferedOutput {
  private ApiKeyClient client;
  private String tag;
  private String apiKey;

  public BufferedLogSender(String tag, String url, String apiKey, boolean loggable) {
    // Only whether an API key is set is logged, never the key itself.
    LorreRelLog.d("tag - " + tag + ", url - " + url + ", apiKey - " + (TextUtils.isEmpty(apiKey) ? "" : "****") + ", loggable - " + loggable);
    this.tag = tag;
    this.apiKey = apiKey;
    this.client = new ApiKeyClient(url, loggable);
  }


  @Override
  public u2.OutputConfiguration configure(u2.OutputConfiguration request) {
    request.setFlushIntervalMillis(5000);
    request.setLogsPerRequest(20);
    return request;
  }

  /**
   * Falls back to a fixed name when no tag is given.
   */
  @Override
  public String type() {
    return TextUtils.isEmpty(tag) ? "LorreRelSendLogRequest" : tag;
  }

  @Override
  public void emit(com.google.gson.JsonArray options, final s2.AsyncResult callback) {
    // The path uses the raw tag without the type() fallback, so an empty tag posts to "/".
    String path = "/" + tag;
    LorreRelLog.d("request - " + options.toString());
    this.client.post(path, options.toString(), new LorreRelCallback<String>() {
      @Override
      public void onSuccess(String result) {
        LorreRelLog.d("response - " + result);
        try {
          JSONObject json = new JSONObject(result);
          // A status other than 1, or a body that is not JSON, is only logged. success() is still called
          // below; fail() is called only when the post itself fails.
          if(json.optInt("status") != 1) {
            LorreRelLog.e(result);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        callback.success();
      }

      @Override
      public void onFailure(LorreRelError error) {
        LorreRelLog.e(error.toString());
        callback.fail();
      }
    });
  }

  public class ApiKeyClient extends JsonPostClient {
    public ApiKeyClient(String baseUrl, boolean loggable) {
      super(baseUrl, loggable);
    }

    /**
     * isEmpty is checked before equals, so a null tag falls back to the API key instead of
     * throwing.
     */
    @Override
    protected void appendHeader(okhttp3.Request.Builder builder, String path, String method) {
      // Player profile requests authenticate with the user token instead of the API key.
      builder.addHeader("x-api-key", !TextUtils.isEmpty(tag) && tag.equals("GamePlayerProfile") ? LorreRel.getInstance().getToken() : apiKey);
    }
  }
}
