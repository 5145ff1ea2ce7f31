/*
 * The stand-in backend's endpoints for dig treasure, my treasures, postage and addresses (jobs G1-G7) (see StubServer).
 * Seed: stub-dig.json. Awards and winner notes are shared; each user has digs (progress per award, uaid),
 * helpers, stamps, exchanged awards (status 1 kept, 2 received) and addresses.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

final class DigRoutes {
    private DigRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/v1/awards/float", c -> area(c).get("notes"));
        s.route("/api/v1/award/list", c -> {
            JsonObject me = me(c);
            JsonArray out = new JsonArray();
            for (JsonElement e : page(area(c).getAsJsonArray("awards"), c)) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                JsonObject dig = find(me.getAsJsonArray("digs"), "aid", a.get("aid").getAsInt());
                a.addProperty("process", dig == null ? 0 : dig.get("process").getAsInt());
                out.add(a);
            }
            JsonObject d = new JsonObject();
            d.add("award", out);
            return d;
        });
        // The play screen asks the same host and path for its room's prize: a room's award answers first,
        // so the seed's uaids (and ids.uaid, which new digs count on from) are no award id of either seed.
        s.route("/api/v1/award/info", c -> {
            JsonElement prize = DollRoutes.area(c).getAsJsonObject("awards").get(String.valueOf(c.num("aid", 0)));
            if (prize != null) return prize;
            JsonObject dig = dig(c, true), d = award(c, dig.get("aid").getAsInt()).deepCopy();
            for (String k : new String[]{"uaid", "process", "left"}) d.add(k, dig.get(k));
            d.add("avatar", c.user().getAsJsonObject("user").get("avatar"));
            return d;
        });
        s.route("/api/v1/award/friend/dig/record", c -> me(c).get("helps"));
        s.route("/api/v1/award/exchange", c -> {
            JsonObject dig = dig(c, false), award = award(c, dig == null ? c.num("aid", -1) : dig.get("aid").getAsInt());
            JsonObject assets = c.user().getAsJsonObject("user_assets");
            int coin = assets.get("coin").getAsInt(), cost = award.get("coin_cost").getAsInt();
            if (coin < cost) throw new Fail(403025, "金币不足");
            assets.addProperty("coin", coin - cost);
            if (dig != null) me(c).getAsJsonArray("digs").remove(dig);
            JsonObject e = new JsonObject();
            e.addProperty("id", nextId(c, "exchange"));
            for (String k : new String[]{"aid", "title", "desc", "img_url"}) if (award.has(k)) e.add(k, award.get(k));
            e.addProperty("expire_time", time(7 * 86400000L));
            e.addProperty("receive_time", "0001-01-01T00:00:00Z");
            e.addProperty("is_expire", 1);
            e.addProperty("status", 1);
            me(c).getAsJsonArray("exchanges").add(e);
            JsonObject note = new JsonObject();
            note.add("avatar", c.user().getAsJsonObject("user").get("avatar"));
            note.add("nickname", c.user().getAsJsonObject("user").get("nick_name"));
            note.add("title", award.get("title"));
            area(c).getAsJsonArray("notes").add(note);
            return null;
        });
        s.route("/api/v1/award/exchange/list", c -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : me(c).getAsJsonArray("exchanges")) {
                if (e.getAsJsonObject().get("status").getAsInt() == c.num("status_code", 1)) mine.add(e);
            }
            JsonObject d = new JsonObject();
            d.add("list", page(mine, c));
            return d;
        });
        s.route("/api/v1/rich/stamp", c -> {
            JsonObject d = new JsonObject();
            d.add("stamp", me(c).get("stamp"));
            return d;
        });
        s.route("/api/v1/award/post", c -> {
            JsonObject me = me(c), e = find(me.getAsJsonArray("exchanges"), "id", c.num("eid", -1));
            if (e == null || e.get("status").getAsInt() != 1) throw new Fail(404001, "宝贝不存在或已领取");
            if (find(me.getAsJsonArray("addresses"), "addr_id", c.num("addr_id", -1)) == null) throw new Fail(404002, "收货地址不存在");
            if (me.get("stamp").getAsInt() <= 0) throw new Fail(403024, "邮票不足");
            me.addProperty("stamp", me.get("stamp").getAsInt() - 1);
            e.addProperty("status", 2);
            e.addProperty("receive_time", time(0));
            e.addProperty("addr_id", c.num("addr_id", -1));
            return null;
        });
        s.route("/api/v1/address/list", c -> me(c).get("addresses"));
        s.route("/api/v1/address/add", c -> {
            JsonObject a = new JsonObject();
            a.addProperty("addr_id", nextId(c, "addr"));
            fill(c, a);
            me(c).getAsJsonArray("addresses").add(a);
            return a;
        });
        s.route("/api/v1/address/update", c -> {
            fill(c, address(c));
            return null;
        });
        s.route("/api/v1/address/delete", c -> {
            me(c).getAsJsonArray("addresses").remove(address(c));
            return null;
        });
    }

    private static int nextId(Call c, String counter) {
        JsonObject ids = area(c).getAsJsonObject("ids");
        ids.addProperty(counter, ids.get(counter).getAsInt() + 1);
        return ids.get(counter).getAsInt();
    }

    private static JsonObject area(Call c) {
        return c.state.area("dig");
    }

    /** The signed-in user's dig data, made empty on first use. */
    private static JsonObject me(Call c) throws Fail {
        String uid = String.valueOf(State.uid(c.user()));
        JsonObject users = area(c).getAsJsonObject("users");
        if (!users.has(uid)) {
            JsonObject u = new JsonObject();
            u.addProperty("stamp", 0);
            for (String k : new String[]{"digs", "helps", "exchanges", "addresses"}) u.add(k, new JsonArray());
            users.add(uid, u);
        }
        return users.getAsJsonObject(uid);
    }

    private static JsonObject find(JsonArray list, String key, int id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject award(Call c, int aid) throws Fail {
        JsonObject a = find(area(c).getAsJsonArray("awards"), "aid", aid);
        if (a == null) throw new Fail(404003, "宝贝不存在");
        return a;
    }

    /** The user's dig named by "aid", which callers send as the award's aid or as the dig's uaid; start=true begins one. */
    private static JsonObject dig(Call c, boolean start) throws Fail {
        JsonArray digs = me(c).getAsJsonArray("digs");
        int id = c.num("aid", -1);
        JsonObject dig = find(digs, "uaid", id);
        if (dig == null) dig = find(digs, "aid", id);
        if (dig == null && start) {
            JsonObject award = award(c, id);
            dig = new JsonObject();
            dig.addProperty("uaid", nextId(c, "uaid"));
            dig.addProperty("aid", id);
            dig.addProperty("process", 0);
            dig.add("left", award.get("coin_cost"));
            digs.add(dig);
        }
        return dig;
    }

    private static JsonObject address(Call c) throws Fail {
        JsonObject a = find(me(c).getAsJsonArray("addresses"), "addr_id", c.num("addr_id", -1));
        if (a == null) throw new Fail(404002, "收货地址不存在");
        return a;
    }

    private static void fill(Call c, JsonObject a) throws Fail {
        for (String k : new String[]{"tel", "name", "area", "detail"}) {
            String v = c.str(k);
            if (v == null || v.trim().isEmpty()) throw new Fail(400201, "请填写完整的收货信息");
            a.addProperty(k, v);
        }
    }

    private static JsonArray page(JsonArray all, Call c) {
        JsonArray out = new JsonArray();
        int from = c.num("offset", 0), to = Math.min(all.size(), from + c.num("limit", 50));
        for (int i = from; i < to; i++) out.add(all.get(i));
        return out;
    }

    private static String time(long fromNow) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(System.currentTimeMillis() + fromNow));
    }
}
