/*
 * Part of the backend stand-in: the main layer's result pages (a service's maintenance notice, the landing page's
 * recommendations), the user's e-certificate cards, computed from the service catalogue and the certificate
 * list of pages.json, traffic penalty decisions (a ledger opened on a decision number's first query), each user's
 * delivery addresses and the region tree they are picked from (pages.json "districts").
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.Map;

/**
 * Serves maintenance notices, landing-page lists, certificate cards, penalty decisions and
 * delivery addresses from the pages.json data and in-memory maps. A penalty decision is not read
 * from any record: its figures are computed from the digits of its number and kept after the first
 * query, so later queries return the same figures.
 */
final class Records {

    private final JSONObject data;
    private final Map<String, JSONObject> penalties = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, JSONArray> addresses = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger ids = new java.util.concurrent.atomic.AtomicInteger(5000);

    private Records(JSONObject data) {
        this.data = data;
    }

    /** On the catalogue that the page configurations serve (each service with its remark list). */
    static void register(Backend b) {
        Records rec = new Records(b.pages.data);
        Map<String, Backend.Handler> r = b.routes;
        r.put("basicPageConfig/api/getMaintainInfo", rec::maintain);
        r.put("basicPageConfig/api/getLandPageContent", rec::landPage);
        r.put("trafficFine/query", rec::penalty);
        r.put("basicAddress/api/getDistrictList", rec::districts);
        r.put("basicAddress/api/list", c -> {
            JSONArray mine = rec.addressesOf(b.users.need(c).user.phone);
            return Backend.ok(new JSONObject(true).fluentPut("total", mine.size()).fluentPut("totalPage", 1).fluentPut("list", mine));
        });
        r.put("basicAddress/api/getDefault", c -> Backend.ok(rec.addressesOf(b.users.need(c).user.phone).stream()
                .filter(a -> ((JSONObject) a).getIntValue("defaultFlag") == 1).findFirst().orElse(null)));
        r.put("basicAddress/api/save", c -> rec.saveAddress(b.users.need(c).user.phone, c.body));
        r.put("basicAddress/api/delete", c -> {
            if (!rec.addressesOf(b.users.need(c).user.phone).removeIf(a -> ((JSONObject) a).getString("id").equals(c.p("id")))) {
                throw new Backend.Refusal(404, "地址不存在");
            }
            return Backend.ok(null);
        });
        r.put("basicPageConfig/api/getMoreEleCertificationList", c -> {
            String phone = b.users.need(c).user.phone;
            JSONArray cards = new JSONArray();
            for (Object o : rec.data.getJSONArray("certificates")) {
                cards.add(((JSONObject) o).clone().fluentPut("subTitle", phone.substring(0, 3) + "****" + phone.substring(7)));
            }
            return Backend.ok(cards);
        });
    }

    private JSONObject service(String id) {
        for (Object o : data.getJSONArray("services")) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        throw new Backend.Refusal(404, "服务不存在");
    }

    /** The other services of a category, most used first. */
    private JSONArray sameCategory(String category, String except, int max) {
        JSONArray out = new JSONArray();
        data.getJSONArray("services").stream().map(o -> (JSONObject) o)
                .filter(s -> s.getString("rootCategoryId").equals(category) && !s.getString("id").equals(except))
                .sorted(Comparator.comparingLong((JSONObject s) -> s.getLongValue("sales")).reversed())
                .limit(max).forEach(out::add);
        return out;
    }

    /** A service under maintenance (resourceId): its notice, the support line, and the other services of its category. */
    private Object maintain(Backend.Call c) {
        JSONObject s = service(String.valueOf(c.p("resourceId")));
        JSONObject support = data.getJSONObject("pages").getJSONObject("legacyHome").getJSONObject("support");
        return Backend.ok(new JSONObject(true).fluentPut("icon", s.getString("icon")).fluentPut("title", s.getString("title") + "系统维护中")
                .fluentPut("tel", support.getString("tel"))
                .fluentPut("maintainText", Backend.list("该业务暂时无法办理，请稍后再试", "如有疑问请联系客服（" + support.getString("desc") + "）"))
                .fluentPut("serviceList", sameCategory(s.getString("rootCategoryId"), s.getString("id"), 4))
                .fluentPut("bottomCopyWrite", "本服务由" + s.getString("rootCategoryIdMsg") + "提供"));
    }

    /** The landing page after a service (serviceType: its root category): hot services overall, related ones of that category. */
    private Object landPage(Backend.Call c) {
        String category = String.valueOf(c.p("serviceType"));
        JSONArray hot = new JSONArray();
        data.getJSONArray("services").stream().map(o -> (JSONObject) o)
                .sorted(Comparator.comparingLong((JSONObject s) -> s.getLongValue("sales")).reversed()).limit(3).forEach(hot::add);
        return Backend.ok(new JSONObject(true).fluentPut("hotService", hot).fluentPut("recommendService", new JSONArray())
                .fluentPut("ad", new JSONArray()).fluentPut("relatedService", sameCategory(category, "", 4))
                .fluentPut("recommendGoods", new JSONArray()));
    }

