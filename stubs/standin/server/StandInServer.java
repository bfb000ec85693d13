package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's two servers, which can't be reached here: the API host (manifest setting
 * WhisperHost) and the chat "gossip" host (GossipHost). One JDK HttpServer answers both sets of paths from
 * data kept in memory: users, whispers and replies, hearts, flags, groups, notifications, conversations and
 * messages, images (solid-colour PNGs it makes itself, and uploads), and the gossip event stream
 * (text/event-stream). Paths, parameters and JSON fields are the ones the app's request classes build and its
 * parsers read. Run alone: {@code StandInServer [port]} (default 8090).
 */
public final class StandInServer {
    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Colour, then the words that find the server's own image of that colour. */
    private static final String[][] PALETTE = {
            {"e53935", "red", "红", "火", "爱", "love"}, {"fb8c00", "orange", "橙", "秋", "autumn"},
            {"fdd835", "yellow", "黄", "阳光", "sun"}, {"43a047", "green", "绿", "树", "春", "tree"},
            {"1e88e5", "blue", "蓝", "海", "天", "sea", "sky"}, {"8e24aa", "purple", "紫", "梦", "dream"},
            {"212121", "black", "黑", "夜", "night"}, {"f5f5f5", "white", "白", "雪", "snow"}};
    private static final String[] SHOWN = {"wid", "puid", "text", "gender", "nickname", "ts", "geo_title",
            "font_type", "master_wid", "ordinal", "in_reply_to", "in_reply_to_ordinal", "in_reply_to_text"};

    private static final String SUPPORT_PUID = "5564c6df7f425decaf46e3b524ac4318";
    private static final String SUPPORT_WID = "050605cb5006c91758810ce80185a5bd1b6688";

    private static HttpServer http;
    private static ExecutorService pool;
    private static volatile boolean running;
    private static int port;
    private static long seq;
    /** Host (and port) the current request was sent to; absolute URLs in answers use it. */
    private static String host;
    private static final Map<String, JSONObject> users = new LinkedHashMap<>();
    private static final Map<String, JSONObject> whispers = new LinkedHashMap<>();
    private static final Map<String, JSONObject> groups = new LinkedHashMap<>();
    private static final Map<String, JSONObject> conversations = new LinkedHashMap<>();
    private static final Map<String, byte[]> images = new HashMap<>();
    private static final List<JSONObject> events = new ArrayList<>();
    /** The gossip devices seen (header X-Device-Id), by id. */
    private static final Map<String, Device> devices = new HashMap<>();

    /** One device's place in the event stream. */
    private static final class Device {
        /** The last event id the device surely has: the next stream of the device goes on after it. */
        long sent;
        /** The device's newest stream; only that one moves sent on. */
        Object stream;
    }

    private StandInServer() {
    }

    public static void main(String[] args) throws IOException {
        int p = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in server on http://localhost:" + p);
    }

    /**
     * Starts on the port (0: a free one) with no data but the support account, stopping a running one first;
     * answers the port.
     */
    public static synchronized int start(int onPort) throws IOException {
        stop();
        synchronized (LOCK) {
            users.clear(); whispers.clear(); groups.clear(); conversations.clear();
            images.clear(); events.clear(); devices.clear();
            support();
        }
        return listen(onPort);
    }

    /**
     * The support user and its whisper, whose ids the app names (settings and the groups search open a chat
     * about that whisper; the app knows the peer by that puid). Stored like any other, but kept out of the feeds.
     */
    private static void support() {
        JSONObject u = newUser(0).fluentPut("puid", SUPPORT_PUID).fluentPut("nickname", "客服");
        JSONObject w = publish(u, new JSONObject().fluentPut("text", "有问题或建议，在这里告诉我们"));
        whispers.remove(w.getString("wid"));
        whispers.put(SUPPORT_WID, w.fluentPut("wid", SUPPORT_WID).fluentPut("unlisted", true));
    }

    /** Answers again on the last port after stop(), with the data kept (the server came back). */
    public static synchronized int restart() throws IOException {
        stop();
        return listen(port);
    }

