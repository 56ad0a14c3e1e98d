/*
 * Takes the answer to every login and register request, decrypts it and hands it to SdkApiClient.
 * Then, by request type and the flags on KkkService.cachedUserInfo, it moves on to a bind-phone
 * prompt, a register step, a real-name prompt or success. Each next step is started by clicking a
 * throwaway view whose integer tag goes to the caller's View.OnClickListener. The input checks,
 * the bind-phone, real-name and service-notice dialogs, and the verify-code countdown (its seconds
 * kept in one static field) sit on the same class.
 */
package cn.draritro.sdk.ui.account2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.ui.TipsDialog;
import cn.draritro.sdk.ui.floatview.FlyingBallManager;
import cn.draritro.sdk.util.CryptoUtil;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.KeyUtil;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.util.PrefsUtil;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.TimeUtil;
import cn.draritro.sdk.util.ToastUitl;
import cn.draritro.sdk.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginView {
	/**
	 * Either inflated from the named layout or, with the Context constructor, a bare View with no
	 * children.
	 */
	public View rootView;
	/**
	 * Set by requestVerifyCode from the decrypted code answer; subclasses send it, with timeout,
	 * along with the code in the register request.
	 */
	public String codeSign;
	public String timeout;
	/**
	 * Static, so every LoginView and every CountdownRunnable share one count; it rests at 60 and,
	 * for example, reads 57 three ticks after a send.
	 */
	static int countdownSeconds = 60;
	
	public LoginView(Activity activity, String layoutName) {
		inflateLayout(activity, layoutName);
	}
	
	public LoginView(Context context) {
		rootView = new View(context);
	}
	
	private void inflateLayout(Activity activity, String layoutName) {
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		Resources resources = activity.getResources();
		// The layout is looked up by name in the host app's package and inflated without a parent.
		this.rootView = layoutInflater.inflate(resources.getIdentifier(layoutName, "layout", activity.getPackageName()), null);
	}
	
	/**
	 * Returns true when user info was accepted and a next step was started. It returns false after
	 * a failure toast, or with no toast when the answer parsed but left KkkService.cachedUserInfo
	 * null. type picks both the branch below and the toast label, 0 to 6 as in showSuccessToast.
	 */
	protected boolean performRequest(String originAccount, int type, Activity activity, String responseJson, View.OnClickListener listener) {
		if(!TextUtils.isEmpty(responseJson)) {
			try {
				// A missing data, d or ts field throws JSONException, which ends in the failure
				// toast below.
				String jsonInfo = decryptResponse(responseJson);
				SdkApiClient.getInstance(activity).handleUserInfoResponse(originAccount, type, jsonInfo);
				// Success is judged only by the cached user info after handleUserInfoResponse, not
				// by the answer text itself.
				if(KkkService.cachedUserInfo == null) {
					return false;
				}
				
				if(type == 0 || type == 2 || type == 6) {
					// 账号登录, 手机登录, 自动登录
					updateFloatView(activity);
					KkkService.checkRedDots(activity);
					
					// Phone login (2) skips the bind prompt. Example: type 0, bindPhoneMode 1,
					// tipInterval 0 and a prompt 30 hours ago give 108000000 ms ≥ 86400000, so tag
					// 24 is clicked and the show time is reset.
					if((type == 0 || type == 6) && KkkService.cachedUserInfo.bindPhoneMode != 0 && isTimeToShow(activity)) {
						clickForLoginBindPhonePrompt(activity, listener);
						return true;
					}
					
					if(KkkService.cachedUserInfo.realNameMode != 0) {
						clickForRealNamePrompt(activity, listener);
						return true;
					}
				}else if(type == 1 || type == 3) {
					// 账号注册, 手机注册
					KkkService.checkRedDots(activity);
					
					// Only account register (1) may prompt for a phone; phone register (3) goes
					// straight to the checks below.
					if(type == 1 && KkkService.cachedUserInfo.bindPhoneMode != 0 && isTimeToShow(activity)) {
						clickForRegisterBindPhonePrompt(activity, listener);
						return true;
					}
					
					// With showType 2, a register adds one to the log2_8 counter and goes to step
					// 1 (tag 19) before any real-name check.
					if(KkkService.entryInfo != null && KkkService.entryInfo.getShowType() == 2) {
						int count = PrefsUtil.getInt(activity, "log2_8");
						count = count + 1;
						PrefsUtil.putInt(activity, "log2_8", count);
						clickForLoginStep(1, activity, listener);
						return true;
						
					}
					
					if(KkkService.cachedUserInfo.realNameMode != 0) {
						clickForRealNamePrompt(activity, listener);
						return true;
					}
				}
				
				// Types 4 and 5 come here directly; the others come here when no prompt applied.
				showSuccessToast(type, activity, listener);
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// Reached with an empty answer or a JSONException; a null cachedUserInfo returned earlier
		// without a toast.
		showFailToast(type, activity, responseJson);
		return false;
	}
	
	private void updateFloatView(Activity activity) {
		// The keys are per user, so user 1024 reads 1024_tweet_show and 1024_package_show.
		boolean hasNew = PrefsUtil.getBoolean(activity, KkkService.cachedUserInfo.userId + "_" + "tweet_show");
		boolean hasPacks = PrefsUtil.getBoolean(activity, KkkService.cachedUserInfo.userId + "_" + "package_show");
		FlyingBallManager.getInstance().refreshBall(hasNew, hasPacks);
	}
	
	/**
	 * type 1 clicks tag 19 and every other value clicks tag 20. The view is never attached;
	 * performClick runs the listener at once on the calling thread.
	 */
	protected void clickForLoginStep(int type, Activity activity, View.OnClickListener listener) {
		View clickView = new View(activity);
		if(type == 1) {
			clickView.setTag(19);
		}else {
			clickView.setTag(20);
		}
		clickView.setOnClickListener(listener);
		clickView.performClick();
	}
	
	private void clickForLoginBindPhonePrompt(Activity activity, View.OnClickListener listener) {
		recordShowAndClick(24, activity, listener);
	}
	
	private void clickForRegisterBindPhonePrompt(Activity activity, View.OnClickListener listener) {
		recordShowAndClick(25, activity, listener);
	}
	
	private void clickForServiceNotice(Activity activity, View.OnClickListener listener) {
		View clickView = new View(activity);
		clickView.setTag(22); 
		clickView.setOnClickListener(listener);
		clickView.performClick();
	}
	
	protected void clickForRealNamePrompt(Activity activity, View.OnClickListener listener) {
		View clickView = new View(activity);
		clickView.setTag(23); 
		clickView.setOnClickListener(listener);
		clickView.performClick();
	}
	
	/**
	 * type 0 clicks tag 27 and type 1 clicks tag 26; any other type clicks with no tag set.
	 */
	protected void clickForTypeTag(int type, Activity activity, View.OnClickListener listener) {
		View clickView = new View(activity);
		if(type == 0) {
			clickView.setTag(27); 
		}else if(type == 1) {
			clickView.setTag(26); 
		}
		clickView.setOnClickListener(listener);
		clickView.performClick();
	}
	
	private void recordShowAndClick(int type, Activity activity, View.OnClickListener listener) {
		// The time is saved before the click, so isTimeToShow counts from this prompt whatever the
		// listener does next.
		long now = System.currentTimeMillis();
		PrefsUtil.putLong(activity, "show_time", now); // 记录本次展示时间
		View clickView = new View(activity);
		clickView.setTag(type); 
		clickView.setOnClickListener(listener);
		clickView.performClick();
	}
	
	/**
	 * Only tipInterval 0 throttles, to one prompt per 86400000 ms (24 hours); any other value
	 * always allows it. Example: a prompt 20 hours ago gives 72000000 < 86400000, so false.
	 */
	private boolean isTimeToShow(Activity activity) {
		if(KkkService.cachedUserInfo.tipInterval == 0) {
			// 24小时内只展示一次
			long lastShowTime = PrefsUtil.getLong(activity, "show_time"); // 上次展示时间
			long now = System.currentTimeMillis();
			if(now - lastShowTime < 86400000L) {
				return false;
			}
		}
		
		return true;
	}
	
	private void showSuccessToast(int type, Activity activity, View.OnClickListener listener) {
		// A type outside 0 to 6 toasts an empty string but still completes the login.
		String toastMessage = "";
		switch (type) {
			case 0:
				toastMessage = "账号登录成功";
				break;
			case 1:
				toastMessage = "账号注册成功";
				break;
			case 2:
				toastMessage = "手机登录成功";
				break;
			case 3:
				toastMessage = "手机注册成功";
				break;
			case 4:
				toastMessage = "账户实名注册成功";
				break;
			case 5:
				toastMessage = "手机实名注册成功";
				break;
			case 6:
				toastMessage = "自动登录成功";
				break;
		}
		// The toast comes before handleLoginSuccess, which may finish the activity.
		ToastUitl.ToastMessage(activity, toastMessage);
		this.handleLoginSuccess(activity, listener);
	}
	
	private void showFailToast(int type, Activity activity, String responseJson) {
		StringBuilder msgBuilder = new StringBuilder();
		// 判断错误类型
		if(TextUtils.isEmpty(responseJson)) {
			msgBuilder.append("网络异常, ");
		}
		
		// 追加错误信息
		String jsonMsg = "";
		// An empty answer fails to parse here, so only the network prefix and the type label show.
		// With JSON, the server's msg is added after a comma: type 0 and msg x give 账号登录失败, x.
		try {
			JSONObject jsonObject = new JSONObject(responseJson);
			jsonMsg = ", " + jsonObject.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		switch (type) {
			case 0:
				msgBuilder.append("账号登录失败");
				break;
			case 1:
				msgBuilder.append("账号注册失败");
				break;
			case 2:
				msgBuilder.append("手机登录失败");
				break;
			case 3:
				msgBuilder.append("手机注册失败");
				break;
			case 4:
				msgBuilder.append("账户实名注册失败");
				break;
			case 5:
				msgBuilder.append("手机实名注册失败");
				break;
			case 6:
				msgBuilder.append("自动登录失败");
				break;
		}
		msgBuilder.append(jsonMsg);
		ToastUitl.ToastMessage(activity, msgBuilder.toString());
	}
	
	protected boolean handleAccountAction(int type, Activity activity, String responseJson, View.OnClickListener listener) {
		// Same as performRequest with no account name, for flows that have none to pass on.
		return performRequest(null, type, activity, responseJson, listener);
	}
	
	public void handleLoginSuccess(Activity activity, View.OnClickListener listener) {
		// The host callback gets code 0, the user id, the current time in seconds, the token and
		// the name; loggedIn is set only when a callback exists.
		if(KkkService.cachedUserInfo != null) {
			if(KkkService.loginCallBack != null) {
				KkkService.loginCallBack.callback(0, KkkService.cachedUserInfo.userId+"", System.currentTimeMillis() / 1000 + "", KkkService.cachedUserInfo.token, KkkService.cachedUserInfo.userName);
				KkkService.loggedIn = true;
			}
		}
		
		// Real-name status is reported only when the server asked for it with realNameNotify 1.
		if(KkkService.cachedUserInfo!=null &&KkkService.cachedUserInfo.realNameNotify==1&&KkkService.common3KCallBack!=null){
			KkkService.common3KCallBack.realNameOnFinish(KkkService.cachedUserInfo.realNameStatus);
		}
		
		// The login screen closes here unless a service notice exists; in that case tag 22 is
		// clicked and the activity stays open.
		if(KkkService.entryInfo == null || KkkService.entryInfo.getNotice() == null) {
			activity.finish();
		}else {
			clickForServiceNotice(activity, listener);
		}
	}
	
	/**
	 * The checks stop at the first failure and show its toast; the result is true only when all
	 * pass.
	 */
	public boolean validateRealName(Activity activity, String realName, String idNumber) {
		if(TextUtils.isEmpty(realName)) {
			ToastUitl.ToastMessage(activity, "姓名不能为空");
		}else if(TextUtils.isEmpty(idNumber)) {
			ToastUitl.ToastMessage(activity, "身份证号不能为空");
		}else if(!Utils.idNumberValidation(idNumber)) {
			ToastUitl.ToastMessage(activity, "身份证格式错误");
		}else {
			return true;
		}
		
		return false;
	}
	
	protected boolean checkAgreement(Activity activity, CheckBox checkbox) {
		if(!checkbox.isChecked()) {
			ToastUitl.ToastMessage(activity, "请勾选<3k游戏网络服务协议>");
			return false;
		}else {
			return true;
		}
	}
	
	public boolean validateCredentials(int type, Activity activity, String username, String password) {
		if(TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			ToastUitl.ToastMessage(activity, "用户名密码不能为空");
		}else {
			String underline = "_";
			// charAt(0) cannot fail here, because empty names were caught above.
			char head = username.charAt(0);
			if(underline.equals(String.valueOf(head))) {
				ToastUitl.ToastMessage(activity, "用户名不能以_开头");
			}else {
				// type 0 uses the login name rule and every other type the register rule; both
				// share the password rule.
				if(type == 0) {
					if(!Utils.usernameValidationForLogin(username)) {
						ToastUitl.ToastMessage(activity, "用户名需为5-20位字母或数字");
					}else {
						if(!Utils.passwordValidation(password)) {
							ToastUitl.ToastMessage(activity, "登录密码需为6-20位字母或数字");
						}else {
							return true;
						}
					}
				}else {
					if(!Utils.usernameValidationForRegister(username)) {
						ToastUitl.ToastMessage(activity, "用户名需为5-20位字母与数字组合");
					}else {
						if(!Utils.passwordValidation(password)) {
							ToastUitl.ToastMessage(activity, "登录密码需为6-20位字母或数字");
						}else {
							return true;
						}
					}
				}
			}
		}
		
		return false;
	}
	
	public boolean validatePhoneAndCode(Activity activity, String phone, String code) {
		if(TextUtils.isEmpty(phone)) {
			ToastUitl.ToastMessage(activity, "手机号不能为空");
		}else if(TextUtils.isEmpty(code)) {
			ToastUitl.ToastMessage(activity, "验证码不能为空");
		}else if(!Utils.phoneValidation(phone)){
			ToastUitl.ToastMessage(activity, "手机号格式错误");
		}else {
			return true;
		}
		
		return false;
	}
	
	public boolean validatePhone(Activity activity, String phone) {
		if(TextUtils.isEmpty(phone)) {
			ToastUitl.ToastMessage(activity, "手机号不能为空");
		}else if(!Utils.phoneValidation(phone)){
			ToastUitl.ToastMessage(activity, "手机号格式错误");
		}else {
			return true;
		}
		
		return false;
	}
	
	public void showServiceNotice(Activity activity) {
		if(KkkService.entryInfo != null && KkkService.entryInfo.getNotice() != null) {
			// The view is logged with user id 0 when nobody is logged in.
			SdkApiClient.getInstance(activity).sendNoticeLog(0, KkkService.entryInfo.getNotice().getId(), KkkService.cachedUserInfo != null ? KkkService.cachedUserInfo.userId : 0);
			TipsDialog dialog = DialogHelper.showTipsOnlyNoCancel(activity, 
					KkkService.entryInfo.getNotice().getTitle(), KkkService.entryInfo.getNotice().getUrl(), "好的, 我知道了");
			// Confirm and close both finish the activity, so the notice is the last screen of the
			// login.
			dialog.setOnConfirmListener(new NoticeConfirmListener(this, activity));
			dialog.setOnCloseListener(new NoticeCloseListener(this, activity));
		}
	}
	
	public void showRealNameDialog(Activity activity, View.OnClickListener listener) {
		String title = "请完善您的个人信息";
		String content = "根据国家政策要求, 游戏用户需使用, 有效身份证进行实名制验证, 请补充提交您的个人信息";
		TipsDialog dialog = null;
		if(KkkService.cachedUserInfo != null) {
			// Mode 1 offers only confirm. Mode 2 also offers cancel, which completes the login.
			// Any other mode, or no cached user, shows no dialog.
			if(KkkService.cachedUserInfo.realNameMode == 1) {
				dialog = DialogHelper.showTipsNoCloseAndNoCancel(
						activity, title, content, "填写我的实名信息");
				dialog.setOnConfirmListener(new ForceRealNameConfirmListener(this, activity, listener));
			}else if(KkkService.cachedUserInfo.realNameMode == 2) {
				dialog = DialogHelper.showTipsOnlyNoClose(activity, title, 
						content, "填写信息", "下次再说");
				dialog.setOnConfirmListener(new RealNameConfirmListener(this, activity, listener));
				dialog.setOnCancelListener(new RealNameCancelListener(this, activity, listener));
			}
		}
	}

	public void showRiskWarningForRegister(Activity activity, View.OnClickListener listener) {
			showRiskWarning(1, activity, listener);
	}

	public void showRiskWarningForLogin(Activity activity, View.OnClickListener listener) {
			showRiskWarning(0, activity, listener);
	}

	/**
	 * type is 0 for login and 1 for register and is carried to the dialog's listeners: confirm
	 * maps it to tag 27 or 26, and cancel passes it to routeNextStep.
	 */
	public void showRiskWarning(int type, Activity activity, View.OnClickListener listener) {
		String title = "账号风险提示";
		String content = "您的账号未绑定手机, 存在盗号风险, 为了避免造成不必要的损失, 请您尽快进行绑定手机操作";
		TipsDialog dialog = null;
		if(KkkService.cachedUserInfo != null) {
			// Mode 2 offers only confirm and mode 1 also offers cancel; other modes, or no cached
			// user, show nothing.
			if(KkkService.cachedUserInfo.bindPhoneMode == 2) {
				dialog = DialogHelper.showTipsNoCloseAndNoCancel(
						activity, title, content, "立即绑定手机");
				dialog.setOnConfirmListener(new ForceBindPhoneConfirmListener(this, type, activity, listener));
			}else if(KkkService.cachedUserInfo.bindPhoneMode == 1) {
				dialog = DialogHelper.showTipsOnlyNoClose(activity, title, 
						content, "立即绑定手机", "以后再说");
				dialog.setOnConfirmListener(new BindPhoneConfirmListener(this, type, activity, listener));
				dialog.setOnCancelListener(new BindPhoneCancelListener(this, type, activity, listener));
			}
		}
	}
	
	/**
	 * Runs after an optional bind-phone prompt is cancelled and repeats performRequest's later
	 * checks. Login goes on to real name or success; register goes to the showType 2 step, real
	 * name or success. Success here skips the success toast.
	 */
	public void routeNextStep(int type, Activity activity, View.OnClickListener listener) {
		if(type == 0) {
			// Reads cachedUserInfo without a null check, so it needs a login that has already been
			// accepted.
			if(KkkService.cachedUserInfo.realNameMode != 0) {
				clickForRealNamePrompt(activity, listener);
				return;
			}
		}else if(type == 1) {
			if(KkkService.entryInfo != null && KkkService.entryInfo.getShowType() == 2) {
				int count = PrefsUtil.getInt(activity, "log2_8");
				count = count + 1;
				PrefsUtil.putInt(activity, "log2_8", count);
				clickForLoginStep(1, activity, listener);
				return;
			}
			
			if(KkkService.cachedUserInfo.realNameMode != 0) {
				clickForRealNamePrompt(activity, listener);
				return;
			}
		}
		
		handleLoginSuccess(activity, listener);
	}

	/**
	 * Expects {"data":{"d":..., "ts":...}}. The key is built from the encoded timestamp written
	 * twice in a row, and decryption of d uses that key.
	 */
	public String decryptResponse(String responseJson) throws JSONException {
		JSONObject result = new JSONObject(responseJson);
		JSONObject dataObj = result.getJSONObject("data");
		String encryptedData = dataObj.getString("d");
		String timestamp = TimeUtil.encodeTimestamp(dataObj.getString("ts"));
		String key = KeyUtil.getKey(timestamp + timestamp); // 拼接timestamp两遍
		String jsonInfo = CryptoUtil.decrypt(encryptedData, key);
		Logger.d("decrypt finished");
		return jsonInfo;
	}

	/**
	 * On success it stores codeSign and timeout and starts the countdown. On any JSONException it
	 * shows a failure toast and leaves both fields as they were.
	 */
	public void requestVerifyCode(Activity activity, String responseJson, TextView verifyButton) {
		try {
			// responseJson is replaced only once decryption succeeds, so if code_sign or timeout
			// is then missing, msg is looked up in the decrypted text.
			responseJson = decryptResponse(responseJson);
			JSONObject resultObj = new JSONObject(responseJson);
			codeSign = resultObj.getString("code_sign");
			timeout = resultObj.getString("timeout");
			startCountdown(verifyButton);
		} catch (JSONException e) {
			e.printStackTrace();
			String errMsg = "";
			try {
				JSONObject resultObj = new JSONObject(responseJson);
				errMsg = ", " + resultObj.getString("msg");
			} catch (JSONException notJson) {
				notJson.printStackTrace();
			}
			
			// An empty answer replaces any msg with the network error text.
			if(TextUtils.isEmpty(responseJson)) {
				errMsg = "网络异常, 短信发送失败";
				ToastUitl.ToastMessage(activity, errMsg);
			}else {
				String errorInfo = "发送验证码失败";
				errorInfo = errorInfo + errMsg;
				ToastUitl.ToastMessage(activity, errorInfo);
			}
		}
	}
	
	/**
	 * Greys the button and blocks clicks. CountdownRunnable then ticks once a second through the
	 * button; at zero it resets the shared count to 60 and makes the button clickable again.
	 */
	protected void startCountdown(final TextView verifyButton) {
		verifyButton.setTextColor(Color.parseColor("#a9aba9"));
		verifyButton.setBackgroundResource(ResourceUtil.getIdentifier(verifyButton.getContext(), 
				"drawable", "kkk_gray_shape"));
		verifyButton.setClickable(false);
		// Shows the current shared count, which is below 60 if another countdown is already
		// running.
		verifyButton.setText("等待" + countdownSeconds + "s");
		
		verifyButton.postDelayed(new CountdownRunnable(this, verifyButton), 1000);
		
		ToastUitl.ToastMessage(verifyButton.getContext(), "验证码发送成功, 请注意查收");
	}
}
