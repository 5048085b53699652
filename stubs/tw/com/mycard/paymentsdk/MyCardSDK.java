// Stand-in for MyCard's payment SDK (MyCard's payment screen, not served on Maven Central): instead of showing the screen it
// answers at once through the activity's onActivityResult: cancelled, unless a test's own call set the next payment's result.
package tw.com.mycard.paymentsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class MyCardSDK {
    public static final int REQUEST_CODE = 9999;
    /** returnCode in the result: 1 paid, 0 failed. */
    private static Integer nextPurchaseResult;
    private static int trades;

    /** Test-facing: the next payment's returnCode (1 = paid, 0 = failed); afterwards payments are cancelled again. */
    public static void setNextPurchaseResult(Integer returnCode) {
        nextPurchaseResult = returnCode;
    }

    private final Activity activity;

    public MyCardSDK(Activity activity) {
        this.activity = activity;
    }

    public void startPayActivityForResult(boolean sandbox, String authCode) {
        final Integer code = nextPurchaseResult;
        nextPurchaseResult = null;
        final Intent data = new Intent();
        try {
            data.putExtra("data", new JSONObject().put("returnCode", code).put("returnMsg", code != null && code == 1 ? "paid" : "payment failed")
                    .put("authCode", authCode).put("mycardTradeNo", "MC" + (++trades)).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, REQUEST_CODE, code == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, code == null ? null : data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
