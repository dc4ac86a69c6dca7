/*
 * Part of the backend stand-in: the page configurations (tabs, home, my, government services, nationwide,
 * generic pages, search, more services) built from its data file pages.json, where "svc:ID" stands for a
 * service of the catalog; plus search over that catalog, each user's own services, promotions, launch ads and weather
 * (with its page, which the older home's weather detail opens).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

final class Pages {

    final JSONObject data;
    private final Map<String, JSONObject> services = new LinkedHashMap<>();
    /** The launch ads running now: an operator starts them from the campaigns of pages.json (Backend.launchAds). */
    final JSONArray liveAds = new JSONArray();

    Pages(JSONObject data) {
        this.data = data;
        for (Object s : data.getJSONArray("services")) {
            ((JSONObject) s).putIfAbsent("remark", new JSONArray());
            services.put(((JSONObject) s).getString("id"), (JSONObject) s);
        }
    }

    void register(Backend b) {
        Map<String, Backend.Handler> r = b.routes;
        r.put("basicPageConfig/api/getMenuBar", c -> Backend.ok(page("menuBar")));
        new Members(data.getJSONObject("members"), this::expand).register(b);
        new Messages(data.getJSONArray("messageAccounts")).register(b);
        Backend.Handler home = c -> {
            String pageId = c.p("pageId");
            JSONObject page = pageId != null && data.getJSONObject("pages").getJSONObject("generic").containsKey(pageId)
                    ? (JSONObject) expand(JSON.parse(data.getJSONObject("pages").getJSONObject("generic").getString(pageId))) : page("home");
            JSONObject local = page.getJSONObject("localConfig");
            if (local != null && c.city != null && !c.city.isEmpty() && !"null".equals(c.city)) local.put("addressInfo", c.city);
            return Backend.ok(page);
        };
        r.put("basicPageConfig/api/getHomeContent", home);
        r.put("basicPageConfig/api/getHomeContentV4", home);
        r.put("basicPageConfig/api/getPageConfig", home);
        Backend.Handler mine = c -> {
            JSONObject page = page("mine");
            Users.User u = c.session == null ? null : c.session.user;
            int unread = 0;
            if (u != null) for (Object m : u.messages) if (!((JSONObject) m).getBooleanValue("read")) unread++;
            JSONObject message = page.getJSONObject("message");
            if (message != null) message.put("subTitle", u == null ? "登录后查看消息" : unread + "条未读消息");
            if (u != null) page.put("profile", b.users.profile(u));
            return Backend.ok(page);
        };
        r.put("basicPageConfig/api/getMineContent", mine);
        r.put("basicPageConfig/api/v4/getMineContent", mine);
        r.put("basicPageConfig/api/v5/getMineContent", mine);
        r.put("basicPageConfig/api/getAllCountryMineContent", mine);
        r.put("basicPageConfig/api/getGovServiceListAllCountry", c -> Backend.ok(page("gov")));
        r.put("basicPageConfig/api/getGovAllServiceList", c -> Backend.ok(page("govAll")));
        r.put("basicPageConfig/api/getGovServiceListV3", c -> Backend.ok(page("doWork")));
        r.put("basicPageConfig/api/getAllCountryHomeContent", c -> Backend.ok(page("allCountryHome")));
        r.put("basicPageConfig/api/v4/getAllCountryHomeContent", c -> Backend.ok(page("nationwide")));
        r.put("basicPageConfig/api/global/home", c -> Backend.ok(page("global")));
        r.put("basicPageConfig/api/v4/getGuiZhouCities", c -> Backend.ok(page("cities")));
        r.put("appConfiguration/quickStart", c -> Backend.ok(page("quickStart")));
        r.put("basicPageConfig/api/getStateContent", c -> {
            JSONArray found = new JSONArray();
            for (JSONObject s : services.values()) if (s.getString("stateId").equals(c.p("stateId"))) found.add(s.clone());
            return Backend.ok(found);
        });
        r.put("basicPageConfig/api/getAllServiceList", c -> {
            JSONArray groups = groups(c);
            // the caller's own services come first, as the group with an empty root category
            JSONArray own = new JSONArray();
            for (Object id : mine(c)) own.add(services.get(String.valueOf(id)).clone());
            groups.add(0, new JSONObject(true).fluentPut("rootCategoryId", "").fluentPut("rootCategoryIdMsg", "我的服务").fluentPut("serviceList", own));
            return Backend.ok(new JSONObject(true).fluentPut("total", groups.size()).fluentPut("totalPage", 1).fluentPut("list", groups));
        });
        r.put("basicPageConfig/api/getServiceListByType", c -> {
            JSONObject more = page("moreServices");
            if ("2".equals(c.p("type"))) {
                return Backend.ok(new JSONObject().fluentPut("special", new JSONObject().fluentPut("list", more.get("special"))));
            }
            return Backend.ok(new JSONObject().fluentPut("subjectFunction", new JSONObject()
                    .fluentPut("grfwService", more.get("grfwService")).fluentPut("list", groups(c))));
        });
        r.put("basicPageConfig/api/saveMyServiceList", c -> {
            Users.User u = b.users.need(c).user;
            JSONArray mine2 = new JSONArray();
            for (Object id : c.body.getJSONArray("ids") == null ? new JSONArray() : c.body.getJSONArray("ids")) {
                if (services.containsKey(String.valueOf(id))) mine2.add(String.valueOf(id));
            }
            u.myServices = mine2;
            return Backend.ok(null);
        });
        r.put("basicPageConfig/api/getMyLatestServiceList", c -> {
            JSONArray out = new JSONArray();
            JSONArray ids = c.session != null && !c.session.user.myServices.isEmpty() ? c.session.user.myServices : data.getJSONArray("defaultMyServices");
            for (Object id : ids) out.add(services.get(String.valueOf(id)).clone());
            return Backend.ok(out);
        });
        r.put("basicPageConfig/api/getSearchHomeBySceneId", c -> {
            JSONObject page = page("searchHome");
            JSONArray most = new JSONArray();
            services.values().stream().sorted((x, y) -> Long.compare(y.getLongValue("sales"), x.getLongValue("sales")))
                    .limit(6).forEach(s -> most.add(s.clone()));
            return Backend.ok(page.fluentPut("mostSearchList", most));
        });
        r.put("basicSearch/api/getTabList", c -> Backend.ok(page("searchTabs")));
        r.put("basicSearch/api/getSceneById", c -> Backend.ok(this.<JSONObject>page("searchScene").fluentPut("id", c.p("sceneId"))));
        r.put("basicSearch/api/keywordMatch", c -> {
            JSONArray titles = new JSONArray();
            for (Object o : search(c.p("keyword"), null)) {
                JSONObject s = (JSONObject) o;
                String kw = c.p("keyword");
                titles.add(new JSONObject(true).fluentPut("title", s.getString("title")).fluentPut("index", s.getString("id"))
                        .fluentPut("highlight", s.getString("title").replace(kw, "<font color='#FF6600'>" + kw + "</font>")));
            }
            return Backend.ok(new JSONObject(true).fluentPut("total", titles.size()).fluentPut("titles", titles));
        });
        r.put("basicSearch/api/getList", c -> {
            JSONArray tabs = new JSONArray();
            for (Object t : this.<JSONArray>page("searchTabs")) {
                JSONObject tab = (JSONObject) t;
                JSONArray found = search(c.p("keyword"), tab.getString("id"));
                if (found.isEmpty()) continue;
                tabs.add(new JSONObject(true).fluentPut("tabId", tab.getString("id")).fluentPut("title", tab.getString("title"))
                        .fluentPut("type", 1).fluentPut("isMore", found.size() > 3 ? 1 : 0).fluentPut("moreTargetUrl", "")
                        .fluentPut("list", new JSONArray(found.subList(0, Math.min(3, found.size())))));
            }
            return Backend.ok(tabs);
        });
        r.put("basicSearch/api/getListByTabId", c -> {
            JSONArray found = search(c.p("keyword"), c.p("tabId"));
            int size = Math.max(1, c.body.getIntValue("pageSize") == 0 ? 10 : c.body.getIntValue("pageSize"));
            int pageNum = Math.max(1, c.body.getIntValue("pageNum"));
            int from = Math.min(found.size(), (pageNum - 1) * size);
            return Backend.ok(new JSONObject(true).fluentPut("total", found.size())
                    .fluentPut("totalPage", (found.size() + size - 1) / size)
                    .fluentPut("list", new JSONArray(found.subList(from, Math.min(found.size(), from + size)))));
        });
        r.put("basicSearch/api/duoGirl", c -> { // the voice assistant: what the search finds for the words said, else for a search keyword in them (我要缴水费: 水费)
            String said = String.valueOf(c.p("keyword")).trim();
            JSONArray found = search(said, null);
            for (JSONObject s : services.values()) for (String w : s.getString("keywords").split(" ")) if (found.isEmpty() && said.contains(w)) found = search(w, null);
            for (Object s : found) ((JSONObject) s).put("showArrow", 1);
            return Backend.ok(new JSONObject(true).fluentPut("question", said).fluentPut("serviceCount", found.size())
                    .fluentPut("readText", found.isEmpty() ? "抱歉，没有找到“" + said + "”相关的服务" : "为您找到" + found.size() + "项服务")
                    .fluentPut("detail", new JSONObject(true).fluentPut("serviceList", found)
                            .fluentPut("more", new JSONObject(true).fluentPut("text", "更多服务").fluentPut("targetUrl", "dcb://moreApps"))));
        });
        r.put("promotion/activities", c -> {
            String today = LocalDate.now().toString();
            for (Object p : data.getJSONArray("promotions")) {
                JSONObject promotion = (JSONObject) p;
                if (promotion.getString("startDate").compareTo(today) <= 0 && promotion.getString("endDate").compareTo(today) >= 0) {
                    return Backend.ok(promotion.clone());
                }
            }
            return Backend.ok(null);
        });
        r.put("basicPageConfig/api/getOpenScreenAd", c -> {
            JSONArray ads = new JSONArray();
            for (Object o : liveAds) {
                JSONObject ad = (JSONObject) ((JSONObject) o).clone();
                ad.put("icon", solidPng(ad.getString("color")));
                ads.add(ad);
            }
            return Backend.ok(ads);
        });
        r.put("services", c -> {
            JSONObject page = page("legacyHome");
            String weather = b.url() + "/weather?cityname=" + URLEncoder.encode(nearest(c).getString("name"), "UTF-8");
            page.getJSONObject("page").put("weatherDetail", "dcb://webClient?pageTitle=" + URLEncoder.encode("天气", "UTF-8") + "&targetUrl=" + URLEncoder.encode(weather, "UTF-8"));
            return Backend.ok(page);
        });
        r.put("weather", c -> {
            JSONObject today = weather(nearest(c)).getJSONObject("data");
            return Backend.html(today.getString("area") + "天气", today.getString("weather") + " " + today.getString("temperature") + "°C");
        });
        r.put("banner", c -> Backend.ok(page("legacyBanner")));
        r.put("news", c -> Backend.ok(new JSONObject().fluentPut("columns", data.getJSONObject("news").getJSONArray("columns"))));
        r.put("news/list/", c -> {
            String column = c.path.substring("news/list/".length());
            JSONArray news = new JSONArray();
            for (Object a : data.getJSONObject("news").getJSONArray("articles")) {
                if (((JSONObject) a).getString("column").equals(column)) news.add(a);
            }
            news.sort((x, y) -> ((JSONObject) y).getString("date").compareTo(((JSONObject) x).getString("date")));
            return Backend.ok(new JSONObject().fluentPut("news", news));
        });
        r.put("dcbweather/weather/getWeather.do", c -> weather(nearest(c)));
        r.put("basicZoneLocation/api/getDistrictInfo", c -> {
            JSONObject city = nearest(c);
            return Backend.ok(new JSONObject(true).fluentPut("provinceName", city.getString("province"))
                    .fluentPut("provinceCode", city.getString("provinceCode")).fluentPut("cityName", city.getString("name") + "市")
                    .fluentPut("cityCode", city.getString("cityCode")).fluentPut("districtName", city.getString("district"))
                    .fluentPut("districtCode", city.getString("districtCode")).fluentPut("simpleName", city.getString("name"))
                    .fluentPut("showType", 1));
        });
        r.put("basicZoneLocation/api/getDistrictList", c -> {
            String code = c.p("districtCode") == null ? "" : c.p("districtCode");
            Map<String, JSONObject> areas = new LinkedHashMap<>();
            for (Object o : data.getJSONArray("cities")) {
                JSONObject city = (JSONObject) o;
                JSONObject area;
                JSONObject child;
                if (code.isEmpty()) {
                    area = areas.computeIfAbsent(city.getString("provinceCode"), k -> place(k, city.getString("province"), 1, ""));
                    child = place(city.getString("cityCode"), city.getString("name") + "市", 2, city.getString("provinceCode"));
                } else if (code.equals(city.getString("provinceCode"))) {
                    area = areas.computeIfAbsent(city.getString("cityCode"), k -> place(k, city.getString("name") + "市", 2, code));
                    child = place(city.getString("districtCode"), city.getString("district"), 3, city.getString("cityCode"));
                } else {
                    continue;
                }
                area.getJSONArray("childList").add(child);
            }
            if (areas.isEmpty()) throw new Backend.Refusal(404, "未找到地区: " + code);
            return Backend.ok(new JSONObject(true).fluentPut("list", new JSONArray(new java.util.ArrayList<>(areas.values())))
                    .fluentPut("outsideProvinceFlag", false).fluentPut("version", "1"));
        });
        r.put("dcbweather/address/getAddress.do", c -> {
            JSONObject city = nearest(c);
            return Backend.ok(new JSONObject(true).fluentPut("province", city.getString("province"))
                    .fluentPut("city", city.getString("name")).fluentPut("district", city.getString("district"))
                    .fluentPut("address", city.getString("province") + city.getString("name") + city.getString("district")));
        });
    }

    /** One place of the district lists: its code, name, level and parent, with its places below it. */
    private static JSONObject place(String code, String name, int level, String parent) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("name", name).fluentPut("simpleName", name.replaceAll("[省市]$", ""))
                .fluentPut("level", level).fluentPut("parentCode", parent).fluentPut("childList", new JSONArray());
    }

    /** A launch ad's picture: a plain image of the ad's colour, as a data URL. */
    private static String solidPng(String color) throws java.io.IOException {
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png(java.awt.Color.decode(color)));
    }

    /** A plain picture of one colour (PNG). */
    static byte[] png(java.awt.Color color) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(360, 640, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 360, 640);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** A fresh copy of a page with every "svc:ID" replaced by that catalog service. */
    private <T> T page(String name) {
        Object page = data.getJSONObject("pages").get(name);
        return (T) expand(JSON.parse(JSON.toJSONString(page)));
    }

    private Object expand(Object node) {
        if (node instanceof String && ((String) node).startsWith("svc:")) {
            JSONObject s = services.get(((String) node).substring(4));
            if (s == null) throw new IllegalStateException("pages.json names no service " + node);
            return s.clone();
        }
        if (node instanceof JSONObject) ((JSONObject) node).replaceAll((k, v) -> expand(v));
        if (node instanceof JSONArray) ((JSONArray) node).replaceAll(this::expand);
        return node;
    }

    /** The catalog grouped by root category; each service's remark tells whether it is among the caller's own. */
    private JSONArray groups(Backend.Call c) {
        JSONArray mine = mine(c);
        Map<String, JSONObject> byRoot = new LinkedHashMap<>();
        for (JSONObject s : services.values()) {
            String root = s.getString("rootCategoryId");
            JSONObject g = byRoot.computeIfAbsent(root, k -> new JSONObject(true).fluentPut("rootCategoryId", k)
                    .fluentPut("rootCategoryIdMsg", s.getString("rootCategoryIdMsg")).fluentPut("serviceList", new JSONArray()));
            g.getJSONArray("serviceList").add(((JSONObject) s.clone()).fluentPut("remark", Backend.list(new JSONObject(true)
                    .fluentPut("name", "all_service_added").fluentPut("value", mine.contains(s.getString("id")) ? "1" : "0"))));
        }
        JSONArray out = new JSONArray();
        for (JSONObject g : byRoot.values()) {
            out.add(g.fluentPut("total", g.getJSONArray("serviceList").size()).fluentPut("totalPage", 1));
        }
        return out;
    }

    /** The caller's own services: those it saved, else the ones its 我的 page (myPage) lists; none for a guest. */
    private JSONArray mine(Backend.Call c) {
        if (c.session == null) return new JSONArray();
        if (!c.session.user.myServices.isEmpty()) return c.session.user.myServices;
        JSONArray ids = new JSONArray();
        for (Object s : data.getJSONObject("pages").getJSONObject("mine").getJSONObject("page").getJSONArray("moduleData").getJSONObject(0).getJSONArray("serviceList")) {
            ids.add(((String) s).substring(4));
        }
        return ids;
    }

    private JSONArray search(String keyword, String tabId) {
        JSONArray found = new JSONArray();
        if (keyword == null || keyword.trim().isEmpty()) return found;
        for (JSONObject s : services.values()) {
            if (tabId != null && !tabId.isEmpty() && !tabId.equals(s.getString("rootCategoryId"))) continue;
            if ((s.getString("title") + " " + s.getString("subTitle") + " " + s.getString("keywords")).contains(keyword.trim())) {
                found.add(((JSONObject) s.clone()).fluentRemove("remark").fluentPut("remarkList", s.get("remark"))); // a search result's remarks: remarkList
            }
        }
        return found;
    }

    private JSONObject nearest(Backend.Call c) {
        JSONObject best = null;
        String name = c.p("cityname");
        double lat = c.p("lat") != null ? Double.parseDouble(c.p("lat")) : Double.NaN;
        double lng = c.p("lng") != null ? Double.parseDouble(c.p("lng"))
                : c.p("lon") != null ? Double.parseDouble(c.p("lon")) : Double.NaN;
        double bestDistance = Double.MAX_VALUE;
        for (Object o : data.getJSONArray("cities")) {
            JSONObject city = (JSONObject) o;
            if (name != null && (name.contains(city.getString("name")) || city.getString("name").contains(name)
                    || name.contains(city.getString("district")))) return city;
            double d = Double.isNaN(lat) ? 0 : Math.hypot(city.getDoubleValue("lat") - lat, city.getDoubleValue("lng") - (Double.isNaN(lng) ? 0 : lng));
            if (d < bestDistance) {
                bestDistance = d;
                best = city;
            }
        }
        if (name != null && Double.isNaN(lat)) throw new Backend.Refusal(404, "未找到城市: " + name);
        return best;
    }

    /** Weather as a plain climate model of the place and the day: warmer south and in summer. */
    private JSONObject weather(JSONObject city) {
        LocalDate today = LocalDate.now();
        double season = Math.cos(2 * Math.PI * (today.getDayOfYear() - 200) / 365.0);
        long temperature = Math.round(24 - 0.8 * (city.getDoubleValue("lat") - 23) + 9 * season - city.getDoubleValue("altitude") / 200);
        JSONArray kinds = data.getJSONArray("weatherKinds");
        JSONObject kind = kinds.getJSONObject(Math.floorMod(today.getDayOfYear() * 7 + city.getString("name").hashCode(), kinds.size()));
        JSONObject vo = new JSONObject(true).fluentPut("status", "200").fluentPut("msg", "成功");
        return vo.fluentPut("data", new JSONObject(true).fluentPut("area", city.getString("name"))
                .fluentPut("temperature", String.valueOf(temperature)).fluentPut("weather", kind.getString("name"))
                .fluentPut("weather_pic", kind.getString("pic")));
    }
}
