/*
 * Part of the backend stand-in: the older layer's bill-payment endpoints (unit/basicservice): pay-method and area
 * config, bill queries over an in-memory ledger, each user's accounts and order history, phone top-up faces, TV
 * packages and pre-orders, and the gas-bottle host (cities, goods, delivery addresses, orders); the order centre lists
 * those orders (by type and state tab, or by type and month for the older list), shows one order's detail and cancels an
 * unpaid one. Data: pages.json "legacy".
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class Legacy {

    private final JSONObject data, home;
    private final Map<String, JSONObject> bills = new ConcurrentHashMap<>();
    private final Map<String, JSONArray> accounts = new ConcurrentHashMap<>(), history = new ConcurrentHashMap<>();
    private final Map<String, JSONArray> addresses = new ConcurrentHashMap<>(), gasOrders = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    private Legacy(JSONObject all) {
        data = all.getJSONObject("legacy");
        home = all.getJSONObject("pages").getJSONObject("legacyHome");
    }

    /** Registers the endpoints; pages.json is read again here so Pages keeps its own copy. */
    static void register(Backend b, String pagesFile) throws Exception {
        Legacy l = new Legacy(JSON.parseObject(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(pagesFile)),
                java.nio.charset.StandardCharsets.UTF_8)));
        Map<String, Backend.Handler> r = b.routes;
        r.put("config/pay", c -> Backend.ok(new JSONObject(true).fluentPut("rechargeTypes", l.data.get("rechargeTypes"))
                .fluentPut("specialRechargeTypes", l.data.get("specialRechargeTypes"))));
        r.put("areas", c -> Backend.ok(new JSONObject().fluentPut("areas", l.data.get("areas"))));
        r.put("bill", l::bill);
        r.put("account/list", c -> {
            JSONArray out = new JSONArray();
            for (Object a : l.accounts.getOrDefault(b.users.need(c).user.phone, new JSONArray())) {
                if ("00".equals(c.p("type")) || ((JSONObject) a).getString("unitType").equals(c.p("type"))) out.add(a);
            }
            return Backend.ok(new JSONObject().fluentPut("accounts", out));
        });
        r.put("order/history", c -> {
            JSONArray out = new JSONArray();
            for (Object o : l.history.getOrDefault(b.users.need(c).user.phone, new JSONArray())) {
                if (c.p("type") == null || "00".equals(c.p("type")) || ((JSONObject) o).getString("unitType").equals(c.p("type"))) out.add(o);
            }
            int from = Math.min(out.size(), 20 * Math.max(0, Integer.parseInt(c.p("page") == null ? "0" : c.p("page"))));
            return Backend.ok(new JSONObject().fluentPut("queryList", new JSONArray(out.subList(from, Math.min(out.size(), from + 20)))));
        });
        r.put("phone/top-up", l::topUp);
        r.put("tvproduct/prubctv/search/", l::tvPackages);
        r.put("tvproduct/prubctv/preorder", l::tvOrder);
        r.put("gasbottle/availableCities", c -> Backend.ok(new JSONObject().fluentPut("cities", l.data.getJSONObject("gas").get("cities"))));
        r.put("gasbottle/availableGoods", c -> {
            JSONArray goods = JSON.parseArray(l.data.getJSONObject("gas").getString("goods"));
            for (Object g : goods) ((JSONObject) g).put("goodsnum", 0);
            return Backend.ok(new JSONObject().fluentPut("goodses", goods));
        });
        r.put("gasbottle/address/availableAddresses", c -> Backend.ok(new JSONObject().fluentPut("addresses", l.addressesOf(c.p("userId")))));
        r.put("gasbottle/address/addAddress", c -> l.saveAddress(c, l.ids.incrementAndGet()));
        r.put("gasbottle/address/updateAddress", c -> l.saveAddress(c, c.body.getIntValue("id")));
        r.put("gasbottle/address/deleteAddress", c -> {
            for (JSONArray list : l.addresses.values()) {
                if (list.removeIf(a -> ((JSONObject) a).getString("addressId").equals(c.p("addressId")))) return Backend.ok(null);
            }
            throw new Backend.Refusal(404, "地址不存在");
        });
        r.put("gasbottle/order/create", l::gasOrder);
        r.put("orderCenterSearch/getServiceTypeInfoAndDate", c -> {
            JSONArray dates = new JSONArray();
            for (int months : new int[]{0, 2, 11}) {
                dates.add(new JSONObject(true).fluentPut("desc", months == 0 ? "本月" : "近" + (months + 1) + "个月")
                        .fluentPut("startTime", LocalDate.now().minusMonths(months).toString().substring(0, 7)).fluentPut("endTime", LocalDate.now().toString().substring(0, 7)));
            }
            return Backend.ok(new JSONObject(true).fluentPut("serviceTypeConfig", l.serviceTypes()).fluentPut("dateConfig", dates));
        });
        r.put("orderCenterSearch/userOrderV3", c -> l.orders(b.users.need(c).user.phone, c.body));
        r.put("orderCenterSearch/getServiceTypeInfo", c -> Backend.ok(l.serviceTypes()));
        r.put("orderCenterSearch/userOrder", c -> l.olderOrders(b.users.need(c).user.phone, c.body));
        r.put("orderCenterSearch/userOrderDetail", c -> l.detail(l.line(b.users.need(c).user.phone, c.p("orderNo"))));
        r.put("orderCenter/cancelOrder", c -> {
            JSONObject line = l.line(b.users.need(c).user.phone, c.p("orderNo"));
            if (!"01".equals(line.getString("tab"))) throw new Backend.Refusal(400, "订单不可取消");
            line.fluentPut("tab", "05").fluentPut("closeDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            return Backend.ok(new JSONObject());
        });
        r.put("gasbottle/order/getOrders", c -> Backend.ok(new JSONObject().fluentPut("orders",
                l.gasOrders.getOrDefault(String.valueOf(c.p("userId")), new JSONArray()))));
    }

    /** The billing unit that takes this type and org number (province: "-1"), with its input rules, or a refusal. */
    private JSONObject org(String type, String orgNo) {
        for (Object o : data.getJSONArray("areas")) {
            JSONObject area = (JSONObject) o;
            if (!area.getString("type").equals(type)) continue;
            if (area.getString("level").equals("province") && "-1".equals(orgNo)) {
                return new JSONObject().fluentPut("code", area.getString("orgCode")).fluentPut("name", area.getString("provinceOrgName"))
                        .fluentPut("rules", area).fluentPut("prepayable", area.getBooleanValue("prepayable"));
            }
            for (Object ci : area.getJSONArray("cities")) {
                JSONObject city = (JSONObject) ci;
                if (city.getString("cityCode").equals(orgNo)) {
                    return new JSONObject().fluentPut("code", city.getString("orgCode")).fluentPut("name", city.getString("cityName") + "供水")
                            .fluentPut("rules", city).fluentPut("prepayable", city.getBooleanValue("prepayable"));
                }
                for (Object d : city.getJSONArray("districts")) {
                    JSONObject district = (JSONObject) d;
                    if (district.getString("orgNo").equals(orgNo)) {
                        return new JSONObject().fluentPut("code", district.getString("orgCode")).fluentPut("name", district.getString("orgName"))
                                .fluentPut("rules", district).fluentPut("prepayable", district.getBooleanValue("prepayable"));
                    }
                }
            }
        }
        throw new Backend.Refusal(404, "未找到缴费单位");
    }

    /** The bill of an account: its ledger is opened on the first query (months owed from its number) and kept. */
    private Object bill(Backend.Call c) {
        String type = c.p("type"), orgNo = c.p("orgNo"), account = c.p("account") == null ? "" : c.p("account").trim();
        JSONObject org = org(type, orgNo);
        JSONArray lengths = org.getJSONObject("rules").getJSONArray("inputLengths");
        if (account.isEmpty() || !account.matches("\\d+") || (!lengths.isEmpty() && !lengths.contains(account.length()))) {
            throw new Backend.Refusal(510, "户号不存在，请核对后重新输入");
        }
        JSONObject bill = bills.computeIfAbsent(type + "|" + orgNo + "|" + account, k -> {
            int digits = account.chars().map(ch -> ch - '0').sum();
            JSONArray lines = new JSONArray();
            double owe = 0;
            for (int m = digits % 3; m > 0; m--) {
                LocalDate month = LocalDate.now().minusMonths(m);
                double amount = 30 + Integer.parseInt(account.substring(Math.max(0, account.length() - 3))) % 150 + m * 7.3;
                owe += amount;
                lines.add(new JSONObject(true).fluentPut("rcvblAmtId", account + month.getYear() + month.getMonthValue())
                        .fluentPut("rcvblYm", month.format(DateTimeFormatter.ofPattern("yyyyMM"))).fluentPut("tpq", String.valueOf(m))
                        .fluentPut("rcvblAmt", money(amount)).fluentPut("rcvedAmt", "0.00").fluentPut("rcvblPenAlty", "0.00")
                        .fluentPut("oweAmt", money(amount)).fluentPut("extend", "账期:" + month.format(DateTimeFormatter.ofPattern("yyyyMM"))
                        + "$应缴金额:" + money(amount) + "$违约金:0.00"));
            }
            String holder = data.getJSONArray("holders").getString(digits % data.getJSONArray("holders").size()) + "*" + account.charAt(0);
            return new JSONObject(true).fluentPut("unitAccount", account).fluentPut("untiAccount", account).fluentPut("unitName", holder)
                    .fluentPut("unitOrgCode", org.getString("code")).fluentPut("unitOrgName", org.getString("name")).fluentPut("unitType", type)
                    .fluentPut("isFlag", lines.isEmpty() ? "0" : "1").fluentPut("prePayAmt", "0.00").fluentPut("totalOweAmt", money(owe))
                    .fluentPut("totalRcvBlamt", money(owe)).fluentPut("totalRcvedAmt", "0.00").fluentPut("totalPenAlty", "0.00")
                    .fluentPut("recordCount", String.valueOf(lines.size())).fluentPut("prepayable", org.getBooleanValue("prepayable"))
                    .fluentPut("queryList", lines);
        });
        if (c.session != null) {
            JSONArray mine = accounts.computeIfAbsent(c.session.user.phone, k -> new JSONArray());
            mine.removeIf(a -> ((JSONObject) a).getString("unitType").equals(type) && ((JSONObject) a).getString("unitAccount").equals(account));
            mine.add(0, new JSONObject(true).fluentPut("unitType", type).fluentPut("unitAccount", account)
                    .fluentPut("unitName", bill.getString("unitName")).fluentPut("unitOrgName", org.getString("name"))
                    .fluentPut("unitOrgNo", org.getString("code")).fluentPut("unitArea", orgNo).fluentPut("orgIcon", icon(type, "icon")));
        }
        return Backend.ok(new JSONObject().fluentPut("bill", bill));
    }

    /** Carrier and province of a mobile number, with each face value's price after that carrier's discount. */
    private Object topUp(Backend.Call c) {
        String phone = c.p("phone") == null ? "" : c.p("phone").replaceAll("\\s", "");
        if (!phone.matches("1\\d{10}")) throw new Backend.Refusal(400, "请输入正确的手机号码");
        for (Object o : data.getJSONArray("carriers")) {
            JSONObject carrier = (JSONObject) o;
            if (!carrier.getJSONArray("prefixes").contains(phone.substring(0, 3))) continue;
            JSONArray items = new JSONArray();
            for (Object face : data.getJSONArray("phoneFaces")) {
                items.add(new JSONObject(true).fluentPut("quantity", String.valueOf(face))
                        .fluentPut("price", money(((Number) face).doubleValue() * carrier.getDoubleValue("discount"))));
            }
            String[] provinces = {"贵州", "北京", "广东"};
            return Backend.ok(new JSONObject(true).fluentPut("province", provinces[Integer.parseInt(phone.substring(3, 7)) % provinces.length])
                    .fluentPut("carrier", carrier.getString("carrier")).fluentPut("items", items));
        }
        throw new Backend.Refusal(404, "暂不支持该号段充值");
    }

    /** tvproduct/prubctv/search/{areaId}/{id}: every package of the region ("00") or the one asked for. */
    private Object tvPackages(Backend.Call c) {
        String[] parts = c.path.substring("tvproduct/prubctv/search/".length()).split("/");
        if (!data.getJSONObject("tv").getJSONArray("regions").contains(parts[0])) return tv(404, "该地区暂未开通", null);
        JSONArray groups = new JSONArray();
        for (Object g : data.getJSONObject("tv").getJSONArray("groups")) {
            JSONArray items = new JSONArray();
            for (Object i : ((JSONObject) g).getJSONArray("items")) {
                if (parts.length < 2 || "00".equals(parts[1]) || ((JSONObject) i).getString("id").equals(parts[1])) items.add(i);
            }
            if (!items.isEmpty()) groups.add(new JSONObject(true).fluentPut("groupName", ((JSONObject) g).getString("groupName")).fluentPut("groupDetailList", items));
        }
        return tv(200, "成功", new JSONObject(true).fluentPut("groupCount", groups.size()).fluentPut("groupList", groups));
    }

    private Object tvOrder(Backend.Call c) {
        JSONObject pkg = null;
        for (Object g : data.getJSONObject("tv").getJSONArray("groups")) {
            for (Object i : ((JSONObject) g).getJSONArray("items")) {
                if (((JSONObject) i).getString("id").equals(c.body.getString("pruBctvId"))) pkg = (JSONObject) i;
            }
        }
        String card = c.body.getString("coverNo");
        if (pkg == null || card == null || !card.matches("\\d{8,16}") || !data.getJSONObject("tv").getJSONArray("regions").contains(c.body.getString("cityNo"))) {
            return tv(400, "卡号或所属地区有误", null);
        }
        if (c.session != null) {
            double amount = Double.parseDouble(pkg.getString("pruUnitPrice")) * Math.max(1, c.body.getIntValue("count"));
            record(c.session.user.phone, "02", pkg.getString("pruName") + " " + card, amount, "TV" + System.currentTimeMillis() + ids.incrementAndGet(), "01");
        }
        return tv(200, "成功", null);
    }

    private static JSONObject tv(int code, String msg, Object data) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data);
    }

    private JSONArray addressesOf(String userId) {
        return addresses.computeIfAbsent(String.valueOf(userId), k -> new JSONArray());
    }

    /** Adds (new id) or updates (id of the body) a delivery address; the default one stays single. */
    private Object saveAddress(Backend.Call c, int id) {
        JSONObject in = c.body;
        JSONObject city = null, area = null;
        for (Object o : data.getJSONObject("gas").getJSONArray("cities")) {
            if (((JSONObject) o).getString("cityCode").equals(in.getString("cityCode"))) city = (JSONObject) o;
        }
        if (city != null) for (Object o : city.getJSONArray("areas")) if (((JSONObject) o).getString("areaCode").equals(in.getString("areaCode"))) area = (JSONObject) o;
        if (area == null) throw new Backend.Refusal(400, "该区域暂不支持配送");
        if (isEmpty(in.getString("recvName")) || isEmpty(in.getString("recvAddress")) || isEmpty(in.getString("recvPhoneNumber"))) {
            throw new Backend.Refusal(400, "请填写完整的收货信息");
        }
        JSONArray list = addressesOf(in.getString("userId"));
        boolean exists = list.removeIf(a -> ((JSONObject) a).getIntValue("addressId") == id);
        if (!exists && in.containsKey("id") && in.getIntValue("id") == id) throw new Backend.Refusal(404, "地址不存在");
        boolean isDefault = in.getBooleanValue("defaultAddress") || list.isEmpty();
        if (isDefault) for (Object a : list) ((JSONObject) a).put("defaultAddress", false);
        list.add(new JSONObject(true).fluentPut("addressId", id).fluentPut("userId", in.getString("userId"))
                .fluentPut("recvName", in.getString("recvName")).fluentPut("recvPhoneNumber", in.getString("recvPhoneNumber"))
                .fluentPut("recvAddress", in.getString("recvAddress")).fluentPut("storeName", in.getString("storeName"))
                .fluentPut("fullAddress", city.getString("name") + area.getString("name") + in.getString("recvAddress"))
                .fluentPut("cityCode", city.getString("cityCode")).fluentPut("areaCode", area.getString("areaCode"))
                .fluentPut("defaultAddress", isDefault));
        return Backend.ok(null);
    }

    /** A gas order: the address must be the user's, the amount is priced here from the goods and their counts. */
    private Object gasOrder(Backend.Call c) {
        String userId = c.body.getString("userId");
        int addressId = c.body.getJSONObject("address") == null ? -1 : c.body.getJSONObject("address").getIntValue("id");
        if (addressesOf(userId).stream().noneMatch(a -> ((JSONObject) a).getIntValue("addressId") == addressId)) {
            throw new Backend.Refusal(400, "请选择收货地址");
        }
        JSONArray lines = new JSONArray();
        double amount = 0;
        for (Object o : JSON.parseArray(c.body.getString("goods") == null ? "[]" : c.body.getString("goods"))) {
            JSONObject want = (JSONObject) o;
            for (Object g : data.getJSONObject("gas").getJSONArray("goods")) {
                JSONObject goods = (JSONObject) g;
                if (goods.getString("goodsCode").equals(want.getString("goodsCode")) && want.getIntValue("count") > 0) {
                    amount += Double.parseDouble(goods.getString("unitPrice")) * want.getIntValue("count");
                    lines.add(new JSONObject(true).fluentPut("goodsCode", goods.getString("goodsCode")).fluentPut("spec", goods.getString("spec"))
                            .fluentPut("unitPrice", goods.getString("unitPrice")).fluentPut("count", want.getIntValue("count")));
                }
            }
        }
        if (lines.isEmpty()) throw new Backend.Refusal(400, "请选择商品");
        String orderNo = "GB" + System.currentTimeMillis() + ids.incrementAndGet();
        gasOrders.computeIfAbsent(userId, k -> new JSONArray()).add(0, new JSONObject(true).fluentPut("orderNo", orderNo)
                .fluentPut("createTime", String.valueOf(System.currentTimeMillis())).fluentPut("orderStatus", "待配送")
                .fluentPut("orderPaymentType", c.body.getString("orderPaymentType")).fluentPut("amount", money(amount))
                .fluentPut("goods", lines.toJSONString()));
        record(userId, "08", "桶装燃气", amount, orderNo, "CASH_ON_DELIVERY".equals(c.body.getString("orderPaymentType")) ? "02" : "01");
        return Backend.ok(new JSONObject().fluentPut("orderNo", orderNo));
    }

    /** One line of the user's payment history (order/history), an order of the order centre in state tab (01 to pay, 02 to receive). */
    private void record(String phone, String type, String name, double amount, String orderNo, String tab) {
        LocalDateTime now = LocalDateTime.now();
        history.computeIfAbsent(phone, k -> new JSONArray()).add(0, new JSONObject(true).fluentPut("unitType", type)
                .fluentPut("unitName", name).fluentPut("amount", money(amount))
                .fluentPut("sendDate", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                .fluentPut("icon", icon(type, "icon")).fluentPut("tMiniIcon", icon(type, "miniIcon")).fluentPut("year", now.getYear())
                .fluentPut("moth", now.getMonthValue()).fluentPut("day", now.getDayOfMonth()).fluentPut("week", now.getDayOfWeek().getValue())
                .fluentPut("orderNo", orderNo).fluentPut("tab", tab));
    }

    /** The user's orders of a type ("" or "00": all) in a state tab (00: all) placed between two months (yyyy-MM, each optional), a page (from 1) at a time. */
    private Object orders(String phone, JSONObject q) {
        String type = q.getString("type") == null ? "" : q.getString("type"), tab = q.getString("tabType") == null ? "00" : q.getString("tabType");
        JSONArray content = new JSONArray();
        for (Object o : history.getOrDefault(phone, new JSONArray())) {
            JSONObject line = (JSONObject) o;
            if (!type.isEmpty() && !"00".equals(type) && !type.equals(line.getString("unitType"))) continue;
            if (!"00".equals(tab) && !tab.equals(line.getString("tab"))) continue;
            String month = line.getString("sendDate").substring(0, 7), from = q.getString("startTime"), to = q.getString("endTime");
            if (from != null && !from.isEmpty() && month.compareTo(from) < 0 || to != null && !to.isEmpty() && month.compareTo(to) > 0) continue;
            boolean toPay = "01".equals(line.getString("tab")), closed = "05".equals(line.getString("tab"));
            content.add(new JSONObject(true).fluentPut("batchNo", line.getString("orderNo")).fluentPut("serviceName", line.getString("unitName"))
                    .fluentPut("serviceType", line.getString("unitType")).fluentPut("icon", line.getString("icon")).fluentPut("showType", "00")
                    .fluentPut("orderAmt", Double.parseDouble(line.getString("amount"))).fluentPut("orderTime", line.getString("sendDate"))
                    .fluentPut("orderTimeLocal", line.getString("sendDate")).fluentPut("status", line.getString("tab"))
                    .fluentPut("payStatus", toPay || closed ? "00" : "01").fluentPut("surplusMinutes", toPay ? "30" : "0")
                    .fluentPut("payStatusDesc", toPay ? "待付款" : closed ? "交易关闭" : "待收货")
                    .fluentPut("buttonList", toPay ? Backend.list(new JSONObject(true).fluentPut("buttonName", "取消订单").fluentPut("clickType", "01")) : new JSONArray())
                    .fluentPut("goodsList", new JSONArray()).fluentPut("orderUrl", detailUrl(line)));
        }
        int size = Math.max(1, q.getIntValue("pageSize")), from = Math.min(content.size(), (Math.max(1, q.getIntValue("pageIndex")) - 1) * size);
        return Backend.ok(new JSONObject(true).fluentPut("pageIndex", q.getIntValue("pageIndex")).fluentPut("size", size).fluentPut("total", content.size())
                .fluentPut("totalPage", (content.size() + size - 1) / size).fluentPut("content", new JSONArray(content.subList(from, Math.min(content.size(), from + size)))));
    }

    /** The order filters' service types: all, then each service of the home configuration. */
    private JSONArray serviceTypes() {
        JSONArray types = Backend.list(new JSONObject(true).fluentPut("type", "").fluentPut("name", "全部"));
        for (Object o : home.getJSONArray("icons")) {
            JSONObject icon = (JSONObject) o;
            types.add(new JSONObject(true).fluentPut("type", icon.getString("type")).fluentPut("name", icon.getString("name")).fluentPut("icon", icon.getString("icon")));
        }
        return types;
    }

    private JSONObject line(String phone, String orderNo) {
        for (Object o : history.getOrDefault(phone, new JSONArray())) {
            if (((JSONObject) o).getString("orderNo").equals(orderNo)) return (JSONObject) o;
        }
        throw new Backend.Refusal(404, "订单不存在");
    }

    private static String detailUrl(JSONObject line) {
        return "dcb://tradeDetail?orderNo=" + line.getString("orderNo") + "&type=" + line.getString("unitType");
    }

    /** The older order list: the user's orders of a type ("": all) placed in a month (yyyy-MM, "": any), a page (from 0) at a time. */
    private Object olderOrders(String phone, JSONObject q) {
        String type = q.getString("type") == null ? "" : q.getString("type"), month = q.getString("orderDate") == null ? "" : q.getString("orderDate");
        JSONArray record = new JSONArray();
        for (Object o : history.getOrDefault(phone, new JSONArray())) {
            JSONObject line = (JSONObject) o;
            if (!type.isEmpty() && !type.equals(line.getString("unitType")) || !line.getString("sendDate").startsWith(month)) continue;
            record.add(new JSONObject(true).fluentPut("orderNo", line.getString("orderNo")).fluentPut("typeName", icon(line.getString("unitType"), "name"))
                    .fluentPut("typeIcon", line.getString("icon")).fluentPut("orderTime", line.getString("sendDate"))
                    .fluentPut("month", line.getString("sendDate").substring(0, 7)).fluentPut("showAmtDesc", line.getString("amount"))
                    .fluentPut("statusName", status(line)).fluentPut("goodsList", Backend.list(new JSONObject().fluentPut("name", line.getString("unitName"))))
                    .fluentPut("targetUrl", detailUrl(line)));
        }
        int size = Math.max(1, q.getIntValue("pageSize")), from = Math.min(record.size(), Math.max(0, q.getIntValue("pageIndex")) * size);
        return Backend.ok(new JSONObject().fluentPut("record", new JSONArray(record.subList(from, Math.min(record.size(), from + size)))));
    }

    private static String status(JSONObject line) {
        return "01".equals(line.getString("tab")) ? "待付款" : "05".equals(line.getString("tab")) ? "已关闭" : "待收货";
    }

    /** An order's detail: its state, goods, trail and numbers; an unpaid one can be cancelled within 30 minutes of its placing. */
    private Object detail(JSONObject line) {
        String placed = line.getString("sendDate"), state = status(line);
        JSONObject submitted = new JSONObject(true).fluentPut("title", placed).fluentPut("detail", "订单已提交").fluentPut("status", "1");
        long left = java.time.Duration.between(LocalDateTime.now(), LocalDateTime.parse(placed, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).plusMinutes(30)).getSeconds();
        return Backend.ok(new JSONObject(true).fluentPut("statusName", state).fluentPut("status", line.getString("tab"))
                .fluentPut("payStatus", "02".equals(line.getString("tab")) ? "01" : "00").fluentPut("payAmt", line.getString("amount"))
                .fluentPut("remainPayTime", Math.max(0, left)).fluentPut("orderParam", new JSONObject().fluentPut("type", line.getString("unitType")).fluentPut("orderNo", line.getString("orderNo")))
                .fluentPut("goodList", Backend.list(new JSONObject(true).fluentPut("icon", line.getString("icon")).fluentPut("name", line.getString("unitName"))
                        .fluentPut("standard", icon(line.getString("unitType"), "name")).fluentPut("amt", line.getString("amount")).fluentPut("amount", 1)))
                .fluentPut("orderTrailList", Backend.list(submitted))
                .fluentPut("closedOrderTrailList", "已关闭".equals(state) ? Backend.list(submitted.clone(), new JSONObject(true).fluentPut("title", line.getString("closeDate")).fluentPut("detail", "订单已取消").fluentPut("status", "1")) : new JSONArray())
                .fluentPut("detailList", Backend.list(new JSONObject(true).fluentPut("title", "订单编号").fluentPut("detail", line.getString("orderNo")),
                        new JSONObject(true).fluentPut("title", "下单时间").fluentPut("detail", placed)))
                .fluentPut("buttonList", "待付款".equals(state) ? Backend.list(new JSONObject().fluentPut("buttonName", "取消订单")) : new JSONArray()));
    }

    private String icon(String type, String kind) {
        for (Object o : home.getJSONArray("icons")) if (((JSONObject) o).getString("type").equals(type)) return ((JSONObject) o).getString(kind);
        return "";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}
