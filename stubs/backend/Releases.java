/*
 * Part of the backend stand-in: the app's releases and their downloads. publish() records a release (its
 * version code, title, notes, whether it is forced, and the file's bytes); the update checks of both layers
 * ("update" of the older layer, basicVersion/api/appVersionCheck of the main one) answer the latest release
 * (none after withdraw()) with its download address under /download/, which serves the file (ranged requests
 * resume it, as the app's downloaders ask). The abnormal-request reports that the app sends after a failed call are kept in order.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Releases {
    private final Backend backend;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final List<JSONObject> abnormal = new CopyOnWriteArrayList<>();
    private volatile JSONObject latest;

    private Releases(Backend backend) {
        this.backend = backend;
    }

    static Releases register(Backend b, HttpServer server) {
        Releases f = new Releases(b);
        b.routes.put("update", c -> f.latest == null ? Backend.fail(404, "暂无版本") : Backend.ok(new JSONObject(true)
                .fluentPut("versionCode", f.latest.get("versionCode")).fluentPut("description", f.latest.get("title"))
                .fluentPut("detail", String.join("\n", f.latest.getJSONArray("notes").toJavaList(String.class)))
                .fluentPut("download", f.latest.get("url")).fluentPut("forcible", f.latest.get("forced"))));
        b.routes.put("basicVersion/api/appVersionCheck", c -> f.latest == null ? Backend.fail(404, "暂无版本") : Backend.ok(new JSONObject(true)
                .fluentPut("versionCode", f.latest.get("versionCode")).fluentPut("msgTitle", f.latest.get("title"))
                .fluentPut("updateContent", f.latest.get("notes")).fluentPut("downUrl", f.latest.get("url"))
                .fluentPut("fileSize", String.format("%.1fM", f.latest.getIntValue("size") / 1048576.0))
                .fluentPut("noChoice", f.latest.get("forced")).fluentPut("needUpdate", true).fluentPut("isTipsUpdate", "0")));
        b.routes.put("dcbTimeOutDetector/sendAbnormal", c -> {
            if (c.body.getString("requestPath") == null) throw new Backend.Refusal(400, "缺少请求地址");
            f.abnormal.add(c.body);
            return Backend.ok(null);
        });
        server.createContext("/download/", ex -> {
            byte[] file = f.files.get(ex.getRequestURI().getPath().substring("/download/".length()));
            if (file == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
            byte[] part = Arrays.copyOfRange(file, Math.min(from, file.length), file.length);
            ex.sendResponseHeaders(range != null ? 206 : 200, part.length == 0 ? -1 : part.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(part);
            }
        });
        return f;
    }

    /** Withdraws the latest release: the update checks answer that there is none (as before the first publish). */
    void withdraw() {
        latest = null;
    }

    /** Publishes a release whose file the app can download; returns its download address. */
    String publish(int versionCode, String title, List<String> notes, boolean forced, byte[] file) {
        String name = "dcb-" + versionCode + ".apk";
        files.put(name, file);
        String url = backend.url() + "/download/" + name;
        latest = new JSONObject(true).fluentPut("versionCode", versionCode).fluentPut("title", title)
                .fluentPut("notes", new JSONArray(new java.util.ArrayList<>(notes))).fluentPut("forced", forced)
                .fluentPut("size", file.length).fluentPut("url", url);
        return url;
    }
}
