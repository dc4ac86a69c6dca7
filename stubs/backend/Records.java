/*
 * Part of the backend stand-in: the main layer's result pages (a service's maintenance notice, the landing page's
 * recommendations) and the user's e-certificate cards, computed from the service catalogue and the certificate
 * list of pages.json.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.Map;

final class Records {

    private final JSONObject data;

    private Records(JSONObject data) {
        this.data = data;
    }

    /** On the catalogue that the page configurations serve (each service with its remark list). */
    static void register(Backend b) {
        Records rec = new Records(b.pages.data);
        Map<String, Backend.Handler> r = b.routes;
        r.put("basicPageConfig/api/getMaintainInfo", rec::maintain);
        r.put("basicPageConfig/api/getLandPageContent", rec::landPage);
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
}
