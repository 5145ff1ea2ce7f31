/*
 * Receives the WeChat payment result: onCreate and onNewIntent hand the incoming intent to an
 * IWXAPI built with VipFragment.WXAPP_ID, which calls back onReq or onResp. onResp reports success
 * on the RxBus, shows a toast for failure or cancel, and finishes the activity in every case.
 * Umeng MobclickAgent session tracking is tied to onResume and onPause.
 */
package com.galdelia.mypc.zhuawawa.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.BaseActivity;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.doll.VipFragment;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler  {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
    	@Override
    	public void handleMessage(Message msg) {
    		int error = msg.what;
    	}
    };
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
        // Automatic per-activity duration tracking is switched off, leaving the explicit onResume
        // and onPause calls below to record the session.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    	api = WXAPIFactory.createWXAPI(this, VipFragment.WXAPP_ID);

        api.handleIntent(getIntent(), this);
	}


    //统计时长  友盟
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

	@Override
    protected void onDestroy() {
		super.onDestroy();
	}

	private void initReceiver() {
		
	}
	

	@Override
	protected void bindViews() {

	}

	@Override
	protected void loadViewLayout() {

	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		    	
	}

	@Override
	protected void setListener() {
    	
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// setIntent keeps getIntent in step with the newest intent, and handleIntent re-dispatches
		// its payment result to onResp.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.i("xinxi",String.valueOf(req.toString()));
		
	}

	@Override
	public void onResp(BaseResp resp) {
		int error = resp.errCode;
		
		if(error == 0){
			// errCode 0 is success; code 117 with OperateBean(0, null) goes out on the RxBus for
			// subscribers waiting on the payment.
			RxBus.getInstance().post(Integer.valueOf(117),new OperateBean(0,null));
		}
		if(error == -1){
			showToast("支付失败，请稍后重试");
		}
		if(error == -2){
			showToast("支付取消");
		}
		// Codes other than 0, -1 and -2 get no message, but every path reaches this finish.
		finish();
	}

}
