/*
 * Part of the backend stand-in: real-name identity. A liveness key (realNamePass) seals the face photo's
 * fingerprint that realNameCheckV6 checks with the name and ID number (one identity on at most three accounts);
 * ID-card photos (each upload fills the side not filled last) submitted for manual review or as a supplement,
 * manual review after a face check, the identity summary, name changes, and the accounts that share one identity
 * (listed, compared by face and removed by another account of the same person). Photos for the resident ID card:
 * each upload gives a receipt (photo id and receipt number) that replaces the applicant's last one, and the
 * receipt keeps the one signature given for it.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.fenrator.dcb.common.crypto.Md5Util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Identity {

    /** The accounts one identity may be real-named on. */
    static final int MAX_ACCOUNTS = 3;

    private Identity() {
    }

    static void register(Backend backend) {
        Users users = backend.users;
        Map<String, Backend.Handler> r = backend.routes;
        r.put("userIdCheck/realNamePass", c -> {
            Users.User u = users.need(c).user;
            u.aliveKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            return Backend.ok(u.aliveKey);
        });
        r.put("userIdCheck/realNameCheckV6", c -> {
            Users.User u = users.need(c).user;
            String name = c.p("name"), cardNo = checkCard(c.p("cardNo"));
            if (name == null || name.trim().isEmpty()) throw new Backend.Refusal(400, "请输入姓名");
            checkFace(u, c.raw);
            int holders = 0;
            for (Users.User other : users.all()) {
                if (other != u && cardNo.equals(other.idCard) && !name.trim().equals(other.authName)) {
                    throw new Backend.Refusal(500, "姓名与身份证号不一致");
                }
                if (other != u && cardNo.equals(other.idCard)) holders++;
            }
            if (holders >= MAX_ACCOUNTS) {
                // the face just checked lets this user manage (and remove) the identity's accounts
                String token = UUID.randomUUID().toString().replace("-", "");
                u.faceTokens.add(token);
                return Backend.fail(598, "该身份证已实名认证" + MAX_ACCOUNTS + "个账号，请先注销其中一个").fluentPut("data", token);
            }
            u.idCard = cardNo;
            u.authName = name.trim();
            u.authStatus = "02";
            return Backend.ok("").fluentPut("msg", "实名认证成功");
        });
        r.put("userIdCheck/applyArtificialReview", c -> {
            Users.User u = users.need(c).user;
            if (!u.faceTokens.remove(String.valueOf(c.p("authToken")))) throw new Backend.Refusal(500, "人脸核验已失效，请重新核验");
            u.authStatus = "01";
            return Backend.ok(null).fluentPut("msg", "已提交人工审核");
        });
        Backend.Handler upload = c -> {
            Users.User u = users.need(c).user;
            Map<String, byte[]> parts = new HashMap<>();
            parts(c.raw, parts);
            int side = u.idPhotos++ % 2 + 1;
            u.cardPhotos[side - 1] = parts.get("file");
            return Backend.ok(new JSONObject().fluentPut("side", side));
        };
        r.put("userIdCheck/uploadIdCardToCheck", upload);
        r.put("userIdCheck/supplementIdentityCardWithoutReview", upload);
        r.put("userIdCheck/submitIdCard", c -> {
            Users.User u = users.need(c).user;
            boolean supplement = "2".equals(c.p("uploadIDCard"));
            u.upStatus = supplement ? 3 : 4;
            if (!supplement && !"02".equals(u.authStatus)) u.authStatus = "01";
            return Backend.ok(null).fluentPut("msg", supplement ? "上传成功" : "已提交人工审核");
        });
        // photos for the resident ID card: an upload gives a receipt (replacing the applicant's last photo), signed once
        Map<String, JSONObject> receipts = new java.util.concurrent.ConcurrentHashMap<>();
        r.put("idPhoto/uploadPhoto", c -> {
            Users.User u = users.need(c).user;
            Map<String, byte[]> parts = new HashMap<>();
            parts(c.raw, parts);
            if (parts.getOrDefault("image", new byte[0]).length == 0) throw new Backend.Refusal(400, "请上传照片");
            JSONObject last = receipts.get(String.valueOf(c.p("lastPhotoId")));
            if (last != null && last.get("user") == u) receipts.remove(c.p("lastPhotoId"));
            String photoId = UUID.randomUUID().toString().replace("-", "");
            String receiptNo = String.format("%012d", Math.floorMod(backend.random.nextLong(), 1000000000000L));
            receipts.put(photoId, new JSONObject().fluentPut("user", u).fluentPut("receiptNo", receiptNo).fluentPut("photo", parts.get("image")));
            return Backend.ok(new JSONObject(true).fluentPut("photoId", photoId).fluentPut("receiptNo", receiptNo));
        });
        r.put("idPhoto/receiptSignature", c -> {
            Users.User u = users.need(c).user;
            Map<String, byte[]> parts = new HashMap<>();
            parts(c.raw, parts);
            // the photo page keeps its receipt with the app's Weex data (DCBApp.saveWeexData), which holds JSON
            String kept = new String(parts.getOrDefault("photoId", new byte[0]), StandardCharsets.UTF_8);
            JSONObject receipt = receipts.get(String.valueOf(kept.startsWith("{") ? JSON.parseObject(kept).getString("photoId") : kept));
            if (receipt == null || receipt.get("user") != u) throw new Backend.Refusal(500, "回执单不存在，请重新拍照");
            if (receipt.containsKey("signature")) throw new Backend.Refusal(500, "签名一经提交不可修改");
            if (parts.getOrDefault("file", new byte[0]).length == 0) throw new Backend.Refusal(400, "请签名");
            receipt.put("signature", parts.get("file"));
            return Backend.ok(new JSONObject(true).fluentPut("receiptNo", receipt.getString("receiptNo")).fluentPut("signed", true));
        });
        Backend.Handler authInfo = c -> Backend.ok(new JSONObject().fluentPut("authInfo", authInfo(users.need(c).user)));
        r.put("userIdCheck/authInfo", authInfo);
        r.put("userIdCheck/getCardState", authInfo);
        r.put("userIdCheck/updateName", c -> {
            Users.User u = users.need(c).user;
            String name = c.p("userName");
            if (!"02".equals(u.authStatus)) throw new Backend.Refusal(500, "请先完成实名认证");
            if (name == null || name.trim().isEmpty() || name.trim().length() > 20) throw new Backend.Refusal(400, "姓名须为1到20个字");
            u.authName = name.trim();
            return Backend.ok(null).fluentPut("msg", "修改成功");
        });
        r.put("userIdCheck/getUserBindList", c -> {
            Users.User u = users.need(c).user;
            if (!u.faceTokens.contains(String.valueOf(c.p("authToken")))) throw new Backend.Refusal(500, "人脸核验已失效，请重新核验");
            String card = c.p("idCard") != null ? c.p("idCard") : u.idCard;
            JSONArray list = new JSONArray();
            for (Users.User other : users.all()) {
                if (!card.isEmpty() && card.equals(other.idCard)) {
                    list.add(new JSONObject(true).fluentPut("userId", other.id).fluentPut("phone", other.phone)
                            .fluentPut("avatar", other.avatar).fluentPut("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(other.created)).fluentPut("oneself", other == u));
                }
            }
            return Backend.ok(list);
        });
        r.put("userIdCheck/witnessComparisonByUserId", c -> {
            Users.User u = users.need(c).user;
            Users.User target = users.byId(c.p("destroyUserId"));
            checkFace(u, c.raw);
            boolean same = target != null && !u.idCard.isEmpty() && u.idCard.equals(target.idCard);
            String token = UUID.randomUUID().toString().replace("-", "");
            if (same) u.faceTokens.add(token);
            return Backend.ok(new JSONObject(true).fluentPut("result", same).fluentPut("checkToken", same ? token : ""))
                    .fluentPut("msg", same ? "比对通过" : "人脸与该账号的实名信息不符");
        });
        r.put("userIdCheck/bindUserDestroy", c -> {
            Users.User u = users.need(c).user;
            Users.User target = users.byId(c.p("targetUserId"));
            if (!u.id.equals(c.p("selfUserId")) || target == null || target == u || !u.idCard.equals(target.idCard)) {
                throw new Backend.Refusal(500, "该账号不属于您名下");
            }
            if (!u.faceTokens.remove(String.valueOf(c.p("authToken")))) throw new Backend.Refusal(500, "人脸核验已失效，请重新核验");
            return users.destroy(target);
        });
    }

    /** The face photo of a multipart body, sealed with the liveness key that realNamePass issued (used once). */
    static void checkFace(Users.User u, byte[] raw) throws Exception {
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> files = parts(raw, parts);
        String key = u.aliveKey;
        u.aliveKey = "";
        if (key.isEmpty() || !parts.containsKey("file") || !parts.containsKey("hackFile")) throw new Backend.Refusal(500, "请先完成活体检测");
        String print = Md5Util.md5(files.get("file") + "," + Base64.getEncoder().encodeToString(parts.get("file")));
        String sealed = JSON.parseArray(new String(parts.get("hackFile"), StandardCharsets.UTF_8)).getString(0);
        if (!print.equals(Backend.aes("decrypt", sealed, key))) throw new Backend.Refusal(500, "活体数据校验失败，请重新检测");
    }

    static JSONObject authInfo(Users.User u) {
        boolean authed = "02".equals(u.authStatus);
        String card = u.idCard.length() == 18 ? u.idCard.substring(0, 3) + "***********" + u.idCard.substring(14) : "";
        return new JSONObject(true).fluentPut("authed", authed).fluentPut("upStatus", u.upStatus)
                .fluentPut("authCardNo", card).fluentPut("authName", u.authName).fluentPut("authTypeDesc", authed ? "刷脸认证" : "")
                .fluentPut("authStatusDesc", authed ? "已实名" : "01".equals(u.authStatus) ? "审核中" : "未实名")
                .fluentPut("upStatusText", u.upStatus == 3 ? "已上传" : u.upStatus == 4 ? "审核中" : "未上传");
    }

    /** A Chinese resident ID number: 17 digits and the ISO 7064 check character. */
    static String checkCard(String card) {
        if (card == null || !card.matches("\\d{17}[\\dXx]")) throw new Backend.Refusal(400, "请输入正确的身份证号");
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (card.charAt(i) - '0') * weights[i];
        if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(card.charAt(17))) throw new Backend.Refusal(400, "请输入正确的身份证号");
        return card.toUpperCase();
    }

    /** The parts of a multipart/form-data body by name (into values); answers their file names. */
    static Map<String, String> parts(byte[] raw, Map<String, byte[]> values) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        Map<String, String> files = new HashMap<>();
        int eol = body.indexOf("\r\n");
        if (eol <= 0) return files;
        String boundary = body.substring(0, eol);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part.substring(0, head));
            if (!m.find()) continue;
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            values.put(m.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            if (m.group(3) != null) files.put(m.group(1), m.group(3));
        }
        return files;
    }
}
