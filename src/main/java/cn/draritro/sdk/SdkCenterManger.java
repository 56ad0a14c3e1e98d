package cn.draritro.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.Common3KCallBack;
import cn.draritro.sdk.api.ExitCallBack;
import cn.draritro.sdk.api.InitCallBack;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.api.RequestCallback;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;
import cn.draritro.sdk.entry.RoleData;
import cn.draritro.sdk.pay.PayService;
import cn.draritro.sdk.ui.BaseHintDialog;
import cn.draritro.sdk.ui.TipsDialog;
import cn.draritro.sdk.ui.floatview.FlyingBallManager;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.FileUtils;

import org.json.JSONObject;

/**
 * The company's account SDK as the channels call it: init, login, switch account, account centre,
 * float ball, pay, exit and the role reports.
 */
public class SdkCenterManger {
	private static SdkCenterManger instance;
	/** The hint shown before a limited payment; its buttons dismiss it. */
	BaseHintDialog baseHintDialog;

	public static synchronized SdkCenterManger getInstance() {
		if (instance == null) {
			instance = new SdkCenterManger();
		}
		return instance;
	}

	/** Starts the SDK's service and asks the server for the init data; the result reaches callBack. */
	public void init(Activity activity, KkkinitInfo initInfo, InitCallBack callBack) {
		activity.startService(new Intent(activity, KkkService.class));
		FileUtils.initDirectories();
		KkkService.initSdk(true, activity, initInfo.getFromId(), initInfo.getGameId(), callBack);
	}

	public void setCommon3KSdkCallBack(Common3KCallBack callBack) {
		KkkService.common3KCallBack = callBack;
	}

	/** The login screen: auto login for a saved account, else account login or register. */
	public void showloginView(Activity activity, LoginCallBack callBack) {
		KkkService.loginCallBack = callBack;
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}

	/** The login screen without auto login, the float ball hidden until the next login. */
	public void showReloginView(Activity activity, LoginCallBack callBack) {
		KkkService.loggedIn = false;
		if (KkkService.cachedUserInfo != null) {
			KkkService.cachedUserInfo.autoLogin = false;
		}
		FlyingBallManager.getInstance().hideBall();
		showloginView(activity, callBack);
	}

	/** Asks the server whether the user may pay this amount; a limited payment gets a hint first. */
	public void showChargeView(Activity activity, KkkPayInfo payInfo) {
		SdkApiClient.getInstance(activity).checkCharge(payInfo.getAmount(), KkkService.cachedUserInfo.userId,
				new ChargeCheckListener(this, activity, payInfo));
	}

	/** The pay step: the pay service takes the order; its result goes out as the broadcast the channels listen for (0 paid). */
	public void goPay(final Activity activity, KkkPayInfo payInfo) {
		PayService.pay(payInfo.getCallbackInfo(), (orderId, paid) ->
				activity.sendBroadcast(new Intent("cn.draritro.sdk.pay.action").putExtra("result", paid ? 0 : 1)));
	}

	/** Asks whether to leave the game: 0 leaves, 1 stays. */
	public void showExitView(Activity activity, ExitCallBack callBack) {
		TipsDialog dialog = DialogHelper.showTipsOnlyNoClose(activity, "退出游戏", "确定要退出游戏吗?", "退出", "取消");
		ExitListener listener = new ExitListener(callBack);
		dialog.setOnConfirmListener(listener);
		dialog.setOnCancelListener(listener);
	}

	public void showPersonView(Activity activity) {
		AccountActivity.start(activity, 3);
	}

	public void setDebuggable(boolean debuggable) {
		Logger.DEBUG = debuggable;
	}

	public void sendExtendDataRoleCreate(Activity activity, RoleData roleData) {
		KkkService.roleData = roleData;
	}

	/** The role is in game: the web pages read it, and the counters and red dots start to sync. */
	public void submitExtendDataRoleLogin(Activity activity, RoleData roleData) {
		KkkService.roleData = roleData;
		KkkService.startSyncTimer(activity.getApplicationContext());
		KkkService.startPingTimer(activity.getApplicationContext());
	}

	/** Shows the float ball on that activity (once logged in) or hides it. */
	public void controlFlowView(Activity activity, boolean show) {
		FlyingBallManager manager = FlyingBallManager.getInstance();
		if (show) {
			manager.attach(activity);
			manager.switchActivity(activity);
			if (KkkService.loggedIn) {
				manager.showBall();
			}
		} else {
			manager.hideBall();
		}
	}

	/** Nothing to set up before the first activity. */
	public void initPluginInApplication(Application application) {
	}

	public void DoRelease(Activity activity) {
		FlyingBallManager.getInstance().destroy();
		activity.stopService(new Intent(activity, KkkService.class));
	}

	public boolean isRealName() {
		return KkkService.cachedUserInfo != null
				&& (KkkService.cachedUserInfo.realNameStatus != 0 || KkkService.cachedUserInfo.realNameResult != 0);
	}

	/** The login data holds no age: 0, unknown. */
	public int getUserAge() {
		return 0;
	}

	/** The bound phone; empty when none. */
	public String getUserPhone() {
		return KkkService.cachedUserInfo == null ? "" : KkkService.cachedUserInfo.phone;
	}

	/**
	 * The charge check's answer: "limit" 0 (or no answer) pays at once; 1 offers real name, or to pay
	 * on; 2 asks to link a phone or register the account first. "msg" is the hint's text.
	 */
	static class ChargeCheckListener implements RequestCallback {
		private final SdkCenterManger manager;
		private final Activity activity;
		private final KkkPayInfo payInfo;

		ChargeCheckListener(SdkCenterManger manager, Activity activity, KkkPayInfo payInfo) {
			this.manager = manager;
			this.activity = activity;
			this.payInfo = payInfo;
		}

		@Override
		public void onResult(String result) {
			JSONObject answer;
			try {
				answer = new JSONObject(SdkApiClient.getInstance(activity).decryptResponse(result));
			} catch (Exception e) {
				answer = new JSONObject();
			}
			int limit = answer.optInt("limit");
			if (limit == 0) {
				manager.goPay(activity, payInfo);
				return;
			}
			BaseHintDialog dialog = manager.baseHintDialog = new BaseHintDialog(activity);
			dialog.setTitle("充值提示");
			dialog.setContent(answer.optString("msg"));
			dialog.showBottomAction();
			if (limit == 1) {
				dialog.setAction("继续充值", "实名认证");
				dialog.setBottomActionClick(new PayClickListener(manager, activity, payInfo), new AccountVerifyClickListener(manager, activity));
			} else {
				dialog.setAction("绑定手机", "注册账号");
				dialog.setBottomActionClick(new AccountLinkClickListener(manager, activity), new AccountRegisterClickListener(manager, activity));
			}
			dialog.show();
		}
	}

	static class ExitListener implements TipsDialog.TipsActionListener, TipsDialog.TipsCancelListener {
		private final ExitCallBack callBack;

		ExitListener(ExitCallBack callBack) {
			this.callBack = callBack;
		}

		@Override
		public void onConfirm() {
			callBack.onFinish("退出游戏", 0);
		}

		@Override
		public void onCancel() {
			callBack.onFinish("继续游戏", 1);
		}
	}
}