    /** A penalty decision (16 digits): fine and late fee from its number and date, kept once opened. */
    private Object penalty(Backend.Call c) {
        String no = String.valueOf(c.p("decisionNo")).trim();
        if (!no.matches("\\d{16}")) throw new Backend.Refusal(400, "处罚决定书号有误，请核对后重新输入");
        // Fine is 50 plus 25 times (digit sum mod 8), dated 10 plus (digit sum mod 40) days back,
        // with a late fee of 3% of the fine per day beyond 15, capped at the fine. For example,
        // digit sum 36 gives a fine of 150 dated 46 days back, a late fee of min(150, 150 × 0.03 ×
        // 31) = 139.50, and 289.50 due.
        JSONObject p = penalties.computeIfAbsent(no, k -> {
            int digits = no.chars().map(ch -> ch - '0').sum();
            int fine = 50 + digits % 8 * 25;
            java.time.LocalDate date = java.time.LocalDate.now().minusDays(10 + digits % 40);
            double late = Math.min(fine, fine * 0.03 * Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(date, java.time.LocalDate.now()) - 15));
            String amt = String.format("%.2f", fine + late), tranNo = "TF" + no.substring(8) + System.currentTimeMillis() % 100000;
            JSONArray lines = Backend.list(Backend.list(line("处罚决定书编号", no), line("处罚日期", date.toString()),
                    line("罚款金额", String.format("%.2f", (double) fine)), line("滞纳金金额", String.format("%.2f", late)), line("应缴金额", amt)));
            return new JSONObject(true).fluentPut("decisionNo", no).fluentPut("consNo", no).fluentPut("consName", "贵A" + no.substring(11) + "车主")
                    .fluentPut("penaltyDate", date.toString()).fluentPut("penaltyAmt", String.format("%.2f", (double) fine))
                    .fluentPut("penalty", String.format("%.2f", late)).fluentPut("receivable", amt).fluentPut("recordCount", "1")
                    .fluentPut("queryTranNo", tranNo).fluentPut("unitOrgCode", "0701001").fluentPut("unitOrgName", "贵州省交管局")
                    .fluentPut("recordDetails", lines)
                    .fluentPut("preOrderParams", new JSONObject(true).fluentPut("queryTranNo", tranNo).fluentPut("amt", amt).fluentPut("consNo", no));
        });
        return Backend.ok(p);
    }

    private static JSONObject line(String key, String value) {
        return new JSONObject(true).fluentPut("key", key).fluentPut("value", value);
    }

    /** The regions under districtCode (level: the level asked for; provinces without a code); none below districts. */
    private Object districts(Backend.Call c) {
        int level = c.body.getIntValue("level");
        String parent = c.body.getString("districtCode") == null ? "" : c.body.getString("districtCode");
        JSONArray list = new JSONArray();
        for (Object o : data.getJSONArray("districts")) {
            JSONObject d = (JSONObject) o;
            if (d.getIntValue("level") == level && (parent.isEmpty() || d.getString("parentCode").equals(parent))) {
                list.add(new JSONObject(true).fluentPut("districtCode", d.getString("districtCode")).fluentPut("districtSimpleName", d.getString("districtSimpleName")));
            }
        }
        return Backend.ok(new JSONObject(true).fluentPut("level", level).fluentPut("districtCode", parent)
                .fluentPut("hotDistrict", new JSONArray()).fluentPut("list", list).fluentPut("total", list.size()).fluentPut("totalPage", 1));
    }

    private JSONArray addressesOf(String phone) {
        return addresses.computeIfAbsent(phone, k -> new JSONArray());
    }

    /** Adds (no id) or updates an address; the region must be a known district and the receiver's phone a mobile number. */
    private Object saveAddress(String phone, JSONObject in) {
        boolean known = data.getJSONArray("districts").stream().anyMatch(d -> ((JSONObject) d).getString("districtCode").equals(in.getString("districtCode")));
        if (!known) throw new Backend.Refusal(400, "请选择所在地区");
        if (in.getString("phoneNo") == null || !in.getString("phoneNo").matches("1\\d{10}")) throw new Backend.Refusal(400, "请填写正确的手机号");
        JSONArray mine = addressesOf(phone);
        String id = in.getString("id") == null ? String.valueOf(ids.incrementAndGet()) : in.getString("id");
        if (in.getString("id") != null && !mine.removeIf(a -> ((JSONObject) a).getString("id").equals(id))) throw new Backend.Refusal(404, "地址不存在");
        boolean isDefault = "1".equals(in.getString("defaultFlag")) || mine.isEmpty();
        if (isDefault) for (Object a : mine) ((JSONObject) a).put("defaultFlag", 0);
        JSONObject a = new JSONObject(true).fluentPut("id", id).fluentPut("dcbUserId", phone).fluentPut("receiver", in.getString("receiver"))
                .fluentPut("phoneNo", in.getString("phoneNo")).fluentPut("province", in.getString("province")).fluentPut("city", in.getString("city"))
                .fluentPut("county", in.getString("county")).fluentPut("districtCode", in.getString("districtCode"))
                .fluentPut("detail", in.getString("detail")).fluentPut("defaultFlag", isDefault ? 1 : 0).fluentPut("serviceFlag", 1);
        mine.add(isDefault ? 0 : mine.size(), a);
        return Backend.ok(null);
    }
}
