/*
 * The stand-in backend's endpoints (see StubServer), by area. Paths are the app's, on any host.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.Fail;

final class Routes {
    private Routes() {
    }

    static void register(StubServer s) {
        start(s);
        DollRoutes.register(s);
        VipRoutes.register(s);
        TaskRoutes.register(s);
        DigRoutes.register(s);
        WabaoRoutes.register(s);
        RedPacketRoutes.register(s);
        NewsRoutes.register(s);
        MineRoutes.register(s);
        GroupRoutes.register(s);
    }

    /** Sign-in, token, user and version: the start of the app. */
    private static void start(StubServer s) {
        s.route("/api/v1/mobile/getcode", c -> {
            String tel = c.str("tel");
            if (tel == null || !tel.matches("1\\d{10}")) throw new Fail(400101, "手机号格式不正确");
            c.state.sendCode(tel);
            return null;
        });
        s.route("/api/v1/mobile/login", c -> {
            String tel = c.str("tel");
            if (!c.state.takeCode(tel, c.str("code"))) throw new Fail(400102, "验证码错误");
            JsonObject user = c.state.userByTel(tel);
            return login(c.state, user != null ? user : newUser(c.state, "tel", tel));
        });
        // WeChat's login: the code WeChat gave names the WeChat account (weixin_uid here).
        s.route("/api/v1/app/login/weixin", c -> {
            String code = c.str("code");
            if (code == null || code.isEmpty()) throw new Fail(400001, "参数不合法，请检查参数");
            for (JsonElement e : c.state.users()) {
                if (code.equals(e.getAsJsonObject().getAsJsonObject("user").get("weixin_uid").getAsString())) {
                    return login(c.state, e.getAsJsonObject());
                }
            }
            return login(c.state, newUser(c.state, "weixin_uid", code));
        });
        s.route("/api/v1/user/refresh/token", c -> {
            JsonObject user = c.user();
            c.state.revoke(c.token);
            JsonObject d = new JsonObject();
            d.addProperty("token", c.state.issueToken(user));
            return d;
        });
        s.route("/api/v1/user/get", StubServer.Call::user);
        s.route("/api/v1/version/get", c -> c.state.data.get("version"));
    }

    /** A new user from the seed's new_user, known by the given field (tel or weixin_uid). */
    private static JsonObject newUser(State state, String field, String value) {
        JsonObject user = state.data.getAsJsonObject("new_user").deepCopy();
        user.getAsJsonObject("user").addProperty("uid", state.nextId("uid"));
        user.getAsJsonObject("user").addProperty(field, value);
        state.users().add(user);
        return user;
    }

    static JsonObject login(State state, JsonObject user) {
        JsonObject d = new JsonObject();
        d.addProperty("token", state.issueToken(user));
        d.add("user", user.get("user"));
        return d;
    }
}
