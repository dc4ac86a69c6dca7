/*
 * Part of the backend stand-in: the member pages (userInfoTransferStation/api/memberHomepage). Each signed-in user
 * has a growth value that decides the level (levels, tasks and benefits: pages.json "members"); membership needs a
 * real-name check. A task is finished when the user's state says so (signed in today, avatar set, real name checked);
 * claiming it adds its growth, up to a daily limit, and keeps a dated record for the growth detail list.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class Members {

    /** One user's member state. */
    private static final class State {
        int growth;
        final Map<String, String> claimed = new ConcurrentHashMap<>(); // task id -> day claimed
        final JSONArray details = new JSONArray();
        String leveledUpTo;
    }

    private final JSONObject data;
    private final Function<Object, Object> expand;
    private final Map<Users.User, State> states = new ConcurrentHashMap<>();

    Members(JSONObject data, Function<Object, Object> expand) {
        this.data = data;
        this.expand = expand;
    }

    void register(Backend b) {
        Map<String, Backend.Handler> r = b.routes;
        String api = "userInfoTransferStation/api/memberHomepage/";
        r.put(api + "getGrowthValueToday", c -> Backend.ok(info(b.users.need(c).user)));
        r.put(api + "getInfo", c -> Backend.ok(levels(b.users.need(c).user)));
        r.put(api + "getTaskReward", c -> Backend.ok(claim(b.users.need(c).user, c.p("id"))));
        r.put(api + "memberLevelUpBroadcast", c -> {
            State s = state(b.users.need(c).user);
            JSONObject level = s.leveledUpTo == null ? null : level(s.growth);
            s.leveledUpTo = null;
            return Backend.ok(level == null ? new JSONArray() : expand.apply(level.getJSONArray("rights").clone()));
        });
        r.put(api + "getGrowthDetailList", c -> {
            JSONArray all = state(b.users.need(c).user).details;
            int size = Math.max(1, c.p("pageSize") == null ? 10 : Integer.parseInt(c.p("pageSize")));
            int page = Math.max(1, c.p("pageIndex") == null ? 1 : Integer.parseInt(c.p("pageIndex")));
            int from = Math.min(all.size(), (page - 1) * size);
            return Backend.ok(new JSONObject(true).fluentPut("total", all.size()).fluentPut("totalPage", (all.size() + size - 1) / size)
                    .fluentPut("list", new JSONArray(all.subList(from, Math.min(all.size(), from + size)))));
        });
        r.put(api + "getSpeedUpPackageList", c -> {
            b.users.need(c);
            JSONObject speed = data.getJSONObject("speedUp");
            return Backend.ok(new JSONObject(true).fluentPut("icon", speed.get("icon")).fluentPut("title", speed.get("title"))
                    .fluentPut("speedUpPackageList", speed.getJSONArray("packages").clone()));
        });
        r.put(api + "tradeOrder", c -> {
            Users.User u = b.users.need(c).user;
            for (Object o : data.getJSONObject("speedUp").getJSONArray("packages")) {
                JSONObject p = (JSONObject) o;
                if (!p.getString("id").equals(c.p("commodityId"))) continue;
                return Backend.ok(new JSONObject(true).fluentPut("orgCode", "MEMBER").fluentPut("type", "member")
                        .fluentPut("consNo", u.phone).fluentPut("consName", p.getString("title"))
                        .fluentPut("amt", p.getString("amt")).fluentPut("payAmt", p.getString("amt")).fluentPut("isUseNewPay", 1));
            }
            throw new Backend.Refusal(404, "加速包不存在");
        });
    }

    private State state(Users.User u) {
        return states.computeIfAbsent(u, k -> new State());
    }

    private JSONObject level(int growth) {
        JSONObject found = null;
        for (Object o : data.getJSONArray("levels")) {
            if (((JSONObject) o).getIntValue("requiredGrowthValueLimitBottom") <= growth) found = (JSONObject) o;
        }
        return found;
    }

    private int gainedToday(State s) {
        int sum = 0;
        String today = LocalDate.now().toString();
        for (Object o : s.details) {
            JSONObject d = (JSONObject) o;
            if (d.getString("subTitle").startsWith(today)) sum += d.getJSONArray("remark").getJSONObject(0).getIntValue("value");
        }
        return sum;
    }

    private JSONObject info(Users.User u) {
        State s = state(u);
        JSONObject level = level(s.growth);
        return new JSONObject(true).fluentPut("currentLevel", level.getString("currentLevel")).fluentPut("growthValue", s.growth)
                .fluentPut("gainedToday", gainedToday(s)).fluentPut("limitToday", data.getIntValue("limitToday"))
                .fluentPut("memberLevelIcon", "").fluentPut("avatarBorderUrl", "").fluentPut("qianBeiCount", s.growth / 10)
                .fluentPut("requiredGrowthValueLimitBottom", level.get("requiredGrowthValueLimitBottom"))
                .fluentPut("requiredGrowthValueLimitTop", level.get("requiredGrowthValueLimitTop"));
    }

    private JSONObject levels(Users.User u) {
        State s = state(u);
        String current = "02".equals(u.authStatus) ? level(s.growth).getString("currentLevel") : null;
        JSONArray levels = new JSONArray();
        JSONArray all = data.getJSONArray("levels");
        for (int i = 0; i < all.size(); i++) {
            JSONObject l = all.getJSONObject(i);
            JSONObject info = new JSONObject(true).fluentPut("currentLevel", l.get("currentLevel")).fluentPut("description", l.get("description"))
                    .fluentPut("currentFlag", l.getString("currentLevel").equals(current) ? 1 : 0)
                    .fluentPut("nextLevel", i + 1 < all.size() ? all.getJSONObject(i + 1).get("currentLevel") : "")
                    .fluentPut("levelRightsNum", l.getJSONArray("rights").size())
                    .fluentPut("requiredGrowthValueLimitBottom", l.get("requiredGrowthValueLimitBottom"))
                    .fluentPut("requiredGrowthValueLimitTop", l.get("requiredGrowthValueLimitTop"));
            levels.add(new JSONObject(true).fluentPut("levelInfo", info).fluentPut("rightInfo", new JSONObject(true)
                    .fluentPut("rightsTitle", l.get("rightsTitle")).fluentPut("rightsList", expand.apply(l.getJSONArray("rights").clone()))));
        }
        Map<String, JSONArray> units = new java.util.LinkedHashMap<>();
        for (Object o : data.getJSONArray("tasks")) {
            JSONObject t = (JSONObject) o;
            if (claimedNow(s, t)) continue;
            units.computeIfAbsent(t.getString("unit"), k -> new JSONArray()).add(new JSONObject(true).fluentPut("id", t.get("id"))
                    .fluentPut("title", t.get("title")).fluentPut("subTitle", "+" + t.getIntValue("growth") + "成长值")
                    .fluentPut("icon", "").fluentPut("targetUrl", t.get("targetUrl"))
                    .fluentPut("remark", Backend.list(new JSONObject(true).fluentPut("name", "finishFlag").fluentPut("value", finished(u, t) ? "1" : "0"))));
        }
        JSONArray taskUnit = new JSONArray();
        units.forEach((title, list) -> taskUnit.add(new JSONObject(true).fluentPut("taskUnitTitle", title).fluentPut("taskList", list)));
        JSONObject benefits = data.getJSONObject("benefits");
        return new JSONObject(true).fluentPut("levelAndRights", levels).fluentPut("taskUnit", taskUnit).fluentPut("taskTitle", "做任务赚成长值")
                .fluentPut("coupon", benefits.get("coupon")).fluentPut("qianBei", benefits.get("qianBei")).fluentPut("secKill", benefits.get("secKill"));
    }

    private static boolean claimedNow(State s, JSONObject task) {
        String day = s.claimed.get(task.getString("id"));
        return day != null && (!task.getBooleanValue("daily") || day.equals(LocalDate.now().toString()));
    }

    private static boolean finished(Users.User u, JSONObject task) {
        switch (task.getString("when")) {
            case "login": return true; // the caller is signed in, so today's sign-in is done
            case "avatar": return u.avatar != null && !u.avatar.isEmpty();
            case "realName": return "02".equals(u.authStatus);
            default: return false;
        }
    }

    private JSONObject claim(Users.User u, String id) {
        State s = state(u);
        for (Object o : data.getJSONArray("tasks")) {
            JSONObject t = (JSONObject) o;
            if (!t.getString("id").equals(id)) continue;
            if (claimedNow(s, t)) throw new Backend.Refusal(400, "奖励已领取");
            if (!finished(u, t)) throw new Backend.Refusal(400, "任务未完成");
            int gain = Math.max(0, Math.min(t.getIntValue("growth"), data.getIntValue("limitToday") - gainedToday(s)));
            String before = level(s.growth).getString("currentLevel");
            s.growth += gain;
            s.claimed.put(id, LocalDate.now().toString());
            if (!before.equals(level(s.growth).getString("currentLevel"))) s.leveledUpTo = level(s.growth).getString("currentLevel");
            s.details.add(0, new JSONObject(true).fluentPut("id", id).fluentPut("title", t.get("title"))
                    .fluentPut("subTitle", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
                    .fluentPut("remark", Backend.list(new JSONObject(true).fluentPut("name", "detail").fluentPut("value", String.valueOf(gain)))));
            return new JSONObject(true).fluentPut("growthValue", s.growth).fluentPut("gained", gain);
        }
        throw new Backend.Refusal(404, "任务不存在");
    }
}
