/*
 * The stand-in backend's endpoints for lucky-number digs (jobs W1-W3) (see StubServer).
 * Seed: stub-wabao.json (people, products, issues with their buyers). Every order gives the next numbers of its
 * issue (10000001 on); the order that fills an issue draws its lucky number and ends it (state 3).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

final class WabaoRoutes {
    private static final int FIRST_NUMBER = 10000001;

    private WabaoRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/v1/wabao/issue/list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : desc(issues(c))) {
                JsonObject r = issue(i);
                r.addProperty("product_id", i.get("product_id").getAsInt());
                r.add("product", product(c, i, false));
                rows.add(r);
            }
            return list(page(c, rows), -1);
        });
        s.route("/api/v1/wabao/lucky/list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : desc(issues(c))) {
                if (i.get("state").getAsInt() != 3) continue;
                JsonObject r = person(c, i.get("lucky_uid").getAsInt());
                r.addProperty("product_name", product(c, i, false).get("name").getAsString());
                r.addProperty("issue_id", i.get("id").getAsInt());
                r.addProperty("issue_no", i.get("id").getAsInt());
                r.addProperty("total_count", i.get("total_count").getAsInt());
                rows.add(r);
            }
            return page(c, rows);
        });
        s.route("/api/v1/wabao/issue/get", c -> {
            JsonObject i = find(c, c.num("issue_id", 0)), d = new JsonObject();
            d.add("issue", issue(i));
            d.add("product", product(c, i, true));
            JsonArray mine = new JsonArray();
            Integer uid = uid(c);
            for (JsonObject o : orders(c, i)) {
                if (uid != null && o.get("uid").getAsInt() == uid) {
                    for (JsonElement n : o.getAsJsonArray("numbers")) mine.add(n.getAsString());
                }
            }
            d.add("numbers", mine);
            return d;
        });
        s.route("/api/v1/wabao/product/won/list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : desc(issues(c))) {
                if (i.get("state").getAsInt() != 3 || i.get("product_id").getAsInt() != c.num("product_id", 0)) continue;
                JsonObject r = person(c, i.get("lucky_uid").getAsInt());
                r.addProperty("issue_id", i.get("id").getAsInt());
                r.addProperty("lucky_number", i.get("lucky_number").getAsInt());
                rows.add(r);
            }
            return list(page(c, rows), rows.size());
        });
        s.route("/api/v1/wabao/issue/participant/list", c -> {
            Map<Integer, JsonObject> people = new LinkedHashMap<>();
            for (JsonObject o : orders(c, find(c, c.num("issue_id", 0)))) {
                people.putIfAbsent(o.get("uid").getAsInt(), person(c, o.get("uid").getAsInt()));
            }
            return list(page(c, new ArrayList<>(people.values())), people.size());
        });
        s.route("/api/v1/wabao/bangwa/list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject i = find(c, c.num("issue_id", 0));
            if (i.has("helpers")) {
                for (JsonElement h : i.getAsJsonArray("helpers")) {
                    JsonObject r = person(c, h.getAsJsonArray().get(0).getAsInt());
                    r.addProperty("count", h.getAsJsonArray().get(1).getAsInt());
                    rows.add(r);
                }
            }
            return list(page(c, rows), rows.size());
        });
        s.route("/api/v1/wabao/order/add", c -> {
            JsonObject user = c.user(), i = find(c, c.num("issue_id", 0));
            int count = c.num("count", 1), cost = i.get("coin").getAsInt() * count;
            if (i.get("state").getAsInt() != 1 || i.get("sold_count").getAsInt() + count > i.get("total_count").getAsInt()) {
                throw new Fail(500402, "本期已完成，等待开奖");
            }
            JsonObject assets = user.getAsJsonObject("user_assets");
            if (assets.get("coin").getAsInt() < cost) throw new Fail(403024, "金币不足");
            assets.addProperty("coin", assets.get("coin").getAsInt() - cost);
            JsonObject o = buy(c.state.area("wabao"), i, State.uid(user), count);
            JsonObject d = new JsonObject();
            d.addProperty("number", o.getAsJsonArray("numbers").get(0).getAsInt());
            return d;
        });
        s.route("/api/v1/wabao/order/list", c -> {
            int uid = State.uid(c.user());
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : area(c).getAsJsonArray("orders")) all.add(e.getAsJsonObject());
            for (JsonObject o : desc(all)) {
                if (o.get("uid").getAsInt() != uid) continue;
                JsonObject i = find(c, o.get("issue_id").getAsInt()), r = new JsonObject(), p = product(c, i, false);
                r.addProperty("issue_id", i.get("id").getAsInt());
                r.addProperty("product_id", i.get("product_id").getAsInt());
                r.add("issue", issue(i));
                p.addProperty("coin", i.get("coin").getAsInt());
                p.addProperty("state", i.get("lucky_uid").getAsInt() == uid ? 2 : 1);
                r.add("product", p);
                rows.add(r);
            }
            return list(page(c, rows), -1);
        });
    }

    /** The area's state; on first use after a reset the seeded buyers become orders with their numbers. */
    private static JsonObject area(Call c) {
        JsonObject a = c.state.area("wabao");
        if (!a.has("orders")) {
            a.add("orders", new JsonArray());
            for (JsonElement e : a.getAsJsonArray("issues")) {
                JsonObject i = e.getAsJsonObject();
                i.addProperty("sold_count", 0);
                i.addProperty("state", 1);
                i.addProperty("lucky_number", 0);
                i.addProperty("lucky_uid", 0);
                for (JsonElement b : i.getAsJsonArray("buyers")) {
                    buy(a, i, b.getAsJsonArray().get(0).getAsInt(), b.getAsJsonArray().get(1).getAsInt());
                }
            }
        }
        return a;
    }

    /** One order of count numbers; when it fills the issue, the issue ends with its lucky number drawn. */
    private static JsonObject buy(JsonObject a, JsonObject i, int uid, int count) {
        JsonObject o = new JsonObject();
        JsonArray numbers = new JsonArray();
        int sold = i.get("sold_count").getAsInt();
        for (int k = 0; k < count; k++) numbers.add(FIRST_NUMBER + sold + k);
        o.addProperty("id", a.getAsJsonArray("orders").size() + 1);
        o.addProperty("uid", uid);
        o.addProperty("issue_id", i.get("id").getAsInt());
        o.add("numbers", numbers);
        a.getAsJsonArray("orders").add(o);
        i.addProperty("sold_count", sold + count);
        int total = i.get("total_count").getAsInt();
        if (sold + count == total) {
            int lucky = i.has("lucky") ? i.get("lucky").getAsInt() : FIRST_NUMBER + (i.get("id").getAsInt() * 7) % total;
            i.addProperty("state", 3);
            i.addProperty("lucky_number", lucky);
            for (JsonElement e : a.getAsJsonArray("orders")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("issue_id").equals(i.get("id")) && x.getAsJsonArray("numbers").contains(new com.google.gson.JsonPrimitive(lucky))) {
                    i.addProperty("lucky_uid", x.get("uid").getAsInt());
                }
            }
        }
        return o;
    }

    private static List<JsonObject> issues(Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : area(c).getAsJsonArray("issues")) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject find(Call c, int id) throws Fail {
        for (JsonObject i : issues(c)) if (i.get("id").getAsInt() == id) return i;
        throw new Fail(404001, "期数不存在");
    }

    private static List<JsonObject> orders(Call c, JsonObject i) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : area(c).getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("issue_id").equals(i.get("id"))) l.add(e.getAsJsonObject());
        }
        return l;
    }

    private static JsonObject issue(JsonObject i) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "coin", "lucky_number", "lucky_uid", "sold_count", "total_count", "state"}) {
            r.add(k, i.get(k));
        }
        return r;
    }

    private static JsonObject product(Call c, JsonObject i, boolean detail) {
        for (JsonElement e : area(c).getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (p.get("id").getAsInt() != i.get("product_id").getAsInt()) continue;
            if (!detail) {
                p.remove("imgs");
                p.remove("detail_img");
            }
            return p;
        }
        return null;
    }

    /** nick_name and avatar of an app user or of a seeded person. */
    private static JsonObject person(Call c, int uid) {
        JsonObject u = c.state.user(uid), r = new JsonObject();
        JsonObject p = u != null ? u.getAsJsonObject("user") : area(c).getAsJsonObject("people").getAsJsonObject(String.valueOf(uid));
        r.add("nick_name", p.get("nick_name"));
        r.add("avatar", p.get("avatar"));
        return r;
    }

    private static Integer uid(Call c) {
        try {
            return State.uid(c.user());
        } catch (Fail f) {
            return null;
        }
    }

    private static List<JsonObject> desc(List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>(l);
        r.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        return r;
    }

    private static List<JsonObject> page(Call c, List<JsonObject> rows) {
        int from = Math.min(c.num("offset", 0), rows.size());
        return rows.subList(from, Math.min(rows.size(), from + c.num("limit", 10)));
    }

    /** {count, list}; a count below 0 is left out. */
    private static JsonObject list(List<JsonObject> rows, int count) {
        JsonObject d = new JsonObject();
        if (count >= 0) d.addProperty("count", count);
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        d.add("list", a);
        return d;
    }
}
