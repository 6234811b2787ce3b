package com.callavel.shlingzhang.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stub server of the app's backend, for the tests and the start: the HTTP API of
 * {@code Network/ApiService} on 127.0.0.1 (answers {@code {status, msg, data}}, 0 success, 401 not
 * logged in, 403 not authorised for a room), the Qiniu upload stand-in's endpoint, files by URL,
 * the image captcha, the CFMMC address and the room chat on a WebSocket. State is kept in memory,
 * seeded from {@code stubs/server/data.json}; every answer is computed from the request and it.
 * SMS and captcha codes are "sent" by printing them.
 */
public class StubServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long DAY = 24L * 3600 * 1000;
    private static StubServer forApp;

    private final HttpServer http;
    private final Chat chat;
    private final String base;
    private final String host;
    private final Random random = new Random();
    private final Map<String, JsonArray> db = new HashMap<>();
    private JsonObject settings;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();      // "reg:phone", "forget:phone", "email:x"
    private final Map<String, String> lastCode = new HashMap<>();   // phone or e-mail -> last code sent
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> uploadTokens = new HashMap<>(); // token -> key
    private final Map<String, byte[]> files = new HashMap<>();      // "upload/key", "files/name"
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> accessLog = new ArrayList<>();      // "METHOD /path?query", as a web server logs it
    private String failing;                                          // the path whose next request is refused
    private volatile boolean unreachable;                            // requests are dropped unanswered

    interface Route {
        JsonElement answer(Req r);
    }

    /** Ends a request early with the given answer (an error status). */
    static class Answer extends RuntimeException {
        final JsonObject body;

        Answer(JsonObject body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    class Req {
        final Map<String, String> p;
        final String token;

        Req(Map<String, String> p, String token) {
            this.p = p;
            this.token = token;
        }

        /** A parameter, or null when absent or empty. */
        String p(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (RuntimeException e) {
                return def;
            }
        }

        JsonObject user() {
            Integer id = token == null ? null : tokens.get(token);
            return id == null ? null : find("users", "id", id);
        }

        JsonObject need() {
            JsonObject u = user();
            if (u == null) throw new Answer(fail(401, "未登录"));
            return u;
        }
    }

    // ------------------------------------------------------------------ start and stop

    private StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        host = "127.0.0.1:" + http.getAddress().getPort();
        load(System.getProperty("stubserver.data", "stubs/server/data.json"));
        routes();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        chat = new Chat(new InetSocketAddress("127.0.0.1", port == 0 ? 0 : port + 1));
        chat.setReuseAddr(true);
        chat.start();
        if (!chat.started.await(10, TimeUnit.SECONDS)) throw new IOException("chat server did not start");
    }

    /** Starts HTTP on the port (0 = any free one) and the chat WebSocket on the next (or any free) one. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    /**
     * Starts one server per JVM and points the app's settings at it; call it before the app's
     * {@code Api} class is loaded.
     */
    public static synchronized StubServer startForApp() {
        if (forApp == null) {
            forApp = start(0);
            System.setProperty("shlingzhang.api", forApp.baseUrl());
            System.setProperty("shlingzhang.websocket", forApp.webSocketUrl());
            System.setProperty("shlingzhang.web", "http://" + forApp.host);
            System.setProperty("shlingzhang.web.information", forApp.baseUrl() + "APP-2.0/");
            System.setProperty("qiniu.upload.url", forApp.baseUrl() + "qiniu/upload");
            System.setProperty("cfmmc.url", "http://" + forApp.host);
        }
        return forApp;
    }

    public String baseUrl() {
        return base;
    }

    public String webSocketUrl() {
        return "ws://127.0.0.1:" + chat.getPort() + "/ws";
    }

    public void stop() {
        http.stop(0);
        try {
            chat.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] HTTP " + s.baseUrl() + "  chat " + s.webSocketUrl());
    }

    // ------------------------------------------------------------------ what tests may read and do

    /** The last SMS (or e-mail) code "sent" to this phone number, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastCode.get(phone);
    }

    /** The code the last captcha picture of this uuid shows, or null. */
    public synchronized String captchaCode(String uuid) {
        return captchas.get(uuid);
    }

    /** A copy of one table of the state: users, auths, contracts, comments, feedbacks, notices, messages, uploads... */
    public synchronized JsonArray table(String name) {
        return db.getOrDefault(name, new JsonArray()).deepCopy();
    }

    /** Refuses the next request to this path (the API with an error status), as a server in trouble does; null: none. */
    public synchronized void failing(String path) {
        failing = path;
    }

    /** Whether this request is the one to refuse (and so the last). */
    private boolean refused(String path) {
        boolean refused = path.equals(failing);
        if (refused) failing = null;
        return refused;
    }

    /** Drops every HTTP request unanswered, as when the network is down, or answers again. */
    public void reachable(boolean reachable) {
        unreachable = !reachable;
    }

    /** The request lines received so far, as an access log keeps them. */
    public synchronized List<String> accessLog() {
        return new ArrayList<>(accessLog);
    }

    /** A copy of the user with this phone number, or null. */
    public synchronized JsonObject user(String phone) {
        JsonObject u = find("users", "userPhone", phone);
        return u == null ? null : u.deepCopy();
    }

    /** The bytes uploaded under this key, or null. */
    public synchronized byte[] upload(String key) {
        return files.get("upload/" + key);
    }

    /** Logs the user in as login.do would and returns the token. */
    public synchronized String tokenFor(String phone) {
        JsonObject u = find("users", "userPhone", phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        return newToken(u);
    }

    /** Gives the user an authorisation for a room in the given signState (as the service desk would). */
    public synchronized void grantRoom(String phone, int roomId, int signState) {
        JsonObject u = find("users", "userPhone", phone);
        JsonObject a = auth(u, roomId);
        if (a == null) {
            a = insert("auths", obj("userId", id(u), "roomId", roomId, "stopAuth", 0,
                    "addTime", now(), "endTime", now() + 365 * DAY));
        }
        a.addProperty("signState", signState);
    }

    /** Sets a room's type (1 = the open room shown in the 投顾专栏 banner), as the back office would. */
    public synchronized void setRoomType(int roomId, int roomType) {
        find("rooms", "id", roomId).addProperty("roomType", roomType);
    }

    /** Reviews a signed contract: passed = in service (its rooms open), else not passed. */
    public synchronized void reviewContract(int contractId, boolean passed) {
        JsonObject c = find("contracts", "id", contractId);
        c.addProperty("authState", passed ? 2 : 3);
        for (JsonObject a : where("auths", a -> eq(a, "userId", s(c, "userId")) && l(a, "signState") == 1)) {
            a.addProperty("signState", passed ? 2 : 3);
            if (passed) a.addProperty("endTime", Math.max(l(a, "endTime"), l(c, "endTime")));
        }
    }

    /** Sets the version newVersion.do offers (sysType 0) and whether it is forced. */
    public synchronized void setVersion(String version, boolean force) {
        JsonObject v = find("versions", "sysType", 0);
        v.addProperty("version", version);
        v.addProperty("isForce", force ? 1 : 0);
        v.addProperty("androidUrl", base + "files/lingzhang-" + version + ".apk");
        v.addProperty("updateTime", now());
    }

    /** Sets what the CFMMC address query answers for a broker. */
    public synchronized void setCfmmc(String brokerId, String flag, String url) {
        JsonObject b = find("brokers", "brokerId", brokerId);
        if (b == null) b = insert("brokers", obj("brokerId", brokerId));
        b.addProperty("flag", flag);
        b.addProperty("url", url);
    }

    /** A user (e.g. a teacher) says something in a room's chat: kept and sent to everyone there. */
    public synchronized void say(String roomCode, String phone, String fileType, String content) {
        chat.post(find("rooms", "roomCode", roomCode), find("users", "userPhone", phone), fileType, content, null);
    }

    /** The ids of the users whose chat sockets are joined to the room (until their sockets are closed). */
    public synchronized List<String> members(String roomCode) {
        List<String> ids = new ArrayList<>();
        for (WebSocket c : chat.getConnections()) {
            String[] who = c.getAttachment();
            if (who != null && who[1].equals(roomCode)) ids.add(who[0]);
        }
        return ids;
    }

    /** Takes the chat offline (its sockets are closed and new ones refused) or back online. */
    public void chatOnline(boolean online) {
        chat.offline = !online;
        if (!online) for (WebSocket c : chat.getConnections()) c.close();
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        // While unreachable, the TCP connection is still accepted and then closed with no status
        // line, so a client sees the connection end without an answer. A real network outage
        // instead makes the connect fail or time out.
        if (unreachable) {
            ex.close();
            return;
        }
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                accessLog.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            }
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            if (type.startsWith("application/x-www-form-urlencoded")) p.putAll(form(new String(body, StandardCharsets.UTF_8)));
            if (path.equals("qiniu/upload")) {
                JsonObject res;
                int code;
                synchronized (this) {
                    res = refused(path) ? obj("error", "upload refused") : qiniuUpload(multipart(body, type));
                    code = res.has("error") ? 401 : 200;
                }
                send(ex, code, "application/json;charset=UTF-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("upload/") || path.startsWith("files/") || path.equals("api/code/getCode.do")) {
                byte[] data;
                String mime;
                synchronized (this) {
                    data = path.equals("api/code/getCode.do") ? captcha(p.getOrDefault("uuid", "")) : file(path);
                    mime = contentType(path);
                }
                // files are also read by pages of the app's own (pdf.html from file://)
                ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, mime, data);
                return;
            }
            Route route = routes.get(path);
            JsonElement res;
            if (route == null) {
                res = fail(404, "no such path: " + path);
            } else {
                synchronized (this) {
                    try {
                        res = refused(path) ? fail(1, "系统繁忙，请稍后再试") : route.answer(new Req(p, ex.getRequestHeaders().getFirst("token")));
                    } catch (Answer a) {
                        res = a.body;
                    }
                }
            }
            send(ex, route == null ? 404 : 200, "application/json;charset=UTF-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private String contentType(String path) {
        String mime = path.startsWith("upload/") ? s(find("uploads", "key", path.substring(7)), "mimeType") : null;
        if (mime != null) return mime;
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "do":
            case "png": return "image/png";
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "pdf": return "application/pdf";
            case "mp4": return "video/mp4";
            case "m3u8": return "application/vnd.apple.mpegurl";
            case "apk": return "application/vnd.android.package-archive";
            case "html": return "text/html;charset=UTF-8";
            default: return "application/octet-stream";
        }
    }

    // ------------------------------------------------------------------ the API, one route per ApiService method

    private void on(String path, Route r) {
        routes.put(path, r);
    }

    private void routes() {
        // --- accounts
        on("api/sms/sendRegSms.do", r -> {
            String phone = r.p("phoneNum");
            if (phone == null || !phone.matches("1\\d{10}")) return fail(1, "请输入正确的手机号");
            if (find("users", "userPhone", phone) != null) return fail(1, "该手机号已注册");
            sendCode("reg:", phone);
            return ok("验证码已发送", null);
        });
        on("api/sms/sendForgetSms.do", r -> {
            String phone = r.p("phoneNum");
            if (phone == null || find("users", "userPhone", phone) == null) return fail(1, "该手机号未注册");
            sendCode("forget:", phone);
            return ok("验证码已发送", null);
        });
        on("email/sendRegisterCode", r -> {
            String mail = r.p("email");
            if (mail == null || !mail.contains("@")) return fail(1, "请输入正确的邮箱");
            sendCode("email:", mail);
            return ok("验证码已发送", null);
        });
        on("api/user/reg.do", r -> {
            String phone = r.p("phone"), code = r.p("yzmCode"), pwd = r.p("userPwd");
            if (phone == null || !phone.matches("1\\d{10}")) return fail(1, "请输入正确的手机号");
            if (find("users", "userPhone", phone) != null) return fail(1, "该手机号已注册");
            if (code == null || !code.equals(codes.get("reg:" + phone))) return fail(1, "验证码错误");
            if (pwd == null || pwd.length() < 6) return fail(1, "密码的位数应大于等于6位");
            codes.remove("reg:" + phone);
            JsonObject u = insert("users", obj("userPhone", phone, "userPwd", pwd, "nickName", "用户" + phone.substring(7),
                    "userRole", 1, "sex", 0, "isService", 0, "addTime", now(), "updateTime", now()));
            u.addProperty("userCode", "LZ" + (100000 + id(u)));
            return ok("注册成功", null);
        });
        on("api/user/login.do", r -> {
            JsonObject u = find("users", "userPhone", r.p("phone"));
            if (u == null) return fail(1, "该手机号未注册");
            if (!s(u, "userPwd").equals(r.p("userPwd"))) return fail(1, "密码错误");
            u.add("device", obj("brand", r.p("brand"), "model", r.p("model"), "phoneVersion", r.p("phoneVersion"),
                    "softwareVersion", r.p("softwareVersion")));
            u.addProperty("regTerminal", r.p("model"));
            u.addProperty("isLogin", 1);
            return ok("登录成功", obj("token", newToken(u), "key", s(u, "userCode"), "user", userOut(u)));
        });
        on("user/logout", r -> {
            JsonObject u = r.user() != null ? r.user() : find("users", "userPhone", r.p("username"));
            if (u == null) return fail(1, "用户不存在");
            tokens.values().removeIf(v -> v == id(u));
            u.addProperty("isLogin", 0);
            return ok("已退出", null);
        });
        on("api/user/checkSmsCode.do", r -> {
            String phone = r.p("phoneNum"), code = r.p("code");
            boolean good = code != null && (code.equals(codes.get("forget:" + phone)) || code.equals(codes.get("reg:" + phone)));
            return good ? ok("验证成功", null) : fail(1, "验证码错误");
        });
        on("api/user/updatePwd.do", r -> newPassword(r.p("phoneNum"), r.p("code"), r.p("newPwd")));
        on("user/saveNewPwd", r -> newPassword(r.p("phone"), r.p("yzmCode"), r.p("userPwd")));
        on("user/alterPwd", r -> {
            JsonObject u = find("users", "id", r.p("userId"));
            if (u == null) return fail(1, "用户不存在");
            if (!s(u, "userPwd").equals(r.p("oldPassword"))) return fail(1, "原密码错误");
            String pwd = r.p("newPassword");
            if (pwd == null || pwd.length() < 6) return fail(1, "密码的位数应大于等于6位");
            u.addProperty("userPwd", pwd);
            return ok("密码修改成功", null);
        });
        on("api/code/checkCode.do", r -> {
            String want = captchas.remove(String.valueOf(r.p("uuid")));
            return want != null && want.equalsIgnoreCase(r.p("code")) ? ok("验证成功", null) : fail(1, "图形验证码错误");
        });
        on("users/getUserInfo.do", r -> ok("success", userOut(r.need())));
        on("users/updateUserInfo.do", r -> {
            JsonObject u = r.need();
            for (String k : new String[]{"userImg", "nickName", "mail"}) {
                if (r.p(k) != null) u.addProperty(k, r.p(k));
            }
            if (r.p("sex") != null) u.addProperty("sex", r.i("sex", 0));
            if (r.p("birthDate") != null) u.addProperty("birthDate", Long.parseLong(r.p("birthDate")));
            u.addProperty("updateTime", now());
            return ok("修改成功", null);
        });

        // --- uploads
        Route qiniuToken = r -> {
            JsonObject u = r.need();
            String key = r.p("fileKey") != null ? r.p("fileKey") : UUID.randomUUID().toString();
            // A real Qiniu upload token is the access key, a signature and an encoded put policy
            // carrying a deadline. Here it is a random string mapped in memory to one key, so it
            // never expires and stays usable for more uploads of that key.
            String token = "stub-" + UUID.randomUUID();
            uploadTokens.put(token, key);
            return ok("success", obj("token", token, "imgUrl", base + "upload/" + enc(key)));
        };
        on("users/qiniu/token.do", qiniuToken);
        on("users/qiniu/id/token.do", qiniuToken);

        // --- site
        on("api/site/getStartBannerByType.do", r -> ok("success", arr(sorted(where("banners",
                b -> eq(b, "sType", r.p("sType")) && l(b, "isShow") == 1), "isOrder", false), Function.identity())));
        on("api/site/getSetting.do", r -> ok("success", settings));
        on("api/app/newVersion.do", r -> {
            JsonObject v = find("versions", "sysType", r.p("sysType") == null ? "0" : r.p("sysType"));
            return v == null ? fail(1, "暂无版本信息") : ok("success", v);
        });
        on("api/cfmmc/getUrl.do", r -> {
            JsonObject b = find("brokers", "brokerId", r.p("brokerId"));
            return b == null ? obj("flag", "0", "url", "", "msg", "未知的期货公司") : pick(b, "flag", "url");
        });
        on("api/inter/info/advert.do", r -> ok("success", arr(rows("adverts"), Function.identity())));

        // --- news, courses, reports
        on("api/news/flash/apiGetHomeList.do", r -> ok("success", page(sorted(where("flashes",
                f -> eq(f, "disploreClassId", r.p("disploreClassId")) && (!"1".equals(r.p("isImportant")) || l(f, "isImportant") == 1)),
                "addTime", true), r, Function.identity())));
        on("api/news/flash/details.do", r -> ok("success", page(sorted(where("flashes", f -> eq(f, "disploreClassId", r.p("classId"))),
                "addTime", true), r, f -> obj("title", s(f, "title"), "content", s(f, "text"))).get("list")));
        on("api/news/displore.do", r -> ok("success", page(rows("displore"), r, Function.identity())));
        on("api/news/disploreClass/apiGetClassification.do", r -> ok("success", arr(where("channels",
                c -> eq(c, "category", r.p("category"))), c -> pick(c, "id", "className", "img"))));
        on("api/news/disploreClass/apiGetBanner.do", r -> ok("success", arr(where("channels",
                c -> eq(c, "category", r.p("category")) && s(c, "img") != null), c -> pick(c, "id", "className", "img"))));
        on("api/news/getReportClassify.do", r -> ok("success", arr(rows("reportClasses"), Function.identity())));
        on("api/news/apiGetClass.do", r -> ok("success", arr(rows("reportClasses"), c -> pick(c, "id", "className"))));
        on("api/news/apiGetNews.do", r -> ok("success", page(sorted(where("news",
                n -> eq(n, "classId", r.p("classId")) && (r.i("isHot", 0) != 1 || l(n, "isHot") == 1)), "addTime", true), r, Function.identity())));
        on("api/news/getReport.do", r -> ok("success", page(sorted(where("reports", n -> eq(n, "classId", r.p("classId"))),
                "addTime", true), r, Function.identity())));
        on("api/news/invest/apiGetInvestManage.do", r -> ok("success", page(sorted(where("courses",
                c -> r.p("disploreClassId") == null || contains(c.getAsJsonArray("classIds"), r.p("disploreClassId"))),
                "addTime", true), r, c -> without(c, "classIds"))));

        // --- videos
        on("api/upload/app/getAliVideoUrl.do", r -> aliVideo(r, true));
        on("api/inter/upload/app/getInterAliVideoUrl.do", r -> aliVideo(r, true));
        on("api/news/flash/ApiGetNewsFlashAliVideoUrl.do", r -> aliVideo(r, false));
        on("api/room/apiGetVideo.do", r -> ok("success", page(sorted(where("roomVideos",
                v -> eq(v, "roomId", r.p("roomId")) && eq(v, "type", r.p("type")) && eq(v, "isOpen", r.p("isOpen")) && l(v, "isShow") == 1),
                "addTime", true), r, Function.identity())));

        // --- columns (brokerages), topics and articles, comments
        on("api/inter/brokerage/list.do", r -> ok("success", obj("list", arr(rows("columns"), this::columnView))));
        on("api/inter/brokerage/show.do", r -> {
            JsonObject c = find("columns", "id", r.p("id"));
            return c == null ? fail(1, "专栏不存在") : ok("success", columnView(c));
        });
        on("api/inter/video/list.do", r -> ok("success", page(sorted(where("columnVideos", v -> eq(v, "bkId", r.p("bkId"))),
                "addTime", true), r, this::columnVideoView)));
        on("api/inter/video/show.do", r -> {
            JsonObject v = find("columnVideos", "id", r.p("id"));
            return v == null ? fail(1, "视频不存在") : ok("success", columnVideoView(v));
        });
        on("api/inter/gambit/list.do", r -> ok("success", page(sorted(where("gambits",
                g -> eq(g, "bkId", r.p("bkId")) && eq(g, "type", r.p("type"))), "addTime", true), r, this::gambitView)));
        on("api/inter/gambit/show.do", r -> {
            JsonObject g = find("gambits", "id", r.p("id"));
            return g == null ? fail(1, "内容不存在") : ok("success", gambitView(g));
        });
        on("api/inter/comment/list.do", r -> ok("success", page(sorted(where("comments",
                c -> eq(c, "gambitId", r.p("gambitId")) && !c.has("commentId")), "addTime", "true".equals(r.p("sort"))),
                r, this::commentView)));
        on("api/inter/comment/gain.do", r -> {
            List<JsonObject> replies = sorted(where("comments", c -> eq(c, "commentId", r.p("id"))), "addTime", false);
            return ok("success", page(replies, r, c -> replyView(c, replies.size())).get("list"));
        });
        on("users/inter/comment/add.do", r -> {
            JsonObject u = r.need();
            JsonObject g = find("gambits", "id", r.p("gambitId"));
            if (g == null) return fail(1, "内容不存在");
            if (r.p("answer") == null) return fail(1, "请输入评论内容");
            insert("comments", obj("gambitId", id(g), "userId", id(u), "answer", r.p("answer"), "addTime", now()));
            return ok("评论成功", null);
        });
        on("users/inter/comment/addReplier.do", r -> {
            JsonObject u = r.need();
            JsonObject to = find("comments", "id", r.p("id"));
            if (to == null) return fail(1, "评论不存在");
            if (r.p("answer") == null) return fail(1, "请输入回复内容");
            JsonObject reply = obj("gambitId", l(to, "gambitId"), "commentId", to.has("commentId") ? l(to, "commentId") : id(to),
                    "userId", id(u), "answer", r.p("answer"), "addTime", now());
            if (to.has("commentId")) reply.addProperty("replyTo", l(to, "userId"));
            insert("comments", reply);
            return ok("回复成功", null);
        });

        // --- rooms and salons
        on("api/room/apiGetRoom.do", r -> ok("success", obj("list", arr(where("rooms", m -> !salon(m)), m -> {
            JsonObject o = pick(m, "id", "roomCode", "roomTitle", "roomType", "introduceUrl", "appOutImg", "isLive", "serviceCnt");
            o.addProperty("signState", String.valueOf(signState(r.user(), m)));
            return o;
        }))));
        on("api/room/salonRoom.do", r -> ok("success", page(where("rooms", m -> salon(m) && eq(m, "isRecom", r.p("isRecom"))), r,
                m -> pick(m, "id", "roomCode", "roomName", "roomTitle", "appOutImg", "introduceUrl", "isLive", "isRecom"))));
        on("api/room/getRoomInfoById.do", r -> {
            JsonObject m = room(r.p("roomId"));
            JsonObject o = pick(m, "id", "roomCode", "roomName", "introduceUrl", "disCnt", "previewImg", "appPreviewImg", "cultures", "records");
            o.add("activity", activity(m));
            return ok("success", o);
        });
        on("api/room/getRoomSchedule.do", r -> ok("success", arr(sorted(where("schedules",
                s -> eq(s, "roomId", r.p("roomId")) && l(s, "isShow") == 1), "id", false), Function.identity())));
        on("api/teacher/list.do", r -> ok("success", obj("list", arr(where("teachers", t -> eq(t, "roomId", r.p("roomId"))),
                t -> without(t, "roomId")))));
        on("api/teacher/gain.do", r -> {
            JsonObject host = find("users", "id", s(room(r.p("roomId")), "hostId"));
            return host == null ? fail(1, "暂无老师信息") : ok("success", userOut(host));
        });
        on("users/room/authorize.do", r -> {
            JsonObject u = r.need();
            JsonObject m = room(r.p("roomId"));
            JsonObject a = auth(u, l(m, "id"));
            return ok("success", obj("signState", signState(u, m), "authId", a == null ? 0 : id(a), "roomId", id(m)));
        });
        on("users/room/getRoomById.do", r -> {
            JsonObject m = gate(r, room(r.p("roomId")));
            JsonObject o = without(m, "cultures", "records", "hostId", "salon");
            o.add("activity", activity(m));
            JsonObject a = auth(r.user(), id(m));
            if (a != null) {
                JsonObject ra = a.deepCopy();
                ra.addProperty("roomName", s(m, "roomName"));
                ra.addProperty("nickName", s(r.user(), "nickName"));
                o.add("roomAuthorize", ra);
            }
            return ok("success", o);
        });
        on("users/room/getRoomPolicy.do", r -> {
            JsonObject m = gate(r, room(r.p("roomId")));
            JsonObject pg = page(sorted(where("policies", p -> eq(p, "roomId", s(m, "id"))), "addTime", true), r, this::policyView);
            JsonObject a = auth(r.user(), id(m));
            pg.addProperty("authId", a == null ? 0 : id(a));
            pg.addProperty("signState", signState(r.user(), m));
            return ok("success", pg);
        });
        on("users/room/getRoomReport.do", r -> {
            JsonObject m = gate(r, room(r.p("roomId")));
            return ok("success", page(sorted(where("roomReports", p -> eq(p, "roomId", s(m, "id"))), "addTime", true), r, Function.identity()));
        });
        on("users/room/getReportDetails.do", r -> {
            JsonObject rep = find("roomReports", "id", r.p("reportId"));
            if (rep == null) return fail(1, "研报不存在");
            gate(r, room(s(rep, "roomId")));
            rep.addProperty("rClick", l(rep, "rClick") + 1);
            return ok(s(rep, "rUrl"), rep);
        });
        on("users/room/getRoomVideo.do", r -> {
            JsonObject m = gate(r, room(r.p("roomId")));
            return ok("success", page(sorted(where("roomVideos", v -> eq(v, "roomId", s(m, "id")) && l(v, "isShow") == 1),
                    "addTime", true), r, Function.identity()));
        });
        on("users/room/getHistoryMessage.do", r -> {
            JsonObject m = gate(r, room(r.p("roomId")));
            JsonObject a = auth(r.user(), id(m));
            JsonObject pg = page(sorted(where("messages", x -> eq(x, "roomId", s(m, "id"))), "addTime", true), r, this::messageView);
            pg.addProperty("authId", a == null ? "" : s(a, "id"));
            return ok("success", pg);
        });

        // --- authorisations, contracts, notices, feedback
        on("users/authList.do", r -> {
            JsonObject u = r.need();
            return ok("success", arr(where("auths", a -> eq(a, "userId", s(u, "id"))), a -> {
                JsonObject m = find("rooms", "id", l(a, "roomId"));
                JsonObject o = pick(a, "roomId", "addTime", "endTime", "stopAuth");
                o.addProperty("signState", signState(u, m));
                o.addProperty("roomCode", s(m, "roomCode"));
                o.addProperty("roomName", s(m, "roomName"));
                o.addProperty("iconImg", s(m, "iconImg"));
                o.addProperty("fontColor", s(m, "fontColor"));
                o.addProperty("isNotice", noticed(u, l(a, "roomId")) ? "1" : "0");
                return o;
            }));
        });
        on("users/setRoomAuthSign.do", r -> {
            JsonObject u = r.need();
            JsonObject a = find("auths", "id", r.p("authId"));
            if (a == null || !eq(a, "userId", s(u, "id"))) return fail(1, "授权不存在");
            if (signState(u, find("rooms", "id", l(a, "roomId"))) == 2) return fail(1, "该房间已授权，无需重复签署");
            for (String k : new String[]{"frontImg", "backImg", "signImg", "name", "idCard"}) {
                if (r.p(k) == null) return fail(1, "请完善签约信息");
                a.addProperty(k, r.p(k));
            }
            a.addProperty("signState", 1);
            a.addProperty("authTime", now());
            return ok("提交成功，请等待审核", null);
        });
        on("users/customList.do", r -> {
            JsonObject u = r.need();
            return ok("success", obj("list", arr(sorted(where("contracts", c -> eq(c, "userId", s(u, "id"))), "addTime", true),
                    c -> pick(c, "id", "authState", "addTime", "endTime", "fileUrl")), "state", mayContract(u)));
        });
        on("users/checkUseCustom.do", r -> mayContract(r.need()) ? ok("可以签约", null) : fail(1, "您的合同正在审核中，请耐心等待"));
        on("users/signCustom.do", r -> {
            JsonObject u = r.need();
            if (!mayContract(u)) return fail(1, "您的合同正在审核中，请耐心等待");
            for (String k : new String[]{"frontImg", "backImg", "signImg", "name", "idCard", "futuresAccount"}) {
                if (r.p(k) == null) return fail(1, "请完善签约信息");
            }
            if (!r.p("idCard").matches("\\d{17}[\\dXx]")) return fail(1, "身份证号码有误");
            JsonObject c = insert("contracts", obj("userId", id(u), "authState", 1, "addTime", now(), "endTime", now() + 365 * DAY,
                    "name", r.p("name"), "idCard", r.p("idCard"), "futuresAccount", r.p("futuresAccount"),
                    "frontImg", r.p("frontImg"), "backImg", r.p("backImg"), "signImg", r.p("signImg")));
            c.addProperty("fileUrl", base + "files/contract-" + id(c) + ".pdf");
            files.put("files/contract-" + id(c) + ".pdf", pdf("Service contract No. " + id(c), "Client ID card: " + r.p("idCard"),
                    "Futures account: " + r.p("futuresAccount"), "Signed: " + new java.util.Date(now()), "Signature image: " + r.p("signImg")));
            for (String k : new String[]{"frontImg", "backImg", "signImg"}) u.addProperty(k, r.p(k));
            for (JsonObject a : where("auths", a -> eq(a, "userId", s(u, "id")))) {
                int st = signState(u, find("rooms", "id", l(a, "roomId")));
                if (st == 0 || st == 3 || st == -2) a.addProperty("signState", 1);
            }
            return ok("签署成功，请等待审核", null);
        });
        on("users/customCancel.do", r -> {
            JsonObject u = r.need();
            JsonObject c = find("contracts", "id", r.p("id"));
            if (c == null || !eq(c, "userId", s(u, "id"))) return fail(1, "合同不存在");
            if (l(c, "authState") != 2) return fail(1, "该合同不在服务中，不能退订");
            if (r.p("reason") == null) return fail(1, "请选择退订原因");
            c.addProperty("authState", 5);
            c.addProperty("reason", r.p("reason"));
            c.addProperty("remarks", r.p("remarks"));
            for (JsonObject a : where("auths", a -> eq(a, "userId", s(u, "id")) && l(a, "signState") == 2)) a.addProperty("signState", 0);
            return ok("退订成功", null);
        });
        on("users/selectNotice.do", r -> ok(noticed(r.need(), r.i("roomId", -1)) ? "已订阅" : "未订阅", null));
        on("users/addNotice.do", r -> {
            JsonObject u = r.need();
            JsonObject m = room(r.p("roomId"));
            if (!noticed(u, id(m))) insert("notices", obj("userId", id(u), "roomId", id(m), "addTime", now()));
            return ok("订阅成功", null);
        });
        on("users/delNotice.do", r -> {
            JsonObject u = r.need();
            JsonObject x = find("notices", n -> eq(n, "userId", s(u, "id")) && eq(n, "roomId", r.p("roomId")));
            if (x != null) db.get("notices").remove(x);
            return ok("已取消订阅", null);
        });
        on("users/addFeedBack.do", r -> {
            JsonObject u = r.need();
            if (r.p("fCnt") == null) return fail(1, "请输入反馈内容");
            insert("feedbacks", obj("userId", id(u), "fPhone", r.p("fPhone"), "fCnt", r.p("fCnt"), "fImg", r.p("fImg"), "addTime", now()));
            return ok("反馈成功，感谢您的意见", null);
        });
    }

    private JsonObject newPassword(String phone, String code, String pwd) {
        JsonObject u = find("users", "userPhone", phone);
        if (u == null) return fail(1, "该手机号未注册");
        if (code == null || !code.equals(codes.get("forget:" + phone))) return fail(1, "验证码错误");
        if (pwd == null || pwd.length() < 6) return fail(1, "密码的位数应大于等于6位");
        codes.remove("forget:" + phone);
        u.addProperty("userPwd", pwd);
        return ok("密码修改成功", null);
    }

    private void sendCode(String kind, String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(kind + to, code);
        lastCode.put(to, code);
        System.out.println("[stub-server] code for " + to + ": " + code);
    }

    private String newToken(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, id(u));
        return t;
    }

    private JsonObject aliVideo(Req r, boolean needLogin) {
        String vid = r.p("videoId");
        JsonObject v = find("roomVideos", "vUrl", vid), cv = find("columnVideos", "videoKey", vid), fv = find("flashes", "videoId", vid);
        if (vid == null || v == null && cv == null && fv == null) return fail(1, "视频不存在");
        if (needLogin && r.user() == null) return fail(403, "用户未登录");
        if (v != null) {
            JsonObject m = find("rooms", "id", l(v, "roomId"));
            if (m != null && l(v, "isOpen") != 1 && !allowed(r.user(), m)) return fail(403, "未授权");
            v.addProperty("vClick", l(v, "vClick") + 1);
        }
        String title = v != null ? s(v, "vName") : cv != null ? s(cv, "videoName") : s(fv, "title");
        String cover = v != null ? s(v, "vImg") : cv != null ? s(cv, "videoImg") : s(fv, "coverImg");
        String url = base + "files/" + enc(vid) + ".mp4";
        // The field names follow Aliyun VOD's GetPlayInfo answer, with some differences. Duration
        // (60 seconds), Width and Height are fixed whatever the video, and there is a single OD
        // mp4 entry. PlayInfoList is the array itself, where Aliyun nests the entries as
        // PlayInfoList.PlayInfo.
        return ok("success", obj("RequestId", UUID.randomUUID().toString(),
                "VideoBase", obj("VideoId", vid, "Title", title, "CoverURL", cover, "Duration", "60.0", "Status", "Normal", "MediaType", "video"),
                "PlayInfoList", arr(List.of(obj("PlayURL", url, "Format", "mp4", "Definition", "OD", "Duration", "60.0",
                        "Width", 640, "Height", 360, "Status", "Normal", "StreamType", "video")), Function.identity())));
    }

    // ------------------------------------------------------------------ rooms and their authorisation

    private static boolean salon(JsonObject room) {
        return room.has("salon") && room.get("salon").getAsBoolean();
    }

    private JsonObject room(String id) {
        JsonObject m = find("rooms", "id", id);
        if (m == null) throw new Answer(fail(1, "房间不存在"));
        return m;
    }

    private JsonObject auth(JsonObject user, long roomId) {
        return user == null ? null : find("auths", a -> eq(a, "userId", s(user, "id")) && l(a, "roomId") == roomId);
    }

    /** -2 expired, -1 none, 0 to sign, 1 in review, 2 granted, 3 refused; salons are open to every user, rooms to teachers. */
    private int signState(JsonObject user, JsonObject room) {
        if (salon(room) || l(user, "userRole") >= 4) return user == null ? -1 : 2;
        JsonObject a = auth(user, l(room, "id"));
        if (a == null) return -1;
        int s = (int) l(a, "signState");
        return s == 2 && l(a, "endTime") < now() ? -2 : s;
    }

    private boolean allowed(JsonObject user, JsonObject room) {
        JsonObject a = auth(user, l(room, "id"));
        return signState(user, room) == 2 && (a == null || l(a, "stopAuth") == 0);
    }

    /** 401 without a login, 403 (with signState and authId) without a granted authorisation. */
    private JsonObject gate(Req r, JsonObject room) {
        JsonObject u = r.need();
        if (!allowed(u, room)) {
            JsonObject a = auth(u, l(room, "id"));
            JsonObject res = fail(403, "您暂未获得该房间的授权");
            res.add("data", obj("signState", signState(u, room), "authId", a == null ? 0 : id(a), "list", new JsonArray()));
            throw new Answer(res);
        }
        return room;
    }

    private JsonElement activity(JsonObject room) {
        if (l(room, "isLive") != 1) return JsonNull.INSTANCE;
        String m3u8 = host + "/files/live-" + s(room, "roomCode") + ".m3u8";
        return obj("id", s(room, "roomCode"), "name", s(room, "roomName"), "status", "live", "imgCover", s(room, "previewImg"),
                "pullUrls", obj("m3u8", m3u8, "flv", m3u8.replace(".m3u8", ".flv")));
    }

    private boolean noticed(JsonObject u, long roomId) {
        return find("notices", x -> eq(x, "userId", s(u, "id")) && l(x, "roomId") == roomId) != null;
    }

    private boolean mayContract(JsonObject u) {
        return where("contracts", c -> eq(c, "userId", s(u, "id")) && l(c, "authState") == 1).isEmpty();
    }

    // ------------------------------------------------------------------ views (rows joined with their users)

    private JsonObject userOut(JsonObject u) {
        return without(u, "userPwd", "device");
    }

    private JsonObject columnView(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("gambitNum", where("gambits", g -> eq(g, "bkId", s(c, "id"))).size());
        return o;
    }

    private JsonObject columnVideoView(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.addProperty("userName", s(find("columns", "id", l(v, "bkId")), "nickName"));
        return o;
    }

    private JsonObject gambitView(JsonObject g) {
        JsonObject c = find("columns", "id", l(g, "bkId")), o = g.deepCopy();
        o.addProperty("nickName", s(c, "nickName"));
        o.addProperty("userImg", s(c, "userImg"));
        o.addProperty("tagImg", s(c, "tagImg"));
        o.addProperty("commentNumber", where("comments", x -> eq(x, "gambitId", s(g, "id")) && !x.has("commentId")).size());
        return o;
    }

    private JsonObject commentView(JsonObject c) {
        JsonObject u = find("users", "id", l(c, "userId"));
        JsonObject o = pick(c, "id", "gambitId", "answer", "addTime", "userId");
        o.addProperty("userName", s(u, "nickName"));
        o.addProperty("userImg", s(u, "userImg"));
        o.addProperty("replierNum", where("comments", x -> eq(x, "commentId", s(c, "id"))).size());
        return o;
    }

    private JsonObject replyView(JsonObject c, int num) {
        JsonObject o = commentView(c);
        o.remove("replierNum");
        o.addProperty("num", num);
        if (c.has("replyTo")) o.addProperty("replier", s(find("users", "id", l(c, "replyTo")), "nickName"));
        return o;
    }

    private JsonObject policyView(JsonObject p) {
        JsonObject u = find("users", "id", l(p, "userId")), o = p.deepCopy();
        o.addProperty("nickName", s(u, "nickName"));
        o.addProperty("userImg", s(u, "userImg"));
        o.addProperty("ttitle", s(u, "ttitle"));
        o.addProperty("userRole", l(u, "userRole"));
        if (!o.has("csrcNum")) o.addProperty("csrcNum", s(u, "csrcNum"));
        return o;
    }

    private JsonObject messageView(JsonObject x) {
        JsonObject u = find("users", "id", l(x, "userId"));
        return obj("msgType", s(x, "msgType"), "msgCnt", s(x, "msgCnt"), "csrcNum", s(u, "csrcNum"), "nickName", s(u, "nickName"),
                "userImg", s(u, "userImg"), "addTime", l(x, "addTime"), "userId", l(x, "userId"), "userRole", l(u, "userRole"),
                "ttitle", s(u, "ttitle"));
    }

    // ------------------------------------------------------------------ chat

    class Chat extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile boolean offline;

        Chat(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
                throws InvalidDataException {
            // Offline, the TCP connection is still accepted and only the WebSocket handshake is
            // refused, with the TRY_AGAIN_LATER close code. A chat server that is really down
            // would fail the connection itself.
            if (offline) throw new InvalidDataException(CloseFrame.TRY_AGAIN_LATER, "chat offline");
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) started.countDown();
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            if (text == null || text.trim().equals("Ping")) return;
            Map<String, String> f = frame(text);
            synchronized (StubServer.this) {
                Integer uid = tokens.get(String.valueOf(f.get("token")));
                if ("CHATREGISTER".equals(f.get("type"))) {
                    JsonObject u = uid == null ? null : find("users", "id", uid);
                    JsonObject m = find("rooms", "roomCode", f.get("chatId"));
                    if (u == null || f.get("userId") != null && !f.get("userId").isEmpty() && !f.get("userId").equals(s(u, "id"))) {
                        conn.send(GSON.toJson(fail(401, "未登录")));
                    } else if (m == null) {
                        conn.send(GSON.toJson(fail(1, "房间不存在")));
                    } else if (!allowed(u, m)) {
                        conn.send(GSON.toJson(fail(403, "您暂未获得该房间的授权")));
                    } else {
                        conn.setAttachment(new String[]{s(u, "id"), s(m, "roomCode")});
                        conn.send(GSON.toJson(ok("已加入" + s(m, "roomName"), null)));
                    }
                } else if ("CHATSENDING".equals(f.get("type"))) {
                    String[] who = conn.getAttachment();
                    String fileType = String.valueOf(f.get("fileType"));
                    if (who == null || !who[1].equals(f.get("chatId"))) {
                        conn.send(GSON.toJson(fail(401, "请先加入房间")));
                    } else if (f.get("content") == null || f.get("content").isEmpty()
                            || !fileType.matches("TEXT_MSG|EMOTICON_MSG|IMAGE_MSG|POLICY_MSG")) {
                        conn.send(GSON.toJson(fail(1, "消息无效")));
                    } else {
                        JsonObject u = find("users", "id", who[0]);
                        if (fileType.equals("POLICY_MSG") && l(u, "userRole") < 4) conn.send(GSON.toJson(fail(1, "无权发布策略")));
                        else post(find("rooms", "roomCode", who[1]), u, fileType, f.get("content"), conn);
                    }
                }
            }
        }

        /** Keeps the message and sends it to everyone in the room but the sending connection. */
        void post(JsonObject room, JsonObject u, String fileType, String content, WebSocket from) {
            insert("messages", obj("roomId", id(room), "userId", id(u), "msgType", fileType, "msgCnt", content, "addTime", now()));
            String out = GSON.toJson(obj("status", 200, "msg", "success", "data", obj("fileType", fileType, "content", content,
                    "csrcNum", s(u, "csrcNum"), "fromUserName", s(u, "nickName"), "userImg", s(u, "userImg"), "userId", s(u, "id"),
                    "fromUserRole", l(u, "userRole"), "tTitle", s(u, "ttitle"))));
            for (WebSocket c : getConnections()) {
                String[] who = c.getAttachment();
                if (c != from && c.isOpen() && who != null && who[1].equals(s(room, "roomCode"))) c.send(out);
            }
        }
    }

    /** The app's frames are JSON with single quotes: read them leniently; a malformed frame reads as empty. */
    static Map<String, String> frame(String text) {
        Map<String, String> f = new HashMap<>();
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                f.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        } catch (RuntimeException e) {
            f.clear();
        }
        return f;
    }

    // ------------------------------------------------------------------ uploads and files

    private JsonObject qiniuUpload(Map<String, Object[]> form) {
        String token = form.containsKey("token") ? new String((byte[]) form.get("token")[0], StandardCharsets.UTF_8) : null;
        String key = form.containsKey("key") ? new String((byte[]) form.get("key")[0], StandardCharsets.UTF_8) : null;
        String scope = token == null ? null : uploadTokens.get(token);
        if (scope == null) return obj("error", "invalid upload token");
        if (key == null) key = scope;
        if (!key.equals(scope)) return obj("error", "key doesn't match with scope");
        if (!form.containsKey("file")) return obj("error", "file is empty");
        byte[] data = (byte[]) form.get("file")[0];
        files.put("upload/" + key, data);
        insert("uploads", obj("key", key, "size", data.length, "mimeType", (String) form.get("file")[1],
                "url", base + "upload/" + enc(key), "addTime", now()));
        // Qiniu's own hash is its etag, which for small files is URL-safe Base64 of a 0x16 byte
        // followed by the SHA-1. Here it is the SHA-1 alone without padding (see hash), so the
        // value differs from the one Qiniu gives for the same bytes.
        return obj("key", key, "hash", hash(data));
    }

    /** Multipart form fields: name -> {bytes, content type}. */
    static Map<String, Object[]> multipart(byte[] body, String contentType) {
        Map<String, Object[]> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), new Object[]{java.util.Arrays.copyOfRange(body, head + 4, next - 2),
                        type.find() ? type.group(1) : null});
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** An uploaded file, or a document of the given kind made from its name (reports, contracts, videos, apk...). */
    private byte[] file(String path) {
        if (files.containsKey(path)) return files.get(path);
        if (path.startsWith("upload/")) return null;
        String name = path.substring("files/".length());
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "pdf": return pdf("shlingzhang document", name);
            case "png":
            case "jpg":
            case "jpeg": return png(240, 160, name.replaceAll("\\D", "").replaceAll("^(\\d{6}).*", "$1"), new java.awt.Color(0x2C4B63 ^ name.hashCode() & 0x7F7F7F), false);
            // The .mp4 answer is one 24-byte ftyp box with no moov or mdat box. Players can
            // recognise the format but find no track to play, unlike a real video file.
            case "mp4": return "\0\0\0\u0018ftypmp42\0\0\0\0mp42isom".getBytes(StandardCharsets.ISO_8859_1);
            // Unlike a live HLS playlist, this one ends with EXT-X-ENDLIST, which marks a finished
            // stream. Its one segment, live.ts, resolves next to the playlist to files/live.ts,
            // and the ts extension falls to the default case, so it is answered 404.
            case "m3u8": return "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nlive.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
            // The .apk is a zip holding only META-INF/MANIFEST.MF, with no AndroidManifest.xml,
            // code or signature, so Android's package installer will not accept it.
            case "apk": return apk(name);
            case "html": return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                    + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            default: return null;
        }
    }

    private byte[] captcha(String uuid) {
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(uuid, code);
        System.out.println("[stub-server] captcha " + uuid + ": " + code);
        return png(120, 44, code, new java.awt.Color(0x2C4B63), true);
    }

    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** A PNG with the digits drawn as seven-segment figures (no fonts needed). */
    private byte[] png(int w, int h, String digits, java.awt.Color ink, boolean noise) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xF0F4F8));
        g.fillRect(0, 0, w, h);
        if (noise) {
            for (int i = 0; i < 6; i++) {
                g.setColor(new java.awt.Color(random.nextInt(0xFFFFFF)));
                g.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h));
            }
        }
        g.setColor(ink);
        int n = Math.max(1, digits.length()), cw = Math.min(w / n, h * 2 / 3), ch = cw * 3 / 2, t = Math.max(2, cw / 6);
        int x0 = (w - cw * n) / 2, y0 = (h - ch) / 2;
        for (int d = 0; d < digits.length(); d++) {
            int bits = SEGMENTS[digits.charAt(d) - '0'], x = x0 + d * cw + t, y = y0, sw = cw - 3 * t, sh = ch / 2;
            int[][] seg = {{x, y, sw, t}, {x + sw - t, y, t, sh}, {x + sw - t, y + sh, t, sh}, {x, y + 2 * sh - t, sw, t},
                    {x, y + sh, t, sh}, {x, y, t, sh}, {x, y + sh - t / 2, sw, t}};
            for (int s = 0; s < 7; s++) if ((bits >> s & 1) == 1) g.fillRect(seg[s][0], seg[s][1], seg[s][2], seg[s][3]);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF showing the lines (ASCII) in Helvetica, written in plain PDF syntax. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 72 770 Td 22 TL");
        for (String line : lines) {
            // Characters outside printable ASCII become '?', so Chinese names or text given to a
            // contract or report PDF come out as question marks. A real document would keep them.
            text.append(" (").append(line.replaceAll("[^\\x20-\\x7E]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] apk(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nName: " + name + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String hash(byte[] data) {
        try {
            return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ state

    /** Reads the data file; "{base}"/"{host}" become this server's address and "_repeat": n items become n numbered items. */
    private void load(String file) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)
                .replace("{base}", base).replace("{host}", host);
        JsonObject data = JsonParser.parseString(text).getAsJsonObject();
        settings = data.remove("settings").getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : data.entrySet()) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : table.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                int n = o.has("_repeat") ? o.remove("_repeat").getAsInt() : 0;
                if (n == 0) rows.add(o);
                for (int i = 1; i <= n; i++) rows.add(numbered(o, i));
            }
            db.put(table.getKey(), rows);
        }
    }

    private static JsonObject numbered(JsonObject template, int i) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : template.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) v = new JsonPrimitive(v.getAsString().replace("{i}", "" + i));
            else if (e.getKey().equals("id")) v = new JsonPrimitive(v.getAsLong() + i - 1);
            else if (e.getKey().equals("addTime")) v = new JsonPrimitive(v.getAsLong() - (i - 1) * 3600_000L);
            o.add(e.getKey(), v.deepCopy());
        }
        return o;
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.computeIfAbsent(table, k -> new JsonArray())) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> f) {
        List<JsonObject> l = rows(table);
        l.removeIf(f.negate());
        return l;
    }

    private JsonObject find(String table, Predicate<JsonObject> f) {
        List<JsonObject> l = where(table, f);
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonObject find(String table, String key, Object value) {
        return value == null ? null : find(table, o -> eq(o, key, String.valueOf(value)));
    }

    private JsonObject insert(String table, JsonObject o) {
        long max = 0;
        for (JsonObject x : rows(table)) max = Math.max(max, l(x, "id"));
        o.addProperty("id", max + 1);
        db.get(table).add(o);
        return o;
    }

    /** A filter that a null value (parameter not given) does not restrict. */
    private static boolean eq(JsonObject o, String k, String v) {
        return v == null || v.equals(s(o, k));
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    private static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    private static long l(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(s(o, k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int id(JsonObject o) {
        return (int) l(o, "id");
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static List<JsonObject> sorted(List<JsonObject> l, String key, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparingLong(o -> l(o, key));
        l.sort(desc ? c.reversed() : c);
        return l;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    private static JsonObject without(JsonObject src, String... keys) {
        JsonObject o = src.deepCopy();
        for (String k : keys) o.remove(k);
        return o;
    }

    private static JsonArray arr(List<JsonObject> l, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(view.apply(o));
        return a;
    }

    /** One page (pageNum from 1, pageSize) of the rows, with the page figures the beans read. */
    private static JsonObject page(List<JsonObject> all, Req r, Function<JsonObject, JsonObject> view) {
        int n = Math.max(1, r.i("pageNum", 1)), size = r.i("pageSize", 20);
        if (size < 1) size = 20;
        int total = all.size(), pages = (total + size - 1) / size, from = Math.min(total, (n - 1) * size), to = Math.min(total, from + size);
        return obj("pageNum", n, "pageSize", size, "size", to - from, "total", total, "pages", pages, "startRow", to > from ? from + 1 : 0, "endRow", to,
                "isFirstPage", n == 1, "isLastPage", n >= pages, "hasPreviousPage", n > 1, "hasNextPage", n < pages,
                "prePage", n - 1, "nextPage", n < pages ? n + 1 : 0, "firstPage", 1, "lastPage", pages,
                "list", arr(all.subList(from, to), view));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        return obj("status", 0, "msg", msg, "data", data);
    }

    private static JsonObject fail(int status, String msg) {
        return obj("status", status, "msg", msg);
    }
}
