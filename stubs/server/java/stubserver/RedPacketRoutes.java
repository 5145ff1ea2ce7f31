/*
 * The stand-in backend's endpoints for red packets (jobs R1-R6) (see StubServer).
 * Seed: stub-redpacket.json (config, people, packet 501 with two grabs, and the "received" rule that makes
 * packets 401.. each grabbed once by user 10001). A packet is paid for through an order (hb/recharge_create),
 * which stays unpaid until its "paid" flag is set (as WeChat's notice to the backend would; only tests do it);
 * recharge/state/get then turns a paid order into its packet once. hb/create grabs a share of a packet.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Every route works on the "redpacket" area, which area() first expands from the "received" rule,
 * so those packets appear on whichever call comes first. recharge_create stores an unpaid order.
 * recharge/state/get answers result 1 until that order is paid, then makes its packet and records
 * hb_origin_id on the order, so later polls reuse the same packet and get result 2 with its id and
 * token. hb/create checks that token and refuses a second grab by the same uid. It gives an even
 * share of what is left, and the last grab takes the remainder and sets state 2: for example, 500
 * fen in 5 shares gives 100 each.
 */
final class RedPacketRoutes {
    private RedPacketRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/v1/hb/config/get", c -> {
            c.user();
            return area(c).get("config");
        });
        s.route("/api/v1/hb/origin/get", c -> detail(c, packet(c, c.num("hb_origin_id", 0))));
        s.route("/api/v1/hb/origin/key/get", c -> {
            JsonObject p = packet(c, c.num("hb_origin_id", 0)), d = new JsonObject();
            d.addProperty("key", p.get("key").getAsString());
            d.addProperty("text", "复制这条消息￥" + p.get("key").getAsString() + "￥打开开心刮刮，领取"
                    + name(c, p.get("from_uid").getAsInt()) + "的刮刮红包");
            return d;
        });
        s.route("/api/v1/hb/origin/key", c -> {
            String text = c.str("key");
            for (JsonElement e : area(c).getAsJsonArray("packets")) {
                JsonObject p = e.getAsJsonObject();
                if (text != null && text.contains("￥" + p.get("key").getAsString() + "￥")) return detail(c, p);
            }
            throw new Fail(404201, "口令不存在");
        });
        s.route("/api/v1/hb/recharge_create", c -> {
            JsonObject u = c.user(), cfg = area(c).getAsJsonObject("config").getAsJsonObject("cfg");
            int amount = c.num("amount", 0), count = c.num("count", 0), limit = c.num("limit_time", 0);
            if (count <= 0 || amount < count) throw new Fail(400201, "单个红包金额不能小于0.01元");
            if (amount > cfg.get("hb_max_amount").getAsInt() || count > cfg.get("hb_max_count").getAsInt()) {
                throw new Fail(400202, "超过红包上限");
            }
            if (limit <= 0 || c.num("pay_type", 0) != 1) throw new Fail(400203, "参数错误");
            JsonObject o = new JsonObject();
            o.addProperty("bill_id", "B" + nextId(c, "bill") + "");
            o.addProperty("uid", State.uid(u));
            o.addProperty("amount", amount);
            o.addProperty("count", count);
            o.addProperty("limit_time", limit);
            o.addProperty("descr", c.str("descr"));
            o.addProperty("paid", false);
            area(c).getAsJsonArray("orders").add(o);
            JsonObject pay = new JsonObject(), d = new JsonObject();
            // These pay parameters come from the order itself: prepayid is the bill id with a
            // prefix, and sign is the hex hashCode of the order's JSON. WeChat issues a prepay id
            // through its unified order and signs the parameters with MD5 or HMAC-SHA256 under the
            // merchant key, so WeChat Pay would not accept these values.
            pay.addProperty("prepayid", "wx" + o.get("bill_id").getAsString());
            pay.addProperty("noncestr", Integer.toHexString(o.get("bill_id").getAsString().hashCode()));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", Integer.toHexString((o.toString()).hashCode()).toUpperCase());
            d.addProperty("bill_id", o.get("bill_id").getAsString());
            d.add("pay_date", pay);
            return d;
        });
        s.route("/api/v1/recharge/state/get", c -> {
            int uid = State.uid(c.user());
            for (JsonElement e : area(c).getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject(), d = new JsonObject();
                if (!o.get("bill_id").getAsString().equals(c.str("bill_id")) || o.get("uid").getAsInt() != uid) continue;
                if (!o.get("paid").getAsBoolean()) {
                    d.addProperty("result", 1);
                    return d;
                }
                if (!o.has("hb_origin_id")) {
                    JsonObject p = newPacket(c, uid, o.get("descr").getAsString(), o.get("limit_time").getAsInt(),
                            o.get("amount").getAsInt(), o.get("count").getAsInt());
                    o.addProperty("hb_origin_id", p.get("hb_origin_id").getAsInt());
                }
                return state(packet(c, o.get("hb_origin_id").getAsInt()));
            }
            throw new Fail(404202, "订单不存在");
        });
        s.route("/api/v1/hb/create", c -> {
            int uid = State.uid(c.user());
            JsonObject p = packet(c, c.num("hb_origin_id", 0));
            if (!p.get("token").getAsString().equals(c.str("hb_origin_token"))) throw new Fail(400204, "红包口令不符");
            if (applied(p, uid)) throw new Fail(400205, "已经刮过了");
            int left = p.get("count").getAsInt() - p.getAsJsonArray("records").size(), state = p.get("state").getAsInt();
            if (left <= 0 || state > 1) throw new Fail(400206, state >= 3 ? "红包过期了" : "红包刮完了");
            int share = left == 1 ? leftAmount(p) : Math.max(1, leftAmount(p) / left);
            JsonObject r = new JsonObject();
            r.addProperty("uid", uid);
            r.addProperty("amounts", share);
            r.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
            r.addProperty("fast", p.getAsJsonArray("records").size() == 0);
            r.addProperty("lucky", left == 1);
            p.getAsJsonArray("records").add(r);
            if (left == 1) p.addProperty("state", 2);
            JsonObject d = new JsonObject();
            d.addProperty("bill_id", "G" + nextId(c, "bill"));
            return d;
        });
        s.route("/api/v1/hb/mymoney/list", c -> {
            int uid = State.uid(c.user()), total = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : area(c).getAsJsonArray("packets")) {
                JsonObject p = e.getAsJsonObject();
                for (JsonElement re : p.getAsJsonArray("records")) {
                    JsonObject r = re.getAsJsonObject();
                    if (r.get("uid").getAsInt() != uid) continue;
                    JsonObject row = r.deepCopy();
                    row.remove("uid");
                    row.addProperty("id", p.get("hb_origin_id").getAsInt());
                    row.addProperty("count", p.get("count").getAsInt());
                    row.addProperty("from_nick_name", name(c, p.get("from_uid").getAsInt()));
                    row.addProperty("from_avatar", avatar(c, p.get("from_uid").getAsInt()));
                    rows.add(row);
                    total += r.get("amounts").getAsInt();
                }
            }
            rows.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
            int offset = Math.max(0, c.num("offset", 0)), limit = c.num("limit", 10);
            JsonArray list = new JsonArray();
            for (int i = offset; i < rows.size() && i < offset + limit; i++) list.add(rows.get(i));
            JsonObject d = new JsonObject();
            d.addProperty("count", rows.size());
            d.addProperty("total_amount", total);
            d.add("list", list);
            return d;
        });
        s.route("/api/v1/new/user/hb/key", c -> {
            JsonObject u = c.user();
            String tel = c.str("tel");
            if (tel == null || !tel.matches("1\\d{10}")) throw new Fail(400101, "手机号格式不正确");
            JsonObject owner = c.state.userByTel(tel);
            if (owner != null && owner != u) throw new Fail(400207, "手机号已被绑定");
            JsonObject d = new JsonObject();
            c.state.sendCode(tel);
            d.addProperty("seq", String.valueOf(c.state.sms.size()));
            return d;
        });
        s.route("/api/v1/new/user/hb/key/create", c -> {
            JsonObject u = c.user();
            String tel = c.str("tel");
            if (!c.state.takeCode(tel, c.str("key_str"))) throw new Fail(400102, "验证码错误");
            u.getAsJsonObject("user").addProperty("tel", tel);
            return newUserPacket(c, u);
        });
        s.route("/api/v1/new/user/hb/create", c -> {
            JsonObject u = c.user();
            JsonElement tel = u.getAsJsonObject("user").get("tel");
            if (tel == null || tel.isJsonNull() || tel.getAsString().isEmpty()) throw new Fail(400208, "请先绑定手机号");
            return newUserPacket(c, u);
        });
    }

    /** The area's state; on first use the "received" rule becomes packets, each grabbed once by user 10001. */
    private static JsonObject area(Call c) {
        JsonObject a = c.state.area("redpacket");
        if (a.has("received")) {
            JsonObject rule = a.getAsJsonObject("received");
            JsonArray senders = rule.getAsJsonArray("senders");
            for (int k = 0; k < rule.get("count").getAsInt(); k++) {
                JsonObject p = packetJson(rule.get("first_id").getAsInt() + k, senders.get(k % senders.size()).getAsInt(),
                        "红包" + (k + 1), 30, 500, 5, "K4" + k + "R", "t4" + k);
                p.addProperty("state", 3);
                JsonObject r = new JsonObject();
                r.addProperty("uid", 10001);
                r.addProperty("amounts", 50 + 10 * k);
                r.addProperty("created_at", String.format("2018-03-%02dT10:00:00", k + 1));
                r.addProperty("fast", k % 2 == 0);
                r.addProperty("lucky", k % 3 == 0);
                p.getAsJsonArray("records").add(r);
                a.getAsJsonArray("packets").add(p);
            }
            a.remove("received");
        }
        return a;
    }

    private static int nextId(Call c, String counter) {
        JsonObject ids = area(c).getAsJsonObject("ids");
        ids.addProperty(counter, ids.get(counter).getAsInt() + 1);
        return ids.get(counter).getAsInt();
    }

    private static JsonObject packetJson(int id, int from, String descr, int limit, int amount, int count, String key, String token) {
        JsonObject p = new JsonObject();
        p.addProperty("hb_origin_id", id);
        p.addProperty("from_uid", from);
        p.addProperty("descr", descr);
        p.addProperty("limit_time", limit);
        p.addProperty("amount", amount);
        p.addProperty("count", count);
        p.addProperty("state", 1);
        p.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        p.addProperty("key", key);
        p.addProperty("token", token);
        p.add("records", new JsonArray());
        return p;
    }

    private static JsonObject newPacket(Call c, int from, String descr, int limit, int amount, int count) {
        int id = nextId(c, "hb");
        JsonObject p = packetJson(id, from, descr, limit, amount, count,
                "HB" + Integer.toString(id * 7919, 36).toUpperCase(), "t" + Integer.toHexString(id * 31337));
        area(c).getAsJsonArray("packets").add(p);
        return p;
    }

    /** One new-user packet per user (from the app itself, one share of 1 yuan), made on first request. */
    private static JsonObject newUserPacket(Call c, JsonObject u) throws Fail {
        JsonObject made = area(c).getAsJsonObject("newuser");
        String uid = String.valueOf(State.uid(u));
        if (!made.has(uid)) made.addProperty(uid, newPacket(c, 0, "新人红包", 30, 100, 1).get("hb_origin_id").getAsInt());
        return state(packet(c, made.get(uid).getAsInt()));
    }

    private static JsonObject state(JsonObject p) {
        JsonObject d = new JsonObject();
        d.addProperty("result", 2);
        d.addProperty("hb_origin_id", p.get("hb_origin_id").getAsInt());
        d.addProperty("hb_origin_token", p.get("token").getAsString());
        return d;
    }

    private static JsonObject packet(Call c, int id) throws Fail {
        c.user();
        for (JsonElement e : area(c).getAsJsonArray("packets")) {
            if (e.getAsJsonObject().get("hb_origin_id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Fail(404200, "红包不存在");
    }

    private static boolean applied(JsonObject p, int uid) {
        for (JsonElement r : p.getAsJsonArray("records")) if (r.getAsJsonObject().get("uid").getAsInt() == uid) return true;
        return false;
    }

    private static int leftAmount(JsonObject p) {
        int left = p.get("amount").getAsInt();
        for (JsonElement r : p.getAsJsonArray("records")) left -= r.getAsJsonObject().get("amounts").getAsInt();
        return left;
    }

    private static String name(Call c, int uid) {
        JsonObject u = c.state.user(uid);
        if (u != null) return u.getAsJsonObject("user").get("nick_name").getAsString();
        JsonArray p = area(c).getAsJsonObject("people").getAsJsonArray(String.valueOf(uid));
        return p == null ? "用户" + uid : p.get(0).getAsString();
    }

    private static String avatar(Call c, int uid) {
        JsonObject u = c.state.user(uid);
        if (u != null) return u.getAsJsonObject("user").get("avatar").getAsString();
        JsonArray p = area(c).getAsJsonObject("people").getAsJsonArray(String.valueOf(uid));
        return p == null ? "" : p.get(1).getAsString();
    }

    /** The detail as hb/origin/get and hb/origin/key give it (KeydetailsBean / HbdetailsBean). */
    private static JsonObject detail(Call c, JsonObject p) throws Fail {
        int uid = State.uid(c.user()), from = p.get("from_uid").getAsInt();
        JsonObject o = new JsonObject(), d = new JsonObject();
        for (String k : new String[]{"hb_origin_id", "from_uid", "descr", "limit_time", "amount", "count", "state", "created_at"}) {
            o.add(k, p.get(k));
        }
        o.addProperty("Avatar", avatar(c, from));
        o.addProperty("NickName", name(c, from));
        o.addProperty("left_count", p.get("count").getAsInt() - p.getAsJsonArray("records").size());
        o.addProperty("left_amount", leftAmount(p));
        o.addProperty("finished", p.get("state").getAsInt() == 2);
        o.addProperty("finish_time", "");
        JsonArray list = new JsonArray();
        for (JsonElement re : p.getAsJsonArray("records")) {
            JsonObject r = re.getAsJsonObject().deepCopy();
            int who = r.remove("uid").getAsInt();
            r.addProperty("nick_name", name(c, who));
            r.addProperty("avatar", avatar(c, who));
            r.addProperty("count", p.get("count").getAsInt());
            list.add(r);
        }
        d.add("hb_origin", o);
        d.addProperty("hb_origin_token", p.get("token").getAsString());
        d.addProperty("user_is_apply", applied(p, uid));
        d.add("hb_record_list", list);
        return d;
    }
}
