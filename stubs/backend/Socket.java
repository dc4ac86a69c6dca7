/*
 * Stand-in for the app's socket.io push server (SocketClient's https://gateway.example:9443): Engine.IO 3 and
 * socket.io 2 packets over websocket, the client's first transport (engine.io-client 1.0.0 never falls back to
 * polling), on a local Java-WebSocket server. The setting: engine.io's default WebSocket factory sends every
 * non-local host here, and RsaUtils.publicKey/privateKey are this server's RSA pair (the app seals its "sp"
 * query with the public key and opens pushes with the private key). A client whose sp does not open and
 * verify is refused. push() sends a SocketMessage as SocketClient reads it: "messageEventNew" with the
 * URL-encoded {encryptkey: Base64(RSA(aesKey)), data: AES(message)}; the app's acks are answered.
 */
package backend;

import cn.fenrator.dcb.common.model.SocketMessage;
import cn.fenrator.dcb.crypto.AesUtils;
import cn.fenrator.dcb.crypto.Base64Utils2;
import cn.fenrator.dcb.socket.crypto.RsaUtils;
import cn.fenrator.dcb.socket.crypto.SignUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class Socket {
    private static WebSocketServer server;

    private final SecureRandom random = new SecureRandom();
    private final KeyPair key;
    /** Open connections -> the clientId each gave. */
    private final Map<WebSocket, String> clients = new ConcurrentHashMap<>();

    Socket() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        key = generator.generateKeyPair();
        RsaUtils.publicKey = Base64Utils2.encode(key.getPublic().getEncoded());
        RsaUtils.privateKey = Base64Utils2.encode(key.getPrivate().getEncoded());
        int port = listen();
        OkHttpClient local = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build();
        io.socket.engineio.client.Socket.setDefaultOkHttpWebSocketFactory((request, listener) -> {
            String host = request.url().host();
            boolean here = host.equals("127.0.0.1") || host.equals("localhost");
            Request to = here ? request : request.newBuilder().url(request.url().newBuilder().scheme("http")
                    .host("127.0.0.1").port(port).build()).build();
            return local.newWebSocket(to, listener);
        });
    }

    /** Starts this server (stopping an earlier start's) on a free loopback port, on a daemon thread. */
    private int listen() throws Exception {
        synchronized (Socket.class) {
            if (server != null) server.stop(1000);
            CountDownLatch bound = new CountDownLatch(1);
            server = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
                @Override
                public void onOpen(WebSocket conn, ClientHandshake handshake) {
                    open(conn, handshake.getResourceDescriptor());
                }

                @Override
                public void onMessage(WebSocket conn, String text) {
                    packet(conn, text);
                }

                @Override
                public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                    clients.remove(conn);
                }

                @Override
                public void onError(WebSocket conn, Exception e) {
                    if (conn == null) e.printStackTrace();
                }

                @Override
                public void onStart() {
                    bound.countDown();
                }
            };
            server.setConnectionLostTimeout(0);
            Thread thread = new Thread(server, "backend-socket");
            thread.setDaemon(true);
            thread.start();
            if (!bound.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("socket stand-in did not start");
            return server.getPort();
        }
    }

    /** Engine.IO handshake and socket.io connect, for a client whose "sp" opens with this key and whose sign holds. */
    private void open(WebSocket conn, String resource) {
        try {
            Map<String, String> query = new HashMap<>();
            for (String pair : resource.substring(resource.indexOf('?') + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            JSONObject sp = JSON.parseObject(query.get("sp"));
            String aesKey = new String(rsa(Cipher.DECRYPT_MODE, Base64Utils2.decode(sp.getString("encryptkey"))), StandardCharsets.UTF_8);
            JSONObject params = JSON.parseObject(AesUtils.decrypt(sp.getString("data"), aesKey));
            if (query.get("clientId") == null || !SignUtils.sign(SignUtils.buildSignContent(params)).equals(sp.getString("sign"))) {
                throw new IllegalArgumentException("sign");
            }
            clients.put(conn, query.get("clientId"));
            conn.send("0" + new JSONObject(true).fluentPut("sid", Long.toHexString(random.nextLong()))
                    .fluentPut("upgrades", new JSONArray()).fluentPut("pingInterval", 25000).fluentPut("pingTimeout", 60000));
            conn.send("40");
        } catch (Exception e) {
            conn.close(1008, "refused");
        }
    }

    /** Engine.IO ping -> pong; socket.io events from the app (onMessageArrive) get their ack. */
    private void packet(WebSocket conn, String text) {
        if (text.equals("2")) {
            conn.send("3");
        } else if (text.equals("41")) {
            clients.remove(conn);
        } else if (text.startsWith("42")) {
            int start = 2, end = start;
            while (end < text.length() && Character.isDigit(text.charAt(end))) end++;
            if (end > start) conn.send("43" + text.substring(start, end) + "[]");
        }
    }

    /** Sends a message of that type and content to every connected client (waiting up to 15 s for a first one); returns how many got it. */
    int push(String msgType, String msgContent) throws Exception {
        for (int i = 0; i < 750 && clients.isEmpty(); i++) Thread.sleep(20);
        int sent = 0;
        for (Map.Entry<WebSocket, String> client : clients.entrySet()) {
            SocketMessage message = new SocketMessage();
            message.setMessageId(Long.toHexString(random.nextLong()));
            message.setMsgType(msgType);
            message.setMsgContent(msgContent);
            message.setTargetClientId(client.getValue());
            String aesKey = Long.toHexString(random.nextLong() | Long.MIN_VALUE);
            JSONObject sealed = new JSONObject(true)
                    .fluentPut("encryptkey", Base64Utils2.encode(rsa(Cipher.ENCRYPT_MODE, aesKey.getBytes(StandardCharsets.UTF_8))))
                    .fluentPut("data", AesUtils.encrypt(JSON.toJSONString(message), aesKey));
            client.getKey().send("42" + JSON.toJSONString(Backend.list("messageEventNew", URLEncoder.encode(sealed.toJSONString(), "UTF-8"))));
            sent++;
        }
        return sent;
    }

    private byte[] rsa(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, mode == Cipher.ENCRYPT_MODE ? key.getPublic() : key.getPrivate());
        return cipher.doFinal(data);
    }
}
