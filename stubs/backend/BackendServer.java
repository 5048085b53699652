// Stand-in for the project's game backend (a game's server, not rebuilt): a loopback HTTP server answering the SDK's GraphQL operations by operationName from a little in-memory state, the REST paths the SDK calls, and a chat socket (socket.io).
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/** {@code new BackendServer().start()}, {@link #baseUrl()}, {@link #socketUrl()}, {@link #stop()}. Node ids are base64("Type:plainId"); ids sent back are taken in either form. */
public class BackendServer {

    public static class Member {
        public String id, password, username, thirdPartyId, token, userdata;
        public boolean push = true, night = true, ad = true, needGdpr;
        /** what setMember set: adid, device, network, version, model, token (push token), agree_termsofuse, agree_privacypolicy, agreedAt */
        public final Map<String, Object> info = new HashMap<>();
        public List<String> gdprChecked = new ArrayList<>();
    }

    public static class Guest { public String id, projectId, deviceId, userId, password, userdata; }

    public static class Linking { public String id, memberId, username, provider, email; }

    public static class Purchase {
        public String id, memberId, storeId, itemId, orderId, receipt, currency, userdata;
        public double price;
        public boolean voided, repaid, thirdParty;
    }

    public static class Item {
        public String store, id, name, currency;
        public double price;

        public Item(String store, String id, String name, String currency, double price) {
            this.store = store; this.id = id; this.name = name; this.currency = currency; this.price = price;
        }
    }

    public static class Notice {
        public String id, type, url, scheme;
        public final Map<String, String> images = new LinkedHashMap<>(); // lang -> file under baseUrl; the first is the default

        public Notice(String id, String type, String url, String scheme, String... langFile) {
            this.id = id; this.type = type; this.url = url; this.scheme = scheme;
            for (int i = 0; i + 1 < langFile.length; i += 2) images.put(langFile[i], langFile[i + 1]);
        }
    }

    static class Refused extends RuntimeException {
        final int code;
        Refused(int code, String message) { super(message); this.code = code; }
    }

    // project data
    public String country = "KR", language = "ko", remoteIp = "127.0.0.1", hashKey = "standin-hash-key", eu = "0", extraPermission = "";
    public String ncpAccessKey = "standin-access-key", sensPushServiceId = "standin-sens-service", ncpProjectId = "standin-ncp-project";
    public String pluginUrl, csTerm, csPrivacy, csRefund;
    public boolean sandbox = true, ccuEnable = true, pluginMigration, gdprEnable, isAdApp;
    public Map<String, String> appIds = map("google", "io.lorrerel.sample", "one", "OA00000001", "galaxy", "000000000001");
    public Map<String, String> publicKeys = map("google", "standin-google-public-key", "one", com.gaa.sdk.iap.PurchaseClient.PUBLIC_KEY);
    public Map<String, String> config = map("event_banner", "on", "max_level", "50");
    /** key, title, required ("1"/"0") */
    public List<String[]> gdprStories = new ArrayList<>(Arrays.asList(new String[]{"gdpr_term", "Terms of service", "1"},
            new String[]{"gdpr_privacy", "Privacy policy", "1"}, new String[]{"gdpr_gdpr", "Personal data", "1"},
            new String[]{"gdpr_push_normal", "Push", "0"}, new String[]{"gdpr_push_night", "Night push", "0"},
            new String[]{"gdpr_parents", "Parental consent", "0"}));
    /** null unless set through setMaintenance / setUpdate */
    public String maintenanceMessage, maintenanceUrl, maintenanceStartedAt, maintenanceEndedAt, updateVersion, updateVersionCode, updateUrl;
    public boolean updateForce;

    // state
    public final Map<String, Member> members = new LinkedHashMap<>();
    public final List<Guest> guests = new ArrayList<>();
    public final List<Linking> linkings = new ArrayList<>();
    public final List<Purchase> purchases = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    /** coupon number -> used */
    public final Map<String, Boolean> coupons = map("WELCOME100", false, "LORREREL-GIFT", false);
    /** e-mail -> key made by RequestGDPRMail */
    public final Map<String, String> gdprMailKeys = new HashMap<>();
    /** e-mail login: e-mail -> password, and token -> e-mail */
    public final Map<String, String> emailUsers = map("user@example.com", "password"), emailTokens = new HashMap<>();
    public final List<String> ncpSignatures = new ArrayList<>(), sensDeleted = new ArrayList<>(), logs = new ArrayList<>();

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer server;
    private SocketIOServer chat;
    private int seq = 1000;

