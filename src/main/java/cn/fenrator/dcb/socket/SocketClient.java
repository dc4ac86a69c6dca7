/*
 * Keeps one socket.io connection for the app and carries an encrypted envelope in both directions.
 * Construction builds an encrypted handshake query, opens the socket and registers four listeners
 * before connecting. Incoming "messageEventNew" payloads have their AES key recovered with RSA,
 * are decrypted into a SocketMessage, posted on the EventBus and acknowledged. Outgoing messages
 * are stamped with the device id and wrapped by SocketMessageEncoder before being emitted on that
 * same event.
 */
package cn.fenrator.dcb.socket;

import android.text.TextUtils;

import cn.fenrator.dcb.DcbApplication;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.model.SocketMessage;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.UuidUtils;
import cn.fenrator.dcb.crypto.Base64Utils2;
import cn.fenrator.dcb.crypto.AesUtils;
import cn.fenrator.dcb.socket.crypto.RsaUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

/**
 * Socket客户端
 */

public class SocketClient {

    /**
     * Null if the constructor failed before IO.socket returned; release checks for that case.
     */
    private Socket socket;
    private static SocketClient instance = null;
    private boolean connected;

    private Emitter.Listener connectListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            try {
                LogUtils2.logWarning("socket", "socket: connect");
                connected = true;
            } catch (Exception e) {
                LogUtils2.logWarning("socket",
                        "socket: on Receive scoket message error" + e);
            }
        }
    };

    private Emitter.Listener disconnectListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            try {
                connected = false;
                LogUtils2.logWarning("socket", "socket: diconnected");
            } catch (Exception e) {
                LogUtils2.logWarning("socket",
                        "socket: on Receive scoket message error" + e);
            }
        }
    };

    private Emitter.Listener connectErrorListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            try {
                connected = false;
                // args[0] carries the error detail; an empty args array throws and lands in the
                // catch below.
                LogUtils2.logWarning("socket", "socket: connectError:" + args[0]);
            } catch (Exception e) {
                LogUtils2.logWarning("socket",
                        "socket: on Receive scoket message error" + e);
            }
        }
    };

    private Emitter.Listener messageListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
             // Any exception from decoding, decryption or parsing is caught without a log, so that
             // message is neither posted nor acknowledged.
             try {
                connected = false;
                // The payload arrives as URL-encoded JSON text holding "encryptkey" and "data",
                // the envelope shape SocketMessageEncoder produces.
                JSONObject message = JSON.parseObject(URLDecoder.decode(args[0].toString(), "UTF-8"));
                // 先用RSA解出AES密钥，再用AES解密消息体
                byte[] encryptKey = Base64Utils2.decode(message.getString("encryptkey"));
                byte[] decryptKey = RsaUtils.decrypt(
                        RsaUtils.loadPrivateKey(RsaUtils.privateKey),
                        encryptKey);
                String aesKey = new String(decryptKey);

                // The decrypted text is parsed, re-serialized and then bound to SocketMessage; a
                // parse failure here skips both the post and the acknowledgement.
                final SocketMessage socketMessage = JSON.parseObject(JSON.parseObject(
                        AesUtils.decrypt(message.getString("data"), aesKey)).toString(),
                        SocketMessage.class);

                // Subscribers get the message even when the proxy check below suppresses the
                // acknowledgement.
                EventBus.getDefault().post(socketMessage);
                if(ServerUrls.hasSystemProxy()){
                    return;
                }
                // Acknowledges receipt by emitting the message id on "onMessageArrive"; the Ack
                // callback runs only when the server answers, and it only logs.
                socket.emit("onMessageArrive", socketMessage.getMessageId(), new Ack() {
                    public void call(Object... arg0) {
                        try {
                            LogUtils2.logWarning("socket", "" + socketMessage.getMessageId());
                            LogUtils2.logWarning("socket", "socket: socketiomsgId" + socketMessage.getMessageId() + "");
                            LogUtils2.logWarning("socket", "socket: SocketMessage发送,msgId=" + socketMessage.getMessageId());
                        }catch (Exception e){}
                    }
                });

                LogUtils2.logWarning("socket", "socket: onReceiveMessage:" + message.toString());
            } catch (Exception e) {
            }
        }
    };

    /**
     * 单例构造
     */
    public static SocketClient getInstance() {
        // Lazily creates the single client; the second null check inside the lock stops two
        // threads that both saw null from building two sockets.
        if (instance == null) {
            synchronized (SocketClient.class) {
                if (instance == null) {
                    instance = new SocketClient();
                }
            }
        }
        return instance;
    }

    private SocketClient() {
        try {
            String deviceId = AppUtils.getDeviceId(DcbApplication.getAppContext());
            // A fresh random 32-character auth token for each client instance, sent only inside
            // the encrypted query.
            String auth = UuidUtils.generateUuid(32);
            JSONObject query = new JSONObject();
            query.put("auth", auth);
            query.put("platform", "android");
            query.put("buildNo", AppUtils.getVersionCode(DcbApplication.getAppContext()));
            IO.Options options = new IO.Options();
            // Reconnect attempts wait 5000 ms, a connect times out after 15000 ms, websocket is
            // tried before polling, and forceNew gives this client its own manager rather than a
            // shared one.
            options.reconnectionDelay = 5000;
            options.transports = new String[]{"websocket", "polling"};
            options.timeout = 15000;
            options.forceNew = true;
            options.reconnection = true;
            // The handshake query is encrypted into the same data/sign/encryptkey envelope as
            // messages, then URL-encoded so it survives as the sp parameter; clientId carries the
            // device id.
            socket = IO.socket("https://gateway.example:9443?sp=" + URLEncoder.encode(SocketMessageEncoder.encrypt(query), "UTF-8") + "&clientId=" + deviceId, options);
            registerListeners();
        } catch (Exception e) {
            // Any failure leaves socket null with no listeners registered.
            e.printStackTrace();
        }
    }

    private void registerListeners() {
        // Listeners are attached before connect() so the first connect or error event is not
        // missed.
        socket.on("connect", connectListener);
        socket.on("disconnect", disconnectListener);
        socket.on("connect_error", connectErrorListener);
        socket.on("messageEventNew", messageListener);
        socket.connect();
    }

    public void release() {
        if (socket == null) {
            return;
        }
        // Disconnects first, then detaches the same listener instances that registerListeners
        // attached.
        socket.disconnect();
        socket.off("connect", connectListener);
        socket.off("disconnect", disconnectListener);
        socket.off("connect_error", connectErrorListener);
        socket.off("messageEventNew", messageListener);
    }

    /**
     * 发送自定义消息
     *
     * @param message 自定义消息对象
     */
    public void sendMessage(final SocketMessage message) {
        // When a system proxy is reported, nothing is sent and the message is left untouched.
        if(ServerUrls.hasSystemProxy()){
            return;
        }
        LogUtils2.logWarning("socket", "socket: " + message.toString());
        message.setSourceClientId(AppUtils.getDeviceId(DcbApplication.getAppContext()));
        try {
            // Round-tripping through a JSON string turns the bean into the JSONObject the encoder
            // requires; the source client id set above is included.
            String messageData = SocketMessageEncoder
                    .encrypt(JSON.parseObject(JSON.toJSONString(message)));
            if (TextUtils.isEmpty(messageData))
                return;
            socket.emit("messageEventNew", messageData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
