/*
 * Drives the claw-machine part of the app end to end under Robolectric: the home room list,
 * entering a machine, the live view, rounds sent over MQTT to GameServer, the Zego command queue
 * kept by CMDCenter, the chest, and the detail and room popups. setUp resets CMDCenter and the
 * static user info and binds Paho's MqttService by hand, so MqttAndroidClient can connect. play()
 * is the shared entry point: it opens Main2Activity, taps the first room, opens the PlayActivity
 * the app started, and waits until the viewer count and start button show MQTT is up. Time is
 * moved either on the main looper with idleFor or on a TestScheduler standing in for RxJava's
 * computation scheduler.
 */
package com.galdelia.mypc.zhuawawa;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.doll.DollMainActivity;
import com.galdelia.mypc.zhuawawa.doll.bean.Room;
import com.galdelia.mypc.zhuawawa.doll.common.BoardState;
import com.galdelia.mypc.zhuawawa.doll.common.Constants;
import com.galdelia.mypc.zhuawawa.doll.ui.PlayActivity;
import com.galdelia.mypc.zhuawawa.doll.ui.dialog.VipDialog;
import com.galdelia.mypc.zhuawawa.doll.util.PreferenceUtil;
import com.galdelia.mypc.zhuawawa.doll.zego.CMDCenter;
import com.galdelia.mypc.zhuawawa.doll.zego.ZegoApiManager;
import com.galdelia.mypc.zhuawawa.ui.activity.Main2Activity;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoStreamQuality;
import com.zego.zegoliveroom.entity.ZegoUser;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.GameServer;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs D1-D12: the claw machine (room list, entering, live view, rounds over MQTT, Zego queue, chest, details). */
@RunWith(RobolectricTestRunner.class)
public class DollTest {
    /**
     * Replaced before every test; its state holds the rooms, devices and users the app loads.
     */
    private StubServer s;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * ZegoApiManager and CMDCenter are per-process singletons, so the tests call the live-room
     * callbacks directly on them to play the video service's part.
     */
    private final ZegoLiveRoom zego = ZegoApiManager.getInstance(app).getZegoLiveRoom();
    private final CMDCenter cmd = CMDCenter.getInstance(app);

    @Before
    public void setUp() throws Exception {
        s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        // Clearing the static user info makes home() wait for this test's own load rather than
        // data left by an earlier test.
        Constants.USERINFO_BEAN = null;
        // Clears the queue state, session and sequence left by an earlier round.
        cmd.reset();
        // The host's part: Android binds Paho's MqttService for MqttAndroidClient; here the test does.
        Intent bind = new Intent(app, MqttService.class);
        // Robolectric does not start services on bindService, so the binder of a created
        // MqttService is registered for its component name.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                Robolectric.buildService(MqttService.class, bind).create().get().onBind(bind));
    }

    /**
     * Kept in opening order, so tearDown destroys the oldest screen first.
     */
    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /** Screens end with the test, so their timers and bus listeners don't reach the next one. */
    @After
    public void tearDown() {
        // Undoes d2's TestScheduler; otherwise later tests' intervals would wait on a clock nobody
        // advances.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            try {
                // Screens that already finished can throw here, and the catch lets the loop go on.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent i) {
        // setup() runs the whole start-up, so each screen's first requests and its MQTT connection
        // begin here.
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        opened.add(c);
        return c.get();
    }

