/*
 * Part of the backend stand-in: accounts, SMS codes, sessions (the new layer's Authorization with its AES
 * key, the old layer's token and refresh token), devices and messages, with the login, register, token
 * and profile endpoints of both layers.
 */
package backend;

import cn.fenrator.dcb.common.crypto.Md5Util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Users {

    static final class User {
        String id, phone, passwordHash = "", username = "", avatar = "", loginCode;
        String authStatus = "00", authName = "", pushToken = "", destroyToken = "", idCard = "", aliveKey = "";
        int idPhotos, upStatus;
        final byte[][] cardPhotos = new byte[2][];
        final long created = System.currentTimeMillis();
        final JSONArray messages = new JSONArray(), favourites = new JSONArray();
        final java.util.Set<String> faceTokens = ConcurrentHashMap.newKeySet();
        JSONArray myServices = new JSONArray();
    }

    static final class Session {
        User user;
        String authorization, aesKey, token, refreshToken;
        long created, expires;
    }

    private static final class Code {
        String code;
        long expires;
    }

    private final Backend backend;
    long tokenLifetime = 2 * 60 * 60 * 1000L;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, Session> byAuthorization = new ConcurrentHashMap<>();
    private final Map<String, Session> byToken = new ConcurrentHashMap<>();
    private final Map<String, Session> byRefresh = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> devices = new ConcurrentHashMap<>();

    Users(Backend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, Backend.Handler> r = backend.routes;
        r.put("userIdCheck/sms/sendFourDigits", c -> sendCode(c.p("phone")));
        r.put("userIdCheck/sendVoiceSms", c -> sendCode(c.p("phone")));
        r.put("login/sms", c -> sendCode(c.p("phone")));
        r.put("userIdCheck/loginBySmsV5", c -> {
            String phone = c.p("phone");
            takeCode(phone, c.p("verification"));
            boolean isNew = !users.containsKey(phone);
            return login(users.computeIfAbsent(phone, this::newUser), isNew);
        });
        r.put("userIdCheck/loginV5", c -> login(checkPassword(c.p("phone"), c.p("password")), false));
        r.put("login", c -> oldToken(open(checkPassword(c.p("phone"), c.p("password")))));
        r.put("userIdCheck/loginByFingerprint", c -> {
            User u = users.get(String.valueOf(c.p("phone")));
            if (u == null || !u.loginCode.equals(c.p("loginCode"))) throw new Backend.Refusal(500, "指纹登录已失效，请使用其他方式登录");
            return login(u, false);
        });
        r.put("userIdCheck/registerV5", c -> login(newAccount(c), true));
        r.put("register", c -> oldToken(open(newAccount(c))));
        r.put("userIdCheck/password/reset", c -> resetPassword(c));
        r.put("password/reset", c -> resetPassword(c));
        r.put("user/refreshLoginToken", c -> {
            Session s = need(c);
            boolean fresh = s.expires - System.currentTimeMillis() < tokenLifetime / 2;
            if (fresh) {
                byAuthorization.remove(s.authorization);
                s = open(s.user, s.aesKey);
            }
            return Backend.ok(new JSONObject(true).fluentPut("authorization", s.authorization)
                    .fluentPut("aesSecret", s.aesKey).fluentPut("fresh", fresh));
        });
        Backend.Handler refresh = c -> {
            Session s = byRefresh.remove(String.valueOf(c.p("refreshToken")));
            if (s == null) throw new Backend.Refusal(400, "刷新令牌无效，请重新登录");
            byToken.remove(s.token);
            byAuthorization.remove(s.authorization);
            return oldToken(open(s.user, s.aesKey));
        };
        r.put("token/refresh", refresh);
        r.put("userIdCheck/refreshToken", refresh);
        r.put("userInfo/profile", c -> Backend.ok(profile(need(c).user)));
        r.put("profile", c -> Backend.ok(profile(need(c).user)));
        r.put("userIdCheck/realNameRegistered", c -> {
            User u = users.get(checkPhone(c.p("phone")));
            return Backend.ok(new JSONObject(true).fluentPut("isRegist", u != null)
                    .fluentPut("isRealName", u != null && "02".equals(u.authStatus)));
        });
        r.put("userIdCheck/profile/usernameV5", c -> {
            String name = c.p("username");
            if (name == null || name.trim().isEmpty() || name.length() > 20) throw new Backend.Refusal(400, "用户名须为1到20个字");
            need(c).user.username = name.trim();
            return Backend.ok(new JSONObject().fluentPut("username", name.trim())).fluentPut("msg", "修改成功");
        });
        r.put("userIdCheck/profile/modifyPhone", c -> {
            Session s = need(c);
            String phone = c.p("phone");
            takeCode(phone, c.p("verification"));
            if (users.containsKey(phone)) throw new Backend.Refusal(500, "该手机号已注册，请更换其他号码");
            users.remove(s.user.phone);
            s.user.phone = phone;
            users.put(phone, s.user);
            return Backend.ok(new JSONObject(true).fluentPut("profile", profile(s.user)).fluentPut("token", tokenOf(s))
                    .fluentPut("userLog", "")).fluentPut("msg", "手机号已更换");
        });
        r.put("userIdCheck/profile/avatarV6", c -> {
            User u = need(c).user;
            String part = new String(c.raw, StandardCharsets.ISO_8859_1);
            String boundary = part.substring(0, Math.max(0, part.indexOf("\r\n")));
            int start = part.indexOf("\r\n\r\n") + 4, end = part.indexOf("\r\n" + boundary, start);
            if (boundary.isEmpty() || start < 4 || end <= start) throw new Backend.Refusal(400, "请选择头像图片");
            u.avatar = "data:image/png;base64," + Base64.getEncoder().encodeToString(part.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
            return Backend.ok(new JSONObject().fluentPut("avatar", u.avatar)).fluentPut("msg", "头像已更新");
        });
        r.put("userIdCheck/userDestroyCheck", c -> {
            User u = need(c).user;
            u.destroyToken = UUID.randomUUID().toString().replace("-", "");
            return Backend.ok(new JSONObject(true).fluentPut("destroyToken", u.destroyToken).fluentPut("userPhone", u.phone)
                    .fluentPut("destroy", true).fluentPut("destroyDetail", new JSONArray()));
        });
        r.put("userIdCheck/userDestroyConfirm", c -> {
            User u = need(c).user;
            if (u.destroyToken.isEmpty() || !u.destroyToken.equals(c.p("checkToken"))) throw new Backend.Refusal(500, "注销校验已失效，请重新操作");
            takeCode(u.phone, c.p("smsCode"));
            return destroy(u);
        });
        r.put("userIdCheck/idCheckV6", c -> {
            User u = need(c).user;
            Identity.checkFace(u, c.raw);
            String token = UUID.randomUUID().toString().replace("-", "");
            u.faceTokens.add(token);
            return Backend.ok(token).fluentPut("msg", "核验通过");
        });
        r.put("userIdCheck/userDestroy", c -> {
            User u = need(c).user;
            if (!u.faceTokens.remove(String.valueOf(c.p("authToken")))) throw new Backend.Refusal(500, "人脸核验已失效，请重新核验");
            return destroy(u);
        });
        r.put("notification/api/addUserPushToken", c -> {
            need(c).user.pushToken = String.valueOf(c.p("pushToken"));
            return Backend.ok(null);
        });
        r.put("device/register", c -> {
            String deviceId = c.p("deviceId");
            if (deviceId == null || deviceId.isEmpty()) throw new Backend.Refusal(400, "缺少设备号");
            devices.put(deviceId, new JSONObject(true).fluentPut("deviceId", deviceId)
                    .fluentPut("deviceType", c.p("deviceType")).fluentPut("phone", c.p("phone")));
            return Backend.ok(null).fluentPut("msg", "设备已注册");
        });
        r.put("message/offline/count", c -> {
            User u = users.get(String.valueOf(c.p("phoneNum")));
            int unread = 0;
            if (u != null) {
                for (Object m : u.messages) if (!((JSONObject) m).getBooleanValue("read")) unread++;
            }
            return Backend.ok(new JSONObject().fluentPut("unReadCount", unread));
        });
    }

    Session byAuthorization(String authorization) {
        return live(authorization == null ? null : byAuthorization.get(authorization));
    }

    Session byToken(String token) {
        return live(token == null ? null : byToken.get(token));
    }

    private Session live(Session s) {
        return s != null && s.expires > System.currentTimeMillis() ? s : null;
    }

    /** The caller's session; without a live one the new layer hears 403 (it logs out), the old one 401 (it refreshes). */
    Session need(Backend.Call c) {
        if (c.session == null) throw new Backend.Refusal(c.signed ? 403 : 401, "登录已失效，请重新登录");
        return c.session;
    }

    java.util.Collection<User> all() {
        return users.values();
    }

    User byId(String id) {
        for (User u : users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    User user(String phone) {
        return phone == null ? null : users.get(phone);
    }

    String smsCode(String phone) {
        Code code = codes.get(phone);
        return code == null ? null : code.code;
    }

    private static String checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Backend.Refusal(400, "请输入正确的手机号");
        return phone;
    }

    private JSONObject sendCode(String phone) {
        Code code = new Code();
        code.code = String.format("%04d", backend.random.nextInt(10000));
        code.expires = System.currentTimeMillis() + 5 * 60 * 1000L;
        codes.put(checkPhone(phone), code);
        return Backend.ok(new JSONObject(true).fluentPut("phone", phone).fluentPut("expireSeconds", 300))
                .fluentPut("msg", "验证码已发送");
    }

    private void takeCode(String phone, String verification) {
        Code code = codes.get(checkPhone(phone));
        if (code == null || code.expires < System.currentTimeMillis()) throw new Backend.Refusal(500, "验证码已失效，请重新获取");
        if (!code.code.equals(verification)) throw new Backend.Refusal(500, "验证码错误");
        codes.remove(phone);
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = UUID.randomUUID().toString().replace("-", "");
        u.phone = phone;
        u.loginCode = UUID.randomUUID().toString().replace("-", "");
        u.messages.add(new JSONObject(true).fluentPut("id", u.id + "-1").fluentPut("title", "欢迎")
                .fluentPut("content", "欢迎使用，您的账号 " + phone + " 已开通").fluentPut("read", false)
                .fluentPut("created", System.currentTimeMillis()));
        return u;
    }

    private User newAccount(Backend.Call c) {
        String phone = c.p("phone");
        takeCode(phone, c.p("verification"));
        if (users.containsKey(phone)) throw new Backend.Refusal(500, "该手机号已注册，请直接登录");
        User u = newUser(phone);
        u.passwordHash = hashOf(c.p("password"));
        users.put(phone, u);
        return u;
    }

    private static String hashOf(String password) {
        if (password == null || password.length() < 6) throw new Backend.Refusal(400, "密码至少6位");
        return Md5Util.md5("dcb:" + password);
    }

    private User checkPassword(String phone, String password) {
        User u = users.get(checkPhone(phone));
        if (u == null || u.passwordHash.isEmpty() || password == null || !u.passwordHash.equals(Md5Util.md5("dcb:" + password))) {
            throw new Backend.Refusal(500, "账号或密码错误");
        }
        return u;
    }

    private JSONObject resetPassword(Backend.Call c) {
        String phone = c.p("phone");
        takeCode(phone, c.p("verification"));
        User u = users.get(phone);
        if (u == null) throw new Backend.Refusal(500, "该手机号未注册");
        u.passwordHash = hashOf(c.p("password"));
        for (Session s : byAuthorization.values()) if (s.user == u) s.expires = 0;
        return Backend.ok(null).fluentPut("msg", "密码已重置");
    }

    JSONObject destroy(User u) {
        users.remove(u.phone);
        for (Session s : byAuthorization.values()) if (s.user == u) s.expires = 0;
        return Backend.ok(null).fluentPut("msg", "账号已注销");
    }

    private String randomKey() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 16; i++) b.append(Integer.toHexString(backend.random.nextInt(16)));
        return b.toString();
    }

    private Session open(User u) {
        return open(u, randomKey());
    }

    private Session open(User u, String aesKey) {
        Session s = new Session();
        s.user = u;
        s.aesKey = aesKey;
        s.authorization = UUID.randomUUID().toString().replace("-", "") + randomKey();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.refreshToken = UUID.randomUUID().toString().replace("-", "");
        s.created = System.currentTimeMillis();
        s.expires = s.created + tokenLifetime;
        byAuthorization.put(s.authorization, s);
        byToken.put(s.token, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    private JSONObject tokenOf(Session s) {
        return new JSONObject(true).fluentPut("token", s.token).fluentPut("refreshToken", s.refreshToken)
                .fluentPut("duration", tokenLifetime / 1000).fluentPut("created", s.created)
                .fluentPut("phoneNum", s.user.phone);
    }

    private JSONObject oldToken(Session s) {
        return Backend.ok(tokenOf(s));
    }

    private JSONObject login(User u, boolean isNew) {
        Session s = open(u);
        return Backend.ok(new JSONObject(true).fluentPut("authorization", s.authorization)
                .fluentPut("aesSecret", s.aesKey).fluentPut("loginCode", u.loginCode).fluentPut("content", u.id)
                .fluentPut("token", tokenOf(s)).fluentPut("profile", profile(u)).fluentPut("isNew", isNew)
                .fluentPut("userLog", "")).fluentPut("msg", "登录成功");
    }

    JSONObject profile(User u) {
        String desc = "00".equals(u.authStatus) ? "未实名" : "02".equals(u.authStatus) ? "已实名" : "审核中";
        return new JSONObject(true).fluentPut("avatar", u.avatar).fluentPut("username", u.username)
                .fluentPut("ddbCount", "0").fluentPut("phone", u.phone).fluentPut("authStatus", u.authStatus)
                .fluentPut("authStatusDesc", desc).fluentPut("livingToken", "").fluentPut("permanentProvinceCode", "")
                .fluentPut("authName", u.authName).fluentPut("privacy", false).fluentPut("tianFuPay", backend.pay.wallet(u.phone));
    }
}
