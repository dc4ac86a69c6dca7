/*
 * Stand-in for the checkout's servers: the gateway's trade/order calls of PaymentActivityNew (pay config,
 * orders, their pay status, the user's wallet balance and wallet-page parameters), the older PaymentActivity's order/create, the WeChat account binding, and the partner pay SDK's gateway (com.jalbenex.pay: key handshake, channel
 * details, password random, the members' bound cards, pay passwords and wallet balances, the password check and the SMS code of
 * a card payment, reservation, order query, the member's payment code). Orders live in memory; no payment is ever made (no bank is
 * rebuilt), so every order stays unpaid ("00"): a checked payment goes to the bank as "processing" and the
 * order query answers "not paid". The SDK's web pages (opening the wallet, adding a card, an order's bank page) are plain
 * pages that say what they are.
 * The SDK speaks https to its own hosts with bodies sealed by crypto.channel.SessionCipher under the key
 * agreed in getSdkToken: https to any non-local host is routed to this class's own server.
 * The SDK runs in its test environment (PayNetworkConfig 1, as a debug launch picks it): its payment-code screen
 * listens for results on ws://gateway.staging.example:30010/, a host the hosts file (surefire's
 * -Djdk.net.hosts.file) maps to this machine, where this class keeps each member's socket; a merchant's scan
 * (scanPayCode) goes to the bank, which is not rebuilt, so the screen is told the payment is processing.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalbenex.pay.config.PayNetworkConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import crypto.channel.SessionCipher;
import vendor.crypto.cipher.symmetric.core.SymmetricCipher;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Answers the checkout's gateway routes, the pay SDK's encrypted gateway and the payment-code push
 * socket, all from in-memory maps. No payment is ever settled: both order routes create orders
 * with status "00" and nothing changes it. A checked reservatePay answers trade_state 3
 * (processing), and queryOrder always answers trade_state 1 (not paid). The WeChat openId is "o"
 * plus the hex hash of the authorisation code, made up here rather than obtained from WeChat.
 */
final class Pay {
    private static final String OK = "0000";
    private static HttpServer sdkServer;
    private static WebSocketServer pushServer;

    private final Backend backend;
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    /** WeChat accounts bound to users: phone -> openId (from the authorisation code WeChat hands the app). */
    private final Map<String, String> wechatIds = new ConcurrentHashMap<>();
    /** SDK session: token (the "tk" header) -> the client's 16-character key. */
    private final Map<String, String> sdkKeys = new ConcurrentHashMap<>();
    private final KeyPair sdkKey;
    /** The SDK's members (the partner's outmemberno): their pay password and bound cards. */
    private final Map<String, JSONObject> members = new ConcurrentHashMap<>();
    /** Transactions the SDK opened: transaction_id -> its member and how far its checks went. */
    private final Map<String, JSONObject> transactions = new ConcurrentHashMap<>();
    /** Server randoms handed out for the password keyboard. */
    private final java.util.Set<String> randoms = ConcurrentHashMap.newKeySet();
    /** The last pay SMS code sent to a phone. */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Open result sockets of the payment-code screens: outmemberno-partner -> socket. */
    private final Map<String, WebSocket> screens = new ConcurrentHashMap<>();