    private static boolean settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 8000 ms, longer than DigTest, because a round makes several server and MQTT round trips.
        return AppTestSupport.settle(8000, done);
    }

    private int coins() {
        // Reads the first user's coins from the server state; the tests start from 1200, matching
        // TOTAL_COIN in d1.
        return s.state.users().get(0).getAsJsonObject().getAsJsonObject("user_assets").get("coin").getAsInt();
    }

    private List<String> requests(String path) {
        // Returns the matching log lines themselves, because d2 parses the request body out of
        // one.
        return s.requests.stream().filter(r -> r.contains(" " + path + " ")).collect(Collectors.toList());
    }

    private static int items(RecyclerView rv) {
        // Reports 0 while no adapter is set, so polling before the first load is safe.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View row(RecyclerView rv, int i) {
        // An exact 1080x6000 px layout binds every row of these short lists before a holder is
        // fetched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View root, int id) {
        TextView t = root.findViewById(id);
        // Returns "" for a missing view, so a polled condition just stays false instead of
        // throwing.
        return t == null ? "" : t.getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches the whole window, including views outside the content area.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String dialogText(int id) {
        // Reads from the latest dialog's decor view, which works whether or not the dialog used a
        // content view.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /** Runs the main looper's clock on (countdowns, animations), the looping background music stopped first. */
    private static void idleFor(int seconds) {
        // Stops the looping music before the clock moves, since a repeating player would keep
        // posting to the looper it is advancing.
        com.galdelia.mypc.zhuawawa.base.utils.MediaUtil.getInstance().stop();
        // Moves the paused main looper's clock and runs every task that falls due in that span,
        // which drives countdowns and timeouts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void touch(View v, int action) {
        // Builds an event with both times, both coordinates and the meta state set to 0; the
        // joystick buttons react only to its action.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** The home tab (tab 0 of Main2Activity) with its room list loaded. */
    private RecyclerView home(Main2Activity main) throws InterruptedException {
        // The room list lives in the fragment tagged "DollMainFragment" on the home tab.
        RecyclerView rv = main.getSupportFragmentManager().findFragmentByTag("DollMainFragment").getView().findViewById(R.id.rvDollList);
        // Two rooms and the user info must both be loaded, because entering a room uses each of
        // them.
        assertTrue(settle(() -> items(rv) == 2 && Constants.USERINFO_BEAN != null));
        return rv;
    }

    /** Taps the first room and returns the PlayActivity intent the app starts. */
    private Intent tapRoom(Main2Activity main, RecyclerView rv) throws InterruptedException {
        // Clicks the row directly; the app fetches the room's devices before it starts
        // PlayActivity.
        row(rv, 0).performClick();
        Intent[] found = new Intent[1];
        // The array lets the lambda keep the intent it polled for; getNextStartedActivity removes
        // an intent from the queue as it returns it.
        assertTrue(settle(() -> (found[0] = shadowOf(main).getNextStartedActivity()) != null));
        return found[0];
    }

    /** Enters the first room's machine as the user does, until MQTT is up (own viewer entry arrived). */
    private PlayActivity play() throws InterruptedException {
        // A null intent makes Robolectric build a default one for Main2Activity.
        Main2Activity main = open(Main2Activity.class, null);
        PlayActivity a = open(PlayActivity.class, tapRoom(main, home(main)));
        // The count of 2 and an enabled start button show that this user's own viewer entry
        // arrived over MQTT.
        assertTrue(settle(() -> a.getString(R.string.people_watch, 2).equals(text(a, R.id.tvRoomPeopleCount)) && a.findViewById(R.id.tvStartCatchDoll).isEnabled()));
        return a;
    }

    /** The operations the game server received on control topics since the given count. */
    private List<String> controls(int from) {
        List<String> all = GameServer.get().controls;
        // Each logged control ends with the operation after its last space, so only that token is
        // kept. For example, a line ending " lr" yields "lr".
        return all.subList(from, all.size()).stream().map(c -> c.substring(c.lastIndexOf(' ') + 1)).collect(Collectors.toList());
    }

    @Test
    public void d1_roomListBannersAndUserInfo() throws Exception {
        Main2Activity main = open(Main2Activity.class, null);
        RecyclerView rv = home(main);
        // Row text comes from the server's room list in the order given.
        assertEquals("轻松熊    软萌抱枕", text(row(rv, 0), R.id.tvDollName));
        assertEquals("50金币/次", text(row(rv, 1), R.id.tvDollCoin));
        assertFalse(requests("/api/v1/banners").isEmpty());
        // The static totals are filled from the user-info load, 1200 coins and 30 diamonds here.
        assertEquals(1200, Constants.TOTAL_COIN);
        assertEquals(30, Constants.TOTAL_DIAMOND);
        // Drops the second room on the server, then calls the fragment's pull-to-refresh handler,
        // so the list reloads without a swipe.
        s.state.area("doll").getAsJsonArray("rooms").remove(1);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().findFragmentByTag("DollMainFragment")).onRefresh();
        assertTrue(settle(() -> items(rv) == 1));
    }

    @Test
    public void d2_heartbeatEveryTenSecondsCarriesTimestampAndSign() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every RxJava computation-scheduler request now gets the TestScheduler, so the heartbeat
        // interval only fires when that clock is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(sch -> clock);
        Main2Activity main = open(Main2Activity.class, null);
        home(main);
        // Screens of earlier test classes may still beat on the real clock: count this screen's beat.
        int before = requests("/api/v1/user/chest/heart_beat").size();
        // Ten seconds on the test clock fire exactly one heartbeat interval.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertTrue(settle(() -> requests("/api/v1/user/chest/heart_beat").size() > before));
        com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString(
                requests("/api/v1/user/chest/heart_beat").get(before).replaceAll("^\\S+ \\S+ ", "")).getAsJsonObject();
        long ts = body.get("timestamp").getAsLong();
        // The timestamp is in seconds and must lie within a minute of the real time.
        assertTrue(Math.abs(ts - System.currentTimeMillis() / 1000) < 60);
        // The expected sign is the MD5 of "timestamp=<ts>&uid=10001", printed as 32 lowercase hex
        // digits. BigInteger drops leading zero bytes, so %032x pads them back; a digest starting
        // 0x0a would otherwise print only 31 digits.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest(("timestamp=" + ts + "&uid=10001").getBytes("UTF-8"))));
        assertEquals(md5, body.get("sign").getAsString());
    }

    @Test
    public void d3_tappingARoomOpensPlayWithItsLastDevice_emptyRoomOpensNothing() throws Exception {
        Main2Activity main = open(Main2Activity.class, null);
        RecyclerView rv = home(main);
        // Tapping room 1 with devices 101 and 102 opens PlayActivity with device 102.
        Intent i = tapRoom(main, rv);
        assertEquals(PlayActivity.class.getName(), i.getComponent().getClassName());
        Room room = (Room) i.getSerializableExtra("room");
        assertEquals(102, room.deviceId);
        assertEquals(1, room.roomID);
        assertEquals(90, room.luckyValue);
        // The Room extra carries the video room, both stream ids, and the cost and award shown
        // later in play.
        assertEquals("zego_room_102", room.videoRoomID);
        assertEquals(java.util.Arrays.asList("WWJ_102_1", "WWJ_102_2"), room.streamList);
        assertEquals("轻松熊", room.roomName);
        assertEquals(30, room.expendCoin);
        assertEquals(501, room.awardID);
        // A room without machines: the chain ends quietly (no device info request, no screen).
        s.state.area("doll").getAsJsonArray("devices").remove(0);
        s.state.area("doll").getAsJsonArray("devices").remove(0);
        // Baseline counts, so only the requests caused by the next tap are compared.
        int lists = requests("/api/v1/room/game/list").size(), gets = requests("/api/v1/room/game/get").size();
        row(rv, 0).performClick();
        assertTrue(settle(() -> requests("/api/v1/room/game/list").size() > lists));
        // After the list call returns, 300 ms passes to confirm that no info request and no screen
        // follow.
        AppTestSupport.settle(300, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(gets, requests("/api/v1/room/game/get").size());
    }

    @Test
    public void d4_liveViewStreamStateQualityAndConnection() throws Exception {
        PlayActivity a = play();
        // Entering the machine joined Zego room "zego_room_102".
        assertEquals("zego_room_102", zego.getRoomID());
        assertTrue(a.findViewById(R.id.switchCamera).isEnabled());
        ZegoStreamQuality q = new ZegoStreamQuality();
        // A quality of 2 on the watched stream shows "网络缓慢".
        q.quality = 2;
        zego.getZegoLivePlayerCallback().onPlayQualityUpdate("WWJ_102_1", q);
        assertEquals("网络缓慢", text(a, R.id.tv_quality));
        // State 1 shows the stream-state hint, and the first video size change hides it again.
        zego.getZegoLivePlayerCallback().onPlayStateUpdate(1, "WWJ_102_1");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_stream_state).getVisibility());
        zego.getZegoLivePlayerCallback().onVideoSizeChangedTo("WWJ_102_1", 640, 480);
        assertEquals(View.GONE, a.findViewById(R.id.tv_stream_state).getVisibility());
        // Switching the camera makes the second stream the watched one.
        a.findViewById(R.id.switchCamera).performClick();
        q.quality = 0;
        zego.getZegoLivePlayerCallback().onPlayQualityUpdate("WWJ_102_1", q);
        // Updates for the stream no longer watched leave the label as it was.
        assertEquals("网络缓慢", text(a, R.id.tv_quality));
        zego.getZegoLivePlayerCallback().onPlayQualityUpdate("WWJ_102_2", q);
        assertEquals("网络优秀", text(a, R.id.tv_quality));
        // A disconnect disables the start button and shows a toast, and a reconnect enables the
        // button again.
        zego.getZegoRoomCallback().onDisconnect(1, "zego_room_102");
        assertFalse(a.findViewById(R.id.tvStartCatchDoll).isEnabled());
        assertEquals(a.getString(R.string.disconnect), ShadowToast.getTextOfLatestToast());
        zego.getZegoRoomCallback().onReconnect(0, "zego_room_102");
        assertTrue(a.findViewById(R.id.tvStartCatchDoll).isEnabled());
    }

    @Test
    public void d5_roundJoystickRemappedResultCatchAndShortBalanceOpensVip() throws Exception {
        PlayActivity a = play();
        a.findViewById(R.id.tvStartCatchDoll).performClick();
        // A round costs the room's 30 coins: 1200 - 30 = 1170, shown once the server confirms.
        assertTrue(settle(() -> "1170".equals(text(a, R.id.tvUserCoin)) && a.findViewById(R.id.ibtn_go).isEnabled()));
        assertEquals(1170, coins());
        assertEquals("1170", text(a, R.id.tvUserCoin));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlyt_control_pannel).getVisibility());
        // Marks the control log, so only this round's operations are compared.
        int mark = GameServer.get().controls.size();
        View left = a.findViewById(R.id.ibtn_left), forward = a.findViewById(R.id.ibtn_forward);
        // Expected trace: left down sends l; forward down while left is still held sends nothing;
        // left up sends lr. After the camera switch the left button maps to d, so its down and up
        // send d and dr, and go sends g.
        touch(left, MotionEvent.ACTION_DOWN);
        touch(forward, MotionEvent.ACTION_DOWN);
        touch(left, MotionEvent.ACTION_UP);
        a.findViewById(R.id.switchCamera).performClick();
        touch(left, MotionEvent.ACTION_DOWN);
        touch(left, MotionEvent.ACTION_UP);
        touch(a.findViewById(R.id.ibtn_go), MotionEvent.ACTION_DOWN);
        // Catch: the device's lucky value reached 100 with this round.
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "0".equals(text(a, R.id.tvEValue))));
        assertEquals(java.util.Arrays.asList("l", "lr", "d", "dr", "g"), controls(mark));
        assertEquals("恭喜黄金卡会员小明抓中了轻松熊", dialogText(R.id.tvHintInfo));
        assertEquals("炫耀一下", dialogText(R.id.tvLeft));
        assertEquals(BoardState.Ended, cmd.getCurrentBoardSate());
        // When the round ends, the control panel is hidden.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rlyt_control_pannel).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        // Too few coins: the VIP purchase dialog, start enabled again.
        s.state.users().get(0).getAsJsonObject().getAsJsonObject("user_assets").addProperty("coin", 10);
        a.findViewById(R.id.tvStartCatchDoll).performClick();
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() instanceof VipDialog));
        // It opens on the first level, with room to swipe back.
        assertTrue(settle(() -> "体验卡 6元/7天".equals(dialogText(R.id.tvVipDesc))));
        // Being able to scroll left shows the picker opened on the first level with room before
        // it.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.vipPicker).canScrollHorizontally(-1));
        // A refused start leaves the button enabled.
        assertTrue(a.findViewById(R.id.tvStartCatchDoll).isEnabled());
    }

    @Test
    public void d6_zegoQueueApplyReadyConfirmBoardingResult_ignoresOthers() throws Exception {
        PlayActivity a = play();
        ZegoUser machine = new ZegoUser();
        machine.userID = "wwj102";
        machine.userName = "WWJS_102";
        // Commands count only when they come from this user id and name.
        cmd.setUserInfoOfWaWaJi(machine);
        String me = PreferenceUtil.getInstance(app).getUserID();
        // Player JSON naming this user, as the machine would send it.
        String player = "{\"id\":\"" + me + "\",\"name\":\"p\"}";
        Dialog before = ShadowDialog.getLatestDialog();
        // Applying moves the board to Applying until the machine replies.
        cmd.apply(false, () -> { });
        assertEquals(BoardState.Applying, cmd.getCurrentBoardSate());
        // A 272 reply with result 0 and index 2 puts the user in queue place 2.
        feed(272, cmd.getCurrentSeq(), "", "{\"player\":" + player + ",\"result\":0,\"session_id\":\"S1\",\"index\":2}");
        assertEquals(BoardState.WaitingBoard, cmd.getCurrentBoardSate());
        assertEquals(a.getString(R.string.cancel_apply) + "\n" + a.getString(R.string.my_position, "2"), text(a, R.id.tvStartCatchDoll));
        // Not from the machine, or naming another player: ignored.
        zego.getZegoRoomCallback().onRecvCustomCommand("intruder", "WWJS_X", cmd(258, 7, "S1", "{\"player\":" + player + "}"), "zego_room_102");
        // This one comes from the machine but names another player, so it is ignored too.
        feed(258, 8, "S1", "{\"player\":{\"id\":\"someone\",\"name\":\"x\"}}");
        AppTestSupport.settle(100, null);
        // Same dialog object as before, so neither command opened one.
        assertTrue(before == ShadowDialog.getLatestDialog());
        // A 258 naming this user opens the ready dialog.
        feed(258, 9, "S1", "{\"player\":" + player + "}");
        Dialog ready = ShadowDialog.getLatestDialog();
        assertTrue(ready.isShowing());
        idleFor(3);
        // After 3 s the continue button still counts down from one to nine seconds in brackets.
        assertTrue(text(ready.getWindow().getDecorView(), R.id.tvContinue).matches(".*\\([1-9]秒\\)"));
        ready.findViewById(R.id.tvContinue).performClick();
        // Continuing moves the board to ConfirmBoard until the machine's 273 answers.
        assertEquals(BoardState.ConfirmBoard, cmd.getCurrentBoardSate());
        feed(273, cmd.getCurrentSeq(), "S1", "{\"result\":0}");
        assertEquals(BoardState.Boarding, cmd.getCurrentBoardSate());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlyt_control_pannel).getVisibility());
        // 30 s of boarding: the grab goes out by itself and the round waits for its result.
        idleFor(31);
        assertEquals(BoardState.WaitingGameResult, cmd.getCurrentBoardSate());
        // A 260 with result 0 is a miss and shows the encouraging hint.
        feed(260, 12, "S1", "{\"player\":" + player + ",\"result\":0}");
        assertEquals("加油哈~差一点就抓中了", dialogText(R.id.tvHintInfo));
        // Re-applied at once in the same session.
        assertEquals(BoardState.Applying, cmd.getCurrentBoardSate());
        assertEquals("S1", cmd.getSessionID());
    }

    private static String cmd(int cmd, int seq, String session, String data) {
        // Builds the custom-command JSON that the machine sends through Zego.
        return "{\"cmd\":" + cmd + ",\"seq\":" + seq + ",\"session_id\":\"" + session + "\",\"data\":" + data + "}";
    }

    private void feed(int cmd, int seq, String session, String data) {
        // Delivers the command as sent from the machine's user, the only sender CMDCenter accepts
        // here.
        zego.getZegoRoomCallback().onRecvCustomCommand("wwj102", "WWJS_102", cmd(cmd, seq, session, data), "zego_room_102");
        // Runs the main-thread work the command posted, so the state can be asserted right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The machine (wwj102) boards the user in a new session, as its commands would. */
    private void boarded(String session) {
        ZegoUser machine = new ZegoUser();
        machine.userID = "wwj102";
        machine.userName = "WWJS_102";
        cmd.setUserInfoOfWaWaJi(machine);
        // Puts CMDCenter in ConfirmBoard for the given session, as the machine's earlier replies
        // would have.
        cmd.setSessionID(session);
        cmd.setCurrentBoardSate(BoardState.ConfirmBoard);
        // Called before the 273 as the test's set-up of the room's config, keyed by the Zego room
        // id.
        cmd.getEntrptedConfigSimulation("zego_room_102");
        // The 273 with result 0 moves the board to Boarding, so the 30 s auto-grab timer starts.
        feed(273, cmd.getCurrentSeq(), session, "{\"result\":0}");
    }

    @Test
    public void d6_resultWatchdogAfterAutoGrab() throws Exception {
        PlayActivity a = play();
        boarded("S2");
        // The auto-grab fires after 30 s.
        idleFor(31);
        assertEquals(BoardState.WaitingGameResult, cmd.getCurrentBoardSate());
        // 18 s more with no result ends the round and shows the timeout message.
        idleFor(18);
        assertEquals(BoardState.Ended, cmd.getCurrentBoardSate());
        assertEquals("获取游戏结果超时!", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Leaving while the result is awaited stops that watchdog: a round in the next room goes on.
        PlayActivity b = play();
        boarded("S3");
        idleFor(31);
        assertEquals(BoardState.WaitingGameResult, cmd.getCurrentBoardSate());
        // Closing during the wait asks first, and the positive button leaves.
        b.findViewById(R.id.ivClose).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.isFinishing());
        // A fresh room entry begins a new round, S4.
        play();
        boarded("S4");
        idleFor(18);
        // 18 s into S4's 30 s of boarding the state must still be Boarding, so the watchdog from
        // S3 did not end this round.
        assertEquals(BoardState.Boarding, cmd.getCurrentBoardSate());
    }

    @Test
    public void d7_continueStartsANewRound_miss() throws Exception {
        PlayActivity a = play();
        a.findViewById(R.id.tvStartCatchDoll).performClick();
        // The first round costs 30, so 1170 is left.
        assertTrue(settle(() -> "1170".equals(text(a, R.id.tvUserCoin)) && a.findViewById(R.id.ibtn_go).isEnabled()));
        touch(a.findViewById(R.id.ibtn_go), MotionEvent.ACTION_DOWN);
        // Releasing go is not part of the trace here; the result dialog comes either way.
        touch(a.findViewById(R.id.ibtn_go), MotionEvent.ACTION_UP);
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && "继续抓".equals(dialogText(R.id.tvRight))));
        // "继续抓" starts another round at once, costing 30 more: 1170 - 30 = 1140.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        assertTrue(settle(() -> a.findViewById(R.id.ibtn_go).isEnabled() && "1140".equals(text(a, R.id.tvUserCoin))));
        // The previous dialog, so the next poll waits for a new one.
        Dialog caught = ShadowDialog.getLatestDialog();
        touch(a.findViewById(R.id.ibtn_go), MotionEvent.ACTION_DOWN);
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != caught));
        assertEquals("小明差一点就抓中了轻松熊", dialogText(R.id.tvHintInfo));
        assertEquals("无心再战", dialogText(R.id.tvLeft));
        // A miss adds to the lucky value, which shows 10.
        assertEquals("10", text(a, R.id.tvEValue));
    }

    @Test
    public void d8_chestOpenAddsCoinsThenCountsDown() throws Exception {
        PlayActivity a = play();
        // The chest is ready, so it offers to be claimed now.
        assertEquals("立即领取", text(a, R.id.tvChestOpenTime));
        a.findViewById(R.id.llChest).performClick();
        // One claim request adds 50 coins, making the static total 1250.
        assertTrue(settle(() -> requests("/api/v1/user/chest/receive").size() == 1 && Constants.TOTAL_COIN == 1250));
        idleFor(5);
        // The on-screen balance updates only after 5 s of looper time.
        assertTrue(settle(() -> "1250".equals(text(a, R.id.tvUserCoin))));
        assertEquals(1250, coins());
        // After the claim, the chest shows a minutes:seconds countdown.
        assertTrue(settle(() -> text(a, R.id.tvChestOpenTime).matches(".*\\d+:\\d\\d.*")));
        // Closed now: a tap opens nothing.
        a.findViewById(R.id.llChest).performClick();
        AppTestSupport.settle(200, null);
        // While closed, a tap sends no second claim.
        assertEquals(1, requests("/api/v1/user/chest/receive").size());
    }

    @Test
    public void d9_detailTabsListRecordsAndLeaderboard() throws Exception {
        PlayActivity a = play();
        assertTrue(settle(() -> requests("/api/v1/award/info").size() == 1));
        // Leaves 300 ms for the award info to reach the screen before the sheet is opened.
        AppTestSupport.settle(300, null);
        a.findViewById(R.id.llDollDetail).performClick();
        AppTestSupport.settle(100, null);
        // The detail sheet is a BottomDialogFragment found among the activity's fragments.
        android.support.v4.app.DialogFragment sheet = (android.support.v4.app.DialogFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.galdelia.mypc.zhuawawa.doll.ui.fragment.BottomDialogFragment).findFirst().get();
        ViewPager pager = sheet.getDialog().findViewById(R.id.dollPager);
        // The sheet shows only its own tab row, and the room's own prize (room 1's award 501).
        assertTrue(sheet.getDialog().findViewById(R.id.tabDetail).isShown() && !sheet.getDialog().findViewById(R.id.tvDetail).isShown());
        // The first page's WebView loads award 501's HTML description as data.
        assertEquals("<p>轻松熊抱枕 40cm</p>", shadowOf((android.webkit.WebView) pager.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        // Page 2 holds both the catch records and the leaderboard lists.
        pager.setCurrentItem(2);
        AppTestSupport.settle(100, null);
        RecyclerView records = pager.findViewById(R.id.rvRecordList), kings = pager.findViewById(R.id.rvDarenBoard);
        // Three records and two leaderboard entries for this room's award.
        assertTrue(settle(() -> items(records) == 3 && items(kings) == 2));
        assertEquals("阿花", text(row(records, 0), R.id.tvNickName));
        assertTrue(text(row(records, 0), R.id.tvTime).startsWith("12-03 "));
        assertEquals("2次", text(row(kings, 0), R.id.tvGrabCount));
        // The standalone detail screen gets its award id and HTML through extras.
        Activity c = open(com.galdelia.mypc.zhuawawa.doll.ui.CatchDollDetailActivity.class, new Intent(app,
                com.galdelia.mypc.zhuawawa.doll.ui.CatchDollDetailActivity.class).putExtra("awardId", 501).putExtra("detailUrl", "<p>x</p>"));
        assertTrue(c.findViewById(R.id.tvDetail).isShown() && !c.findViewById(R.id.tabDetail).isShown());
    }

    @Test
    public void d10_roomPopupListsTheRoomsMachines() throws Exception {
        PlayActivity a = play();
        // The room's machine list is fetched at least twice, once on entry and again by the play
        // screen.
        assertTrue(settle(() -> requests("/api/v1/room/game/list").size() >= 2));
        AppTestSupport.settle(200, null);
        a.findViewById(R.id.llRoom).performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("轻松熊", text(pop, R.id.tvRoomName));
        RecyclerView rv = pop.findViewById(R.id.rvDeviceList);
        // The popup lists both machines of room 1, each with its device id, cost and whether it is
        // free.
        assertEquals(2, items(rv));
        assertEquals("101", text(row(rv, 0), R.id.tvDollName));
        assertEquals("30币/次", text(row(rv, 0), R.id.tvDollCoin));
        assertEquals("有空闲", text(row(rv, 1), R.id.tvHasFree));
    }

    @Test
    public void d11_leavingWhilePlayingAsksThenCleansUp_endedLeavesAtOnce() throws Exception {
        PlayActivity a = play();
        a.findViewById(R.id.tvStartCatchDoll).performClick();
        assertTrue(settle(() -> "1170".equals(text(a, R.id.tvUserCoin)) && a.findViewById(R.id.ibtn_go).isEnabled()));
        a.findViewById(R.id.ivClose).performClick();
        // While a round is running, close asks instead of leaving.
        assertFalse(a.isFinishing());
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在游戏中，确定要离开吗？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps the user in the room, still joined to the Zego room.
        ask.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertEquals("zego_room_102", zego.getRoomID());
        a.findViewById(R.id.ivClose).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        // Leaving logs out of the Zego room and ends the board state.
        assertNull(zego.getRoomID());
        assertEquals(BoardState.Ended, cmd.getCurrentBoardSate());
        // Not playing: Back leaves at once.
        PlayActivity b = play();
        // With no round running, Back finishes at once and leaves the Zego room.
        b.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(b.isFinishing());
        assertNull(zego.getRoomID());
    }

    @Test
    public void d12_dollMainActivityShowsItsGrid() throws Exception {
        // The UIRouter URI starts DollMainActivity, which is then opened from that intent.
        UIRouter.getInstance().openUri(app, "WaLe://doll/doll/main", null);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(DollMainActivity.class.getName(), i.getComponent().getClassName());
        Activity a = open(DollMainActivity.class, i);
        RecyclerView rv = a.findViewById(R.id.rvDollList);
        // The grid shows nine dolls without any server call to wait on.
        assertEquals(9, items(rv));
        assertEquals("粉色可爱邦尼兔", text(row(rv, 1), R.id.tvDollName));
    }
}
