/*
 * Part of the backend stand-in: the older layer's user centre. Feedback (text and screenshots) kept per
 * sender, the signed-in user's starred news with its removal, each account's monthly payment reminder (on or
 * off and its day) per user, and the share page's text and link for the user's district (贵阳's when none is chosen).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class Centre {

    private Centre() {
    }

    static void register(Backend backend) {
        Users users = backend.users;
        Map<String, Backend.Handler> r = backend.routes;
        r.put("feedback", c -> {
            String content = c.p("content");
            if (content == null || content.trim().isEmpty()) throw new Backend.Refusal(400, "请填写反馈内容");
            if (content.length() > 500) throw new Backend.Refusal(400, "反馈内容不能超过500字");
            int screenshots = Identity.parts(c.raw, new java.util.HashMap<>()).size();
            JSONObject item = new JSONObject(true).fluentPut("content", content.trim()).fluentPut("screenshots", screenshots)
                    .fluentPut("phone", c.session == null ? "" : c.session.user.phone).fluentPut("created", System.currentTimeMillis());
            synchronized (backend.feedback) {
                backend.feedback.add(item);
            }
            return Backend.ok(null).fluentPut("msg", "感谢您的反馈");
        });
        r.put("favorites", c -> Backend.ok(users.need(c).user.favourites));
        r.put("unstar", c -> {
            JSONArray starred = users.need(c).user.favourites;
            int id = Integer.parseInt(String.valueOf(c.p("news")));
            if (!starred.removeIf(o -> ((JSONObject) o).getIntValue("id") == id)) throw new Backend.Refusal(404, "该收藏不存在");
            return Backend.ok(null).fluentPut("msg", "已取消收藏");
        });
        Map<String, JSONObject> reminders = new java.util.concurrent.ConcurrentHashMap<>();
        r.put("remind", c -> {
            String key = users.need(c).user.id + "/" + c.p("type") + "/" + c.p("orgName") + "/" + c.p("account");
            if (c.method.equals("GET")) return Backend.ok(reminders.getOrDefault(key, new JSONObject().fluentPut("remind", false).fluentPut("date", "")));
            int day = Integer.parseInt(String.valueOf(c.p("remindDate")));
            if (day < 1 || day > 28) throw new Backend.Refusal(400, "提醒日须在每月1到28日之间");
            reminders.put(key, new JSONObject().fluentPut("remind", "1".equals(c.p("switch"))).fluentPut("date", String.valueOf(day)));
            return Backend.ok(reminders.get(key)).fluentPut("msg", "设置成功");
        });
        r.put("appConfiguration/appShareInfo", c -> {
            String code = String.valueOf(c.p("districtCode"));
            for (Object o : backend.pages.data.getJSONArray("cities")) {
                JSONObject city = (JSONObject) o;
                if (code.equals(city.getString("districtCode")) || code.isEmpty() && city.getString("name").equals("贵阳")) {
                    return Backend.ok(new JSONObject(true).fluentPut("title", "星河便民通·" + city.getString("name"))
                            .fluentPut("desc", city.getString("name") + "市" + city.getString("district") + "的政务民生服务")
                            .fluentPut("icon", "http://static.backend.local/share/qrcode-" + city.getString("districtCode") + ".png")
                            .fluentPut("url", "http://static.backend.local/share/index.html?districtCode=" + city.getString("districtCode")));
                }
            }
            throw new Backend.Refusal(404, "未找到地区: " + code);
        });
    }
}
