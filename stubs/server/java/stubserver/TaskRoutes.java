/*
 * The stand-in backend's endpoints for tasks, sign-in, chests and lottery (jobs T1-T5) (see StubServer).
 * Seed: stub-task.json; each user's own state (streak, chest time, tickets, luck) lives under "users".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

final class TaskRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private TaskRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/v1/user/check_in/info", c -> {
            JsonObject d = new JsonObject(), in = new JsonObject(), me = mine(c);
            in.addProperty("continuous_days", streak(me));
            in.add("latest_check_in_time", me.get("latest_check_in_time"));
            d.add("check_in", in);
            JsonArray config = new JsonArray();
            for (JsonElement coin : seed(c).getAsJsonArray("check_in_coins")) {
                JsonObject o = new JsonObject();
                o.add("coin", coin);
                config.add(o);
            }
            d.add("config", config);
            return d;
        });
        // Once a day: the streak goes on from yesterday (after day 7 it starts again at day 1), else restarts.
        s.route("/api/v1/user/check_in", c -> {
            JsonObject me = mine(c);
            if (day(me.get("latest_check_in_time").getAsString()).equals(LocalDate.now())) throw new Fail(403, "今天已经签到过了");
            int days = streak(me) % 7;
            int coin = seed(c).getAsJsonArray("check_in_coins").get(days).getAsInt();
            me.addProperty("continuous_days", days + 1);
            me.addProperty("latest_check_in_time", LocalDateTime.now().format(TIME));
            addCoin(c, coin);
            JsonObject d = new JsonObject();
            d.addProperty("coin", coin);
            return d;
        });
        // New-hand tasks (type 1) the user has done are left out: the WeChat bind once bound.
        s.route("/api/v1/user/task/info", c -> {
            boolean bound = !c.user().getAsJsonObject("user").get("weixin_uid").getAsString().isEmpty();
            JsonArray out = new JsonArray();
            for (JsonElement t : seed(c).getAsJsonArray("tasks")) {
                if (!(bound && t.getAsJsonObject().get("id").getAsInt() == 2)) out.add(t);
            }
            return out;
        });
        s.route("/api/v1/user/chest/open", c -> {
            JsonObject me = mine(c), chest = seed(c).getAsJsonObject("chest");
            String next = me.get("next_chest_time").getAsString();
            if (!next.isEmpty() && LocalDateTime.parse(next, TIME).isAfter(LocalDateTime.now())) throw new Fail(403, "宝箱还未到开启时间");
            next = LocalDateTime.now().plusHours(chest.get("hours").getAsInt()).format(TIME);
            me.addProperty("next_chest_time", next);
            addCoin(c, chest.get("coin").getAsInt());
            JsonObject d = new JsonObject(), record = new JsonObject();
            d.add("coin", chest.get("coin"));
            d.addProperty("state", 0);
            record.addProperty("latest_open_time", next);
            d.add("record", record);
            return d;
        });
        s.route("/api/v1/lottery/ticket", c -> {
            JsonObject d = new JsonObject(), tickets = mine(c).getAsJsonObject("tickets");
            for (String lv : new String[]{"lv_1", "lv_2", "lv_3"}) {
                JsonObject o = new JsonObject();
                o.add("count", tickets.get(lv));
                o.add("rate", seed(c).getAsJsonObject("levels").getAsJsonObject(lv).get("rate"));
                d.add(lv, o);
            }
            return d;
        });
        // Spends the best ticket; luck grows by the level's rate and each full 100 wins a stamp, else coins.
        s.route("/api/v1/lottery", c -> {
            JsonObject me = mine(c), tickets = me.getAsJsonObject("tickets");
            String lv = tickets.get("lv_3").getAsInt() > 0 ? "lv_3" : tickets.get("lv_2").getAsInt() > 0 ? "lv_2" : "lv_1";
            if (tickets.get(lv).getAsInt() <= 0) throw new Fail(403, "没有抽奖券");
            tickets.addProperty(lv, tickets.get(lv).getAsInt() - 1);
            JsonObject level = seed(c).getAsJsonObject("levels").getAsJsonObject(lv);
            int luck = me.get("luck").getAsInt() + level.get("rate").getAsInt();
            int stamp = luck >= 100 ? 1 : 0, coin = stamp == 1 ? 0 : level.get("coin").getAsInt();
            me.addProperty("luck", luck % 100);
            me.addProperty("stamp", me.get("stamp").getAsInt() + stamp);
            addCoin(c, coin);
            JsonObject record = new JsonObject(), user = c.user().getAsJsonObject("user");
            record.add("avatar", user.get("avatar"));
            record.add("nick_name", user.get("nick_name"));
            record.addProperty("create_time", LocalDateTime.now().format(TIME));
            record.addProperty("stamp", stamp);
            JsonArray all = new JsonArray();
            all.add(record);
            all.addAll(seed(c).getAsJsonArray("records"));
            seed(c).add("records", all);
            JsonObject d = new JsonObject();
            d.addProperty("coin", coin);
            d.addProperty("stamp", stamp);
            return d;
        });
        s.route("/api/v1/lottery/list", c -> {
            c.user();
            return seed(c).get("records");
        });
        // The new-user red packet: once per user, in fen.
        s.route("/api/v1/user/new/hb", c -> {
            JsonObject me = mine(c);
            if (me.get("new_hb").getAsBoolean()) throw new Fail(403, "新人红包已领取");
            me.addProperty("new_hb", true);
            JsonObject d = new JsonObject();
            d.add("amount", seed(c).get("new_hb_amount"));
            return d;
        });
    }

    private static JsonObject seed(Call c) {
        return c.state.area("task");
    }

    /** The signed-in user's task state, made from user_default on first use. */
    private static JsonObject mine(Call c) throws Fail {
        String uid = String.valueOf(State.uid(c.user()));
        JsonObject users = seed(c).getAsJsonObject("users");
        if (!users.has(uid)) users.add(uid, seed(c).getAsJsonObject("user_default").deepCopy());
        return users.getAsJsonObject(uid);
    }

    /** The streak still counts when the last sign-in was today or yesterday. */
    private static int streak(JsonObject me) {
        LocalDate last = day(me.get("latest_check_in_time").getAsString());
        return last.isBefore(LocalDate.now().minusDays(1)) ? 0 : me.get("continuous_days").getAsInt();
    }

    private static LocalDate day(String time) {
        return time.isEmpty() ? LocalDate.MIN : LocalDateTime.parse(time, TIME).toLocalDate();
    }

    private static void addCoin(Call c, int coin) throws Fail {
        JsonObject assets = c.user().getAsJsonObject("user_assets");
        assets.addProperty("coin", assets.get("coin").getAsInt() + coin);
    }
}