    public BackendServer() {
        for (String store : new String[]{"google", "one", "galaxy", "mycard"}) {
            items.add(new Item(store, "gem_100", "Gem 100", "KRW", 1200));
            items.add(new Item(store, "gem_550", "Gem 550", "KRW", 5900));
            items.add(new Item(store, "starter_pack", "Starter pack", "KRW", 3300));
        }
        notices.add(new Notice("1", "notice", null, "lorrerel://notice/1", "en", "notice1_en.png", "ko", "notice1_ko.png"));
        notices.add(new Notice("2", "event", "https://example.com/event", null, "en", "event_en.png", "ko", "event_ko.png"));
    }

    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        startChat();
        if (csTerm == null) csTerm = baseUrl() + "/cs/term";
        if (csPrivacy == null) csPrivacy = baseUrl() + "/cs/privacy";
        if (csRefund == null) csRefund = baseUrl() + "/cs/refund";
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (chat != null) new Thread(chat::stop).start(); // netty's graceful shutdown takes seconds; nothing waits for it
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + chat.getConfiguration().getPort();
    }

    /**
     * Chat: a connection needs a signed-in member's auth_token; subscribe {channel} joins that room,
     * unsubscribe {channel} leaves it, message {channel, message} goes to the room as
     * message {"message": {channel, sender (the member id), message}}.
     */
    @SuppressWarnings("rawtypes")
    private void startChat() throws IOException {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            config.setPort(free.getLocalPort());
        }
        config.setAuthorizationListener(data -> byToken(data.getSingleUrlParam("auth_token")) != null);
        chat = new SocketIOServer(config);
        chat.addEventListener("subscribe", Map.class, (client, data, ack) -> client.joinRoom(String.valueOf(data.get("channel"))));
        chat.addEventListener("unsubscribe", Map.class, (client, data, ack) -> client.leaveRoom(String.valueOf(data.get("channel"))));
        chat.addEventListener("message", Map.class, (client, data, ack) -> {
            Member sender = byToken(client.getHandshakeData().getSingleUrlParam("auth_token"));
            String channel = String.valueOf(data.get("channel"));
            chat.getRoomOperations(channel).sendEvent("message", map("message",
                    map("channel", channel, "sender", sender == null ? null : sender.id, "message", data.get("message"))));
        });
        chat.start();
    }

    /** The signed-in member holding that token, or null. */
    private synchronized Member byToken(String token) {
        for (Member m : members.values()) if (m.token != null && m.token.equals(token)) return m;
        return null;
    }

    /** Maintenance for every store: signInV2 answers 411 (message null ends it). */
    public synchronized void setMaintenance(String message, String url, String startedAt, String endedAt) {
        maintenanceMessage = message; maintenanceUrl = url; maintenanceStartedAt = startedAt; maintenanceEndedAt = endedAt;
    }

    /** An update to require (version null: none). */
    public synchronized void setUpdate(String version, String versionCode, boolean force, String url) {
        updateVersion = version; updateVersionCode = versionCode; updateForce = force; updateUrl = url;
    }

    /** The member by plain or node id, or null (e.g. {@code member(id).needGdpr = true} makes signInV2 answer 420). */
    public synchronized Member member(String id) {
        return members.get(plain(id));
    }

    /** A voided purchase of the member: signInV2 answers 408 until createPurchaseVoided buys it again. */
    public synchronized Purchase addVoided(String memberId, String store, String itemId) {
        Item i = item(store, itemId);
        Purchase p = purchase(plain(memberId), store, itemId, "voided-" + next(), i == null ? "KRW" : i.currency, i == null ? 0 : i.price);
        p.voided = true;
        return p;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new BackendServer().start().baseUrl());
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), method = x.getRequestMethod();
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        Object out;
        synchronized (this) {
            try {
                if (path.endsWith("/graphql")) {
                    out = graphql(x.getRequestHeaders().getFirst("Authorization"), body);
                } else if (path.contains("/licen")) { // licence check: always refused
                    throw new Refused(403, "licence refused");
                } else if (path.startsWith("/v1/login/")) {
                    out = emailLogin(path, fromJson(body));
                } else if (path.startsWith("/v1/auth/apple/") && !path.endsWith("/done")) {
                    if ((out = apple(x, path, String.valueOf(x.getRequestURI().getQuery()))) == null) return;
                } else if ("DELETE".equals(method)) { // SENS push user delete (NcpSignedRequest)
                    String sig = x.getRequestHeaders().getFirst("x-ncp-apigw-signature-v2");
                    if (sig == null || !ncpSignatures.contains(sig)) throw new Refused(401, "invalid signature");
                    sensDeleted.add(path);
                    out = map("status", 1);
                } else if ("POST".equals(method)) { // BufferedLogSender posts to <url>/<tag>
                    logs.add(path + " " + body);
                    out = map("status", 1);
                } else if (path.startsWith("/images/")) {
                    send(x, 200, "image/png", PNG);
                    return;
                } else { // pages the SDK opens (terms, cs, gdpr, notice links)
                    send(x, 200, "text/html", ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } catch (RuntimeException e) { // the REST error shape BaseApiClient reads
                status = e instanceof Refused ? ((Refused) e).code : 500;
                out = map("error", gson.toJson(map("status", status, "message", String.valueOf(e.getMessage()))));
            }
        }
        send(x, status, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] bytes) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    private Object graphql(String auth, String body) {
        Map<String, Object> req = fromJson(body);
        String op = String.valueOf(req.get("operationName"));
        Map<String, Object> v = req.get("variables") instanceof Map ? (Map<String, Object>) req.get("variables") : new HashMap<>();
        Member me = auth != null && auth.startsWith("Bearer ") ? byToken(auth.substring(7)) : null;
        try {
            Object data = project(op, v);
            if (data == null) data = memberOps(op, v, me);
            if (data == null) data = linkingOps(op, v, me);
            if (data == null) data = purchaseOps(op, v, me);
            if (data == null) data = noticeAndMailOps(op, v);
            if (data == null) throw new Refused(400, "unknown operation " + op);
            return map("data", data);
        } catch (Refused r) {
            return map("errors", List.of(map("message", r.getMessage(), "code", r.code)));
        }
    }

    /** CCUEnable, ProjectInfo, InitializeUrls, InitializeGDPR, InitializeV2, CheckAppStatus, CheckAppStatusUpdateUrl, getNcpSignature */
    private Object project(String op, Map<String, Object> v) {
        switch (op) {
            case "CCUEnable":
                return map("project", obj("Project", "ccu_enable", ccuEnable));
            case "ProjectInfo":
                return map("project", obj("Project", "ncp_project_id", ncpProjectId, "extra_permission", extraPermission));
            case "InitializeUrls":
                return map("initializeUrls", obj("InitializeUrls", "cs_term", csTerm, "cs_privacy", csPrivacy, "cs_refund", csRefund));
            case "InitializeGDPR": {
                List<Object> stories = new ArrayList<>();
                for (String[] s : gdprStories) {
                    stories.add(obj("GdprStory", "required", "1".equals(s[2]), "title", s[1], "detailUrl", baseUrl() + "/gdpr/" + s[0], "key", s[0]));
                }
                return map("initializeGDPR", obj("InitializeGDPR", "enable", gdprEnable, "isAdApp", isAdApp, "eu", eu,
                        "country", country, "remoteIp", remoteIp, "gdprStory", stories));
            }
            case "InitializeV2": {
                Map<String, Object> itemlist = obj("Itemlist");
                for (String store : new String[]{"google", "one", "galaxy"}) {
                    List<Object> ids = new ArrayList<>();
                    for (Item i : items) if (i.store.equals(store)) ids.add(obj("Item", "store_item_id", i.id));
                    itemlist.put(store, ids);
                }
                List<Object> cfg = new ArrayList<>();
                config.forEach((k, val) -> cfg.add(obj("Config", "key", k, "value", val)));
                Map<String, Object> project = obj("Project", "app_id", appIdObj(),
                        "public_key", obj("PublicKey", "google", publicKeys.get("google"), "one", publicKeys.get("one")),
                        "ncp", obj("Ncp", "objectstorage_access_key", ncpAccessKey, "sens_push_service_id", sensPushServiceId),
                        "hash_key", hashKey, "plugin", obj("Plugin", "url", pluginUrl, "member_migration", pluginMigration));
                return map("initializeV2", obj("InitializeV2", "platform", "android", "country", country, "language", language,
                        "remote_ip", remoteIp, "sendbox", sandbox, "project", project, "maintenance", maintenance(),
                        "update", update(str(v, "storeId")), "itemlist", itemlist, "config", cfg));
            }
            case "CheckAppStatus":
                return map("maintenanceApp", maintenance(), "updateApp", update(str(v, "storeId")));
            case "CheckAppStatusUpdateUrl":
                return map("updateApp", updateVersion == null ? null : obj("UpdateApp", "url", updateUrl));
            case "getNcpSignature": {
                String sig = Base64.getEncoder().encodeToString((str(v, "method") + str(v, "url") + next()).getBytes(StandardCharsets.UTF_8));
                ncpSignatures.add(sig);
                return map("getNcpSignature", obj("NcpSignature", "signature", sig, "accesskey", ncpAccessKey,
                        "timestamp", String.valueOf(System.currentTimeMillis())));
            }
            default:
                return null;
        }
    }

    /** CreateMember, CreateMemberByThirdPartySDK, signInV2, signOut, DeleteMember, setMember, setUserData, UserData, Guest, createGuest */
    private Object memberOps(String op, Map<String, Object> v, Member me) {
        switch (op) {
            case "CreateMember":
            case "CreateMemberByThirdPartySDK": {
                Member m = null;
                for (Member each : members.values()) if (v.get("id") != null && str(v, "id").equals(each.thirdPartyId)) m = each;
                if (m == null) {
                    m = new Member();
                    members.put(m.id = next(), m);
                    m.thirdPartyId = str(v, "id");
                    m.username = str(v, "username");
                    m.password = str(v, "password");
                }
                return map(lower(op), obj("CreateMemberPayload", "member", obj("Member", "id", nid("Member", m.id))));
            }
            case "signInV2": {
                if (maintenanceMessage != null) {
                    throw new Refused(411, gson.toJson(map("localeMessage", maintenanceMessage, "url", maintenanceUrl,
                            "startedAt", maintenanceStartedAt, "endedAt", maintenanceEndedAt)));
                }
                Member m = member(str(v, "memberId"));
                if (m == null) throw new Refused(406, "member not found");
                m.token = UUID.randomUUID().toString();
                for (Purchase p : purchases) if (p.voided && !p.repaid && m.id.equals(p.memberId)) throw new Refused(408, m.token);
                if (m.needGdpr) {
                    throw new Refused(420, gson.toJson(map("url", "", "eu", true, "country", country, "remoteip", remoteIp,
                            "memberid", m.id, "token", m.token)));
                }
                return map("signInV2", obj("SignInV2Payload", "token", m.token, "member", obj("Member", "push", m.push,
                        "night", m.night, "ad", m.ad, "gdpr", obj("Gdpr", "checked_story_category_ids", m.gdprChecked))));
            }
            case "signOut":
            case "DeleteMember": {
                Member m = member(str(v, op.equals("signOut") ? "memberId" : "id"));
                if (m == null) throw new Refused(404, "member not found");
                m.token = null;
                if (op.equals("DeleteMember")) {
                    members.remove(m.id);
                    linkings.removeIf(l -> l.memberId.equals(m.id));
                    guests.removeIf(g -> m.id.equals(g.userId));
                }
                return map(lower(op), obj("MemberPayload", "member", obj("Member", "id", nid("Member", m.id))));
            }
            case "setMember": {
                Member m = signedIn(me);
                for (String key : new String[]{"adid", "device", "network", "version", "model", "token", "agree_termsofuse", "agree_privacypolicy"}) {
                    if (v.get(key) != null) m.info.put(key, v.get(key));
                }
                if (v.get("agree_termsofuse") != null || v.get("agree_privacypolicy") != null) m.info.put("agreedAt", (int) Instant.now().getEpochSecond());
                if (v.get("push") != null) m.push = (Boolean) v.get("push");
                if (v.get("night") != null) m.night = (Boolean) v.get("night");
                if (v.get("ad") != null) m.ad = (Boolean) v.get("ad");
                if (v.get("gdpr") instanceof Map) { // GDPRInput: its list is taken as the checked story keys
                    for (Object val : ((Map<?, ?>) v.get("gdpr")).values()) {
                        if (val instanceof List) m.gdprChecked = new ArrayList<>(Arrays.asList(((List<?>) val).toArray(new String[0])));
                    }
                    m.needGdpr = false;
                }
                return map("setMember", obj("SetMemberPayload", "member", obj("Member", "id", nid("Member", m.id), "push", m.push,
                        "night", m.night, "ad", m.ad, "agree", obj("Agree", "termsofuse", Objects.toString(m.info.get("agree_termsofuse"), null),
                                "privacypolicy", Objects.toString(m.info.get("agree_privacypolicy"), null),
                                "termsofuseAt", m.info.get("agreedAt"), "privacypolicyAt", m.info.get("agreedAt")))));
            }
            case "setUserData": // root field setMember
                signedIn(me).userdata = str(v, "userdata");
                return map("setMember", obj("SetMemberPayload", "member", obj("Member", "id", nid("Member", me.id))));
            case "UserData":
                return map("member", obj("Member", "userdata", signedIn(me).userdata));
            case "Guest":
            case "createGuest": {
                Guest g = null;
                for (Guest each : guests) if (each.deviceId.equals(str(v, "deviceId")) && each.projectId.equals(str(v, "projectId"))) g = each;
                if (op.equals("createGuest")) {
                    if (g == null) {
                        guests.add(g = new Guest());
                        g.id = next();
                        g.projectId = str(v, "projectId");
                        g.deviceId = str(v, "deviceId");
                    }
                    g.userId = plain(str(v, "userId"));
                    g.password = str(v, "password");
                    g.userdata = str(v, "userData");
                }
                Map<String, Object> go = g == null ? null : obj("Guest", "id", nid("Guest", g.id), "device_id", g.deviceId,
                        "user_id", g.userId, "password", g.password, "userdata", g.userdata);
                if (op.equals("Guest")) return map("guest", go);
                go.put("project_id", g.projectId);
                return map("createGuest", obj("CreateGuestPayload", "guest", go));
            }
            default:
                return null;
        }
    }

    /** LinkingByUser, Linkings, CreateLinking, UpdateLinking, DeleteLinking */
    private Object linkingOps(String op, Map<String, Object> v, Member me) {
        switch (op) {
            case "LinkingByUser": {
                Linking l = linking(null, str(v, "username"), str(v, "provider"));
                return map("linkingByUser", l == null ? null : obj("Linking", "id", nid("Linking", l.id), "username", l.username,
                        "member_id", obj("Member", "id", nid("Member", l.memberId))));
            }
            case "Linkings": {
                List<Object> edges = new ArrayList<>();
                signedIn(me);
                for (Linking l : linkings) {
                    if (l.memberId.equals(me.id)) {
                        edges.add(obj("LinkingEdge", "node", obj("Linking", "id", nid("Linking", l.id), "username", l.username, "provider", l.provider)));
                    }
                }
                return map("linkings", obj("LinkingConnection", "edges", page(edges, v)));
            }
            case "CreateLinking": {
                Member m = signedIn(me != null ? me : member(str(v, "memberId")));
                if (linking(null, str(v, "username"), str(v, "provider")) != null || linking(m.id, null, str(v, "provider")) != null) {
                    throw new Refused(409, "already linked");
                }
                Linking l = new Linking();
                linkings.add(l);
                l.id = next();
                l.memberId = m.id;
                l.username = String.valueOf(v.get("username"));
                l.provider = String.valueOf(v.get("provider"));
                l.email = str(v, "email");
                return map("createLinking", obj("LinkingPayload", "linking", obj("Linking", "id", nid("Linking", l.id))));
            }
            case "UpdateLinking": { // linking null when the member has none for the provider
                Member m = me != null ? me : member(str(v, "memberId"));
                Linking l = m == null ? null : linking(m.id, null, str(v, "provider"));
                if (l != null && v.get("username") != null && !"".equals(v.get("username"))) l.username = str(v, "username");
                if (l != null && v.get("email") != null) l.email = str(v, "email");
                return map("updateLinking", obj("LinkingPayload", "linking", l == null ? null : obj("Linking", "id", nid("Linking", l.id))));
            }
            case "DeleteLinking": {
                Linking l = null;
                signedIn(me);
                for (Linking each : linkings) if (each.id.equals(plain(str(v, "id"))) && each.memberId.equals(me.id)) l = each;
                if (l == null) throw new Refused(404, "linking not found");
                linkings.remove(l);
                return map("deleteLinking", obj("LinkingPayload", "linking", obj("Linking", "id", nid("Linking", l.id))));
            }
            default:
                return null;
        }
    }

    /** Items, Voideds, CheckPurchase, createPurchase, createPurchaseVoided, CreatePurchaseByThirdPartySDK, useCoupon */
    private Object purchaseOps(String op, Map<String, Object> v, Member me) {
        switch (op) {
            case "Items": { // type: a store name filters by store
                String type = str(v, "type"), search = str(v, "search");
                boolean byStore = items.stream().anyMatch(i -> i.store.equals(type));
                List<Object> edges = new ArrayList<>();
                for (Item i : items) {
                    if ((!byStore || i.store.equals(type)) && (search == null || (i.id + i.name).contains(search))) {
                        String price = new java.math.BigDecimal(i.price).stripTrailingZeros().toPlainString();
                        edges.add(obj("ItemEdge", "node", obj("Item", "type", i.store, "name", i.name, "store_item_id", i.id,
                                "prices", List.of(obj("Price", "currency", i.currency, "price", price, "printPrice", i.currency + " " + price)))));
                    }
                }
                return map("items", obj("ItemConnection", "totalCount", edges.size(), "edges", page(edges, v)));
            }
            case "Voideds": {
                List<Object> edges = new ArrayList<>();
                for (Purchase p : purchases) {
                    if (p.voided && !p.repaid && Objects.equals(p.memberId, plain(str(v, "memberId")))) {
                        Item i = item(p.storeId, p.itemId);
                        edges.add(obj("VoidedEdge", "node", obj("Voided", "id", nid("Voided", p.id), "purchase_id", obj("Purchase",
                                "item_id", obj("Item", "store_item_id", p.itemId, "name", i == null ? p.itemId : i.name),
                                "currency", p.currency, "price", p.price))));
                    }
                }
                return map("voideds", obj("VoidedConnection", "totalCount", edges.size(), "edges", edges));
            }
            case "CheckPurchase": {
                boolean known = item(str(v, "storeId"), str(v, "productId")) != null;
                return map("checkPurchase", obj("CheckPurchase", "status", known ? 1 : 0, "code", known ? "order-" + next() : "item_not_found"));
            }
            case "createPurchase":
            case "createPurchaseVoided":
            case "CreatePurchaseByThirdPartySDK": {
                boolean third = op.equals("CreatePurchaseByThirdPartySDK");
                Member m = third ? me : signedIn(me);
                String order = str(v, third ? "transactionId" : "orderId");
                String receipt = str(v, "receipt"); // store purchases send no order id: the receipt tells them apart
                Purchase voided = null;
                for (Purchase p : purchases) {
                    if (op.equals("createPurchaseVoided") && p.id.equals(plain(str(v, "voidedId"))) && p.voided && !p.repaid && m.id.equals(p.memberId)) {
                        voided = p;
                    }
                    if (order != null && !order.isEmpty() ? order.equals(p.orderId) : receipt != null && receipt.equals(p.receipt)) throw new Refused(405, "already granted");
                }
                if (op.equals("createPurchaseVoided") && voided == null) throw new Refused(404, "voided purchase not found");
                Purchase p = purchase(m == null ? null : m.id, str(v, "storeId"), str(v, third ? "productId" : "itemId"),
                        order, str(v, "currency"), ((Number) v.get("price")).doubleValue());
                p.userdata = str(v, third ? "uniqueId" : "userdata");
                p.receipt = receipt;
                p.thirdParty = third;
                if (voided != null) voided.repaid = true;
                return map(lower(op), obj("PurchasePayload", "purchase", obj("Purchase", "id", nid("Purchase", p.id))));
            }
            case "useCoupon": {
                signedIn(me);
                Boolean used = coupons.get(str(v, "number"));
                if (used == null) throw new Refused(404, "coupon not found");
                if (used) throw new Refused(410, "coupon already used");
                coupons.put(str(v, "number"), true);
                return map("useCoupon", obj("UseCouponPayload", "couponlog", obj("Couponlog", "id", nid("Couponlog", next()))));
            }
            default:
                return null;
        }
    }

    /** NoticeCount, NoticeType, RequestGDPRMail, VerifyGDPRMail */
    private Object noticeAndMailOps(String op, Map<String, Object> v) {
        switch (op) {
            case "NoticeCount":
            case "NoticeType": {
                List<Object> edges = new ArrayList<>();
                for (Notice n : notices) {
                    if (v.get("type") != null && !v.get("type").equals(n.type)) continue;
                    List<Object> images = new ArrayList<>();
                    n.images.forEach((lang, file) -> images.add(obj("Image", "lang", lang, "value", file, "default", images.isEmpty())));
                    edges.add(obj("NoticeEdge", "node", obj("Notice", "id", nid("Notice", n.id), "image", images, "url", n.url, "scheme", n.scheme)));
                }
                return map("noticeApp", obj("NoticeConnection", "totalCount", edges.size(), "baseUrl", baseUrl() + "/images/", "edges", edges));
            }
            case "RequestGDPRMail": {
                String key = UUID.randomUUID().toString().substring(0, 8);
                gdprMailKeys.put(str(v, "email"), key);
                return map("requestGDPRMail", obj("RequestGDPRMail", "key", key, "expiredAt", Instant.now().plusSeconds(600).toString()));
            }
            case "VerifyGDPRMail": // a wrong key: status 0
                return map("verifyGDPRMail", obj("VerifyGDPRMail", "status", v.get("key") != null && v.get("key").equals(gdprMailKeys.get(str(v, "email"))) ? 1 : 0));
            default:
                return null;
        }
    }

    /** POST /v1/login/local {username,password} -> {token,email}; POST /v1/login/me {token} -> {id,email,nickname,providerId,profile} */
    private Object emailLogin(String path, Map<String, Object> body) {
        if (path.equals("/v1/login/local")) {
            String email = str(body, "username");
            if (email == null || !Objects.equals(emailUsers.get(email), str(body, "password"))) throw new Refused(401, "wrong e-mail or password");
            String token = UUID.randomUUID().toString();
            emailTokens.put(token, email);
            return map("token", token, "email", email);
        }
        String email = emailTokens.get(str(body, "token"));
        if (email == null || !path.equals("/v1/login/me")) throw new Refused(401, "invalid token");
        String id = "email-" + Integer.toHexString(email.hashCode());
        return map("id", id, "email", email, "nickname", email.split("@")[0], "providerId", id, "profile", "");
    }

    /** GET /v1/auth/apple/login -> {status:1,url}: the url redirects to .../auth/apple/done?status=1&access_token=..; /refresh -> {access_token,token_type} */
    private Object apple(HttpExchange x, String path, String query) throws IOException {
        switch (path) {
            case "/v1/auth/apple/login":
                return map("status", 1, "url", baseUrl() + "/v1/auth/apple/authorize?" + query);
            case "/v1/auth/apple/refresh":
                return query.contains("refreshToken=apple-refresh") ? map("access_token", "apple-access-" + next(), "token_type", "Bearer")
                        : map("message", "invalid refresh token");
            default: // authorize: the sign-in page, redirecting at once
                x.getResponseHeaders().set("Location", baseUrl() + "/v1/auth/apple/done?status=1&access_token=apple-access-" + next()
                        + "&refresh_token=apple-refresh&id=apple-user-1&email=apple%40example.com&name=Apple+User");
                send(x, 302, "text/html", new byte[0]);
                return null;
        }
    }

    private Member signedIn(Member m) {
        if (m == null) throw new Refused(401, "not signed in");
        return m;
    }

    private Linking linking(String memberId, String username, String provider) {
        for (Linking l : linkings) {
            if ((memberId == null || memberId.equals(l.memberId)) && (username == null || username.equals(l.username))
                    && l.provider.equals(provider)) return l;
        }
        return null;
    }

    private Item item(String store, String id) {
        for (Item i : items) if (i.id.equals(id) && (store == null || i.store.equals(store))) return i;
        return null;
    }

    private Purchase purchase(String memberId, String store, String itemId, String orderId, String currency, double price) {
        Purchase p = new Purchase();
        p.id = next();
        p.memberId = memberId; p.storeId = store; p.itemId = itemId; p.orderId = orderId; p.currency = currency; p.price = price;
        purchases.add(p);
        return p;
    }

    private Map<String, Object> maintenance() {
        if (maintenanceMessage == null) return null;
        return obj("MaintenanceApp", "store", obj("Store", "google", "1", "one", "1", "galaxy", "1"), "store_id", null,
                "message", List.of(obj("Message", "default", true, "lang", language, "value", maintenanceMessage)), "url", maintenanceUrl,
                "startedAt", Objects.toString(maintenanceStartedAt, ""), "endedAt", Objects.toString(maintenanceEndedAt, ""));
    }

    private Map<String, Object> update(String storeId) {
        if (updateVersion == null) return null;
        return obj("UpdateApp", "store_id", Objects.toString(storeId, "google"), "version", updateVersion, "version_code", updateVersionCode,
                "is_force", updateForce, "project_id", obj("Project", "app_id", appIdObj()));
    }

    private Map<String, Object> appIdObj() {
        return obj("AppId", "google", appIds.get("google"), "one", appIds.get("one"), "galaxy", appIds.get("galaxy"));
    }

    private static List<Object> page(List<Object> all, Map<String, Object> v) {
        int from = v.get("offset") == null ? 0 : Math.min(all.size(), ((Number) v.get("offset")).intValue());
        int per = v.get("per_page") == null ? all.size() : ((Number) v.get("per_page")).intValue();
        return all.subList(from, Math.min(all.size(), from + per));
    }

    private String next() {
        return String.valueOf(++seq);
    }

    /** the response's root field name: the operation name with a lower-case first letter */
    private static String lower(String op) {
        return Character.toLowerCase(op.charAt(0)) + op.substring(1);
    }

    static String nid(String type, String id) {
        return Base64.getEncoder().encodeToString((type + ":" + id).getBytes(StandardCharsets.UTF_8));
    }

    /** base64("Type:id") -> "id"; a plain id stays as it is */
    static String plain(String id) {
        try {
            String d = new String(Base64.getDecoder().decode(id), StandardCharsets.UTF_8);
            if (d.matches("[A-Z][A-Za-z]*:.+")) return d.substring(d.indexOf(':') + 1);
        } catch (RuntimeException e) {
            // null or not base64: a plain id
        }
        return id;
    }

    private static String str(Map<String, Object> v, String key) {
        return v.get(key) == null ? null : v.get(key).toString();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> fromJson(String body) {
        Map<String, Object> m = gson.fromJson(body, Map.class);
        return m == null ? new HashMap<>() : m;
    }

    /** an object with "__typename" first, then the key/value pairs */
    private static Map<String, Object> obj(String typename, Object... kv) {
        Map<String, Object> o = map("__typename", typename);
        o.putAll(map(kv));
        return o;
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> map(Object... kv) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], (V) kv[i + 1]);
        return m;
    }

    /** a 1x1 PNG for notice images */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mOwD9z6HwAEXQJFMEjD7AAAAABJRU5ErkJggg==");
}
