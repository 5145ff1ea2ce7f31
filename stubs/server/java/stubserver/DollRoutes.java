/*
 * The stand-in backend's endpoints for the claw machines (room list, rounds, chests, prize details; jobs D1-D12) (see StubServer).
 * Seed: stub-doll.json. A round's MQTT side (broker, control topic, results) is GameServer, started with the first enter.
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

final class DollRoutes {
    private DollRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/v1/room/list", c -> page(c, area(c).getAsJsonArray("rooms")));
        s.route("/api/v1/banners", c -> area(c).get("banners"));
        s.route("/api/v1/room/game/list", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : area(c).getAsJsonArray("devices")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("room_id").getAsInt() != c.num("room_id", 0)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", d.get("id").getAsInt());
                o.addProperty("coin", room(c.state, d).get("coin").getAsInt());
                o.addProperty("game_state", d.get("game_state").getAsInt());
                o.add("award_img", room(c.state, d).get("award_img"));
                list.add(o);
            }
            return page(c, list);
        });
        s.route("/api/v1/room/game/get", c -> {
            JsonObject d = device(c.state, c.num("device_id", 0)), o = new JsonObject();
            for (String k : new String[]{"room_id", "player_uid", "lucky_value", "occupy_count", "occupy_diamond", "game_state", "state", "stream_state"}) o.add(k, d.get(k));
            o.add("device_id", d.get("id"));
            o.addProperty("viewer_count", d.getAsJsonArray("viewers").size());
            JsonObject ch = new JsonObject();
            ch.addProperty("channel_no", "zego_room_" + d.get("id"));
            JsonArray streams = new JsonArray();
            for (int i = 1; i <= 2; i++) {
                JsonObject st = new JsonObject();
                st.addProperty("position", i);
                st.addProperty("channel_no", "zego_room_" + d.get("id"));
                st.addProperty("master_no", "WWJ_" + d.get("id") + "_" + i);
                streams.add(st);
            }
            ch.add("list_stream", streams);
            o.add("lv_channel_list", ch);
            return o;
        });
        s.route("/api/v1/room/game/enter", c -> {
            JsonObject u = c.user(), d = device(c.state, c.num("device_id", 0));
            int uid = State.uid(u);
            JsonArray viewers = d.getAsJsonArray("viewers");
            boolean in = false;
            for (JsonElement v : viewers) in |= v.getAsJsonObject().get("uid").getAsInt() == uid;
            if (!in) {
                JsonObject v = new JsonObject();
                v.addProperty("uid", uid);
                v.add("avatar", u.getAsJsonObject("user").get("avatar"));
                v.add("nick_name", u.getAsJsonObject("user").get("nick_name"));
                viewers.add(v);
            }
            GameServer gs = GameServer.start(s);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("server_url", gs.url);
            o.put("user_name", "u" + uid);
            o.put("password", gs.password("u" + uid));
            o.put("topic", GameServer.deviceTopic(d.get("id").getAsInt()));
            o.put("all_server_topic", GameServer.ALL);
            JsonObject viewer = new JsonObject();
            viewer.add("list", viewers);
            o.put("viewer", viewer);
            return o;
        });
        s.route("/api/v1/room/game/start", c -> {
            JsonObject u = c.user(), d = device(c.state, c.num("device_id", 0)), room = room(c.state, d);
            int uid = State.uid(u), player = d.get("player_uid").getAsInt();
            if (player != 0 && player != uid) throw new Fail(500100, "娃娃机正在使用中");
            JsonObject assets = u.getAsJsonObject("user_assets");
            int coin = assets.get("coin").getAsInt(), cost = room.get("coin").getAsInt();
            if (coin < cost) throw new Fail(403024, "金币不足");
            assets.addProperty("coin", coin - cost);
            d.addProperty("player_uid", uid);
            d.addProperty("game_state", 2);
            d.addProperty("lucky_value", Math.min(100, d.get("lucky_value").getAsInt() + room.get("lucky_step").getAsInt()));
            GameServer gs = GameServer.start(s);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("user", assets);
            o.put("lucky_value", d.get("lucky_value").getAsInt());
            o.put("topic", gs.round(d.get("id").getAsInt(), uid));
            gs.deviceInfo(d.get("id").getAsInt());
            return o;
        });
        s.route("/api/v1/user/chest/heart_beat", c -> {
            area(c).getAsJsonObject("heartbeats").addProperty(String.valueOf(State.uid(c.user())), c.num("timestamp", 0));
            return null;
        });
        s.route("/api/v1/user/chest/state/get", c -> chest(c, State.uid(c.user())));
        s.route("/api/v1/user/chest/receive", c -> {
            JsonObject u = c.user(), assets = u.getAsJsonObject("user_assets"), cfg = area(c).getAsJsonObject("chest");
            if (chest(c, State.uid(u)).get("state").getAsInt() != 1) throw new Fail(500201, "宝箱还未到开启时间");
            int add = cfg.get("coin").getAsInt(), interval = cfg.get("interval").getAsInt();
            assets.addProperty("coin", assets.get("coin").getAsInt() + add);
            area(c).getAsJsonObject("chests").addProperty(String.valueOf(State.uid(u)), now() + interval);
            JsonObject o = chest(c, State.uid(u));
            o.add("coin", assets.get("coin"));
            o.add("diamond", assets.get("diamond"));
            o.addProperty("add_coin", add);
            return o;
        });
        // award/info (a room's prize by aid) is DigRoutes': the dig asks the same host and path.
        s.route("/api/v1/goods/result/list", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : records(c, c.num("result", 1))) list.add(r);
            return page(c, list);
        });
        s.route("/api/v1/goods/king/list", c -> {
            Map<Integer, JsonObject> kings = new LinkedHashMap<>();
            for (JsonObject r : records(c, 1)) {
                JsonObject k = kings.computeIfAbsent(r.get("uid").getAsInt(), uid -> {
                    JsonObject o = new JsonObject();
                    o.add("nick_name", r.get("nick_name"));
                    o.add("avatar", r.get("avatar"));
                    o.addProperty("count", 0);
                    return o;
                });
                k.addProperty("count", k.get("count").getAsInt() + 1);
            }
            List<JsonObject> list = new ArrayList<>(kings.values());
            list.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
            return list;
        });
    }

    static JsonObject area(Call c) {
        return c.state.area("doll");
    }

    static JsonObject device(State state, int id) throws Fail {
        for (JsonElement e : state.area("doll").getAsJsonArray("devices")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Fail(500102, "娃娃机不存在");
    }

    static JsonObject room(State state, JsonObject device) {
        for (JsonElement e : state.area("doll").getAsJsonArray("rooms")) {
            if (e.getAsJsonObject().get("id").getAsInt() == device.get("room_id").getAsInt()) return e.getAsJsonObject();
        }
        return null;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The user's chest: claimable (1) once its time has come, else closed (0) with the seconds left. */
    private static JsonObject chest(Call c, int uid) {
        JsonElement next = area(c).getAsJsonObject("chests").get(String.valueOf(uid));
        long left = next == null ? 0 : next.getAsLong() - now();
        JsonObject o = new JsonObject();
        o.addProperty("state", left > 0 ? 0 : 1);
        o.addProperty("count_down", Math.max(0, left));
        o.add("add_coin", area(c).getAsJsonObject("chest").get("coin"));
        return o;
    }

    /** The award's rounds with this result, newest first. */
    private static List<JsonObject> records(Call c, int result) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : area(c).getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("award_id").getAsInt() == c.num("award_id", 0) && r.get("result").getAsInt() == result) list.add(0, r);
        }
        return list;
    }

    private static JsonObject page(Call c, JsonArray all) {
        int offset = c.num("offset", 0), limit = c.num("limit", 20);
        JsonArray list = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }
}
