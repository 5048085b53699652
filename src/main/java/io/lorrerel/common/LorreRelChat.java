package io.lorrerel.common;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat over a single socket held in one field. join, leave and send return false when offline,
 * when their input is empty, or when the socket check fails; nothing is queued for later.
 */
public class LorreRelChat {

    private static final LorreRelChat ourInstance = new LorreRelChat();

    private ChatMessageListener listener;
    private t8.e_2 socket;

    private final String EVENT_JOIN = "subscribe";
    private final String EVENT_LEAVE = "unsubscribe";

    private String BASE_URL = "";

    public static LorreRelChat getInstance() {
        return ourInstance;
    }

    private Gson gson = new Gson();

    public LorreRelChat() {
    }

    /**
     * Only logs when setup has not yet created a socket.
     */
    private void doConnect() {
        LorreRelLog.d("doConnect");

        if (socket != null && !socket.z()) {
            socket.y();
        } else {
            LorreRelLog.i("socket was not initiailized. ignored");
        }
    }

    private void doDisconnect() {
        LorreRelLog.d("doDisconnect");

        if (socket != null && socket.z()) {
            socket.B();
        } else {
            LorreRelLog.i("socket was not initiailized. ignored");
        }
    }

    public boolean join(String channel) {
        LorreRelLog.d("join");

        if (!LorreRelUtils.isConnectivity(LorreRel.getInstance().getApplicationContext())) {
            LorreRelLog.w("Your network connection is poor");
            return false;
        }

        if (TextUtils.isEmpty(channel)) {
            LorreRelLog.d("channel is empty");
            return false;
        }

        // Channel names must be 4 to 256 characters from the bracketed class, so "abc" fails on
        // length. leave applies no such check, only the emptiness test.
        String pat = "(^[a-zA-Z0-9-_]{4,256}$)";
        Matcher matcher = Pattern.compile(pat).matcher(channel);

        if (!matcher.matches()) {
            LorreRelLog.d("invalid format. " + pat);
            return false;
        }

        if (socket != null && socket.z()) {
            JSONObject obj = null;
            try {
                obj = new JSONObject();
                obj.put("channel", channel);

                socket.a(EVENT_JOIN, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        } else {
            LorreRelLog.w("socket is wrong");
            return false;
        }
    }

    public boolean leave(String channel) {
        LorreRelLog.d("leave");

        if (!LorreRelUtils.isConnectivity(LorreRel.getInstance().getApplicationContext())) {
            LorreRelLog.w("Your network connection is poor");
            return false;
        }

        if (TextUtils.isEmpty(channel)) {
            LorreRelLog.d("channel is empty");
            return false;
        }

        if (socket != null && socket.z()) {
            JSONObject obj = null;
            try {
                obj = new JSONObject();
                obj.put("channel", channel);

                socket.a(EVENT_LEAVE, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        } else {
            LorreRelLog.w("socket is wrong");
            return false;
        }
    }

    public boolean send(LorreRelChatMessage message) {
        LorreRelLog.d("send");

        if (!LorreRelUtils.isConnectivity(LorreRel.getInstance().getApplicationContext())) {
            LorreRelLog.w("Your network connection is poor");
            return false;
        }

        if (message == null) {
            LorreRelLog.d("message is null");
            return false;
        }

        if (socket != null && socket.z()) {

            JSONObject obj = null;
            try {
                // The message goes through Gson so the socket receives a JSONObject built from its
                // fields rather than a string.
                obj = new JSONObject(gson.toJson(message));

                socket.a("message", obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        } else {
            LorreRelLog.w("socket is wrong");
            return false;
        }
    }

    public void setListener(ChatMessageListener listener) {
        LorreRelLog.d("setListener");
        this.listener = LorreRelUtils.checkNotNull(listener);
    }

    void setup(String projectId, String store, String baseUrl) {
        LorreRelLog.d("setup - " + projectId + ", " + store + ", " + baseUrl);

        // An empty or null baseUrl falls back to the built-in default.
        BASE_URL = TextUtils.isEmpty(baseUrl) ? "https://chat.example" : baseUrl;
        LorreRelLog.d("LorreRelChat init - " + BASE_URL);

        try {
            // Runs the disconnect path on any existing socket before the field is overwritten and
            // the old reference is lost.
            doDisconnect();

            t8.b_2.a_2 ops = new t8.b_2.a_2();
            ops.z = true;
            ops.t = 30000L;
            ops.u = 120000L;
            ops.l = new String[]{
                    "websocket"
            };
            // The token is read once, here. A later token change reaches the socket only through
            // another setup call.
            ops.p = "auth_token=" + LorreRel.getInstance().getToken() +
                    "&projectId=" + projectId +
                    "&platform=android&store=" + store
            ;
            // the auth token is left out of the log
            LorreRelLog.d("LorreRelChat query - projectId=" + projectId + "&platform=android&store=" + store);

            // One client instance is shared by both assignments below.
            ba.y_2 okHttpClient = new ba.y_2.a_2().b();
            t8.b_2.b(okHttpClient);
            t8.b_2.a(okHttpClient);
            ops.k = okHttpClient;
            ops.j = okHttpClient;

            socket = t8.b_2.c(BASE_URL, ops);

            // socket setup
            // status
            socket.e("connect", args -> LorreRelLog.d("connect - " + socket.E()))
                .e("connecting", args -> LorreRelLog.d("connecting"))
                .e("disconnect", args -> {
                    // args[0] is read inside try because an event may arrive with no arguments.
                    // The empty-array exception is swallowed.
                    try {
                        if (args[0] != null) {
                            LorreRelLog.i("disconnect - " + args[0].toString());
                        }
                    } catch (Exception e) {
                    }
                })
                .e("connect_error", args -> {
                    try {
                        if (args[0] != null) {
                            LorreRelLog.i("connect_error - " + args[0].toString());
                        }
                    } catch (Exception e) {
                    }
                })
                .e("connect_timeout", args -> LorreRelLog.d("connect_timeout"))
                .e("reconnect", args -> LorreRelLog.d("reconnect"))
                .e("reconnect_error", args -> {
                    try {
                        if (args[0] != null) {
                            LorreRelLog.i("reconnect_error - " + args[0].toString());
                        }
                    } catch (Exception e) {
                    }
                })
                .e("reconnect_failed", args -> LorreRelLog.d("reconnect_failed"))
                .e("reconnect_attempt", args -> LorreRelLog.d("reconnect_attempt"))
                .e("reconnecting", args -> LorreRelLog.d("reconnecting"))
                .e("ping", args -> LorreRelLog.d("ping"))
                .e("pong", args -> LorreRelLog.d("pong"))
                .e("error", args -> {
                    try {
                        if (args[0] != null) {
                            LorreRelLog.i("socket error - " + args[0].toString());
                        }
                    } catch (Exception e) {
                    }
                })

                // receive message
                .e("message", args -> {
                    try {
                        if (args[0] != null) {
                            // Expects args[0] to be a JSONObject with a "message" field. A failed
                            // cast or a missing field (opt returns null, then toString throws) is
                            // caught and logged, and the listener is not called.
                            JSONObject data = (JSONObject) args[0];
                            LorreRelLog.d("message - " + data.toString());
                            // listener is read as each message arrives, so setListener may be
                            // called before or after setup. Without a listener, messages are only
                            // logged.
                            if (listener != null) {

                                try {
                                    LorreRelChatMessage msg = gson.fromJson(
                                            data.opt("message").toString(), LorreRelChatMessage.class);

                                    listener.onChatMessage(msg);
                                } catch (Exception e) {
                                    LorreRelLog.e("receive message convert failed", e);
                                }
                            }
                        }
                    } catch (Exception e) {
                        LorreRelLog.e("receive message convert failed", e);
                    }
                });

            doConnect();

        } catch (Exception e) {
            LorreRelLog.e("socket init failed", e);
        }
    }

    /**
     * Before setup, start and stop only log, because socket is still null.
     */
    public void start() {
        doConnect();
    }

    public void stop() {
        doDisconnect();
    }
}