    Pay(Backend backend) throws Exception {
        this.backend = backend;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        sdkKey = generator.generateKeyPair();
        Map<String, Backend.Handler> r = backend.routes;
        r.put("trade/prePaymentV3", c -> Backend.ok(payConfig(c)));
        r.put("order/createWithDiscountV3", c -> Backend.ok(createOrder(c)));
        r.put("order/createWithDiscount", c -> Backend.ok(createOrder(c)));
        r.put("order/create", c -> Backend.ok(legacyOrder(c)));
        r.put("userCenterWechatCheck/third/wxApp/bindWx", c -> {
            Users.User user = backend.users.need(c).user;
            String code = c.p("code");
            if (code == null || code.isEmpty()) throw new Backend.Refusal(400, "微信授权码为空");
            String openId = "o" + Integer.toHexString(code.hashCode());
            for (Map.Entry<String, String> bound : wechatIds.entrySet()) {
                if (bound.getValue().equals(openId) && !bound.getKey().equals(user.phone)) throw new Backend.Refusal(409, "该微信已绑定其他账号");
            }
            wechatIds.put(user.phone, openId);
            return Backend.ok(new JSONObject().fluentPut("openId", openId).fluentPut("nickNick", "微信用户" + openId.substring(1, 5)));
        });
        r.put("orderCenter/orderPayStatusByOrderNo", c -> Backend.ok(order(c.p("orderNo")).getString("status")));
        r.put("order/syncOrderPrePayStatus", c -> {
            order(c.p("orderNo"));
            return Backend.ok(new JSONObject());
        });
        r.put("bocomPay/bocom/accountStatus", c -> Backend.ok(new JSONObject().fluentPut("bankCardEnable", false)
                .fluentPut("creditPaymentEnable", false).fluentPut("creditPaymentOpenUrl", "")));
        r.put("tianFuPay/biz/balance", c -> Backend.ok(new JSONObject().fluentPut("availableBalance", balance(backend.users.need(c).user.phone))));
        r.put("tianFuPay/biz/getJumpParameter", c -> {
            String member = backend.users.need(c).user.phone;
            return Backend.ok(new JSONObject(true).fluentPut("partner", "P0001").fluentPut("outmemberno", member).fluentPut("account_type", "01")
                    .fluentPut("page_type", c.p("page_type")).fluentPut("sign_type", "MD5").fluentPut("sign", Integer.toHexString((member + c.p("page_type")).hashCode())));
        });
        r.put("pay/page", c -> {
            JSONObject order = c.p("orderNo") == null ? null : order(c.p("orderNo"));
            if (order != null) return Backend.html("订单支付", "订单号 " + c.p("orderNo") + "，金额 " + order.getString("amount") + " 元，" + ("00".equals(order.getString("status")) ? "未支付" : "已支付"));
            if ("7".equals(c.p("type"))) return Backend.html("我的钱包", "钱包余额与收支明细");
            if ("14".equals(c.p("type"))) return Backend.html("开通钱包", "开通钱包账户并绑定银行卡后，可使用钱包余额支付");
            if ("addCard".equals(c.p("type"))) return Backend.html("添加银行卡", "绑定一张本人的银行卡，用于快捷支付");
            throw new java.io.FileNotFoundException(c.path + "?type=" + c.p("type"));
        });
        startSdkGateway();
        PayNetworkConfig.setCurrentEnv(1);
        listenForCodeScreens();
    }

    /** The test environment's push socket (TFHttpUtil.wsMainUrl): screens connect to tianfupay/websocket/connect?token=key. */
    private void listenForCodeScreens() throws Exception {
        synchronized (Pay.class) {
            if (pushServer != null) pushServer.stop(1000);
            pushServer = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 30010)) {
                @Override
                public void onOpen(WebSocket conn, ClientHandshake handshake) {
                    String resource = handshake.getResourceDescriptor();
                    if (!resource.contains("?token=")) conn.close(1008, "no token");
                    else screens.put(resource.substring(resource.indexOf("?token=") + 7), conn);
                }

                @Override
                public void onMessage(WebSocket conn, String text) {
                }

                @Override
                public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                    screens.values().remove(conn);
                }

                @Override
                public void onError(WebSocket conn, Exception e) {
                    if (conn == null) System.err.println("backend: no payment-code result socket on 30010: " + e);
                }

