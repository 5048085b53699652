// Stand-in for Unity's player (the host engine, not rebuilt here): UnitySendMessage prints
// "object method payload" and keeps each message, so a host example or a test can read what Unity receives.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

    public static final List<String[]> messages = new ArrayList<>();

    public static void UnitySendMessage(String object, String method, String payload) {
        synchronized (messages) {
            messages.add(new String[] {object, method, payload});
            messages.notifyAll();
        }
        System.out.println(object + " " + method + " " + payload);
    }
}
