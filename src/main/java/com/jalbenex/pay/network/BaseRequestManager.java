/*
 * Sends JSON POST requests and runs a two-step key handshake with a gateway, keeping the session
 * id text and negotiated key in the shared SessionStore. request() serializes the params, encrypts
 * the body and decrypts the reply when the URL contains "epaygate", and reports the text through
 * IRequestCallBack. handshake() posts to the handshake URL, wraps a freshly generated key with the
 * reply, sends it to the data URL, and keeps the key only if the returned packet verifies.
 * postWithCallback() carries those posts; a 432 status clears the stored session and starts one
 * nested handshake. Every HTTPS call first installs a process-wide socket factory and hostname
 * verifier.
 */
package com.jalbenex.pay.network;

import android.content.Context;
import android.os.Build;

import crypto.channel.KeyWrapper;
import crypto.channel.Packet;
import crypto.channel.SessionCipher;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalbenex.pay.R;
import com.jalbenex.pay.network.callback.IHandShakeCallBack;
import com.jalbenex.pay.network.callback.IRequestCallBack;
import com.jalbenex.pay.network.security.SessionStore;
import com.jalbenex.pay.network.security.TlsSocketFactory;
import com.jalbenex.pay.utils.Logger;
import com.jalbenex.pay.utils.scy.TFShakeUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.security.cert.X509Certificate;

public class BaseRequestManager {

    /**
     * Installed as the default in setupTls, so it applies to every HttpsURLConnection in the
     * process, not only this class's.
     */
    private static final HostnameVerifier hostnameVerifier = (hostname, session) -> {
        return verifyHostname(hostname, session);
    };
    /**
     * Used for both the connect and the read timeout: 20000 allows up to 20 seconds for each
     * phase.
     */
    protected static int timeoutMillis = 20000;
    protected static String tlsProtocol = "TLSv1.2";
    protected SessionStore sessionStore = SessionStore.getInstance();

    /**
     * Written from the SET-CGNBSSID header in postWithCallback and from the first Set-Cookie
     * header in request.
     */
    private String sessionId = null;

    /**
     * Set around the nested handshake started by a 432 reply, so a 432 on that handshake's own
     * posts does not start yet another one.
     */
    private boolean handshakeRetrying = false;