                @Override
                public void onStart() {
                }
            };
            pushServer.setReuseAddr(true);
            pushServer.setConnectionLostTimeout(0);
            Thread thread = new Thread(pushServer, "backend-pay-push");
            thread.setDaemon(true);
            thread.start();
        }
    }

    /** A merchant scans the code a member's screen shows: false when the member has no code (no card) or no screen listens. */
    boolean scanPayCode(String member, double fee, String merchant) {
        if (!members.containsKey(member)) return false;
        for (Map.Entry<String, WebSocket> screen : screens.entrySet()) {
            if (screen.getKey().startsWith(member + "-") && screen.getValue().isOpen()) {
                screen.getValue().send(JSON.toJSONString(new JSONObject(true).fluentPut("trade_state", 3).fluentPut("total_fee", fee)
                        .fluentPut("custname", merchant).fluentPut("element_complete", true)));
                return true;
            }
        }
        return false;
    }

    /** The pay methods for the order sent: its amount on each channel, the wallet shown apart. */
    private JSONObject payConfig(Backend.Call c) {
        String amount = c.p("payAmt");
        if (amount == null || Double.parseDouble(amount) <= 0) throw new Backend.Refusal(400, "支付金额错误");
        JSONObject config = new JSONObject(true);
        config.put("serialNumber", "SN" + Long.toHexString(backend.random.nextLong() & Long.MAX_VALUE));
        config.put("payMethodList", Backend.list(
                method("07", "云闪付", true, amount), method("04", "微信支付", false, amount),
                method("01", "支付宝", false, amount), method("02", "农行掌银", false, amount), method("08", "钱包余额", false, amount)
                        .fluentPut("desc", "余额支付")));
        return config;
    }

    private static JSONObject method(String type, String name, boolean byDefault, String amount) {
        return new JSONObject(true).fluentPut("type", type).fluentPut("name", name).fluentPut("desc", "")
                .fluentPut("defaultPayType", byDefault).fluentPut("icon", "").fluentPut("payAmt", amount);
    }

    private JSONObject createOrder(Backend.Call c) {
        String type = c.p("payType");
        if (type == null) throw new Backend.Refusal(400, "请选择支付方式");
        String orderNo = "DCB" + System.currentTimeMillis() + (backend.random.nextInt(900) + 100);
        JSONObject order = new JSONObject(true);
        order.put("orderNo", orderNo);
        order.put("orgCode", c.p("orgCode") == null ? "" : c.p("orgCode"));
        order.put("orderPayTitle", "缴费" + (c.p("consNo") == null ? "" : c.p("consNo")));
        order.put("orderPayRemark", "订单处理中");
        order.put("transactionId", "T" + orderNo);
        order.put("tn", "TN" + orderNo);
        order.put("partnerNo", "P0001");
        order.put("outMemberNo", c.session == null ? c.p("consNo") : c.session.user.phone);
        order.put("subAppId", "dcb");
        order.put("signType", "MD5");
        order.put("sign", Integer.toHexString((orderNo + c.p("payAmt")).hashCode()));
        order.put("orderParams", new JSONObject().fluentPut("orderNo", orderNo).fluentPut("amount", c.p("payAmt")).toJSONString());
        order.put("redirectUrl", backend.url() + "/pay/redirect?orderNo=" + orderNo);
        order.put("channelDetails", new JSONObject().fluentPut("wallet",
                new JSONObject().fluentPut("amount", c.p("payAmt")).fluentPut("vaccType", "01")));
        orders.put(orderNo, new JSONObject().fluentPut("status", "00").fluentPut("amount", c.p("payAmt"))
                .fluentPut("transactionId", order.get("transactionId")));
        return order;
    }

    /** The older checkout's order: what the chosen channel needs to start paying (no channel ever pays here). */
    private JSONObject legacyOrder(Backend.Call c) {
        String quantity = c.p("quantity"), payType = c.p("payType");
        if (c.p("accountNo") == null || c.p("accountNo").isEmpty()) throw new Backend.Refusal(400, "户号不能为空");
        if (quantity == null || !quantity.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(quantity) <= 0) {
            throw new Backend.Refusal(400, "缴费金额错误");
        }
        String orderNo = "DCB" + System.currentTimeMillis() + (backend.random.nextInt(900) + 100);
        String params;
        if ("01".equals(payType)) {
            params = "app_id=dcb&method=alipay.trade.app.pay&out_trade_no=" + orderNo + "&total_amount=" + quantity
                    + "&sign=" + Integer.toHexString((orderNo + quantity).hashCode());
        } else if ("04".equals(payType)) {
            params = new JSONObject(true).fluentPut("appid", "dcb").fluentPut("partnerid", "P0001")
                    .fluentPut("prepayid", "WX" + orderNo).fluentPut("noncestr", Long.toHexString(backend.random.nextLong()))
                    .fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).fluentPut("package", "Sign=WXPay")
                    .fluentPut("sign", Integer.toHexString((orderNo + quantity).hashCode())).toJSONString();
        } else if ("02".equals(payType) || "03".equals(payType)) {
            params = backend.url() + "/pay/page?orderNo=" + orderNo;
        } else {
            throw new Backend.Refusal(400, "不支持的支付方式");
        }
        orders.put(orderNo, new JSONObject().fluentPut("status", "00").fluentPut("amount", quantity).fluentPut("type", c.p("type")));
        return new JSONObject(true).fluentPut("orderNo", orderNo).fluentPut("orderParams", params);
    }

    private JSONObject order(String orderNo) {
        JSONObject order = orderNo == null ? null : orders.get(orderNo);
        if (order == null) throw new Backend.Refusal(404, "订单不存在");
        return order;
    }

    // ---- the pay SDK's gateway ----

    /** Binds a bank card to a member; the pay password is the member's (set by the first card bound). */
    synchronized void bindCard(String member, String bank, String cardNo, String phone, String payPassword) {
        JSONObject m = members.computeIfAbsent(member, k -> new JSONObject().fluentPut("cards", new com.alibaba.fastjson.JSONArray()));
        m.putIfAbsent("password", payPassword);
        m.getJSONArray("cards").add(new JSONObject(true).fluentPut("useable", "0").fluentPut("bankName", bank)
                .fluentPut("cardType", "1").fluentPut("cardNo", cardNo).fluentPut("bankLogoUrl", "")
                .fluentPut("seqId", m.getJSONArray("cards").size() + 1).fluentPut("phone", phone));
    }

    /** Sets the wallet balance of a member who has bound a card. */
    void walletBalance(String member, double balance) {
        members.get(member).put("balance", balance);
    }

    private double balance(String member) {
        JSONObject m = members.get(String.valueOf(member));
        return m == null ? 0 : m.getDoubleValue("balance");
    }

    /** A user's wallet in the profile (the member is the user's phone): offered to all, opened once a card is bound. */
    JSONObject wallet(String member) {
        return new JSONObject(true).fluentPut("showWallet", true).fluentPut("accountStatus", members.containsKey(member) ? 1 : 0).fluentPut("walletName", "钱包余额");
    }

    private JSONObject transaction(JSONObject body) {
        JSONObject t = transactions.get(String.valueOf(body.getString("transaction_id")));
        if (t == null) throw new Backend.Refusal(404, "订单不存在");
        return t;
    }

    /** The password check: the keyboard's value is SHA-256 of password, server random and client random. */
    private JSONObject checkPassword(JSONObject body) throws Exception {
        JSONObject t = transaction(body), member = members.get(String.valueOf(t.getString("member")));
        if (!randoms.contains(String.valueOf(body.getString("serverRandom")))) return sdkFail("随机数已失效，请重新输入");
        java.security.MessageDigest sha = java.security.MessageDigest.getInstance("SHA-256");
        String expected = member == null ? null : String.format("%064x", new java.math.BigInteger(1, sha.digest(
                (member.getString("password") + body.getString("serverRandom") + body.getString("clientRandom")).getBytes(StandardCharsets.UTF_8))));
        if (expected == null || !expected.equals(body.getString("encryptedValue"))) return sdkFail("支付密码错误");
        JSONObject card = null;
        for (Object o : member.getJSONArray("cards")) {
            if (((JSONObject) o).getString("seqId").equals(body.getString("seqid"))) card = (JSONObject) o;
        }
        t.put("seqid", body.getString("seqid"));
        t.put("checked", card == null || card.getString("phone") == null);
        if (t.getBooleanValue("checked")) return sdkOk().fluentPut("is_send_sms", 1);
        t.put("phone", card.getString("phone"));
        sendCode(t);
        return sdkOk().fluentPut("is_send_sms", 0).fluentPut("phone", card.getString("phone")).fluentPut("rest_time", 60);
    }

    private void sendCode(JSONObject t) {
        // The code is only stored in the transaction and in smsCodes, keyed by the card's phone,
        // and no SMS is sent, so whatever enters the code must read it from smsCodes.
        String code = String.format("%06d", backend.random.nextInt(1000000));
        t.put("code", code);
        smsCodes.put(t.getString("phone"), code);
    }

    /** handletype 0 sends the card's phone a new code, 1 checks the one typed. */
    private JSONObject handleCode(JSONObject body) {
        JSONObject t = transaction(body);
        if (t.getString("phone") == null || !String.valueOf(body.getString("seqid")).equals(t.getString("seqid"))) return sdkFail("请先输入支付密码");
        if ("0".equals(body.getString("handletype"))) {
            sendCode(t);
            return sdkOk().fluentPut("retMsg", "验证码已发送");
        }
        String code = t.getString("code");
        if (code == null) return sdkOk().fluentPut("retCode", "3132").fluentPut("retMsg", "验证码已失效，请重新获取");
        if (!code.equals(body.getString("sms"))) return sdkFail("验证码错误");
        t.remove("code");
        t.put("checked", true);
        return sdkOk();
    }

    private void startSdkGateway() throws Exception {
        synchronized (Pay.class) {
            if (sdkServer != null) sdkServer.stop(0);
            sdkServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            sdkServer.createContext("/", this::serveSdk);
            sdkServer.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-pay");
                t.setDaemon(true);
                return t;
            }));
            sdkServer.start();
            routeHttps();
        }
    }

    /** The setting for https: non-local https URLs open on this stand-in (plain http, same path). */
    private static void routeHttps() throws Exception {
        System.setProperty("dcb.pay.port", String.valueOf(sdkServer.getAddress().getPort()));
        final URL builtIn = new URL("https://localhost/");
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    String port = System.getProperty("dcb.pay.port"), host = u.getHost();
                    if (port == null || host.equals("127.0.0.1") || host.equals("localhost")) {
                        return new URL(builtIn, u.toString()).openConnection();
                    }
                    return new URL("http", "127.0.0.1", Integer.parseInt(port), u.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier start in this JVM; it reads the port above on each connection
        }
    }

    private void serveSdk(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] in = ex.getRequestBody().readAllBytes();
        byte[] out;
        try {
            String key = path.contains("epaygate") ? sdkKeys.get(String.valueOf(ex.getRequestHeaders().getFirst("tk"))) : null;
            if (path.contains("epaygate") && key == null) {
                ex.sendResponseHeaders(432, -1);
                ex.close();
                return;
            }
            String text = key == null ? new String(in, StandardCharsets.UTF_8)
                    : new String(SessionCipher.decrypt(key.getBytes(StandardCharsets.UTF_8), in), StandardCharsets.UTF_8);
            JSONObject body = text.trim().startsWith("{") ? JSON.parseObject(text) : new JSONObject();
            Object reply;
            try {
                reply = sdk(path.replaceAll("^.*/sdk/", ""), body);
            } catch (Backend.Refusal refused) {
                reply = sdkFail(refused.getMessage());
            }
            String answer = JSON.toJSONString(reply);
            out = key == null ? answer.getBytes(StandardCharsets.UTF_8)
                    : SessionCipher.encrypt(key.getBytes(StandardCharsets.UTF_8), answer.getBytes(StandardCharsets.UTF_8));
        } catch (java.io.FileNotFoundException e) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            out = JSON.toJSONString(sdkFail("系统繁忙")).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object sdk(String call, JSONObject body) throws Exception {
        switch (call) {
            case "getSdkPublicKey":
                if (body.getString("signParams") == null) return sdkFail("签名参数为空");
                return sdkOk().fluentPut("public_key", Base64.getEncoder().encodeToString(sdkKey.getPublic().getEncoded()));
            case "getSdkToken": {
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.DECRYPT_MODE, sdkKey.getPrivate());
                String clientKey = new String(rsa.doFinal(Base64.getDecoder().decode(body.getString("encrypt_key"))), StandardCharsets.UTF_8);
                String token = Long.toHexString(backend.random.nextLong()) + Long.toHexString(backend.random.nextLong());
                sdkKeys.put(token, clientKey);
                return sdkOk().fluentPut("token", Base64.getEncoder().encodeToString(
                        SymmetricCipher.encrypt(clientKey.getBytes(StandardCharsets.UTF_8), token.getBytes(StandardCharsets.UTF_8))));
            }
            case "signAuth":
                return payChannels(JSON.parseObject(body.getString("sign_params")));
            case "signAuthAppointed":
                return channelDetails(JSON.parseObject(body.getString("sign_params")));
            case "getRandom": {
                String random = Long.toHexString(backend.random.nextLong());
                randoms.add(random);
                return sdkOk().fluentPut("serverRandom", random);
            }
            case "queryInnerPageUrl":
            case "queryOutPageUrl":
                return sdkOk().fluentPut("page_url", backend.url() + "/pay/page?type=" + (body.containsKey("page_type") ? body.getString("page_type")
                        : JSON.parseObject(body.getString("sign_params")).getString("page_type")));
            case "handlePwdAndSms":
                return checkPassword(body);
            case "handleCode":
                return handleCode(body);
            case "getQRcode":
                return qrCode(JSON.parseObject(body.getString("sign_params")));
            case "reservatePay": {
                // a checked payment goes on to the bank, which is not rebuilt: it stays processing
                JSONObject t = transactions.get(String.valueOf(body.getString("transaction_id")));
                if (t != null && t.getBooleanValue("checked")) return sdkOk().fluentPut("retMsg", "支付处理中").fluentPut("trade_state", 3)
                        .fluentPut("element_complete", true).fluentPut("transaction_id", body.getString("transaction_id"));
            }
            case "queryOrder": {
                if (body.getString("transaction_id") == null) return sdkFail("订单不存在");
                JSONObject t = transactions.getOrDefault(body.getString("transaction_id"), new JSONObject());
                return sdkOk().fluentPut("retMsg", "订单未支付").fluentPut("trade_state", 1).fluentPut("total_fee", t.get("total_fee"))
                        .fluentPut("goods_name", t.get("goods_name")).fluentPut("out_trade_no", t.get("out_trade_no"))
                        .fluentPut("element_complete", true).fluentPut("transaction_id", body.getString("transaction_id"));
            }
            default:
                throw new java.io.FileNotFoundException(call);
        }
    }

    /** A member's payment code: a new number each time, paying from the first bound card; none before a card is bound. */
    private Object qrCode(JSONObject sign) {
        if (sign == null || sign.getString("outmemberno") == null) return sdkFail("签名参数错误");
        JSONObject member = members.get(sign.getString("outmemberno"));
        if (member == null) return sdkOk().fluentPut("qrno", "").fluentPut("show_msg", "您尚未开通付款码，请先绑定银行卡")
                .fluentPut("open_url", backend.url() + "/pay/page?type=addCard");
        JSONObject card = member.getJSONArray("cards").getJSONObject(0);
        String qrNo = "62" + String.format("%016d", backend.random.nextLong() & 0x7fffffffffffffL).substring(0, 16);
        return sdkOk().fluentPut("qrno", qrNo).fluentPut("element_complete", true)
                .fluentPut("account_list", Backend.list(new JSONObject().fluentPut("accountType", "1").fluentPut("payType", card.getString("bankName"))
                        .fluentPut("cardType", card.getString("cardType")).fluentPut("cardTail", card.getString("cardNo").substring(card.getString("cardNo").length() - 4))));
    }

    /** The checkout of an order signed for the wallet: its amount and channels, as the partner signed them. */
    private Object channelDetails(JSONObject sign) {
        if (sign == null || sign.getString("transaction_id") == null || sign.getString("sign") == null) return sdkFail("签名参数错误");
        JSONObject wallet = sign.getJSONObject("channel_details") == null ? null : sign.getJSONObject("channel_details").getJSONObject("wallet");
        if (wallet == null || wallet.getString("amount") == null) return sdkFail("订单无可用支付渠道");
        String amount = wallet.getString("amount");
        JSONObject member = members.get(String.valueOf(sign.getString("outmemberno")));
        transactions.put(sign.getString("transaction_id"), new JSONObject().fluentPut("member", sign.getString("outmemberno")));
        com.alibaba.fastjson.JSONArray cards = new com.alibaba.fastjson.JSONArray();
        if (member != null) for (Object o : member.getJSONArray("cards")) cards.add(((JSONObject) ((JSONObject) o).clone()).fluentRemove("phone"));
        JSONObject quickPay = new JSONObject(true).fluentPut("amount", amount)
                .fluentPut("addCardUrl", backend.url() + "/pay/page?type=addCard").fluentPut("cardInfoList", cards);
        JSONObject channel = new JSONObject(true).fluentPut("walletAlias", "钱包余额").fluentPut("amount", amount)
                .fluentPut("walletList", Backend.list(new JSONObject().fluentPut("vaccAlias", "基本账户").fluentPut("amount", String.format("%.2f", balance(sign.getString("outmemberno"))))));
        return sdkOk().fluentPut("transaction_id", sign.getString("transaction_id")).fluentPut("trans_channel", "wallet")
                .fluentPut("total_fee", amount).fluentPut("short_name", sign.getString("partnerno"))
                .fluentPut("pwd_checked", "N").fluentPut("element_complete", true).fluentPut("element_url", "")
                .fluentPut("element_data", "").fluentPut("channel_details", new JSONObject().fluentPut("wallet", channel).fluentPut("quick_pay", quickPay));
    }

    /** The older checkout's channels for signed params: the member's wallet balance and bound cards (the card by default when the balance falls short). */
    private Object payChannels(JSONObject sign) {
        if (sign == null || sign.getString("sign") == null) return sdkFail("签名参数错误");
        JSONObject wallet = sign.getJSONObject("channel_details") == null ? null : sign.getJSONObject("channel_details").getJSONObject("wallet");
        String amount = sign.getString("total_fee") != null ? sign.getString("total_fee") : wallet == null ? null : wallet.getString("amount");
        if (amount == null) return sdkFail("订单金额错误");
        String transaction = sign.getString("transaction_id") != null ? sign.getString("transaction_id") : "T" + sign.getString("out_trade_no");
        JSONObject order = new JSONObject(true).fluentPut("out_trade_no", sign.getString("out_trade_no"))
                .fluentPut("goods_name", sign.getString("goods_name")).fluentPut("total_fee", Double.parseDouble(amount));
        transactions.put(transaction, new JSONObject().fluentPut("member", sign.getString("outmemberno")).fluentPutAll(order));
        JSONObject member = members.get(String.valueOf(sign.getString("outmemberno")));
        com.alibaba.fastjson.JSONArray cards = new com.alibaba.fastjson.JSONArray();
        if (member != null) for (Object o : member.getJSONArray("cards")) {
            JSONObject card = (JSONObject) o;
            cards.add(new JSONObject(true).fluentPut("bank_name", card.get("bankName")).fluentPut("cardno", card.get("cardNo")).fluentPut("card_type", card.get("cardType"))
                    .fluentPut("seqid", card.get("seqId")).fluentPut("useable", card.get("useable")).fluentPut("bank_logo_url", "").fluentPut("trans_channel", "quick_pay"));
        }
        double balance = balance(sign.getString("outmemberno"));
        boolean enough = balance >= Double.parseDouble(amount);
        return sdkOk().fluentPut("transaction_id", transaction).fluentPutAll(order)
                .fluentPut("trans_channels", Backend.list(new JSONObject().fluentPut("trans_channel", "wallet").fluentPut("show_default", enough ? 0 : 1),
                        new JSONObject().fluentPut("trans_channel", "quick_pay").fluentPut("show_default", enough ? 1 : 0)))
                .fluentPut("wallet_name", "钱包余额").fluentPut("wallet_balance", String.format("%.2f", balance))
                .fluentPut("wallet_useable", member == null ? 1 : 0).fluentPut("wallet_balance_not_enough", !enough).fluentPut("card_infos", cards)
                .fluentPut("card_url", backend.url() + "/pay/page?type=addCard").fluentPut("element_complete", true);
    }

    private static JSONObject sdkOk() {
        return new JSONObject(true).fluentPut("retCode", OK).fluentPut("retMsg", "成功");
    }

    private static JSONObject sdkFail(String msg) {
        return new JSONObject(true).fluentPut("retCode", "9998").fluentPut("retMsg", msg);
    }
}
