/*
 * Stand-in for the claw machines' game server and its MQTT broker, for the tests and the run only; not part
 * of the app. An in-JVM Moquette broker listens on the stub address (-Dstub.ip), port 1883, and accepts the
 * user and password that room/game/enter hands out. The game server's own client listens on each round's
 * control topic (room/game/start opens a round): on a grab ("g") it publishes the round's game_result to
 * the broadcast topic (a catch when the device's lucky value has reached 100, which then starts again from
 * 0; otherwise a miss) and the device's device_info to the device topic. A viewer's client joining a device
 * topic is announced there as user_state 1, and leaving it as user_state 2.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;

public final class GameServer {
    public static final String ALL = "doll/all";
    private static final String SELF = "game_server";
    private static GameServer instance;

    /** tcp://<stub ip>:1883, as room/game/enter gives it. */
    public final String url;
    /** Every control message the game server received, as "topic operation", for tests and the run's log. */
    public final List<String> controls = new CopyOnWriteArrayList<>();
    private final StubServer stub;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** control topic -> {device id, uid} of an open round */
    private final Map<String, int[]> rounds = new ConcurrentHashMap<>();
    private final AtomicInteger roundSeq = new AtomicInteger();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stub-game-server");
        t.setDaemon(true);
        return t;
    });
    private MqttClient client;

    private GameServer(StubServer stub, String ip) {
        this.stub = stub;
        this.url = "tcp://" + ip + ":1883";
    }

    /** Starts the broker and the game server once per JVM (with the stand-in server) and returns it. */
    public static synchronized GameServer start(StubServer stub) {
        if (instance != null) return instance;
        String ip = System.getProperty("stub.ip", "127.0.0.1");
        GameServer gs = new GameServer(stub, ip);
        try {
            Properties p = new Properties();
            p.setProperty("host", ip);
            p.setProperty("port", "1883");
            p.setProperty("websocket_port", "disabled");
            p.setProperty("allow_anonymous", "false");
            p.setProperty("persistence_enabled", "false");
            p.setProperty("telemetry_enabled", "false");
            String own = UUID.randomUUID().toString();
            gs.passwords.put(SELF, own);
            new Server().startServer(new MemoryConfig(p), Collections.singletonList(gs.new Viewers()), null,
                    (clientId, user, password) -> user != null && password != null
                            && new String(password, StandardCharsets.UTF_8).equals(gs.passwords.get(user)), null);
            gs.client = new MqttClient(gs.url, SELF, new MemoryPersistence());
            MqttConnectOptions o = new MqttConnectOptions();
            o.setUserName(SELF);
            o.setPassword(own.toCharArray());
            gs.client.setCallback(gs.new Controls());
            gs.client.connect(o);
        } catch (Exception e) {
            throw new IllegalStateException("game server: " + e, e);
        }
        return instance = gs;
    }

    /** The started game server, or null before the first room/game/enter. */
    public static GameServer get() {
        return instance;
    }

    static String deviceTopic(int deviceId) {
        return "doll/device/" + deviceId;
    }

    /** The broker password of a user, made on first use. */
    String password(String user) {
        return passwords.computeIfAbsent(user, u -> UUID.randomUUID().toString().replace("-", "").substring(0, 12));
    }

    /** Opens a round: its own control topic, which the game server listens on from now. */
    String round(int deviceId, int uid) {
        String topic = "doll/control/" + deviceId + "/" + roundSeq.incrementAndGet();
        rounds.put(topic, new int[]{deviceId, uid});
        try {
            client.subscribe(topic, 1);
        } catch (Exception e) {
            throw new IllegalStateException("game server: " + e, e);
        }
        return topic;
    }

    /** Publishes the device's player and lucky value to its topic. */
    void deviceInfo(int deviceId) {
        worker.execute(() -> {
            JsonObject data = new JsonObject();
            synchronized (stub.state) {
                JsonObject d = device(deviceId);
                if (d == null) return;
                JsonObject player = stub.state.user(d.get("player_uid").getAsInt());
                data.add("player_name", player == null ? null : player.getAsJsonObject("user").get("nick_name"));
                data.add("player_uid", d.get("player_uid"));
                data.add("player_avatar", player == null ? null : player.getAsJsonObject("user").get("avatar"));
                data.addProperty("device_id", deviceId);
                data.add("lucky_value", d.get("lucky_value"));
            }
            publish(deviceTopic(deviceId), "device_info", data);
        });
    }

    private JsonObject device(int deviceId) {
        try {
            return DollRoutes.device(stub.state, deviceId);
        } catch (StubServer.Fail f) {
            return null;
        }
    }

    /** A joystick message on a round's control topic; "g" ends the round with its result. */
    private void control(String topic, String payload) {
        JsonObject m = JsonParser.parseString(payload).getAsJsonObject();
        String op = m.get("operation").getAsString();
        controls.add(topic + " " + op);
        int[] round = rounds.get(topic);
        if (!"g".equals(op) || round == null) return;
        JsonObject data = new JsonObject();
        synchronized (stub.state) {
            JsonObject user = m.has("token") ? stub.state.userByToken(m.get("token").getAsString()) : null;
            JsonObject d = device(round[0]);
            if (user == null || State.uid(user) != round[1] || d == null) return;
            rounds.remove(topic);
            JsonObject room = DollRoutes.room(stub.state, d);
            boolean caught = d.get("lucky_value").getAsInt() >= 100;
            if (caught) d.addProperty("lucky_value", 0);
            d.addProperty("player_uid", 0);
            d.addProperty("game_state", 1);
            JsonObject rec = new JsonObject();
            rec.add("award_id", room.get("award_id"));
            rec.addProperty("uid", round[1]);
            rec.add("nick_name", user.getAsJsonObject("user").get("nick_name"));
            rec.add("avatar", user.getAsJsonObject("user").get("avatar"));
            rec.addProperty("grabbed_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(new Date()));
            rec.addProperty("result", caught ? 1 : 2);
            stub.state.area("doll").getAsJsonArray("records").add(rec);
            data.addProperty("device_id", round[0]);
            data.addProperty("uid", round[1]);
            data.addProperty("result", caught ? 1 : 2);
            data.addProperty("vip_level", vip(round[1]));
            data.add("name", user.getAsJsonObject("user").get("nick_name"));
            data.addProperty("text_format", caught ? "恭喜{{vip_level}}{{name}}抓中了" + room.get("name").getAsString()
                    : "{{name}}差一点就抓中了" + room.get("name").getAsString());
        }
        try {
            client.unsubscribe(topic);
        } catch (Exception ignored) {
        }
        publish(ALL, "game_result", data);
        deviceInfo(round[0]);
    }

    private int vip(int uid) {
        JsonElement v = stub.state.area("doll").getAsJsonObject("vip_levels").get(String.valueOf(uid));
        return v == null ? 0 : v.getAsInt();
    }

    /** A viewer's client joined (1) or left (2) a device topic. */
    private void viewer(String user, String topic, int state) {
        if (user == null || !user.matches("u\\d+") || !topic.startsWith("doll/device/")) return;
        int uid = Integer.parseInt(user.substring(1));
        worker.execute(() -> {
            JsonObject data = new JsonObject();
            synchronized (stub.state) {
                JsonObject u = stub.state.user(uid);
                if (u == null) return;
                data.addProperty("state", state);
                data.addProperty("uid", uid);
                data.add("avatar", u.getAsJsonObject("user").get("avatar"));
                data.add("name", u.getAsJsonObject("user").get("nick_name"));
                data.addProperty("vip_level", vip(uid));
                data.addProperty("text_format", state == 1 ? "欢迎{{vip_level}}{{name}}进入房间" : "{{name}}离开了房间");
            }
            publish(topic, "user_state", data);
        });
    }

    private void publish(String topic, String method, JsonObject data) {
        JsonObject m = new JsonObject();
        m.addProperty("method", method);
        m.addProperty("desc", method);
        m.add("data", data);
        try {
            client.publish(topic, m.toString().getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (Exception e) {
            System.out.println("[stub game server] publish " + topic + ": " + e);
        }
    }

    private final class Controls implements MqttCallback {
        @Override
        public void connectionLost(Throwable cause) {
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
            worker.execute(() -> control(topic, payload));
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    }

    private final class Viewers extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "stub-game-server-viewers";
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage msg) {
            viewer(msg.getUsername(), msg.getTopicFilter(), 1);
        }

        @Override
        public void onUnsubscribe(InterceptUnsubscribeMessage msg) {
            viewer(msg.getUsername(), msg.getTopicFilter(), 2);
        }

        @Override
        public void onSessionLoopError(Throwable error) {
        }
    }
}
