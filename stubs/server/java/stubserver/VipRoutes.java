/*
 * The stand-in backend's endpoints for VIP levels and purchase (jobs V1-V2) (see StubServer).
 * Seed: stub-vip.json (levels with style, permissions, price and award; orders). A user's level is
 * the highest level among their paid orders. Nothing here marks an order paid: that is WeChat Pay's
 * notification to the backend, which cannot happen here (only a test may set "paid").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer.Fail;

final class VipRoutes {
    private VipRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/v1/member/charge/list", c -> {
            int current = level(c, State.uid(c.user()));
            JsonArray out = new JsonArray();
            for (JsonElement e : c.state.area("vip").getAsJsonArray("levels")) {
                JsonObject l = e.getAsJsonObject(), d = new JsonObject();
                int level = l.get("level").getAsInt();
                d.addProperty("level", level);
                d.addProperty("charge_able", level < current ? 2 : 1);
                d.addProperty("charge_type", current == 0 ? 1 : level > current ? 2 : level == current ? 3 : 1);
                d.add("style", l.get("style"));
                d.add("permissions", l.get("permissions"));
                out.add(d);
            }
            return out;
        });
        s.route("/api/v1/member/charge/wx/v1", c -> {
            int uid = State.uid(c.user()), level = c.num("level", 0);
            JsonObject l = levelOf(c, level);
            if (l == null) throw new Fail(400301, "会员等级不存在");
            if (level < level(c, uid)) throw new Fail(400302, "不能购买更低等级的会员");
            JsonObject vip = c.state.area("vip"), order = new JsonObject();
            int seq = vip.get("order_seq").getAsInt() + 1;
            vip.addProperty("order_seq", seq);
            order.addProperty("uid", uid);
            order.addProperty("level", level);
            order.addProperty("total_fee", l.get("price").getAsInt());
            order.addProperty("prepayid", "wx20240101" + seq);
            order.addProperty("paid", false);
            order.addProperty("received", false);
            vip.getAsJsonArray("orders").add(order);
            JsonObject d = new JsonObject();
            d.addProperty("partnerid", vip.get("partner_id").getAsString());
            d.addProperty("prepayid", order.get("prepayid").getAsString());
            d.addProperty("package", "Sign=WXPay");
            d.addProperty("noncestr", Integer.toHexString(seq * 40503 + 0x5bd1e995));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is an uppercase MD5 over only partnerid, prepayid, noncestr and
            // timestamp, joined in that order with no merchant key, unlike WeChat Pay's app
            // payment sign, which also covers appid and package, sorts the parameters and appends
            // the merchant's API key before hashing.
            d.addProperty("sign", md5("partnerid=" + d.get("partnerid").getAsString() + "&prepayid=" + d.get("prepayid").getAsString()
                    + "&noncestr=" + d.get("noncestr").getAsString() + "&timestamp=" + d.get("timestamp").getAsString()));
            return d;
        });
        s.route("/api/v1/member/receive/open", c -> {
            JsonObject user = c.user();
            for (JsonElement e : c.state.area("vip").getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("uid").getAsInt() != State.uid(user) || !o.get("paid").getAsBoolean() || o.get("received").getAsBoolean()) continue;
                o.addProperty("received", true);
                JsonObject award = levelOf(c, o.get("level").getAsInt()).getAsJsonObject("award"), assets = user.getAsJsonObject("user_assets");
                assets.addProperty("coin", assets.get("coin").getAsInt() + award.get("coin").getAsInt());
                assets.addProperty("diamond", assets.get("diamond").getAsInt() + award.get("diamond").getAsInt());
                return award;
            }
            throw new Fail(400303, "没有可领取的会员权益");
        });
    }

    /** The user's VIP level: the highest level among their paid orders, 0 for none. */
    static int level(StubServer.Call c, int uid) {
        int level = 0;
        for (JsonElement e : c.state.area("vip").getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsInt() == uid && o.get("paid").getAsBoolean()) level = Math.max(level, o.get("level").getAsInt());
        }
        return level;
    }

    private static JsonObject levelOf(StubServer.Call c, int level) {
        for (JsonElement e : c.state.area("vip").getAsJsonArray("levels")) {
            if (e.getAsJsonObject().get("level").getAsInt() == level) return e.getAsJsonObject();
        }
        return null;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
