/*
 * The stand-in backend's endpoints for news, articles, comments, channels and publishing (jobs N1-N6) (see StubServer).
 * Seed: stub-news.json. Posts and comments are shared (a post is listed once reviewed, state 2; a new post waits
 * with state 1); likes, comment likes and read rewards are kept per user. The Qiniu upload host (plain HTTP, path
 * "/", the SDK's form upload) takes only tokens that uploadToken issued, keeps the file under the key the upload
 * names (else its content hash) in State.files, and answers Qiniu's own reply body {key, hash} (with the file's url,
 * which the app reads), not the app's envelope.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Every route except the upload host reads or changes the "news" area of the shared state through
 * area(c). post() answers from a deep copy of the stored post, so list and get never hand out the
 * stored object. That copy gets defaults (state 2 when unset) and a freshly counted comment_count.
 * list walks posts newest first, keeps matches of the channel in state 2, and counts every match
 * while paging. Comments sit in one flat array, each naming its parent by from_comment_id (0 for
 * top level), and replies() rebuilds the tree by recursion. Ids come from counters bumped by
 * seq(), and likes and read rewards are checked against per-user arrays that mine() creates on
 * first use.
 */
final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(StubServer s) {
        s.route("/api/v1/post/config", c -> {
            c.user();
            return area(c).get("config");
        });
        s.route("/api/v1/post/channel/list", c -> {
            c.user();
            return area(c).get("channels");
        });
        s.route("/api/v2/post/list", NewsRoutes::list);
        s.route("/api/v1/ps/post/list", NewsRoutes::list);
        s.route("/api/v2/post/get", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("is_like", mine(c, "likes").contains(c.body.get("post_id")));
            d.add("post", post(c, c.num("post_id", 0)));
            return d;
        });
        s.route("/api/v1/post/comment/list", c -> {
            int postId = post(c, c.num("post_id", 0)).get("post_id").getAsInt();
            JsonArray top = replies(c, postId, 0);
            JsonArray page = new JsonArray();
            int offset = c.num("offset", 0), limit = c.num("limit", 10);
            for (int i = offset; i < top.size() && i < offset + limit; i++) page.add(top.get(top.size() - 1 - i));
            JsonObject d = new JsonObject();
            d.addProperty("count", top.size());
            d.add("list", page);
            return d;
        });
        s.route("/api/v1/post/comment/list/comment-id", c -> {
            JsonObject comment = comment(c, c.num("comment_id", 0));
            return replies(c, comment.get("post_id").getAsInt(), comment.get("comment_id").getAsInt());
        });
        s.route("/api/v1/post/comment/add", c -> {
            int uid = State.uid(c.user());
            JsonObject post = post(c, c.num("post_id", 0));
            String content = c.str("content");
            if (content == null || content.trim().isEmpty()) throw new Fail(400301, "评论内容不能为空");
            int from = c.num("from_comment_id", 0);
            if (from != 0 && comment(c, from).get("post_id").getAsInt() != post.get("post_id").getAsInt()) {
                throw new Fail(404302, "评论不存在");
            }
            JsonObject e = new JsonObject();
            e.addProperty("comment_id", seq(c, "comment_seq"));
            e.add("post_id", post.get("post_id"));
            e.addProperty("from_comment_id", from);
            e.addProperty("uid", uid);
            e.addProperty("content", content);
            e.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            e.addProperty("like_count", 0);
            area(c).getAsJsonArray("comments").add(e);
            JsonObject d = new JsonObject();
            d.add("comment_id", e.get("comment_id"));
            return d;
        });
        s.route("/api/v1/post/like/add", c -> {
            JsonObject post = post(c, c.num("post_id", 0));
            like(c, "likes", post.get("post_id"), raw(c, post.get("post_id").getAsInt()));
            return null;
        });
        s.route("/api/v1/post/comment/like/add", c -> {
            JsonObject comment = comment(c, c.num("comment_id", 0));
            like(c, "comment_likes", comment.get("comment_id"), comment);
            return null;
        });
        s.route("/api/v1/user/read/update", c -> {
            JsonObject post = post(c, c.num("post_id", 0));
            JsonArray reads = mine(c, "reads");
            int coin = reads.contains(post.get("post_id")) ? 0 : area(c).get("read_reward").getAsInt();
            reads.add(post.get("post_id"));
            JsonObject assets = c.user().getAsJsonObject("user_assets");
            assets.addProperty("coin", assets.get("coin").getAsInt() + coin);
            JsonObject d = new JsonObject();
            d.addProperty("coin", coin);
            return d;
        });
        s.route("/api/v1/post/upload/token", NewsRoutes::uploadToken);
        s.route("/", c -> {
            if (!c.host.endsWith("qiniup.com")) throw new Fail(404, "no route /");
            Map<String, byte[]> form = form(c.raw);
            JsonObject d = new JsonObject();
            // The token is accepted only by being in the issued list, and its deadline is never
            // read. Qiniu's upload host instead verifies the token's signature and rejects it once
            // the deadline has passed.
            if (!form.containsKey("token") || !area(c).getAsJsonArray("upload_tokens").contains(
                    new JsonPrimitive(new String(form.get("token"), StandardCharsets.UTF_8)))) {
                d.addProperty("error", "bad token");
                return new StubServer.Raw(401, "application/json; charset=utf-8", d.toString());
            }
            String hash = etag(form.get("file"));
            String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : hash;
            c.state.files.put(key, form.get("file"));
            d.addProperty("key", key);
            d.addProperty("hash", hash);
            d.addProperty("url", "https://post.api.main.service.example/files/" + key);
            return new StubServer.Raw(d);
        });
        s.route("/api/v1/post/add", c -> {
            int uid = State.uid(c.user());
            String title = c.str("title"), content = c.str("content");
            if (title == null || title.trim().isEmpty()) throw new Fail(400311, "标题不能为空");
            if (content == null || content.trim().isEmpty()) throw new Fail(400312, "内容不能为空");
            JsonObject p = new JsonObject();
            p.addProperty("post_id", seq(c, "post_seq"));
            p.addProperty("channel", c.num("channel", 1));
            p.addProperty("title", title);
            p.addProperty("content", content);
            p.addProperty("cover_img", c.str("cover_img"));
            p.addProperty("uid", uid);
            p.addProperty("state", 1);
            p.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            area(c).getAsJsonArray("posts").add(p);
            JsonObject d = new JsonObject();
            d.add("post_id", p.get("post_id"));
            d.addProperty("state", 1);
            return d;
        });
        s.route("/api/v1/post/to/qun", c -> {
            JsonObject post = post(c, c.num("post_id", 0));
            JsonArray mine = quns(c), ids = c.body.has("qun_ids") ? c.body.getAsJsonArray("qun_ids") : new JsonArray();
            if (ids.size() == 0) throw new Fail(400321, "请选择群");
            for (JsonElement id : ids) {
                boolean found = false;
                for (JsonElement q : mine) found |= q.getAsJsonObject().get("id").equals(id);
                if (!found) throw new Fail(404322, "群不存在");
            }
            for (JsonElement id : ids) {
                JsonObject e = new JsonObject();
                e.add("post_id", post.get("post_id"));
                e.add("qun_id", id);
                area(c).getAsJsonArray("to_qun").add(e);
            }
            return null;
        });
    }

    /** An upload token for the signed-in user, kept as issued, and the key it names next (post/<n>.jpg). */
    static JsonObject uploadToken(Call c) throws Fail {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "posts");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        policy.addProperty("uid", State.uid(c.user()));
        // The middle part is the hex hashCode of the policy. A Qiniu token instead carries the
        // URL-safe Base64 of an HMAC-SHA1 of the encoded policy under the secret key, so no Qiniu
        // server or SDK check would accept this token.
        String token = "stub-ak:" + Integer.toHexString(policy.hashCode()) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        area(c).getAsJsonArray("upload_tokens").add(token);
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("key", "post/" + seq(c, "upload_seq") + ".jpg");
        return d;
    }

    /** The fields of a multipart/form-data body, by name (the form upload's token, key and file). */
    private static Map<String, byte[]> form(byte[] raw) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> fields = new HashMap<>();
        for (String part : body.split(Pattern.quote(body.substring(0, body.indexOf("\r\n"))))) {
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !name.find() || name.start() > head) continue;
            fields.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return fields;
    }

    /** Qiniu's content hash (etag) of a file of one block (up to 4 MiB): URL-safe Base64 of 0x16 and its SHA-1. */
    private static String etag(byte[] content) {
        try {
            byte[] tag = new byte[21];
            tag[0] = 0x16;
            // Files larger than 4 MiB get this same single-block formula here. Qiniu instead
            // hashes each 4 MiB block, takes the SHA-1 of those hashes, and uses the prefix 0x96.
            System.arraycopy(MessageDigest.getInstance("SHA-1").digest(content), 0, tag, 1, 20);
            return Base64.getUrlEncoder().encodeToString(tag);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject area(Call c) {
        return c.state.area("news");
    }

    private static int seq(Call c, String name) {
        JsonObject a = area(c);
        int n = (a.has(name) ? a.get(name).getAsInt() : 0) + 1;
        a.addProperty(name, n);
        return n;
    }

    /** A per-user array of the news state (likes, comment_likes, reads). */
    private static JsonArray mine(Call c, String name) throws Fail {
        JsonObject all = area(c).getAsJsonObject(name);
        String uid = String.valueOf(State.uid(c.user()));
        if (!all.has(uid)) all.add(uid, new JsonArray());
        return all.getAsJsonArray(uid);
    }

    private static void like(Call c, String name, JsonElement id, JsonObject target) throws Fail {
        JsonArray mine = mine(c, name);
        if (mine.contains(id)) throw new Fail(403001, "您已经赞过了");
        mine.add(id);
        target.addProperty("like_count", (target.has("like_count") ? target.get("like_count").getAsInt() : 0) + 1);
    }

    private static JsonObject raw(Call c, int postId) throws Fail {
        for (JsonElement e : area(c).getAsJsonArray("posts")) {
            if (e.getAsJsonObject().get("post_id").getAsInt() == postId) return e.getAsJsonObject();
        }
        throw new Fail(404301, "文章不存在");
    }

    /** A post as the app reads it, with its defaults and its comment count. */
    private static JsonObject post(Call c, int postId) throws Fail {
        JsonObject p = raw(c, postId).deepCopy();
        if (!p.has("content")) p.addProperty("content", "<p class=\"content text\">" + p.get("title").getAsString() + "</p>");
        if (!p.has("img_urls")) p.add("img_urls", new JsonArray());
        if (!p.has("state")) p.addProperty("state", 2);
        for (String k : new String[]{"like_count", "share_count", "read_count"}) if (!p.has(k)) p.addProperty(k, 0);
        int comments = 0;
        for (JsonElement e : area(c).getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("post_id").getAsInt() == postId) comments++;
        }
        p.addProperty("comment_count", comments);
        return p;
    }

    /** Reviewed posts of a channel, newest first, paged by offset and limit. */
    private static Object list(Call c) throws Fail {
        c.user();
        int channel = c.num("channel", 0), offset = c.num("offset", 0), limit = c.num("limit", 10), seen = 0;
        JsonArray posts = area(c).getAsJsonArray("posts"), page = new JsonArray();
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject p = post(c, posts.get(i).getAsJsonObject().get("post_id").getAsInt());
            if (p.get("channel").getAsInt() != channel || p.get("state").getAsInt() != 2) continue;
            if (seen++ >= offset && page.size() < limit) {
                p.remove("content");
                page.add(p);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", seen);
        d.add("list", page);
        return d;
    }

    private static JsonObject comment(Call c, int id) throws Fail {
        for (JsonElement e : area(c).getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("comment_id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Fail(404302, "评论不存在");
    }

    /** The replies to a comment, oldest first, with author, like state and replies. */
    private static JsonArray replies(Call c, int postId, int from) throws Fail {
        JsonArray out = new JsonArray(), liked = mine(c, "comment_likes");
        for (JsonElement e : area(c).getAsJsonArray("comments")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("post_id").getAsInt() != postId || m.get("from_comment_id").getAsInt() != from) continue;
            JsonObject r = m.deepCopy();
            JsonArray user = new JsonArray();
            JsonObject u = c.state.user(m.get("uid").getAsInt());
            JsonObject author = u != null ? u.getAsJsonObject("user") : area(c).getAsJsonObject("authors").getAsJsonObject(m.get("uid").getAsString());
            JsonObject a = new JsonObject();
            a.add("nick_name", author.get("nick_name"));
            a.add("avatar", author.get("avatar"));
            user.add(a);
            r.add("user", user);
            r.addProperty("is_like", liked.contains(m.get("comment_id")));
            r.add("children", replies(c, postId, m.get("comment_id").getAsInt()));
            out.add(r);
        }
        return out;
    }

    /** The signed-in user's groups (the groups area's seed; GroupRoutes serves qun/list from it). */
    private static JsonArray quns(Call c) throws Fail {
        int uid = State.uid(c.user());
        JsonArray out = new JsonArray();
        for (JsonElement e : c.state.area("group").getAsJsonArray("quns")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("uid").getAsInt() != uid) continue;
            JsonObject d = new JsonObject();
            d.add("id", q.get("id"));
            d.add("name", q.get("name"));
            out.add(d);
        }
        return out;
    }
}
