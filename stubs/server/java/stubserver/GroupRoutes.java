/*
 * The stand-in backend's endpoints for groups (jobs Q1-Q4) (see StubServer). Seed: stub-group.json
 * (article classes and posts, the edit form's config, every user's groups, share income by group
 * and day). Everything a user sees or changes is limited to their own groups.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import stubserver.StubServer.Fail;

final class GroupRoutes {
    private GroupRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/v1/qun/menu/list", c -> {
            JsonObject d = new JsonObject(), g = c.state.area("group");
            d.add("qun_class", g.get("qun_class"));
            JsonArray quns = new JsonArray();
            for (JsonObject q : mine(c)) {
                JsonObject o = new JsonObject();
                o.add("id", q.get("id"));
                o.add("name", q.get("name"));
                quns.add(o);
            }
            d.add("quns", quns);
            return d;
        });
        s.route("/api/v1/qun/post/list", c -> {
            JsonObject g = c.state.area("group"), d = new JsonObject();
            String key = c.body.has("qun_id") ? "qun_id" : "class_id";
            int id = c.num(key, -1);
            if (key.equals("qun_id")) own(c, id);
            JsonArray list = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("posts")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has(key) && p.get(key).getAsInt() == id) {
                    JsonObject o = new JsonObject();
                    o.add("title", p.get("title"));
                    o.add("short_url", p.get("short_url"));
                    list.add(o);
                }
            }
            d.add("list", list);
            d.add("list_format", g.get("list_format"));
            d.add("format", g.get("format"));
            return d;
        });
        s.route("/api/v1/qun/personal", c -> {
            JsonObject user = c.user(), d = new JsonObject(), income = new JsonObject(), u = new JsonObject();
            for (String k : new String[]{"uid", "nick_name", "avatar"}) u.add(k, user.getAsJsonObject("user").get(k));
            int sum = 0, today = 0;
            for (JsonObject i : income(c)) {
                sum += i.get("coin").getAsInt();
                if (i.get("days_ago").getAsInt() == 0) today += i.get("coin").getAsInt();
            }
            income.addProperty("sum_coin", sum);
            income.addProperty("today_coin", today);
            d.add("user", u);
            d.add("income", income);
            return d;
        });
        s.route("/api/v1/qun/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject q : mine(c)) {
                JsonObject o = new JsonObject();
                o.add("id", q.get("id"));
                o.add("name", q.get("name"));
                out.add(o);
            }
            return out;
        });
        s.route("/api/v1/qun/update/config", c -> {
            c.user();
            return c.state.area("group").get("config");
        });
        s.route("/api/v1/qun/get", c -> own(c, c.num("qun_id", -1)));
        s.route("/api/v1/qun/add", c -> {
            JsonObject g = c.state.area("group"), q = new JsonObject();
            int id = g.get("qun_seq").getAsInt() + 1;
            g.addProperty("qun_seq", id);
            q.addProperty("id", id);
            q.addProperty("uid", State.uid(c.user()));
            fill(c, q);
            g.getAsJsonArray("quns").add(q);
            return null;
        });
        s.route("/api/v1/qun/update", c -> {
            fill(c, own(c, c.num("qun_id", -1)));
            return null;
        });
        s.route("/api/v1/qun/del", c -> {
            c.state.area("group").getAsJsonArray("quns").remove(own(c, c.num("qun_id", -1)));
            return null;
        });
        s.route("/api/v1/qun/share/income/yesterday", c -> {
            JsonArray out = new JsonArray();
            int offset = c.num("offset", 0), limit = c.num("limit", 20), n = 0;
            for (JsonObject q : mine(c)) {
                int coin = 0;
                for (JsonObject i : income(c)) {
                    if (i.get("qun_id").equals(q.get("id")) && i.get("days_ago").getAsInt() == 1) coin += i.get("coin").getAsInt();
                }
                if (coin == 0 || n++ < offset || out.size() >= limit) continue;
                JsonObject o = new JsonObject();
                o.add("name", q.get("name"));
                o.addProperty("coin", coin);
                out.add(o);
            }
            return out;
        });
        s.route("/api/v1/qun/share/income/historical", c -> {
            int days = c.num("day", 7);
            Map<Integer, Integer> byDay = new TreeMap<>();
            for (JsonObject i : income(c)) {
                int ago = i.get("days_ago").getAsInt();
                if (ago >= 1 && ago < days) byDay.merge(ago, i.get("coin").getAsInt(), Integer::sum);
            }
            JsonArray out = new JsonArray();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            for (Map.Entry<Integer, Integer> e : byDay.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("date", f.format(new Date(System.currentTimeMillis() - e.getKey() * 86400000L)));
                o.addProperty("coin", e.getValue());
                out.add(o);
            }
            return out;
        });
    }

    /** The signed-in user's groups. */
    private static java.util.List<JsonObject> mine(StubServer.Call c) throws Fail {
        int uid = State.uid(c.user());
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : c.state.area("group").getAsJsonArray("quns")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == uid) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** One of the user's groups, or 400402 for another's or a missing one. */
    private static JsonObject own(StubServer.Call c, int id) throws Fail {
        for (JsonObject q : mine(c)) if (q.get("id").getAsInt() == id) return q;
        throw new Fail(400402, "群不存在");
    }

    /** The share income of the user's groups. */
    private static java.util.List<JsonObject> income(StubServer.Call c) throws Fail {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        java.util.List<JsonObject> quns = mine(c);
        for (JsonElement e : c.state.area("group").getAsJsonArray("income")) {
            for (JsonObject q : quns) if (q.get("id").equals(e.getAsJsonObject().get("qun_id"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Sets a group's fields from an add or update body, checked against the config. */
    private static void fill(StubServer.Call c, JsonObject q) throws Fail {
        JsonObject config = c.state.area("group").getAsJsonObject("config");
        String name = c.str("name");
        if (name == null || name.trim().isEmpty()) throw new Fail(400401, "请输入群名");
        int platform = c.num("platform", 0), people = c.num("people", 0);
        if (platform < 0 || platform >= config.getAsJsonArray("platform").size()
                || people < 0 || people >= config.getAsJsonArray("people_count_format").size()) throw new Fail(400403, "参数错误");
        JsonArray channels = new JsonArray();
        for (JsonElement e : c.body.getAsJsonArray("channels")) {
            JsonObject ch = new JsonObject();
            ch.add("id", e);
            channels.add(ch);
        }
        if (channels.size() == 0 || channels.size() > 5) throw new Fail(400403, "参数错误");
        q.addProperty("name", name.trim());
        q.addProperty("platform", platform);
        q.addProperty("is_owner", c.body.get("is_owner").getAsBoolean());
        q.addProperty("people_count", people);
        q.addProperty("address", c.str("address"));
        q.add("channels", channels);
    }
}
