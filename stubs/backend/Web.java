/*
 * Stand-in for the share-passphrase service that the web pages' JS API calls (DCBJsApi share, sharePoster,
 * shareSuccess): each shared link gets a passphrase kept in memory; a share is checked against the passphrases
 * handed out, and its purpose is recorded with it. Also the video check of the recorder (RecorderNActivity): an
 * upload with no frames (an empty file) shows no face and is refused. And starring a news item into the user's
 * favourites that Centre lists (WebClientActivity's share panel, POST /star?news=id) with the link the news list opens it by, and the signed-in user's
 * details that the government service pages of LangchaoWebActivity ask for; the traffic police pages (MainUI) get a
 * ticket for the signed-in user as a cookie of the site, which opens the page with the query it was asked with. The
 * Weex pages (.js links that open in WXPageActivity) are the bundles of stubs/backend/weex, served under /weex/, and
 * the pictures that they name under /guide/.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Web {
    /** passphrase -> the shared link and, once written, its purpose. */
    final Map<String, JSONObject> shares = new ConcurrentHashMap<>();

    static void register(Backend backend) {
        Web web = new Web();
        backend.routes.put("userIdCheck/api/guiRenService/userInfo", c -> {
            if (c.session == null) throw new Backend.Refusal(401, "请先登录");
            Users.User u = c.session.user;
            return Backend.ok(new JSONObject().fluentPut("userId", u.id).fluentPut("phone", u.phone)
                    .fluentPut("userName", u.authName).fluentPut("name", u.authName));
        });
        backend.routes.put("h5Bridge/traffic/tokenInfo", c -> {
            if (c.session == null) throw new Backend.Refusal(401, "请先登录");
            String ticket = c.session.user.id + "." + Long.toString(Math.abs(backend.random.nextLong()), 36);
            StringBuilder query = new StringBuilder();
            c.query.forEach((k, v) -> query.append(query.length() == 0 ? "?" : "&").append(k).append('=').append(v));
            return Backend.ok(new JSONObject().fluentPut("rootDomain", "127.0.0.1")
                    .fluentPut("cookieData", new JSONObject().fluentPut("jwt_ticket", ticket))
                    .fluentPut("webUrl", backend.url() + "/traffic/index.html" + query));
        });
        backend.routes.put("star", c -> {
            if (c.session == null) throw new Backend.Refusal(401, "请先登录");
            if (c.p("news") == null) throw new Backend.Refusal(400, "收藏内容不能为空");
            JSONObject news = backend.pages.data.getJSONObject("news"), article = null, column = new JSONObject();
            for (Object a : news.getJSONArray("articles")) if (((JSONObject) a).getString("id").equals(c.p("news"))) article = (JSONObject) a;
            if (article == null) throw new Backend.Refusal(404, "该资讯不存在");
            for (Object o : news.getJSONArray("columns")) if (((JSONObject) o).getString("id").equals(article.getString("column"))) column = (JSONObject) o;
            JSONArray starred = c.session.user.favourites;
            starred.removeIf(o -> ((JSONObject) o).getString("id").equals(c.p("news")));
            starred.add(new JSONObject(true).fluentPut("id", article.getIntValue("id")).fluentPut("title", article.getString("title"))
                    .fluentPut("url", "dcb://webClient?extraData=" + article.getString("id") + "&targetUrl=" + article.getString("url")).fluentPut("organization", article.getString("org"))
                    .fluentPut("date", article.getString("date")).fluentPut("column", column.getString("name")).fluentPut("icon", article.getString("icon")));
            return Backend.ok(new JSONObject().fluentPut("count", starred.size()));
        });
        backend.routes.put("userIdCheck/realNameCheckByVideo", c -> {
            String body = new String(c.raw, StandardCharsets.ISO_8859_1);
            int part = body.indexOf("name=\"file\"");
            int start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part) + 4;
            int size = start < 4 ? 0 : body.indexOf("\r\n--", start) - start;
            if (size <= 0) throw new Backend.Refusal(400, "视频中未检测到人脸，请重新录制");
            return Backend.ok(new JSONObject().fluentPut("size", size));
        });
        backend.routes.put("sharePassphrase/api/passphrase/generateForWeChatLinkV4", c -> {
            String code = web.share(backend, c);
            return Backend.ok(new JSONObject().fluentPut("title", c.p("title")).fluentPut("subtitle", c.p("text"))
                    .fluentPut("linkImageUrl", c.p("imageUrl")).fluentPut("passphraseUrl", web.shares.get(code).getString("passphraseUrl"))
                    .fluentPut("passphraseBase64", Base64.getEncoder().encodeToString(code.getBytes(StandardCharsets.UTF_8))));
        });
        backend.routes.put("sharePassphrase/api/passphrase/generateForWeChatPosterV4", c -> {
            String code = web.share(backend, c);
            return Backend.ok(new JSONObject().fluentPut("url", backend.url() + "/poster/" + code + ".png")
                    .fluentPut("passphraseUrl", web.shares.get(code).getString("passphraseUrl")));
        });
        backend.routes.put("sharePassphrase/api/passphrase/checkV4", c -> Backend.ok(web.find(c.p("passphrase")).getString("url")));
        backend.routes.put("sharePassphrase/api/passphrase/writeSharePurposeType", c -> {
            String url = c.p("passphraseUrl");
            web.find(url == null ? null : url.substring(url.lastIndexOf('/') + 1)).put("purposeType", c.p("sharePurposeType"));
            return Backend.ok(new JSONObject());
        });
    }

    static void weexPages(HttpServer server) {
        server.createContext("/weex/", ex -> {
            Path page = Paths.get("stubs/backend/weex", Paths.get(ex.getRequestURI().getPath()).getFileName().toString());
            file(ex, "application/javascript; charset=utf-8", Files.isRegularFile(page) ? Files.readAllBytes(page) : null);
        });
        server.createContext("/guide/", ex -> { // the pictures that photos.js names (N.png): plain ones, a colour each
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("/guide/(\\d+)\\.png").matcher(ex.getRequestURI().getPath());
            file(ex, "image/png", n.matches() ? Pages.png(java.awt.Color.getHSBColor(Integer.parseInt(n.group(1)) * 0.3f, 0.6f, 0.8f)) : null);
        });
    }

    /** Answers with the file's bytes, or 404 where there is none. */
    private static void file(HttpExchange ex, String type, byte[] file) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (file != null) os.write(file);
        }
    }

    private String share(Backend backend, Backend.Call c) {
        if (c.p("url") == null) throw new Backend.Refusal(400, "分享链接不能为空");
        String code = Long.toString(Math.abs(backend.random.nextLong()), 36);
        shares.put(code, new JSONObject().fluentPut("url", c.p("url")).fluentPut("passphraseUrl", backend.url() + "/s/" + code));
        return code;
    }

    JSONObject find(String passphrase) {
        JSONObject share = passphrase == null ? null : shares.get(passphrase);
        if (share == null) throw new Backend.Refusal(404, "口令不存在");
        return share;
    }
}
