/*
 * Drives the VIP tab of Main2Activity under Robolectric against a StubServer, checking what each
 * membership level shows and the WeChat Pay purchase path. Each test starts a fresh stub server
 * and signs in, seeds data by writing straight into the server's state (the vip area's orders)
 * before the activity is built, and reads results back from that state and its request log.
 * openVipTab is the shared entry point: it clicks the tab and waits until the fragment's level
 * indicator has children. VipFragment.VIP_POSITION is a static that picks the starting level, so
 * whatever sets it must reset it before the next test.
 */
package com.galdelia.mypc.zhuawawa;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.doll.VipFragment;
import com.galdelia.mypc.zhuawawa.base.view.discretescrollview.DiscreteScrollView;
import com.galdelia.mypc.zhuawawa.ui.activity.Main2Activity;
import com.galdelia.mypc.zhuawawa.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Jobs V1-V2: the VIP tab's levels and button, and the purchase through WeChat Pay to the award. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * v2 sets the static VIP_POSITION to 1, so without this reset a test run after it in the same
     * JVM could open the tab on the second level.
     */
    @After
    public void tearDown() {
        VipFragment.VIP_POSITION = 0;
    }

    private static VipFragment openVipTab(Main2Activity a) throws InterruptedException {
        a.findViewById(R.id.llVip).performClick();
        // A one-slot array, because the lambda given to settle can capture only effectively final
        // locals but still has to hand the fragment back.
        VipFragment[] f = new VipFragment[1];
        AppTestSupport.settle(5000, () -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments()) {
                if (x instanceof VipFragment && x.getView() != null) f[0] = (VipFragment) x;
            }
            // Finding the fragment is not enough. The tab counts as ready only once llIndicating
            // has children, and v1 then expects one child per level (4).
            return f[0] != null && ((LinearLayout) f[0].getView().findViewById(R.id.llIndicating)).getChildCount() > 0;
        });
        // If settle timed out without finding the fragment, the test fails here rather than with a
        // NullPointerException in the caller.
        assertNotNull(f[0]);
        return f[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Marks the user's order of this level paid, as WeChat Pay's notice to the backend would. */
    private static void paid(StubServer s, int level) {
        JsonObject o = new JsonObject();
        // uid 10001 is the signed-in user, whose coins v2 reads with state.user(10001). Setting
        // received to true leaves no award to claim for this order.
        o.addProperty("uid", 10001);
        o.addProperty("level", level);
        o.addProperty("paid", true);
        o.addProperty("received", true);
        s.state.area("vip").getAsJsonArray("orders").add(o);
    }

    @Test
    public void v1_levelsCarouselPrivilegesAndButtonFollowChargeFields() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        paid(s, 2);
        Main2Activity a = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View v = openVipTab(a).getView();
        DiscreteScrollView picker = v.findViewById(R.id.vipPicker);
        assertEquals(4, ((LinearLayout) v.findViewById(R.id.llIndicating)).getChildCount());
        // level: enabled, label, privilege title, privilege rows (user holds level 2)
        Object[][] want = {{false, "立即激活", "体验卡会员特权", 2}, {true, "立即续费", "黄金卡会员特权", 3},
                {true, "立即升级", "铂金卡会员特权", 4}, {true, "立即升级", "黑卡会员特权", 3}};
        // 1073741823 is Integer.MAX_VALUE / 2. The asserts require position start + i to centre
        // level i + 1, so i = 0 is level 1 and i = 3 is level 4.
        int start = 1073741823;
        for (int i = 0; i < 4; i++) {
            picker.scrollToPosition(start + i);
            int idx = i;
            // Waiting for the privilege title first ensures the scroll has settled on this level
            // before the button and row count are read. The message names the level that failed.
            assertTrue("level " + (i + 1), AppTestSupport.settle(3000, () -> text(v, R.id.tvPermissionTitle).equals(want[idx][2])));
            assertEquals(want[i][0], v.findViewById(R.id.tvVipEnable).isEnabled());
            assertEquals(want[i][1], text(v, R.id.tvVipEnable));
            assertEquals(want[i][3], ((RecyclerView) v.findViewById(R.id.rvPrivilege)).getAdapter().getItemCount());
        }
        // These crown checks run after the loop, with level 4 centred.
        assertEquals(View.VISIBLE, v.findViewById(R.id.ivCrownV).getVisibility());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.ivCrown).getVisibility());
    }

    @Test
    public void v2_buySendsPayReqAndOnlyAPaidResultRunsTheAwardChain() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        // sent is static, so clearing it lets the size == 1 check below count only this purchase.
        ShadowWXApi.sent.clear();
        // This is set before the activity is built, so the fragment starts centred on index 1, the
        // gold card, which the charge request below orders as level 2.
        VipFragment.VIP_POSITION = 1;
        Main2Activity a = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View v = openVipTab(a).getView();
        assertTrue(AppTestSupport.settle(3000, () -> text(v, R.id.tvPermissionTitle).equals("黄金卡会员特权")));
        // A freshly signed-in user holds no level, so this level is offered as an activation.
        assertEquals("立即激活", text(v, R.id.tvVipEnable));
        v.findViewById(R.id.tvVipEnable).performClick();
        // The order is made for the centred level; its PayReq goes to the real WeChat SDK, which
        // answers nothing here (no WeChat app), so the order stays unpaid.
        assertTrue(AppTestSupport.settle(5000, () -> s.requests.toString().contains("member/charge/wx/v1 {\"level\":2}")));
        // The stub server is new for this test, so the charge request created the only order, at
        // index 0.
        JsonArray orders = s.state.area("vip").getAsJsonArray("orders");
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(2, order.get("level").getAsInt());
        // Half a second of idling shows that nothing marks the order paid on its own.
        AppTestSupport.settle(500, null);
        assertFalse(order.get("paid").getAsBoolean());
        // The PayReq handed to IWXAPI.sendReq carries the reply's fields unchanged (its sign covers them).
        assertTrue(AppTestSupport.settle(5000, () -> ShadowWXApi.sent.size() == 1));
        PayReq req = (PayReq) ShadowWXApi.sent.get(0);
        JsonObject vip = s.state.area("vip");
        assertEquals(VipFragment.WXAPP_ID, req.appId);
        assertEquals(vip.get("partner_id").getAsString(), req.partnerId);
        assertEquals(order.get("prepayid").getAsString(), req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        // The expected nonce is recomputed from the vip area's order_seq. int arithmetic wraps on
        // overflow, and toHexString prints a negative result as eight hex digits. For order_seq 1
        // it is 40503 + 0x5bd1e995 = 0x5bd287cc.
        assertEquals(Integer.toHexString(vip.get("order_seq").getAsInt() * 40503 + 0x5bd1e995), req.nonceStr);
        // timeStamp is in Unix seconds, and the 60-second window allows for the time between the
        // reply and this check.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(req.timeStamp)) < 60);
        // The sign is the MD5 of partnerid, prepayid, noncestr and timestamp joined in that order.
        // BigInteger(1, ...) keeps the digest positive and %032X restores leading zeros, giving 32
        // uppercase hex digits.
        assertEquals(String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(
                ("partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&noncestr=" + req.nonceStr + "&timestamp="
                        + req.timeStamp).getBytes("UTF-8")))), req.sign);
        // Remembered so the unpaid results below can be shown to open no dialog.
        Dialog before = ShadowDialog.getLatestDialog();

        // Not paid: failure and cancel only toast; no award is asked for, no dialog opens.
        for (int code : new int[]{-1, -2}) {
            // A new entry activity is built for each code, because each one must be seen finishing
            // after handling its result.
            WXPayEntryActivity w = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = code;
            w.onResp(resp);
            AppTestSupport.settle(300, null);
            assertEquals(code == -1 ? "支付失败，请稍后重试" : "支付取消", ShadowToast.getTextOfLatestToast());
            assertTrue(w.isFinishing());
        }
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertFalse(s.requests.toString().contains("receive/open"));

        // Paid (test only): WeChat's notice reaches the backend, and errCode 0 the app.
        order.addProperty("paid", true);
        PayResp ok = new PayResp();
        ok.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(ok);
        AppTestSupport.settle(300, null);
        // The level just bought can no longer be bought.
        assertFalse(v.findViewById(R.id.tvVipEnable).isEnabled());
        Dialog d1 = ShadowDialog.getLatestDialog();
        assertEquals("恭喜开通体验会员成功", text(d1.getWindow().getDecorView(), R.id.tvVipHint));
        d1.findViewById(R.id.tvGetConfirm).performClick();
        // Unlike the later steps, this one waits up to 5000 ms for a dialog other than d1, which
        // allows time for the award request.
        assertTrue(AppTestSupport.settle(5000, () -> ShadowDialog.getLatestDialog() != d1));
        Dialog d2 = ShadowDialog.getLatestDialog();
        assertEquals("+  3000", text(d2.getWindow().getDecorView(), R.id.tvGetCoin));
        assertEquals("+  50", text(d2.getWindow().getDecorView(), R.id.tvGetDiamond));
        d2.findViewById(R.id.tvGetConfirm).performClick();
        AppTestSupport.settle(300, null);
        Dialog d3 = ShadowDialog.getLatestDialog();
        // d3 must be a new dialog, not d2 still on top.
        assertNotSame(d2, d3);
        assertTrue(text(d3.getWindow().getDecorView(), R.id.tvGetChest).contains("20%"));
        d3.findViewById(R.id.tvGetConfirm).performClick();
        AppTestSupport.settle(300, null);
        Dialog d4 = ShadowDialog.getLatestDialog();
        assertEquals("+  1", text(d4.getWindow().getDecorView(), R.id.tvGetStamp));
        // The award is given once per purchase.
        assertTrue(order.get("received").getAsBoolean());
        // 4200 is the seeded 1200 coins plus the 3000 shown in d2. WabaoTest's 1190 after one
        // 10-coin dig shows the same 1200 starting balance.
        assertEquals(4200, s.state.user(10001).getAsJsonObject("user_assets").get("coin").getAsInt());
    }
}
