/*
 * The stand-in backend's in-memory state (see StubServer): the seed from stub-data.json plus what the
 * requests change (tokens, SMS codes, users, balances, uploaded files). reset() brings back the seed.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class State {
    public JsonObject data;
    /** token -> uid */
    private final Map<String, Integer> tokens = new HashMap<>();
    /** phone -> last code sent */
    final Map<String, String> codes = new HashMap<>();
    /** The "SMS" messages the server has sent, newest last. */
    public final List<String> sms = new CopyOnWriteArrayList<>();
    private int codeSeq = 4821;
    /** The upload host's stored files: key -> bytes, served under /files/<key>. */
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    State() {
        reset();
    }

    /** An area's own seed, stub-<name>.json beside stub-data.json, loaded on first use after reset(). */
    public synchronized JsonObject area(String name) {
        if (!data.has("area_" + name)) {
            data.add("area_" + name, JsonParser.parseReader(new InputStreamReader(
                    State.class.getResourceAsStream("/stub-" + name + ".json"), StandardCharsets.UTF_8)));
        }
        return data.getAsJsonObject("area_" + name);
    }

    public synchronized void reset() {
        data = JsonParser.parseReader(new InputStreamReader(
                State.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
        codes.clear();
        sms.clear();
        files.clear();
    }

    public JsonArray users() {
        return data.getAsJsonArray("users");
    }

    /** A user as user/get gives it: {user{uid, tel, ...}, user_assets{coin, ...}, invite_record{...}}. */
    public JsonObject user(int uid) {
        for (JsonElement e : users()) if (uid(e.getAsJsonObject()) == uid) return e.getAsJsonObject();
        return null;
    }

    public static int uid(JsonObject user) {
        return user.getAsJsonObject("user").get("uid").getAsInt();
    }

    public JsonObject userByTel(String tel) {
        for (JsonElement e : users()) {
            JsonElement t = e.getAsJsonObject().getAsJsonObject("user").get("tel");
            if (t != null && !t.isJsonNull() && t.getAsString().equals(tel)) return e.getAsJsonObject();
        }
        return null;
    }

    public synchronized JsonObject userByToken(String token) {
        Integer uid = tokens.get(token);
        return uid == null ? null : user(uid);
    }

    /** A new token for the user, as a login or a refresh gives. */
    public synchronized String issueToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, uid(user));
        return t;
    }

    public synchronized void revoke(String token) {
        tokens.remove(token);
    }

    /** Sends a login code to a phone: logged as an SMS would be. */
    public synchronized String sendCode(String tel) {
        String code = String.valueOf(codeSeq = (codeSeq * 31 + 7) % 9000 + 1000);
        codes.put(tel, code);
        sms.add(tel + ": " + code);
        System.out.println("[stub sms] " + tel + " code " + code);
        return code;
    }

    public synchronized boolean takeCode(String tel, String code) {
        if (tel == null || code == null || !code.equals(codes.get(tel))) return false;
        codes.remove(tel);
        return true;
    }

    public int nextId(String counter) {
        JsonObject ids = data.getAsJsonObject("ids");
        int id = ids.get(counter).getAsInt() + 1;
        ids.addProperty(counter, id);
        return id;
    }
}
