/*
 * Wraps a Socket.IO connection for channel chat. setup builds the socket with the project, store
 * and auth token in its query, registers event handlers, and connects. join and leave emit
 * subscribe and unsubscribe events for a channel, and send emits a chat message. Each of the three
 * returns false without emitting when the network is down, the input is empty or invalid, or the
 * socket is not connected. Incoming "message" events are converted into chat messages and passed
 * to the listener set through setListener. setup has to run first, since socket stays null until
 * then; start and stop reconnect or drop that same socket.
 */
package io.lorrerel.common;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelChat {

    /**
     * Shared instance returned by getInstance; the socket and listener belong to whichever
     * instance setup was called on.
     */
    private static final LorreRelChat ourInstance = new LorreRelChat();

    /**
     * Read each time a message arrives, so a listener set after setup still receives later
     * messages.
     */
    private ChatMessageListener listener;
    /**
     * Null until setup runs, and replaced on every setup call.
     */
    private io.socket.client.Socket socket;

    private final String EVENT_JOIN = "subscribe";
    private final String EVENT_LEAVE = "unsubscribe";

    /**
     * Filled by setup, which uses a default host when the given base URL is empty.
     */
    private String BASE_URL = "";

    public static LorreRelChat getInstance() {
        return ourInstance;
    }

    private Gson gson = new Gson();

    public LorreRelChat() {
    }

    private void doConnect() {
        LorreRelLog.d("doConnect");

        // Does nothing when setup has not run or the socket is already connected.
        if (socket != null && !socket.connected()) {
            socket.connect();
        } else {
            LorreRelLog.i("socket was not initiailized. ignored");
        }
    }

    private void doDisconnect() {
        LorreRelLog.d("doDisconnect");

        if (socket != null && socket.connected()) {
            socket.disconnect();
        } else {
            LorreRelLog.i("socket was not initiailized. ignored");
        }
    }

    public boolean join(String channel) {
        LorreRelLog.d("join");

        // The checks run in order: network, channel text, channel format, socket state. The first
        // one that fails returns false, and nothing is sent.
        if (!LorreRelUtils.isConnectivity(LorreRel.getInstance().getApplicationContext())) {
            LorreRelLog.w("Your network connection is poor");
            return false;
        }

        if (TextUtils.isEmpty(channel)) {
            LorreRelLog.d("channel is empty");
            return false;
        }

        // Anchored at both ends and limited to 4 to 256 characters from the bracket class; e.g.
        // "abc" is too short and "room 1" fails on the space.
        String pat = "(^[a-zA-Z0-9-_]{4,256}$)";
        Matcher matcher = Pattern.compile(pat).matcher(channel);

        if (!matcher.matches()) {
            LorreRelLog.d("invalid format. " + pat);
            return false;
        }

        if (socket != null && socket.connected()) {
            JSONObject obj = null;
            try {
                obj = new JSONObject();
                obj.put("channel", channel);

                socket.emit(EVENT_JOIN, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // True means the event was handed to a connected socket, not that the server accepted
            // the subscription.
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

        // Unlike join, leave does not check the channel format, so any non-empty name is sent.
        if (TextUtils.isEmpty(channel)) {
            LorreRelLog.d("channel is empty");
            return false;
        }

        if (socket != null && socket.connected()) {
            JSONObject obj = null;
            try {
                obj = new JSONObject();
                obj.put("channel", channel);

                socket.emit(EVENT_LEAVE, obj);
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

        if (socket != null && socket.connected()) {

            JSONObject obj = null;
            try {
                // Gson turns the message into a JSON string, which is parsed back into a
                // JSONObject so the socket sends it as an object rather than as a string.
                obj = new JSONObject(gson.toJson(message));

                socket.emit("message", obj);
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
        // Replaces any earlier listener, so only one listener receives messages.
        this.listener = LorreRelUtils.checkNotNull(listener);
    }

    /**
     * Package-private, so only code in this package can create the socket; calling it again drops
     * the old socket and builds a new one.
     */
    void setup(String projectId, String store, String baseUrl) {
        LorreRelLog.d("setup - " + projectId + ", " + store + ", " + baseUrl);

        BASE_URL = TextUtils.isEmpty(baseUrl) ? "https://chat.example" : baseUrl;
        LorreRelLog.d("LorreRelChat init - " + BASE_URL);

        try {
            // Disconnects any existing socket, connected or still connecting, before the field is
            // overwritten and the old reference is lost.
            if (socket != null) {
                socket.disconnect();
            }

            io.socket.client.IO.Options ops = new io.socket.client.IO.Options();
            // forceNew makes the client open a fresh connection manager instead of reusing one
            // cached for the same URL, so a new setup shares no state with an earlier socket.
            ops.forceNew = true;
            // After a drop, reconnect attempts start 30 seconds apart and back off to at most 120
            // seconds.
            ops.reconnectionDelay = 30000L;
            ops.reconnectionDelayMax = 120000L;
            // WebSocket only, so the client does not begin with HTTP long-polling.
            ops.transports = new String[]{
                    "websocket"
            };
            // The token is read only once, here; after a token change, start reconnects with the
            // old token until setup runs again.
            ops.query = "auth_token=" + LorreRel.getInstance().getToken() +
                    "&projectId=" + projectId +
                    "&platform=android&store=" + store
            ;
            // the auth token is left out of the log
            LorreRelLog.d("LorreRelChat query - projectId=" + projectId + "&platform=android&store=" + store);

            // One OkHttp client is set both as the library default and on these options, so the
            // websocket and any HTTP calls share it.
            okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder().build();
            io.socket.client.IO.setDefaultOkHttpWebSocketFactory(okHttpClient);
            io.socket.client.IO.setDefaultOkHttpCallFactory(okHttpClient);
            ops.webSocketFactory = okHttpClient;
            ops.callFactory = okHttpClient;

            socket = io.socket.client.IO.socket(BASE_URL, ops);

            // socket setup
            // status
            socket.on("connect", args -> LorreRelLog.d("connect - " + socket.id()))
                .on("connecting", args -> LorreRelLog.d("connecting"))
                .on("disconnect", args -> {
                    try {
                        if (args[0] != null) {
                            LorreRelLog.i("disconnect - " + args[0].toString());
                        }
                    } catch (Exception e) {
                    }
                })
                .on("connect_error", args -> {
                    try {
                        if (args[0] != null) {
                            LorreRelLog.i("connect_error - " + args[0].toString());
                        }
                    } catch (Exception e) {
                    }
                })
                .on("connect_timeout", args -> LorreRelLog.d("connect_timeout"))
                .on("reconnect", args -> LorreRelLog.d("reconnect"))
                .on("reconnect_error", args -> {
                    try {
                        if (args[0] != null) {
                            LorreRelLog.i("reconnect_error - " + args[0].toString());
                        }
                    } catch (Exception e) {
                    }
                })
                .on("reconnect_failed", args -> LorreRelLog.d("reconnect_failed"))
                .on("reconnect_attempt", args -> LorreRelLog.d("reconnect_attempt"))
                .on("reconnecting", args -> LorreRelLog.d("reconnecting"))
                .on("ping", args -> LorreRelLog.d("ping"))
                .on("pong", args -> LorreRelLog.d("pong"))
                .on("error", args -> {
                    try {
                        if (args[0] != null) {
                            LorreRelLog.i("socket error - " + args[0].toString());
                        }
                    } catch (Exception e) {
                    }
                })

                // receive message
                .on("message", args -> {
                    try {
                        if (args[0] != null) {
                            // The payload is cast to JSONObject; any other type throws and is
                            // logged by the outer catch.
                            JSONObject data = (JSONObject) args[0];
                            LorreRelLog.d("message - " + data.toString());
                            if (listener != null) {

                                try {
                                    // The chat message is read from the payload's "message" field,
                                    // not from the payload itself. If that field is missing, opt
                                    // returns null and toString throws; the error is logged and
                                    // the listener is not called.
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

            // Connects right away, so start is only needed after stop.
            doConnect();

        } catch (Exception e) {
            // Failures are only logged; no exception reaches the caller.
            LorreRelLog.e("socket init failed", e);
        }
    }

    /**
     * Reconnects the socket built by setup; it does nothing before setup or while the socket is
     * connected.
     */
    public void start() {
        doConnect();
    }

    /**
     * Disconnects without discarding the socket, so start can later reconnect it with the same
     * options.
     */
    public void stop() {
        doDisconnect();
    }
}