    /**
     * Appends "\n" after every line, so non-empty text always ends with a newline. It decodes with
     * the platform default charset, and on an IOException it returns the text read so far.
     */
    private String readStream(InputStream inputStream) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = null;
        StringBuilder builder = new StringBuilder();
        try {
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * Removes "aes" from the caller's own map before serializing, so the map passed in is changed;
     * params must be non-null.
     */
    private String buildBody(Map params) {
        params.remove("aes");
        return GsonUtils.toJson(params, Map.class);
    }

    /**
     * Caller headers are set after the three defaults, so an entry with the same name replaces
     * Content-Type, X-Requested-With or Accept. Every header and its value is logged.
     */
    private HttpURLConnection openConnection(String url, Map<String, String> headers) throws Exception {
        Logger.d("BaseRequestManager", "请求URL:" + url);
        URL serverUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) serverUrl.openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
        connection.setRequestProperty("Accept", "application/json");
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
                Logger.d("BaseRequestManager", "HEADER:" + entry.getKey() + " : " + entry.getValue());
            }
        }
        connection.setReadTimeout(timeoutMillis);
        connection.setConnectTimeout(timeoutMillis);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        return connection;
    }

    /**
     * Runs before every HTTPS request, building a new context each time and replacing the JVM-wide
     * https.protocols property and the default factory and verifier. Below Lollipop the factory is
     * wrapped in TlsSocketFactory.
     */
    private void setupTls() throws NoSuchAlgorithmException, KeyManagementException {

        System.setProperty("https.protocols", tlsProtocol);
        SSLContext sslContext = SSLContext.getInstance(tlsProtocol);
        // Null key and trust managers make the context use the platform defaults, so the server
        // chain is still checked against the system trust store.
        sslContext.init(null, null, KeyWrapper.secureRandom);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory(sslContext.getSocketFactory()));
        } else {
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        }

        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
    }

    //比对证书主题中的CN与主机名，支持"*."通配
    private static boolean verifyHostname(String hostname, SSLSession session) {
        X509Certificate[] certs;
        String cn = null;
        try {
            certs = session.getPeerCertificateChain();
            Principal principal = certs[0].getSubjectDN();
            String subject = principal.getName();
            // Example: subject "CN=*.example.com, O=Org" gives cnIndex 0, startCN 3 and endCN 16
            // (the comma), so cn is "*.example.com". Only the first certificate's subject is read.
            int cnIndex = subject.toUpperCase().indexOf("CN=");
            if (-1 != cnIndex) {
                int startCN = cnIndex + 3;
                int endCN = subject.indexOf(',', startCN);
                if (endCN == -1) {
                    endCN = subject.length();
                }
                if (endCN > startCN) {
                    cn = subject.substring(startCN, endCN);
                }
            }
            // If no CN was found, cn is still null and this call throws, which the catch turns
            // into false.
            if (cn.startsWith("*.")) {
                // Example: hostname "api.example.com" gives domainStartPos 3, and "example.com"
                // matches cn without "*.". "a.b.example.com" yields "b.example.com" and fails, so
                // the wildcard covers exactly one label.
                int domainStartPos = hostname.indexOf('.');
                if (domainStartPos > 0) {

                    if (hostname.substring(domainStartPos + 1).equalsIgnoreCase(cn.substring(2))) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                // Without a wildcard, the hostname must equal the CN ignoring case.
                if (hostname.equalsIgnoreCase(cn)) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Passes no callback, so a 432 or 404 here shows only as a null return.
     */
    private byte[] postBytes(String url, byte[] body, Map<String, String> headers) {
        return postWithCallback(url, body, headers, null);
    }

    /**
     * Returns the response bytes for 200 and for other ordinary statuses, read from the error
     * stream. It returns null for 432, for 404 and after any exception.
     */
    private byte[] postWithCallback(String url, byte[] body, Map<String, String> headers, IHandShakeCallBack callBack) {

        byte[] responseData = null;
        HttpURLConnection connection = null;
        try {
            if (url.toLowerCase().startsWith("https://")) {
                setupTls();
            }
            connection = openConnection(url, headers);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.flush();
            out.close();

            InputStream inputStream = null;
            // getResponseCode sends the request if needed and caches the status, so the repeated
            // calls below reuse the first one.
            if (connection.getResponseCode() == 200) {
                inputStream = connection.getInputStream();
            } else if (connection.getResponseCode() == 432) { //需要重新握手
                //清空本地缓存的payLoad
                Logger.e("BaseRequestManager", url + "请求报432，需要重新握手");
                // Clearing both the session text and the payload makes the nested handshake run
                // the full exchange instead of returning early on a cached payload.
                sessionStore.setText(null);
                sessionStore.setPayload(null);
                boolean handShakeRes = false;
                // This path only runs inside handshake, which holds the instance lock; Java
                // monitors are reentrant, so the nested synchronized handshake on the same thread
                // does not block.
                if (!handshakeRetrying) {
                    handshakeRetrying = true;
                    try {
                        handShakeRes = handshake(headers, null); //发起一次握手，如果仍然不通就当失败，不进行第三次
                    } finally {
                        handshakeRetrying = false;
                    }
                }
                // The request that got 432 is not resent: both branches return null, and only the
                // callback tells success from failure.
                if (handShakeRes) { // 握手成功，直接结束

                    if (callBack != null) {
                        callBack.onSuccess("握手成功");
                    }
                    return null;
                } else {//握手失败，不再请求

                    if (callBack != null) {
                        callBack.onFailure("handshake failed");
                    }
                    return null;
                }

            } else if(connection.getResponseCode() == 404) {
                if (callBack != null) {
                    callBack.onIntercept("404");
                }
                Logger.e("BaseRequestManager", "被安全平台拦截，报404了");
                return null;
            } else {
                inputStream = connection.getErrorStream();
            }
            byte[] responseBytes = Packet.readAll(inputStream);
            // Get the session id
            Map<String, List<String>> fields = connection.getHeaderFields();
            // Example: a header value "SSID=abc123; Path=/" stores "abc123", the text between the
            // first "=" and the first ";". A value with no "=" is stored unchanged. Each handshake
            // step later reads this text from sessionStore.
            if (fields.get("SET-CGNBSSID") != null) {
                sessionId = fields.get("SET-CGNBSSID").get(0);
                String ssid = sessionId;
                if (sessionId.contains("=")) {
                    int ssidEnd = sessionId.indexOf(";");
                    if (ssidEnd == -1) {
                        ssidEnd = sessionId.length();
                    }
                    ssid = sessionId.substring(sessionId.indexOf("=") + 1, ssidEnd);
                }
                sessionStore.setText(ssid);
            }

            responseData = responseBytes;
            return responseData;

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("BaseRequestManager", "请求出错，会导致sessionID为空:"+e.getLocalizedMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Reached only after an exception, when responseData is still null.
        return responseData;

    }

    /**
     * Does blocking network I/O on the calling thread and reports through the callback before
     * returning.
     */
    protected void request(String url, Map params, Map<String, String> headers, boolean isMergeJsonStr, IRequestCallBack callback) {
        HttpURLConnection connection = null;
        // The choice is a substring match: any URL containing "epaygate" has its body encrypted
        // and its reply decrypted with the same key.
        boolean needEncrypt = url.contains("epaygate");
        try {

            if (url.toLowerCase().startsWith("https://")) {
                setupTls();
            }
            String body = buildBody(params);

            Logger.d("BaseRequestManager", "BODY:" + body);
            connection = openConnection(url, headers);
            //对数据进行加密并发送请求
            if (needEncrypt) {
                //biz加密并发送请求
                OutputStream out = connection.getOutputStream();
                String aesText = TFShakeUtil.getPrivateKey16();//直接用秘钥加密
                byte[] encryptedByte = SessionCipher.encrypt(aesText.getBytes("UTF-8"), body.getBytes("UTF-8"));
                out.write(encryptedByte);
            } else {
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            connection.connect();

            InputStream inputStream = null;
            if (connection.getResponseCode() == 200) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
            }

            Map<String, List<String>> fields = connection.getHeaderFields();
            // Only the first Set-Cookie value is kept, unparsed, and unlike postWithCallback it is
            // not written to sessionStore.
            if (fields.get("Set-Cookie") != null) {
                sessionId = fields.get("Set-Cookie").get(0);
            }

            String result;
            if (needEncrypt) {
                byte[] netByte = Packet.readAll(inputStream);
                String aesText = TFShakeUtil.getPrivateKey16(); //直接用秘钥解密
                byte[] jsonByte = SessionCipher.decrypt(aesText.getBytes("UTF-8"), netByte); //使用秘钥解密
                result = new String(jsonByte, "UTF-8");
            } else {
                result = readStream(inputStream);
            }

            callback.onSuccess(result);
            Logger.d("BaseRequestManager", "返回结果：" + result);

        } catch (TimeoutException | SocketTimeoutException e) {
            callback.onFailure(StringUtils.getString(R.string.network_timeout));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e.getLocalizedMessage());
            Logger.e("BaseRequestManager", "返回结果：" + e.getLocalizedMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


    /**
     * Being synchronized, a second concurrent caller waits, then returns early on the payload the
     * first one stored.
     */
    protected synchronized boolean handshake(Map headers, IHandShakeCallBack callBack) {
        // Once a payload is stored, later calls report success without network traffic until a 432
        // or a failed check clears it.
        if (sessionStore != null && sessionStore.getPayload() != null) {

            if (callBack != null) {
                callBack.onSuccess("握手成功");
            }
            Logger.d("BaseRequestManager", "之前已握手成功，本次不再握手");
            return true;
        }
        boolean res = false;
        try {
            //获取网关握手密钥
            byte[] reply = postWithCallback(GatewayConfig.getHandshakeUrl(), "{}".getBytes(), headers, callBack);
            // A 432, a 404 or an exception on the first post yields null here, so the method
            // returns false.
            if (null == reply) {
                return false;
            }
            // A new session key is made on every attempt. Wrapping uses the decoded first reply,
            // and the packet is built from the session text captured from that reply's
            // SET-CGNBSSID header.
            byte[] sessionCredential = SessionCipher.generateKey();
            byte[] credentialKey = KeyWrapper.wrap(SessionCipher.decode(reply), sessionCredential);
            Packet packet = Packet.create(sessionStore.getText(), sessionCredential);
            byte[] packetHead = packet.getHead();
            byte[] keyAndTail = Packet.concat(credentialKey, packet.getTail());
            //得到服务器给的密钥
            reply = postBytes(GatewayConfig.getDataUrl(),
                    Packet.concat(packetHead, keyAndTail), headers);
            // The reply starts with a 16-byte IV; the bytes after it form the packet that is
            // parsed and verified.
            byte[] iv = Packet.copyOfRange(reply, 0, 16);
            packet = Packet.parse(sessionStore.getText(), sessionCredential, iv, Packet.copyFrom(reply, 16));
            //本地与服务器密钥信息比对
            if (packet.verify()) {
                //比对一致放到本地后面要用
                sessionStore.setPayload(sessionCredential);
                res = true;
                Logger.d("BaseRequestManager", "秘钥本地校验通过，握手成功");
                if (callBack != null) {
                    callBack.onSuccess("握手成功");
                }
            } else {
                Logger.e("BaseRequestManager", "握手失败，因为本地校验没通过");
                // Clearing the payload makes the next call repeat the full exchange.
                sessionStore.setPayload(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("BaseRequestManager", "握手失败，出异常了，因为：" + e.getLocalizedMessage());
            if (callBack != null) {
                callBack.onFailure("handshake failed");
            }
        }

        return res;
    }

    /**
     * Empty here; subclasses may override it for setup.
     */
    protected void onInit(Context context) {
    }
}
