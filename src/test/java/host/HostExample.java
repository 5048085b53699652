package host;

import io.lorrerel.common.LorreRel;
import io.lorrerel.unity.plugin.LorreRelUnityBridge;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, as Unity would play it: starts the backend stand-in, starts LorreRelSDKActivity,
 * then calls the plugin's static methods from a script (one call a line: a method name, then its
 * arguments split by spaces; an argument starting with { or [ takes the rest of the line).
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
            int space = rest.indexOf(' ');
            words.add(space < 0 ? rest : rest.substring(0, space));
            rest = space < 0 ? "" : rest.substring(space + 1).trim();
        }
        String name = words.remove(0);
        System.out.println("> " + line);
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
