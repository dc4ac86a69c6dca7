/*
 * Stand-in for the app's backend, which can't be had: the unified gateway (GatewayConfig's hosts) and the
 * fixed plain-HTTP hosts (weather, gas bottle, update ...), served by one local HTTP server whose state
 * (users, SMS codes, sessions, devices, messages) lives in memory. It speaks the app's protocol: signed
 * headers (DataTranforms), {"base","init"} bodies whose AES key is sealed with the gateway's RSA key, and
 * AES-sealed answers to POSTs. Page configurations come from its plain data file pages.json.
 */
package backend;

import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.crypto.Base64Codec;
import cn.fenrator.dcb.common.crypto.Md5Util;
import cn.fenrator.dcb.common.crypto.SecurityUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public final class Backend {

    /** Answers one call; a Refusal thrown inside becomes an error envelope. */
    interface Handler {
        Object handle(Call c) throws Exception;
    }

    static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** One request as the handlers see it, after the protocol layer has opened it. */
    static final class Call {
        String method, path, city;
        boolean signed;
        Map<String, String> query = new HashMap<>();
        JSONObject body = new JSONObject();
        byte[] raw;
        Users.Session session;

        String p(String name) {
            String v = query.get(name);
            return v != null ? v : body.getString(name);
        }
    }

    private static Backend running;

    final SecureRandom random = new SecureRandom();
    final Map<String, Handler> routes = new HashMap<>();
    final Users users = new Users(this);
    final JSONArray feedback = new JSONArray();
    final Pages pages;
    final Socket socket = new Socket(); public int push(String msgType, String msgContent) throws Exception { return socket.push(msgType, msgContent); }
    /** A new message for that user, announced as the server does: a dynamic-message push (2001); returns how many clients got it. */
    public int message(String phone, String title, String content) throws Exception { return message(phone, title, content, null); }
    /** The same with the page that a tap on the message opens (targetUrl). */
    public int message(String phone, String title, String content, String targetUrl) throws Exception {
        Users.User u = users.user(phone);
        u.messages.add(new JSONObject(true).fluentPut("id", u.id + "-" + (u.messages.size() + 1)).fluentPut("title", title)
                .fluentPut("content", content).fluentPut("targetUrl", targetUrl).fluentPut("read", false).fluentPut("created", System.currentTimeMillis()));
        return push("2001", "{}");
    }
    /** Runs these launch ads of pages.json's campaigns from now on (none: no ad). */
    public synchronized void launchAds(String... ids) {
        pages.liveAds.clear();
        for (Object o : pages.data.getJSONArray("launchAds")) if (Arrays.asList(ids).contains(((JSONObject) o).getString("id"))) pages.liveAds.add(o);
    }
    Pay pay; /** Binds a bank card to a pay-SDK member (the partner's outmemberno); the first card sets the member's pay password. */
    public void bindCard(String member, String bank, String cardNo, String phone, String payPassword) { pay.bindCard(member, bank, cardNo, phone, payPassword); }
    /** Sets the wallet balance of a member who has bound a card (a user's member is the user's phone). */
    public void walletBalance(String member, double balance) { pay.walletBalance(member, balance); }
    /** The last SMS code a card payment sent to the card's phone, or null. */
    public String paySmsCode(String phone) { return pay.smsCodes.get(phone); }
    /** A merchant scans the payment code a member's screen shows; the screen is told the result. False for no code or no screen. */
    public boolean scanPayCode(String member, double fee, String merchant) { return pay.scanPayCode(member, fee, merchant); }
    Releases releases; public String publish(int versionCode, String title, List<String> notes, boolean forced, byte[] file) { return releases.publish(versionCode, title, notes, forced, file); } public List<JSONObject> abnormalReports() { return releases.abnormal; } public void withdraw() { releases.withdraw(); }
    private final HttpServer server;
    private final KeyPair gatewayKey;
    private final String[] savedUrls = {GatewayConfig.uniGatewayUrl, GatewayConfig.h5GatewayUrl, GatewayConfig.connectionUrl};
    private final ProxySelector savedProxySelector = ProxySelector.getDefault();
    private Object savedPublicKey;

    /** Starts the stand-in (port: system property dcb.backend.port, else a free one) and points the app at it. */
    public static synchronized Backend start() throws Exception {
        if (running == null) {
            running = new Backend(Integer.getInteger("dcb.backend.port", 0));
        }
        return running;
    }

    public static synchronized Backend get() {
        return running;
    }

    private Backend(int port) throws Exception {
        // The app's clients pool connections for 5 minutes and do not retry one the server closed
        // (retryOnConnectionFailure false): keep all idle ones open longer than that, as its gateway does.
        // The gateway's own answers close theirs (serve): the app makes a client per call, and thousands
        // of idle connections would otherwise stay open through a run.
        System.setProperty("sun.net.httpserver.idleInterval", "600");
        System.setProperty("sun.net.httpserver.maxIdleConnections", "5000");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        gatewayKey = generator.generateKeyPair();
        pages = new Pages(JSON.parseObject(new String(Files.readAllBytes(Paths.get(
                System.getProperty("dcb.backend.pages", "stubs/backend/pages.json"))), StandardCharsets.UTF_8)));
        users.register();
        pages.register(this);
        launchAds(System.getProperty("dcb.backend.launchAds", "").split(","));
        pay = new Pay(this);
        Legacy.register(this, System.getProperty("dcb.backend.pages", "stubs/backend/pages.json"));
        Records.register(this);
        Identity.register(this);
        Web.register(this);
        Centre.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        releases = Releases.register(this, server);
        Web.weexPages(server);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        pointAppHere();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The setting: the gateway hosts, the gateway's public key, and a proxy route for every fixed host. */
    private void pointAppHere() throws Exception {
        GatewayConfig.uniGatewayUrl = url();
        GatewayConfig.h5GatewayUrl = url() + "/";
        GatewayConfig.connectionUrl = url() + "/";
        try {
            java.lang.reflect.Field publicKey = cryptoUtils().getField("publicKey");
            savedPublicKey = publicKey.get(null);
            publicKey.set(null, Base64Codec.encode(gatewayKey.getPublic().getEncoded()));
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            System.err.println("backend: CryptoUtils.publicKey is not in the build yet; only unsigned calls will work");
        }
        final Proxy self = new Proxy(Proxy.Type.HTTP, server.getAddress());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                boolean local = host == null || host.equals("127.0.0.1") || host.equals("localhost");
                return Collections.singletonList(local ? Proxy.NO_PROXY : self);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    public static synchronized void stop() throws Exception {
        if (running == null) return;
        Backend b = running;
        running = null;
        b.server.stop(0);
        GatewayConfig.uniGatewayUrl = b.savedUrls[0];
        GatewayConfig.h5GatewayUrl = b.savedUrls[1];
        GatewayConfig.connectionUrl = b.savedUrls[2];
        if (b.savedPublicKey != null) cryptoUtils().getField("publicKey").set(null, b.savedPublicKey);
        ProxySelector.setDefault(b.savedProxySelector);
    }

    /** The last SMS code sent to a phone (the stand-in's SMS gateway), or null. */
    public String smsCode(String phone) {
        return users.smsCode(phone);
    }

    /** The feedback received so far, oldest first (content, screenshots, sender's phone). */
    public JSONArray feedback() {
        return feedback;
    }

    /** How long new tokens live; tests shorten it to see expiry and refresh. */
    public void setTokenLifetimeMillis(long millis) {
        users.tokenLifetime = millis;
    }

    private static Class<?> cryptoUtils() throws ClassNotFoundException {
        return Class.forName("cn.fenrator.dcb.common.utils.encrypt.CryptoUtils");
    }

    /** The app's own AES (AesCipher.encrypt/decrypt), so both ends share its mode and text encoding. */
    static String aes(String op, String text, String key) throws Exception {
        return (String) Class.forName("cn.fenrator.dcb.common.utils.encrypt.AesCipher")
                .getMethod(op, String.class, String.class).invoke(null, text, key);
    }

    private String openInit(String init) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, gatewayKey.getPrivate());
        byte[] sealed = Base64Codec.decode(init);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < sealed.length; off += 256) {
            out.write(cipher.doFinal(sealed, off, Math.min(256, sealed.length - off)));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String header(Headers h, String name) {
        String v = h.getFirst(name);
        return v == null ? "" : v;
    }

    private static String decode(String v) {
        try {
            return v == null ? null : URLDecoder.decode(v, "UTF-8");
        } catch (Exception e) {
            return v;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestMethod().equals("CONNECT")) {
            ex.sendResponseHeaders(405, -1);
            ex.close();
            return;
        }
        String answer;
        int code = 200;
        try {
            answer = answer(ex);
        } catch (java.io.FileNotFoundException e) {
            code = 404;
            answer = JSON.toJSONString(fail(404, "接口不存在: " + e.getMessage()));
        } catch (Throwable e) {
            e.printStackTrace();
            answer = JSON.toJSONString(fail(500, "服务器内部错误"));
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Connection", "close");
        ex.getResponseHeaders().set("Content-Type", answer.startsWith("<!DOCTYPE html>") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String answer(HttpExchange ex) throws Exception {
        Headers h = ex.getRequestHeaders();
        Call c = new Call();
        c.method = ex.getRequestMethod();
        c.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) c.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        c.raw = ex.getRequestBody().readAllBytes();
        String text = new String(c.raw, StandardCharsets.UTF_8);
        c.city = decode(h.getFirst("service-city-name"));
        c.signed = h.getFirst("sign") != null;
        String key = null;
        if (c.signed) {
            boolean multipart = header(h, "Content-Type").contains("multipart");
            // the app leaves the timeout report's body unsealed (AccessTokenInterceptor.buildRequest)
            if (c.method.equals("POST") && !multipart && !c.path.equals("dcbTimeOutDetector/sendAbnormal")) {
                JSONObject sealed = JSON.parseObject(text);
                key = openInit(sealed.getString("init"));
                text = aes("decrypt", sealed.getString("base"), key);
            } else {
                Users.Session s = users.byAuthorization(h.getFirst("Authorization"));
                key = s != null ? s.aesKey : null;
            }
            if (key != null) {
                Map<String, String> signed = new HashMap<>();
                signed.put("timestamp", header(h, "timestamp"));
                signed.put("appId", header(h, "app-id"));
                if (!c.method.equals("GET")) signed.put("requestHash", Md5Util.md5(text.isEmpty() ? "{}" : text));
                signed.put("nonce", header(h, "X-Ca-Nonce"));
                signed.put("aesSecret", key);
                if (!Md5Util.md5(SecurityUtil.buildSignString(signed)).equals(header(h, "sign"))) {
                    return seal(c, fail(400, "签名校验失败"), key);
                }
            }
            c.session = users.byAuthorization(h.getFirst("Authorization"));
            // the older layer's services carry its own sign-in's token too
            if (c.session == null) c.session = users.byToken(h.getFirst("X-Access-Token"));
        } else {
            c.session = users.byToken(h.getFirst("X-Access-Token"));
        }
        if (text.trim().startsWith("{")) c.body = JSON.parseObject(text);
        Handler handler = routes.get(c.path);
        for (String prefix = c.path; handler == null && prefix.lastIndexOf('/') > 0; ) {
            prefix = prefix.substring(0, prefix.lastIndexOf('/'));
            handler = routes.get(prefix + "/");
        }
        Object result;
        try {
            if (handler == null) throw new java.io.FileNotFoundException(c.path);
            result = handler.handle(c);
        } catch (Refusal r) {
            result = fail(r.status, r.getMessage());
        }
        return seal(c, result, key);
    }

    private static String seal(Call c, Object result, String key) throws Exception {
        if (result instanceof String) return (String) result; // a web page (html)
        String json = JSON.toJSONString(result);
        if (!c.signed || !c.method.equals("POST") || key == null) return json;
        return new JSONObject().fluentPut("base", aes("encrypt", json, key)).toJSONString();
    }

    static JSONObject ok(Object data) {
        return new JSONObject(true).fluentPut("status", 200).fluentPut("msg", "成功")
                .fluentPut("success", true).fluentPut("data", data);
    }

    static JSONObject fail(int status, String msg) {
        return new JSONObject(true).fluentPut("status", status).fluentPut("msg", msg).fluentPut("success", false);
    }

    /** A plain web page: its title as heading over its text. */
    static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    static JSONArray list(Object... items) {
        JSONArray a = new JSONArray();
        Collections.addAll(a, items);
        return a;
    }
}
