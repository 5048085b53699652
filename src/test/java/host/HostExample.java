package host;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.nhn.android.naverlogin.OAuthLogin;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import io.lorrerel.common.LorreRel;
import io.lorrerel.unity.plugin.LorreRelUnityBridge;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part, as Unity would play it: starts the backend stand-in, starts LorreRelSDKActivity,
 * then calls the plugin's static methods from a script (one call a line: a method name, then its
 * arguments split by spaces, "quoted" to hold one; an argument starting with { or [ takes the rest of
 * the line; "tap TEXT"
 * taps the view showing TEXT in the latest dialog; "account TYPE ID NAME EMAIL" sets the account the
 * next sign-in screen of that channel logs in with).
 * Every UnitySendMessage is printed by the Unity stand-in.
 * Run: mvn -q test -Dtest=HostExample -Dhost.script=example/script.txt
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        Sdk.start(System.getProperty("host.project", "example-project"));
        System.out.println("ready " + LorreRel.getInstance().isReady());

        for (String line : Files.readAllLines(Paths.get(System.getProperty("host.script", "example/script.txt")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            call(line);
            Sdk.settle();
        }
        Sdk.stop();
    }

    private static void call(String line) throws Exception {
        List<String> words = new ArrayList<>();
        String rest = line;
        while (!rest.isEmpty()) {
            if (!words.isEmpty() && (rest.startsWith("{") || rest.startsWith("["))) {
                words.add(rest);
                break;
            }
            int space = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf(' ');
            words.add((space <= 0 ? rest : rest.substring(0, space)).replace("\"", ""));
            rest = space <= 0 || space >= rest.length() ? "" : rest.substring(space + 1).trim();
        }
        String name = words.remove(0);
        System.out.println("> " + line);
        if (name.equals("account")) {
            account(words.get(0), words.get(1), words.get(2), words.get(3));
            return;
        }
        if (name.equals("tap")) {
            tap(line.substring(4).trim());
            return;
        }
        for (Class<?> owner : new Class<?>[] {Class.forName("io.lorrerel.unity.plugin.LorreRelUnityPlugin$SDK"), LorreRelUnityBridge.class}) {
            for (Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == words.size()) {
                    Object[] args = new Object[words.size()];
                    for (int i = 0; i < args.length; i++) {
                        args[i] = convert(method.getParameterTypes()[i], words.get(i));
                    }
                    Object result = method.invoke(null, args);
                    if (method.getReturnType() != void.class) {
                        System.out.println("return " + name + " " + result);
                    }
                    return;
                }
            }
        }
        System.out.println("no such call: " + line);
    }

    /** The player's part at a sign-in screen: the account it signs in with next (a numeric id for Twitter). */
    private static void account(String type, String id, String name, String email) throws Exception {
        JSONObject user = new JSONObject().put("id", id).put("name", name).put("email", email)
                .put("picture", new JSONObject().put("data", new JSONObject().put("url", "")));
        switch (type) {
            case "GOOGLE":
            case "GOOGLEPLAY":
                GoogleSignIn.nextAccount = new GoogleSignInAccount(id, name, email, "id-token-" + id);
                break;
            case "FACEBOOK":
                LoginManager.nextUser = user;
                break;
            case "NAVER":
                OAuthLogin.nextUser = user;
                break;
            case "LINE":
                LineLoginApi.nextProfile = new LineProfile(id, name, null, "");
                break;
            case "TWITTER":
                TwitterAuthClient.nextSession = new TwitterSession(new TwitterAuthToken("token-" + id, "secret"), Long.parseLong(id), name);
                break;
        }
        System.out.println("account " + type + " " + id);
    }

    /** The player's part: a tap on the view showing that text in the latest dialog. */
    private static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog == null ? null : Sdk.find(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString().trim()));
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        System.out.println(view != null && view.performClick() ? "tapped " + text : "nothing to tap: " + text);
    }

    private static Object convert(Class<?> type, String word) {
        if (type == boolean.class) {
            return Boolean.parseBoolean(word);
        } else if (type == int.class) {
            return Integer.parseInt(word);
        } else if (type == double.class) {
            return Double.parseDouble(word);
        }
        return word;
    }
}
