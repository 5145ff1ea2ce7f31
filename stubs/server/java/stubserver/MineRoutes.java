/*
 * The stand-in backend's endpoints for the mine tab and account: profile, binding, wallet, invites, feedback, help pages (jobs M1-M18) (see StubServer).
 * Seed: stub-mine.json; each user's wallet (money in fen, logs, withdrawals, invitees, claimed invite
 * tiers, the code they entered) lives under "wallets" by uid. Coins are the user's user_assets.coin.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

final class MineRoutes {
    /** With the zone offset, as the withdrawal records read it (the other logs read the date and time before it). */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    private MineRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/v1/user/assets/log", c -> list(wallet(c).getAsJsonArray("assets_log"), 0, c.num("limit", 10)));
        s.route("/api/v1/user/fortune/log", c -> list(wallet(c).getAsJsonArray("fortune_log"), 0, c.num("limit", 10)));
        // Coins the user's invitees brought and how many they are.
        s.route("/api/v1/user/qm/income", c -> {
            int coin = 0;
            JsonArray invitees = wallet(c).getAsJsonArray("invitees");
            for (JsonElement e : invitees) coin += e.getAsJsonObject().get("gold").getAsInt();
            JsonObject d = new JsonObject();
            d.addProperty("coin", coin);
            d.addProperty("miner", invitees.size());
            return d;
        });
        // Coins to money, one fen per coin.
        s.route("/api/v1/user/exchange", c -> {
            int coin = c.num("coin", 0);
            JsonObject assets = c.user().getAsJsonObject("user_assets");
            if (coin < 25 || coin > 200000) throw new Fail(400001, "参数不合法，请检查参数");
            if (coin > assets.get("coin").getAsInt()) throw new Fail(403025, "金币不足");
            assets.addProperty("coin", assets.get("coin").getAsInt() - coin);
            JsonObject w = wallet(c);
            w.addProperty("money", w.get("money").getAsInt() + coin);
            log(w, "assets_log", "coin", coin, 9).addProperty("add_sub", 2);
            log(w, "fortune_log", "amount", coin, 8);
            return null;
        });
        s.route("/api/v1/withdraw/apply", c -> {
            JsonObject w = wallet(c);
            int amount = (int) Math.round(c.body.has("amount") ? c.body.get("amount").getAsDouble() : 0);
            JsonElement tel = c.user().getAsJsonObject("user").get("tel");
            if (tel == null || tel.isJsonNull() || tel.getAsString().isEmpty()) throw new Fail(403014, "请先绑定手机号");
            if (amount <= 0) throw new Fail(400001, "参数不合法，请检查参数");
            if (amount > w.get("money").getAsInt()) throw new Fail(403025, "余额不足");
            w.addProperty("money", w.get("money").getAsInt() - amount);
            JsonObject r = log(w, "withdraws", "withdraw_money", amount, 0);
            r.remove("type");
            r.addProperty("state", 1);
            log(w, "fortune_log", "amount", amount, 3);
            return null;
        });
        // A help page by title (the wallet's 赚钱攻略, the lucky dig's 活动规则), as QueusActivity loads it.
        s.route("/help", c -> {
            String title = c.str("title");
            JsonElement text = title == null ? null : seed(c).getAsJsonObject("help").get(title);
            if (text == null) return new StubServer.Raw(404, "text/plain; charset=utf-8", "no help page " + title);
            return new StubServer.Raw(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + title + "</title></head><body><h1>" + title + "</h1>" + text.getAsString() + "</body></html>");
        });
        s.route("/api/v1/withdraw/list", c -> list(wallet(c).getAsJsonArray("withdraws"), c.num("offset", 0), c.num("limit", 10)));
        // A code to the phone (as an SMS) and a seq that must come back with it.
        s.route("/api/v1/user/bind/tel/send/code", c -> {
            c.user();
            String tel = c.str("tel");
            if (tel == null || !tel.matches("1\\d{10}")) throw new Fail(400101, "手机号格式不正确");
            String seq = UUID.randomUUID().toString();
            seed(c).getAsJsonObject("bind_seqs").addProperty(seq, tel);
            c.state.sendCode(tel);
            JsonObject d = new JsonObject();
            d.addProperty("seq", seq);
            return d;
        });
        s.route("/api/v1/user/bind/tel", c -> {
            JsonObject user = c.user().getAsJsonObject("user"), seqs = seed(c).getAsJsonObject("bind_seqs");
            String tel = c.str("tel"), seq = c.str("seq");
            if (seq == null || !seqs.has(seq) || !seqs.get(seq).getAsString().equals(tel) || !c.state.takeCode(tel, c.str("code"))) {
                throw new Fail(400102, "验证码错误");
            }
            JsonObject other = c.state.userByTel(tel);
            if (other != null && other.getAsJsonObject("user") != user) throw new Fail(403005, "该手机号已绑定其他账号");
            seqs.remove(seq);
            user.addProperty("tel", tel);
            return null;
        });
        // The invite tiers: 1 reached and unclaimed, 2 claimed, 0 not reached.
        s.route("/api/v1/user/invite/info", c -> {
            JsonObject d = new JsonObject();
            d.add("invite_code", c.user().getAsJsonObject("user").get("invite_code"));
            JsonArray tasks = new JsonArray();
            for (JsonElement e : seed(c).getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("state", state(c, t));
                tasks.add(t);
            }
            d.add("task", tasks);
            return d;
        });
        s.route("/api/v1/user/invite/list", c -> list(wallet(c).getAsJsonArray("invitees"), 0, Integer.MAX_VALUE));
        s.route("/api/v1/user/invite/task/reward", c -> {
            for (JsonElement e : seed(c).getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("id").getAsInt() != c.num("id", -1)) continue;
                if (state(c, t) != 1) throw new Fail(500016, state(c, t) == 2 ? "奖励已领取" : "邀请人数未达到");
                JsonObject w = wallet(c);
                w.getAsJsonArray("claimed").add(t.get("id"));
                w.addProperty("money", w.get("money").getAsInt() + t.get("amount").getAsInt());
                log(w, "fortune_log", "amount", t.get("amount").getAsInt(), 7);
                return null;
            }
            throw new Fail(400001, "参数不合法，请检查参数");
        });
        // Another user's invite code, once per user.
        s.route("/api/v1/user/invite/code/input", c -> {
            JsonObject w = wallet(c);
            String code = c.str("code") == null ? "" : c.str("code").trim();
            boolean known = seed(c).getAsJsonArray("inviter_codes").contains(new JsonPrimitive(code));
            for (JsonElement u : c.state.users()) {
                JsonObject o = u.getAsJsonObject().getAsJsonObject("user");
                known |= o.get("invite_code").getAsString().equals(code) && o != c.user().getAsJsonObject("user");
            }
            if (!known) throw new Fail(400001, "参数不合法，请检查参数");
            if (!w.get("invited_by").getAsString().isEmpty()) throw new Fail(500015, "您已经填写过邀请码了");
            w.addProperty("invited_by", code);
            return null;
        });
        // The same upload tokens as publishing: the feedback image goes up under the key the reply names.
        s.route("/api/v1/user/feedback/update/token", NewsRoutes::uploadToken);
        s.route("/api/v1/user/feedback/submit", c -> {
            if (c.str("tel") == null || c.str("problem") == null || c.str("category") == null) throw new Fail(400001, "参数不合法，请检查参数");
            wallet(c).getAsJsonArray("feedback").add(c.body);
            return null;
        });
        // The share reward: coins for a share answered by WeChat, an article's or the app's.
        s.route("/api/v1/user/share", c -> {
            int coin = seed(c).get("share_coin").getAsInt();
            JsonObject assets = c.user().getAsJsonObject("user_assets");
            assets.addProperty("coin", assets.get("coin").getAsInt() + coin);
            log(wallet(c), "assets_log", "coin", coin, 8).addProperty("add_sub", 1);
            return null;
        });
    }

    private static JsonObject seed(Call c) {
        return c.state.area("mine");
    }

    /** The signed-in user's wallet, made from the default on first use. */
    static JsonObject wallet(Call c) throws Fail {
        String uid = String.valueOf(State.uid(c.user()));
        JsonObject wallets = seed(c).getAsJsonObject("wallets");
        if (!wallets.has(uid)) wallets.add(uid, seed(c).getAsJsonObject("wallet_default").deepCopy());
        return wallets.getAsJsonObject(uid);
    }

    private static int state(Call c, JsonObject task) throws Fail {
        if (wallet(c).getAsJsonArray("claimed").contains(task.get("id"))) return 2;
        return c.user().getAsJsonObject("invite_record").get("valid").getAsInt() >= task.get("count").getAsInt() ? 1 : 0;
    }

    /** Appends a dated record to one of the wallet's logs and returns it. */
    private static JsonObject log(JsonObject wallet, String name, String field, int value, int type) {
        JsonObject r = new JsonObject();
        r.addProperty(field, value);
        r.addProperty("type", type);
        r.addProperty("created_at", OffsetDateTime.now().format(TIME));
        wallet.getAsJsonArray(name).add(r);
        return r;
    }

    /** A page of a log, newest first: {count, list}. */
    private static JsonObject list(JsonArray all, int offset, int limit) {
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1 - offset; i >= 0 && page.size() < limit; i--) page.add(all.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("count", all.size());
        d.add("list", page);
        return d;
    }
}