    private static int listen(int onPort) throws IOException {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(onPort), 50);
        http.createContext("/", StandInServer::handle);
        http.setExecutor(pool);
        running = true;
        http.start();
        port = http.getAddress().getPort();
        return port;
    }

    public static synchronized void stop() {
        if (http != null) {
            running = false;
            synchronized (LOCK) {
                LOCK.notifyAll();
            }
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    // ---- data put in directly (tests, a run command) ----

    /** A new user, as user/new makes one; answers its record (uid, pin, puid, tt_key, tt_secret, ...). */
    public static JSONObject addUser(String nickname, int gender) {
        return direct(() -> copy(nickname == null ? newUser(gender) : newUser(gender).fluentPut("nickname", nickname)));
    }

    /** A group of a type ("school"), with an optional place; answers its id. */
    public static String addGroup(String name, String type, Double lat, Double lon) {
        return direct(() -> {
            String id = id("g");
            groups.put(id, new JSONObject(true).fluentPut("id", id).fluentPut("feed_id", id).fluentPut("feed_type", type)
                    .fluentPut("display_name", name).fluentPut("lat", lat).fluentPut("lon", lon));
            return id;
        });
    }

    /** The user joins the group (as POST feeds/subscribe does). */
    public static void joinGroup(String uid, String groupId) {
        direct(() -> {
            found(groups, groupId);
            JSONArray mine = users.get(uid).getJSONArray("feeds");
            mine.remove(groupId);
            return mine.add(groupId);
        });
    }

    /** Publishes for a user; whisper has the fields of whisper/add's "whisper" (text, in_reply_to, feeds, ...). */
    public static String addWhisper(String uid, JSONObject whisper) {
        return direct(() -> publish(users.get(uid), whisper).getString("wid"));
    }

    /** The conversation a user starts about a whisper (as messaging/conversation/{wid}/{uid} does); its cid. */
    public static String startConversation(String uid, String wid) {
        return direct(() -> conversation(users.get(uid), wid).getString("cid"));
    }

    /** A text message from a user into a conversation, pushed to the other side; answers its id. */
    public static String sendMessage(String uid, String cid, String text) {
        JSONObject data = new JSONObject().fluentPut("type", "text").fluentPut("body", text);
        return direct(() -> message(users.get(uid), cid, data, null).getString("message_id"));
    }

    /** The user hearts a whisper or reply (as POST whisper/me2 does); its owner is notified. */
    public static void heart(String uid, String wid) {
        direct(() -> {
            heart(users.get(uid), found(whispers, wid), true);
            return null;
        });
    }

    /** A copy of the stored user, whisper/reply, group or conversation with this id, or null. */
    public static JSONObject record(String id) {
        synchronized (LOCK) {
            for (Map<String, JSONObject> m : List.of(users, whispers, groups, conversations)) {
                if (m.containsKey(id)) {
                    return copy(m.get(id));
                }
            }
            return null;
        }
    }

    private static <T> T direct(Supplier<T> call) {
        synchronized (LOCK) {
            host = "localhost:" + port;
            T t = call.get();
            LOCK.notifyAll();
            return t;
        }
    }

    // ---- HTTP ----

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer that is not JSON with 200, or that carries a Location. */
    private static final class Raw {
        final int code;
        final String type;
        final byte[] body;
        final String location;

        Raw(int code, String type, byte[] body, String location) {
            this.code = code;
            this.type = type;
            this.body = body;
            this.location = location;
        }
    }

    private static final class Req {
        final HttpExchange x;
        final String method;
        final String[] path;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        Object json;
        List<String> vars;

        Req(HttpExchange x) throws IOException {
            this.x = x;
            method = x.getRequestMethod();
            String raw = x.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            path = raw.isEmpty() ? new String[0] : raw.split("/");
            for (int i = 0; i < path.length; i++) {
                path[i] = decode(path[i].replace("+", "%2B"));
            }
            form(x.getRequestURI().getRawQuery());
            body = x.getRequestBody().readAllBytes();
            String type = String.valueOf(header("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (type.contains("json") && body.length > 0) {
                json = JSON.parse(new String(body, StandardCharsets.UTF_8));
                if (json instanceof JSONObject) {
                    ((JSONObject) json).forEach((k, v) -> {
                        if (v != null && !(v instanceof JSONObject) && !(v instanceof JSONArray)) {
                            params.putIfAbsent(k, String.valueOf(v));
                        }
                    });
                }
            }
        }

        private void form(String text) {
            if (text != null && !text.isEmpty()) {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        String header(String name) {
            return x.getRequestHeaders().getFirst(name);
        }

        String p(String name) {
            return params.get(name);
        }

        String need(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(400, "missing " + name);
            }
            return v;
        }

        int num(String name, int otherwise) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() || v.equals("null") ? otherwise : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad " + name);
            }
        }

        Double real(String name) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? null : Double.valueOf(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad " + name);
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void handle(HttpExchange x) throws IOException {
        Object out;
        try {
            Req r = new Req(x);
            if (on(r, "GET", "/events")) {
                stream(r);
                return;
            }
            synchronized (LOCK) {
                String h = r.header("Host");
                host = h != null ? h : "localhost:" + port;
                out = route(r);
                LOCK.notifyAll();
            }
        } catch (Fail f) {
            out = new Raw(f.code, "application/json", new JSONObject().fluentPut("error", f.getMessage()).toJSONString()
                    .getBytes(StandardCharsets.UTF_8), null);
        } catch (RuntimeException e) {
            out = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json", JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8), null);
        x.getResponseHeaders().set("Content-Type", raw.type.startsWith("application/json") ? raw.type + "; charset=utf-8" : raw.type);
        if (raw.location != null) {
            x.getResponseHeaders().set("Location", raw.location);
        }
        x.sendResponseHeaders(raw.code, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(raw.body);
        }
    }

    /** Whether the request is this method and path; "*" matches one segment, which goes into r.vars. */
    private static boolean on(Req r, String method, String pattern) {
        String[] p = pattern.substring(1).split("/");
        if (!r.method.equals(method) || p.length != r.path.length) {
            return false;
        }
        List<String> vars = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].equals("*")) {
                vars.add(r.path[i]);
            } else if (!p[i].equals(r.path[i])) {
                return false;
            }
        }
        r.vars = vars;
        return true;
    }

    private static Object route(Req r) {
        // API host: users
        if (on(r, "POST", "/user/new")) {
            return userJson(newUser(r.num("gender", 0)), true);
        }
        if (on(r, "GET", "/user/verify/*")) {
            return userJson(found(users, r.vars.get(0)), false);
        }
        if (on(r, "POST", "/user/update_nickname")) {
            signed(r).put("nickname", r.need("nickname").trim());
            return "ok";
        }
        if (on(r, "POST", "/user/update_nickname/random")) {
            JSONObject u = signed(r);
            u.put("nickname", randomNickname());
            return new JSONObject().fluentPut("nickname", u.getString("nickname"));
        }
        if (on(r, "POST", "/user/token")) {
            known(r).put("push", new JSONObject().fluentPut("type", r.need("type")).fluentPut("token", r.need("token")));
            return "ok";
        }
        if (on(r, "POST", "/user/settings")) {
            known(r).getJSONObject("settings").put(r.need("type"), Boolean.parseBoolean(r.need("value")));
            return "ok";
        }
        if (on(r, "GET", "/user/activity")) {
            List<JSONObject> list = signed(r).getJSONArray("notifications").toJavaList(JSONObject.class);
            list.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("ts")).reversed());
            int offset = r.num("offset", 0);
            JSONArray page = new JSONArray();
            for (JSONObject n : list.subList(Math.min(offset, list.size()), Math.min(offset + 20, list.size()))) {
                page.add(copy(n).fluentPut("url", abs(n.getString("url"))));
            }
            return new JSONObject(true).fluentPut("notifications", page).fluentPut("scroll_id", offset + page.size());
        }
        // groups
        if (on(r, "GET", "/user/feeds")) {
            JSONArray out = new JSONArray();
            for (Object id : signed(r).getJSONArray("feeds")) {
                out.add(groupJson(groups.get(id)));
            }
            return new JSONObject().fluentPut("feeds", out);
        }
        if (on(r, "GET", "/user/feeds/suggest")) {
            signed(r);
            return new JSONObject().fluentPut("feeds", findGroups(r.p("type"), null, r.real("lat"), r.real("lon"), 100));
        }
        if (on(r, "GET", "/search/suggest")) {
            signed(r);
            return findGroups(r.p("types"), r.p("query"), null, null, r.num("limit", 20));
        }
        if (on(r, "POST", "/feeds/*")) {
            JSONArray mine = signed(r).getJSONArray("feeds");
            boolean join = r.vars.get(0).equals("subscribe");
            if (!join && !r.vars.get(0).equals("unsubscribe")) {
                throw new Fail(404, "no such action");
            }
            for (String id : r.need("feed_ids").split(",")) {
                found(groups, id);
                mine.remove(id);
                if (join) {
                    mine.add(id);
                }
            }
            return "ok";
        }
        if (on(r, "GET", "/feeds/whispers")) {
            JSONObject u = signed(r);
            String feed = r.need("feed_id");
            String type = r.p("type");
            boolean all = feed.equals("default_" + type + "_feed");
            if (!all) {
                found(groups, feed);
            }
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject w : visible(u)) {
                for (Object g : w.getJSONArray("feeds")) {
                    if (all ? groups.containsKey(g) && type.equals(groups.get(g).getString("feed_type")) : g.equals(feed)) {
                        list.add(w);
                        break;
                    }
                }
            }
            return feedPage(r, u, list, "popular".equals(r.p("sort")) ? "popular" : "latest", false);
        }
        // whispers
        if (on(r, "GET", "/whispers/latest") || on(r, "GET", "/whispers/popular") || on(r, "GET", "/whispers/nearby")) {
            JSONObject u = viewer(r);
            return feedPage(r, u, visible(u), r.path[1], true);
        }
        if (on(r, "GET", "/whispers/replies")) {
            JSONObject u = viewer(r);
            JSONObject m = found(whispers, r.need("wid"));
            int from = r.num("offset", 1);
            int limit = r.num("limit", 0) > 0 ? r.num("limit", 0) : 100;
            JSONArray out = new JSONArray();
            List<JSONObject> all = replies(m.getString("wid"), u);
            for (JSONObject rep : all) {
                if (rep.getIntValue("ordinal") >= from && out.size() < limit) {
                    out.add(show(rep, u, null));
                }
            }
            return new JSONObject(true).fluentPut("replies", out).fluentPut("count", all.size());
        }
        if (on(r, "GET", "/whispers/me")) {
            JSONObject u = signed(r);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject w : whispers.values()) {
                if (w.get("master_wid") == null && w.getString("uid").equals(u.getString("uid"))) {
                    list.add(0, w);
                }
            }
            int offset = r.num("scroll_id", 0);
            JSONArray out = new JSONArray();
            for (JSONObject w : list.subList(Math.min(offset, list.size()), Math.min(offset + 20, list.size()))) {
                out.add(show(w, u, null));
            }
            return new JSONObject(true).fluentPut("me", out).fluentPut("scroll_id", offset + out.size());
        }
        if (on(r, "GET", "/whispers/me/me2")) {
            JSONObject u = signed(r);
            List<Object> hearted = new ArrayList<>(u.getJSONArray("hearted"));
            java.util.Collections.reverse(hearted);
            String before = r.p("before_wid");
            JSONArray out = new JSONArray();
            boolean on = before == null;
            for (Object wid : hearted) {
                JSONObject w = whispers.get(wid);
                if (on && w != null && w.get("master_wid") == null && out.size() < 20) {
                    out.add(show(w, u, null));
                }
                on |= wid.equals(before);
            }
            return new JSONObject().fluentPut("me2", out);
        }
        if (on(r, "POST", "/whispers/viewed")) {
            signed(r);
            int n = 0;
            if (r.json instanceof JSONArray) {
                for (Object o : (JSONArray) r.json) {
                    JSONObject w = o instanceof JSONObject ? whispers.get(((JSONObject) o).getString("id")) : null;
                    if (w != null) {
                        w.put("views", w.getIntValue("views") + 1);
                        n++;
                    }
                }
            }
            return new JSONObject().fluentPut("count", n);
        }
        if (on(r, "GET", "/whisper")) {
            JSONObject u = viewer(r);
            JSONObject w = found(whispers, r.need("wid"));
            if (u != null && w.getJSONArray("flags").contains(u.getString("uid"))) {
                throw new Fail(404, "no such whisper");
            }
            return show(w, u, null);
        }
        if (on(r, "POST", "/whisper/add")) {
            JSONObject u = signed(r);
            if (!(r.json instanceof JSONObject) || ((JSONObject) r.json).getJSONObject("whisper") == null) {
                throw new Fail(400, "missing whisper");
            }
            return new JSONObject().fluentPut("wid", publish(u, ((JSONObject) r.json).getJSONObject("whisper")).getString("wid"));
        }
        if (on(r, "POST", "/whisper/upload/*/*/*/*/*")) {
            JSONObject u = check(r.vars.get(0), r.vars.get(1), r.vars.get(2));
            JSONObject w = found(whispers, r.vars.get(3));
            if (!w.getString("uid").equals(u.getString("uid"))) {
                throw new Fail(403, "not your whisper");
            }
            if (r.body.length == 0) {
                throw new Fail(400, "no image");
            }
            String name = "up-" + w.getString("wid") + "." + r.vars.get(4);
            images.put(name, r.body);
            w.put("url", "/images/" + name);
            return new JSONObject().fluentPut("url", abs(w.getString("url")));
        }
        if (on(r, "POST", "/whisper/me2") || on(r, "DELETE", "/whisper/me2")) {
            heart(known(r), found(whispers, r.need("wid")), r.method.equals("POST"));
            return "ok";
        }
        if (on(r, "POST", "/whisper/flag")) {
            JSONObject u = signed(r);
            JSONObject w = found(whispers, r.need("wid"));
            if (w.getString("uid").equals(u.getString("uid"))) {
                whispers.values().removeIf(o -> o == w || w.getString("wid").equals(o.getString("master_wid")));
            } else if (!w.getJSONArray("flags").contains(u.getString("uid"))) {
                w.getJSONArray("flags").add(u.getString("uid"));
            }
            return "ok";
        }
        // images
        if (on(r, "GET", "/search_images/suggest/*")) {
            viewer(r);
            return imageList(r.vars.get(0), 0, r.num("limit", 10));
        }
        if (on(r, "GET", "/search_images/*")) {
            viewer(r);
            return imageList(r.vars.get(0), r.num("skip", 0), r.num("top", 10));
        }
        if (on(r, "GET", "/images/*")) {
            String file = r.vars.get(0);
            byte[] b = images.get(file);
            if (b == null) {
                String[] c = colour(file.replaceAll("\\.png$", ""));
                if (c == null) {
                    throw new Fail(404, "no such image");
                }
                b = png(Integer.parseInt(c[0], 16));
            }
            return new Raw(200, b.length > 1 && b[0] == (byte) 0x89 ? "image/png" : "image/jpeg", b, null);
        }
        if (on(r, "GET", "/messaging/sticker/*/*")) {
            return new Raw(200, "image/png", png((r.vars.get(0) + "/" + r.vars.get(1)).hashCode() & 0xffffff), null);
        }
        // conversations (API host)
        if (on(r, "GET", "/messaging/conversations/tt_auth")) {
            JSONObject u = known(r);
            return new JSONObject().fluentPut("tt_key", u.getString("tt_key")).fluentPut("tt_secret", u.getString("tt_secret"));
        }
        if (on(r, "GET", "/messaging/conversations_v2")) {
            String uid = signed(r).getString("uid");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : conversations.values()) {
                if (side(c, uid) != null && !side(c, uid).getBooleanValue("hidden")) {
                    list.add(c);
                }
            }
            list.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("ts")).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject c : list) {
                out.add(new JSONObject().fluentPut("conversation", conversationJson(c, uid)));
            }
            return new JSONObject().fluentPut("conversations", out);
        }
        if (on(r, "GET", "/messaging/conversation/by_group/*")) {
            return conversationJson(mine(signed(r), r.vars.get(0)), r.p("uid"));
        }
        if (on(r, "POST", "/messaging/conversation/*/*")) {
            JSONObject u = signed(r);
            return new JSONObject().fluentPut("conversation", conversationJson(conversation(u, r.vars.get(0)), u.getString("uid")));
        }
        if (on(r, "POST", "/messaging/conversations/delete/by_group/*")) {
            JSONObject s = side(mine(signed(r), r.vars.get(0)), r.p("uid"));
            switch (r.need("action")) {
                case "delete": s.fluentPut("hidden", true).put("unread", 0); break;
                case "block": case "archive": s.put("state", -1); break;
                case "unblock": s.put("state", 0); break;
                case "favorite": s.put("favorite", true); break;
                case "unfavorite": s.put("favorite", false); break;
                case "read": s.put("unread", 0); break;
                case "unread": s.put("unread", Math.max(1, s.getIntValue("unread"))); break;
                default: throw new Fail(400, "unknown action");
            }
            return "ok";
        }
        // gossip host
        if (on(r, "POST", "/conversations/*/messages")) {
            JSONObject u = gossip(r);
            JSONObject data;
            byte[] attachment = null;
            if (String.valueOf(r.header("Content-Type")).startsWith("multipart/")) {
                Map<String, byte[]> parts = parts(r);
                data = JSON.parseObject(new String(parts.getOrDefault("data", "{}".getBytes()), StandardCharsets.UTF_8));
                attachment = parts.get("attachment");
            } else {
                data = r.json instanceof JSONObject ? (JSONObject) r.json : new JSONObject();
            }
            JSONObject m = message(u, r.vars.get(0), data, attachment);
            return new Raw(201, "application/json", m.toJSONString().getBytes(StandardCharsets.UTF_8),
                    "/conversations/" + r.vars.get(0) + "/messages/" + m.getString("message_id"));
        }
        if (on(r, "GET", "/conversations/*/messages")) {
            JSONObject c = mine(gossip(r), r.vars.get(0));
            JSONArray out = new JSONArray();
            for (Object m : c.getJSONArray("messages")) {
                out.add(messageJson(c, (JSONObject) m));
            }
            return new JSONObject().fluentPut("messages", out);
        }
        if (on(r, "POST", "/conversations/*/messages/status")) {
            JSONObject u = gossip(r);
            JSONObject c = mine(u, r.vars.get(0));
            int status = r.num("status", 1);
            String only = r.p("message_id");
            int n = 0;
            for (Object o : c.getJSONArray("messages")) {
                JSONObject m = (JSONObject) o;
                if (!m.getString("from").equals(u.getString("uid")) && (only == null || only.equals(m.getString("mid")))
                        && m.getIntValue("status") != status) {
                    m.put("status", status);
                    event(m.getString("from"), "updated_status", new JSONObject().fluentPut("conversation_id", c.getString("cid"))
                            .fluentPut("message_id", m.getString("mid")).fluentPut("status", status));
                    n++;
                }
            }
            side(c, u.getString("uid")).put("unread", 0);
            return new JSONObject().fluentPut("updated", n);
        }
        throw new Fail(404, "no such path: " + r.method + " /" + String.join("/", r.path));
    }

    // ---- credentials ----

    /** The user whose uid, auth_token and nonce (query, form or JSON) sign the request, as WhisperAuth signs it. */
    private static JSONObject signed(Req r) {
        return check(r.p("uid"), r.p("auth_token"), r.p("nonce"));
    }

    private static JSONObject check(String uid, String token, String nonce) {
        JSONObject u = uid == null ? null : users.get(uid);
        if (u == null || token == null || nonce == null || !token.equals(token(u.getString("pin"), uid, nonce))) {
            throw new Fail(401, "bad credentials");
        }
        return u;
    }

    /** Same derivation as WhisperAuth: HMAC-SHA1 of the nonce, keyed with the MD5 hex of pin and uid. */
    private static String token(String pin, String uid, String nonce) {
        try {
            String key = hex(MessageDigest.getInstance("MD5")
                    .digest(String.format("SECRET_PREFIX/%s:%s/SECRET_SUFFIX", pin, uid).getBytes(StandardCharsets.UTF_8)));
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return hex(mac.doFinal(nonce.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user named by the uid parameter (requests that send only a uid). */
    private static JSONObject known(Req r) {
        JSONObject u = users.get(String.valueOf(r.p("uid")));
        if (u == null) {
            throw new Fail(401, "unknown uid");
        }
        return r.p("auth_token") != null ? signed(r) : u;
    }

    /** Like known, but no uid at all means an anonymous reader. */
    private static JSONObject viewer(Req r) {
        return r.p("uid") == null ? null : known(r);
    }

    /** The user whose gossip key and secret are in the Basic Authorization header. */
    private static JSONObject gossip(Req r) {
        String a = r.header("Authorization");
        try {
            String[] kv = new String(Base64.getDecoder().decode(a.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            for (JSONObject u : users.values()) {
                if (a.startsWith("Basic ") && kv[0].equals(u.getString("tt_key")) && kv[1].equals(u.getString("tt_secret"))) {
                    return u;
                }
            }
        } catch (RuntimeException e) {
            // no or malformed header: refused below
        }
        throw new Fail(401, "bad gossip credentials");
    }

    // ---- records ----

    private static JSONObject newUser(int gender) {
        JSONObject u = new JSONObject(true);
        u.fluentPut("uid", id("u")).fluentPut("pin", secret()).fluentPut("puid", id("p"))
                .fluentPut("nickname", randomNickname()).fluentPut("gender", gender)
                .fluentPut("tt_key", id("k")).fluentPut("tt_secret", secret())
                .fluentPut("settings", new JSONObject()).fluentPut("push", null).fluentPut("feeds", new JSONArray())
                .fluentPut("hearted", new JSONArray()).fluentPut("notifications", new JSONArray());
        users.put(u.getString("uid"), u);
        return u;
    }

    private static JSONObject userJson(JSONObject u, boolean withPin) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[] {"uid", "pin", "puid", "nickname", "gender", "tt_key", "tt_secret"}) {
            if (withPin || !k.equals("pin")) {
                o.put(k, u.get(k));
            }
        }
        return o;
    }

    /** Hearts (on) or un-hearts a whisper or reply for the user; a new heart notifies the owner. */
    private static void heart(JSONObject u, JSONObject w, boolean on) {
        String uid = u.getString("uid");
        boolean had = w.getJSONArray("hearts").remove(uid);
        u.getJSONArray("hearted").remove(w.getString("wid"));
        if (on) {
            w.getJSONArray("hearts").add(uid);
            u.getJSONArray("hearted").add(w.getString("wid"));
            if (!had) {
                JSONObject top = w.get("master_wid") == null ? w : whispers.get(w.getString("master_wid"));
                notifyUser(w.getString("uid"), "heart", top, uid);
            }
        }
    }

    private static JSONObject publish(JSONObject u, JSONObject b) {
        if (u == null) {
            throw new Fail(401, "unknown user");
        }
        String text = b.getString("text");
        if (text == null || text.isEmpty()) {
            throw new Fail(400, "missing text");
        }
        String wid = id("w");
        JSONObject w = new JSONObject(true);
        w.fluentPut("wid", wid).fluentPut("uid", u.getString("uid")).fluentPut("puid", u.getString("puid"))
                .fluentPut("text", text).fluentPut("gender", u.getIntValue("gender"))
                .fluentPut("nickname", b.getString("nickname") != null && !b.getString("nickname").isEmpty()
                        ? b.getString("nickname") : u.getString("nickname"))
                .fluentPut("ts", System.currentTimeMillis());
        for (String k : new String[] {"geo_title", "geo_lat", "geo_lon", "city", "district", "placetype", "place_id",
                "font_type", "source", "search_term", "selected_image"}) {
            if (b.get(k) != null) {
                w.put(k, b.get(k));
            }
        }
        w.fluentPut("hearts", new JSONArray()).fluentPut("flags", new JSONArray()).fluentPut("feeds", new JSONArray());
        String master = b.getString("in_reply_to");
        if (master != null) {
            JSONObject m = found(whispers, master);
            if (m.get("master_wid") != null) {
                throw new Fail(400, "in_reply_to is a reply");
            }
            int ordinal = m.getIntValue("next_ordinal") + 1;
            m.put("next_ordinal", ordinal);
            w.fluentPut("master_wid", master).fluentPut("ordinal", ordinal);
            JSONObject to = whispers.get(b.getString("reply_wid"));
            if (to != null && master.equals(to.getString("master_wid"))) {
                w.fluentPut("in_reply_to", to.getString("wid")).fluentPut("in_reply_to_ordinal", to.get("ordinal"))
                        .fluentPut("in_reply_to_text", to.getString("text"));
            }
            whispers.put(wid, w);
            notifyUser(m.getString("uid"), "reply", m, u.getString("uid"));
            if (to != null && w.get("in_reply_to") != null) {
                notifyUser(to.getString("uid"), "reply_to_reply", m, u.getString("uid"));
            }
            return w;
        }
        String url = b.getString("image_url");
        w.put("url", url != null && !url.isEmpty() ? url : "/images/" + PALETTE[Math.floorMod(wid.hashCode(), PALETTE.length)][1] + ".png");
        JSONArray feeds = b.getJSONArray("feeds");
        for (int i = 0; feeds != null && i < feeds.size(); i++) {
            w.getJSONArray("feeds").add(found(groups, feeds.getJSONObject(i).getString("id")).getString("id"));
        }
        whispers.put(wid, w);
        return w;
    }

    /** Counts a reply or heart into the owner's notification for that whisper (none for one's own act). */
    private static void notifyUser(String uid, String type, JSONObject master, String actor) {
        if (uid.equals(actor)) {
            return;
        }
        JSONArray list = users.get(uid).getJSONArray("notifications");
        JSONObject n = null;
        for (Object o : list) {
            if (type.equals(((JSONObject) o).getString("type")) && master.getString("wid").equals(((JSONObject) o).getString("master_wid"))) {
                n = (JSONObject) o;
            }
        }
        if (n == null) {
            list.add(n = new JSONObject(true).fluentPut("type", type).fluentPut("master_wid", master.getString("wid")));
        }
        int count = n.getIntValue("count") + 1;
        String what = type.equals("heart") ? "人赞了你的悄悄话" : type.equals("reply") ? "条新回复" : "条回复提到了你";
        n.fluentPut("count", count).fluentPut("message", count + " " + what).fluentPut("text", master.getString("text"))
                .fluentPut("url", master.getString("url")).fluentPut("state", 0).fluentPut("ts", System.currentTimeMillis());
    }

    /** Top-level whispers the user (or an anonymous reader) may see in feeds: listed, not flagged by that user. */
    private static List<JSONObject> visible(JSONObject u) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject w : whispers.values()) {
            if (w.get("master_wid") == null && !w.getBooleanValue("unlisted")
                    && (u == null || !w.getJSONArray("flags").contains(u.getString("uid")))) {
                list.add(w);
            }
        }
        return list;
    }

    private static List<JSONObject> replies(String wid, JSONObject u) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject w : whispers.values()) {
            if (wid.equals(w.getString("master_wid")) && (u == null || !w.getJSONArray("flags").contains(u.getString("uid")))) {
                list.add(w);
            }
        }
        list.sort(Comparator.comparingInt(w -> w.getIntValue("ordinal")));
        return list;
    }

    /**
     * One page of a feed: latest (newest first), popular (hearts + replies, then newest) or nearby (within 50 km
     * of lat/lon, nearest first, with "distance" in whole km). scroll_id is the offset of the next page, as a string
     * (the feed clients cast it to String).
     */
    private static JSONObject feedPage(Req r, JSONObject u, List<JSONObject> list, String kind, boolean cards) {
        Map<JSONObject, Double> sort = new HashMap<>();
        Double lat = r.real("lat"), lon = r.real("lon");
        for (JSONObject w : list) {
            double ts = w.getLongValue("ts");
            if (kind.equals("nearby")) {
                if (lat == null || lon == null) {
                    throw new Fail(400, "missing lat/lon");
                }
                if (w.get("geo_lat") != null && w.get("geo_lon") != null) {
                    double km = km(lat, lon, w.getDoubleValue("geo_lat"), w.getDoubleValue("geo_lon"));
                    if (km <= 50) {
                        sort.put(w, -km);
                    }
                }
            } else {
                sort.put(w, kind.equals("popular") ? w.getJSONArray("hearts").size() + replies(w.getString("wid"), null).size() + ts / 1e13 : ts);
            }
        }
        List<JSONObject> ordered = new ArrayList<>(sort.keySet());
        ordered.sort(Comparator.comparingDouble((JSONObject w) -> sort.get(w)).reversed());
        int offset = r.num("scroll_id", 0);
        int limit = Math.max(1, Math.min(200, r.num("limit", 50)));
        JSONArray out = new JSONArray();
        for (JSONObject w : ordered.subList(Math.min(offset, ordered.size()), Math.min(offset + limit, ordered.size()))) {
            JSONObject o = show(w, u, sort.get(w));
            if (kind.equals("nearby")) {
                o.put("distance", Math.max(1, (int) Math.round(-sort.get(w))));
            }
            out.add(o);
        }
        JSONArray createCards = new JSONArray();
        if (cards && offset == 0 && u != null && !kind.equals("nearby")) {
            // one card for each joined group the user has not yet posted in, above the first whisper
            double top = out.isEmpty() ? System.currentTimeMillis() : out.getJSONObject(0).getDoubleValue("sort") + 1;
            for (Object g : u.getJSONArray("feeds")) {
                boolean posted = false;
                for (JSONObject w : whispers.values()) {
                    posted |= w.getString("uid").equals(u.getString("uid")) && w.getJSONArray("feeds").contains(g);
                }
                if (!posted) {
                    JSONObject group = groups.get(g);
                    createCards.add(new JSONObject(true).fluentPut("wid", "card-" + g).fluentPut("sort", top)
                            .fluentPut("title", group.getString("display_name")).fluentPut("button_text", "发一条")
                            .fluentPut("url", abs("/images/" + PALETTE[Math.floorMod(g.hashCode(), PALETTE.length)][1] + ".png"))
                            .fluentPut("feed", groupJson(group)));
                }
            }
        }
        return new JSONObject(true).fluentPut("whispers", out).fluentPut("create_cards", createCards)
                .fluentPut("scroll_id", String.valueOf(offset + out.size()));
    }

    /** What a reader sees of a whisper or reply: counts, the reader's heart, reply previews, groups. */
    private static JSONObject show(JSONObject w, JSONObject u, Double sort) {
        JSONObject o = new JSONObject(true);
        for (String k : SHOWN) {
            if (w.get(k) != null) {
                o.put(k, w.get(k));
            }
        }
        JSONArray hearts = w.getJSONArray("hearts");
        o.fluentPut("me2", hearts.size()).fluentPut("liked", u != null && hearts.contains(u.getString("uid")));
        if (w.get("master_wid") == null) {
            List<JSONObject> reps = replies(w.getString("wid"), u);
            JSONArray previews = new JSONArray();
            for (JSONObject rep : reps.subList(Math.max(0, reps.size() - 3), reps.size())) {
                previews.add(show(rep, u, null));
            }
            JSONArray feeds = new JSONArray();
            for (Object g : w.getJSONArray("feeds")) {
                if (groups.containsKey(g)) {
                    feeds.add(groupJson(groups.get(g)));
                }
            }
            o.fluentPut("url", abs(w.getString("url"))).fluentPut("replies", reps.size()).fluentPut("reply_list", previews)
                    .fluentPut("feeds", feeds).fluentPut("sort", sort != null ? sort : (double) w.getLongValue("ts"));
        }
        return o;
    }

    private static JSONObject groupJson(JSONObject g) {
        return new JSONObject(true).fluentPut("id", g.get("id")).fluentPut("feed_id", g.get("feed_id"))
                .fluentPut("feed_type", g.get("feed_type")).fluentPut("display_name", g.get("display_name"));
    }

    /**
     * Groups whose type is one of types (comma list; a word that is no type matches names, as the client's
     * group search sends its query there) and whose name holds query; nearest first when lat/lon are given.
     */
    private static JSONArray findGroups(String types, String query, Double lat, Double lon, int limit) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : groups.values()) {
            boolean typeOk = types == null || types.isEmpty();
            for (String t : types == null ? new String[0] : types.split(",")) {
                typeOk |= t.equals(g.getString("feed_type")) || g.getString("display_name").contains(t);
            }
            if (typeOk && (query == null || g.getString("display_name").contains(query))) {
                list.add(g);
            }
        }
        if (lat != null && lon != null) {
            list.sort(Comparator.comparingDouble(g -> g.get("lat") == null || g.get("lon") == null ? Double.MAX_VALUE
                    : km(lat, lon, g.getDoubleValue("lat"), g.getDoubleValue("lon"))));
        }
        JSONArray out = new JSONArray();
        for (JSONObject g : list.subList(0, Math.min(Math.max(limit, 0), list.size()))) {
            out.add(groupJson(g));
        }
        return out;
    }

    /** The user's conversation about a whisper (made, and announced to the whisper's author, the first time). */
    private static JSONObject conversation(JSONObject u, String wid) {
        if (u == null) {
            throw new Fail(401, "unknown user");
        }
        JSONObject w = found(whispers, wid);
        String uid = u.getString("uid");
        if (w.getString("uid").equals(uid)) {
            throw new Fail(403, "own whisper");
        }
        for (JSONObject c : conversations.values()) {
            if (c.getString("wid").equals(wid) && c.getString("a").equals(uid)) {
                side(c, uid).put("hidden", false);
                return c;
            }
        }
        JSONObject c = new JSONObject(true);
        String cid = id("c");
        c.fluentPut("cid", cid).fluentPut("wid", wid)
                .fluentPut("master_wid", w.get("master_wid") != null ? w.getString("master_wid") : wid)
                .fluentPut("a", uid).fluentPut("b", w.getString("uid")).fluentPut("nickname", w.getString("nickname"))
                .fluentPut("ts", System.currentTimeMillis()).fluentPut("messages", new JSONArray())
                .fluentPut("sides", new JSONObject().fluentPut(uid, side()).fluentPut(w.getString("uid"), side()));
        conversations.put(cid, c);
        event(w.getString("uid"), "created_conversation", new JSONObject().fluentPut("conversation_id", cid)
                .fluentPut("peer", u.getString("puid")));
        return c;
    }

    private static JSONObject side() {
        return new JSONObject(true).fluentPut("hidden", false).fluentPut("state", 0).fluentPut("favorite", false).fluentPut("unread", 0);
    }

    /** One participant's own state of a conversation (hidden, state -1 when blocked, favorite, unread); null for others. */
    private static JSONObject side(JSONObject c, String uid) {
        return c.getJSONObject("sides").getJSONObject(String.valueOf(uid));
    }

    private static JSONObject mine(JSONObject u, String cid) {
        JSONObject c = found(conversations, cid);
        if (side(c, u.getString("uid")) == null) {
            throw new Fail(404, "no such conversation");
        }
        return c;
    }

    /** The conversation as one participant sees it: the peer is the other one. */
    private static JSONObject conversationJson(JSONObject c, String uid) {
        boolean starter = c.getString("a").equals(uid);
        JSONObject peer = users.get(c.getString(starter ? "b" : "a"));
        JSONObject s = side(c, uid);
        return new JSONObject(true).fluentPut("wid", c.get("wid")).fluentPut("master_wid", c.get("master_wid"))
                .fluentPut("puid", peer.get("puid")).fluentPut("nickname", starter ? c.get("nickname") : peer.get("nickname"))
                .fluentPut("gender", peer.get("gender")).fluentPut("group_token", c.get("cid"))
                .fluentPut("state", s.get("state")).fluentPut("favorite", s.get("favorite")).fluentPut("unreadCount", s.get("unread"));
    }

    /** Stores a message (data: type text/sticker/photo with body or meta) and pushes it to the other participant. */
    private static JSONObject message(JSONObject u, String cid, JSONObject data, byte[] attachment) {
        if (u == null) {
            throw new Fail(401, "unknown user");
        }
        JSONObject c = mine(u, cid);
        String uid = u.getString("uid");
        String other = c.getString(c.getString("a").equals(uid) ? "b" : "a");
        if (side(c, other).getIntValue("state") == -1) {
            throw new Fail(403, "blocked");
        }
        String type = String.valueOf(data.getString("type"));
        JSONObject m = new JSONObject(true).fluentPut("mid", id("m")).fluentPut("from", uid).fluentPut("type", type)
                .fluentPut("ts", System.currentTimeMillis()).fluentPut("status", 0);
        if (type.equals("text") && data.getString("body") != null && !data.getString("body").isEmpty()) {
            m.put("body", data.getString("body"));
        } else if (type.equals("sticker") && data.getJSONObject("meta") != null && data.getJSONObject("meta").get("sticker_id") != null) {
            m.put("meta", data.getJSONObject("meta"));
        } else if (type.equals("photo") && attachment != null && attachment.length > 0) {
            images.put("m-" + m.getString("mid") + ".jpg", attachment);
            m.put("meta", new JSONObject().fluentPut("url", "/images/m-" + m.getString("mid") + ".jpg"));
        } else {
            throw new Fail(400, "bad message");
        }
        c.getJSONArray("messages").add(m);
        c.put("ts", m.get("ts"));
        side(c, uid).put("hidden", false);
        JSONObject s = side(c, other);
        s.fluentPut("hidden", false).put("unread", s.getIntValue("unread") + 1);
        JSONObject json = messageJson(c, m);
        event(other, "created_message", json);
        return json;
    }

    /** A message as the gossip event data carries it (fields of the client's CreateMessage event). */
    private static JSONObject messageJson(JSONObject c, JSONObject m) {
        JSONObject meta = m.getJSONObject("meta") == null ? null : copy(m.getJSONObject("meta"));
        if (meta != null && meta.get("url") != null) {
            meta.put("url", abs(meta.getString("url")));
        }
        return new JSONObject(true).fluentPut("conversation_id", c.get("cid"))
                .fluentPut("peer", users.get(m.getString("from")).get("puid")).fluentPut("message_id", m.get("mid"))
                .fluentPut("message_type", m.get("type")).fluentPut("body", m.get("body")).fluentPut("meta", meta)
                .fluentPut("status", m.get("status")).fluentPut("timestamp", m.get("ts"));
    }

    private static void event(String uid, String name, JSONObject eventData) {
        JSONObject data = copy(eventData);
        data.put("type", name);
        data.putIfAbsent("timestamp", System.currentTimeMillis());
        events.add(new JSONObject(true).fluentPut("id", ++seq).fluentPut("uid", uid)
                .fluentPut("name", name).fluentPut("data", data));
    }

    /**
     * GET /events: the user's gossip events as text/event-stream (id, event, data), those after Last-Event-ID, or
     * else after the last one this device (X-Device-Id) surely has, so a device that comes back is caught up first (one
     * never seen starts from now); then new ones as they come, until either side ends or the device opens a newer
     * stream. A write to a stream the device has closed may still go through (the next one fails), and what reached
     * the device as it closed may have been dropped there; so an event counts as the device's once two later writes
     * went through. One it may not have is sent again on its next stream (the app keeps a message once, by its id).
     */
    private static void stream(Req r) throws IOException {
        String uid;
        String device = r.header("X-Device-Id");
        Object me = new Object();
        Device d;
        long cursor;
        synchronized (LOCK) {
            uid = gossip(r).getString("uid");
            d = device == null ? null : devices.get(device);
            if (d == null) {
                d = new Device();
                d.sent = seq;
                if (device != null) {
                    devices.put(device, d);
                }
            }
            d.stream = me;
            String last = r.header("Last-Event-ID");
            cursor = last != null && last.matches("\\d+") ? Long.parseLong(last) : d.sent;
            LOCK.notifyAll();
        }
        long older = cursor;
        long newer = cursor;
        r.x.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        r.x.getResponseHeaders().set("Cache-Control", "no-cache");
        r.x.sendResponseHeaders(200, 0);
        try (OutputStream out = r.x.getResponseBody()) {
            out.write(": stream\n\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            while (running) {
                StringBuilder text = new StringBuilder();
                synchronized (LOCK) {
                    if (d.stream != me) {
                        return;
                    }
                    for (JSONObject e : events) {
                        if (e.getLongValue("id") > cursor && e.getString("uid").equals(uid)) {
                            text.append("id: ").append(e.get("id")).append("\nevent: ").append(e.get("name"))
                                    .append("\ndata: ").append(e.getJSONObject("data").toJSONString()).append("\n\n");
                            cursor = e.getLongValue("id");
                        }
                    }
                    if (text.length() == 0) {
                        LOCK.wait(15000);
                    }
                }
                out.write((text.length() == 0 ? ":\n\n" : text.toString()).getBytes(StandardCharsets.UTF_8));
                out.flush();
                synchronized (LOCK) {
                    if (d.stream == me) {
                        d.sent = Math.max(d.sent, older);
                    }
                }
                older = newer;
                newer = cursor;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- images ----

    private static String[] colour(String name) {
        for (String[] c : PALETTE) {
            if (c[1].equals(name)) {
                return c;
            }
        }
        return null;
    }

    /** The server's images for a text: those whose words occur in it first, then the rest in an order the text picks. */
    private static JSONArray imageList(String text, int skip, int count) {
        List<String[]> list = new ArrayList<>(List.of(PALETTE));
        String t = text.toLowerCase();
        list.sort(Comparator.comparingInt((String[] c) -> {
            for (int i = 1; i < c.length; i++) {
                if (t.contains(c[i])) {
                    return 0;
                }
            }
            return 1;
        }).thenComparingInt(c -> (t + c[1]).hashCode()));
        JSONArray out = new JSONArray();
        for (String[] c : list.subList(Math.min(Math.max(skip, 0), list.size()), Math.min(Math.max(skip, 0) + Math.max(count, 0), list.size()))) {
            out.add(new JSONObject(true).fluentPut("id", c[1]).fluentPut("url", abs("/images/" + c[1] + ".png")));
        }
        return out;
    }

    /** A 64x64 PNG of one colour. */
    private static byte[] png(int rgb) {
        try {
            int n = 64;
            byte[] rows = new byte[n * (1 + n * 3)];
            for (int i = 0; i < rows.length; i++) {
                int x = i % (1 + n * 3);
                rows[i] = x == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
                z.write(rows);
            }
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            new DataOutputStream(head).writeInt(n);
            new DataOutputStream(head).writeInt(n);
            head.write(new byte[] {8, 2, 0, 0, 0});
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", head.toByteArray());
            chunk(png, "IDAT", zipped.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** Parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> parts(Req r) {
        String type = r.header("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, byte[]> out = new HashMap<>();
        for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (name.find()) {
                String content = part.substring(h + 4);
                content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                out.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return out;
    }

    // ---- small helpers ----

    private static JSONObject found(Map<String, JSONObject> map, String id) {
        JSONObject o = id == null ? null : map.get(id);
        if (o == null) {
            throw new Fail(404, "not found: " + id);
        }
        return o;
    }

    private static String abs(String url) {
        return url != null && url.startsWith("/") ? "http://" + host + url : url;
    }

    private static JSONObject copy(JSONObject o) {
        return JSON.parseObject(o.toJSONString());
    }

    private static String id(String prefix) {
        return String.format("%s%08x", prefix, ++seq);
    }

    private static String secret() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    private static String randomNickname() {
        String[] adjectives = {"安静的", "勇敢的", "快乐的", "害羞的", "好奇的", "温柔的"};
        String[] nouns = {"猫", "狐狸", "鲸鱼", "松鼠", "企鹅", "刺猬"};
        return adjectives[RANDOM.nextInt(adjectives.length)] + nouns[RANDOM.nextInt(nouns.length)];
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
