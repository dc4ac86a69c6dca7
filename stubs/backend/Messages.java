/*
 * Part of the backend stand-in: the signed-in user's messages (messageAccount/api). Each message of the user
 * (Users.User.messages) belongs to a message account (its "account", default "sys"; accounts: pages.json
 * "messageAccounts"); the list gives each account's latest message and unread count, the detail gives an account's
 * messages newest first, and the read callback marks them read.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class Messages {

    private final JSONArray accounts;

    Messages(JSONArray accounts) {
        this.accounts = accounts;
    }

    void register(Backend b) {
        Map<String, Backend.Handler> r = b.routes;
        r.put("messageAccount/api/getMessageAccountList", c -> {
            Users.User u = b.users.need(c).user;
            JSONArray list = new JSONArray();
            for (Object a : accounts) {
                JSONObject account = (JSONObject) a;
                JSONArray mine = of(u, account.getString("id"));
                if (mine.isEmpty()) continue;
                JSONObject latest = mine.getJSONObject(0);
                int unread = 0;
                for (Object m : mine) if (!((JSONObject) m).getBooleanValue("read")) unread++;
                list.add(new JSONObject(true).fluentPut("id", account.get("id")).fluentPut("name", account.get("name"))
                        .fluentPut("icon", account.get("icon")).fluentPut("latestMessageId", latest.get("id"))
                        .fluentPut("latestMessageTitle", latest.get("title")).fluentPut("latestMessageTime", time(latest))
                        .fluentPut("latestMessageCount", unread));
            }
            return Backend.ok(list);
        });
        r.put("messageAccount/api/getMessageList", c -> {
            JSONArray list = new JSONArray();
            for (Object o : of(b.users.need(c).user, c.p("messageAccountId"))) {
                JSONObject m = (JSONObject) o;
                list.add(new JSONObject(true).fluentPut("layout", "10").fluentPut("title", m.get("title"))
                        .fluentPut("subTitle", m.get("content")).fluentPut("coverPic", "")
                        .fluentPut("targetText", m.get("targetUrl") == null ? "" : "查看详情").fluentPut("targetUrl", m.get("targetUrl"))
                        .fluentPut("createTime", time(m)));
            }
            return Backend.ok(new JSONObject().fluentPut("pageResult", new JSONObject(true).fluentPut("total", list.size()).fluentPut("list", list)));
        });
        r.put("messageAccount/api/messageReadCallback", c -> {
            for (Object m : of(b.users.need(c).user, c.p("messageAccountId"))) ((JSONObject) m).put("read", true);
            return Backend.ok(null);
        });
        r.put("messageAccount/api/messageHelper", c -> {
            b.users.need(c);
            return Backend.ok(new JSONObject(true).fluentPut("icon", "").fluentPut("title", "消息小助手")
                    .fluentPut("subTitle", "说出您要办的事").fluentPut("targetUrl", "dcb://messageHelper?isLogin=true")
                    .fluentPut("latestMessageCount", 0));
        });
    }

    /** The user's messages of one account, newest first. */
    private static JSONArray of(Users.User u, String accountId) {
        JSONArray out = new JSONArray();
        for (Object o : u.messages) {
            JSONObject m = (JSONObject) o;
            if (String.valueOf(accountId).equals(m.getString("account") == null ? "sys" : m.getString("account"))) out.add(0, m);
        }
        return out;
    }

    private static String time(JSONObject message) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(message.getLongValue("created")));
    }
}
