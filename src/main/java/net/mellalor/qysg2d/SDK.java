/*
 * Bridges a Unity game to a common account and payment SDK. Unity calls the static methods, which
 * mostly post work to the UI thread of UnityPlayer.currentActivity and call CommonSdkManger.
 * Results come back through one shared CommonSdkCallBack, which forwards each outcome to Unity
 * with UnityPlayer.UnitySendMessage. Init must come first: it stores the target GameObject and
 * callback method names in static fields that every later message reads, and it starts SDK
 * initialisation. Payment and role reports build SDK data objects from Unity's string arguments,
 * adjusting a few fields by channel id.
 */
package net.mellalor.qysg2d;

import android.util.Log;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.control.entry.CommonSdkChanleId;

import com.immomo.gamesdk.api.MDKOperate;
import com.unity3d.player.UnityPlayer;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONObject;

public class SDK {
		
	/**
	 * Name of the Unity GameObject that receives every UnitySendMessage call; the callback names
	 * below are methods on it. All are set by Init and stay empty until then.
	 */
	public static String receiver = "";
	public static String initCallback = "";
	public static String loginCallback = "";
	public static String logoutCallback = "";
	public static String reloginCallback = "";
	public static String payCallback = "";
	public static String exitCallback = "";
	public static String adultCallback = "";
	public static String realNameCallback = "";
	public static String bindPhoneCallback = "";
	
	/**
	 * Init state: 0 before any result, 1 after initOnFinish reports code 0, -1 after any other
	 * code. Init calls PrevInit whenever this is 0 or -1, so a failed initialisation is retried on
	 * the next Init.
	 */
	private static int initResult = 0;
	
	/**
	 * Set only after a login result parses fully, and cleared by Init; Login uses it to choose the
	 * re-login view over the first login view.
	 */
	private static boolean isLogin = false;

	/**
	 * Rate handed to the SDK both at initialisation and in most charge requests.
	 */
	public static final int RATE = 10;
	
	public static final String COIN_NAME = "金币";
	
	/**
	 * Single callback registered in PrevInit; each handler turns an SDK result into a string and
	 * sends it to the matching Unity method.
	 */
	private static CommonSdkCallBack commonCallBack = new CommonSdkCallBack(){
			
		@Override
		public void initOnFinish(String msg, int code) {
			initResult = code == 0 ? 1 : -1;
			UnityPlayer.UnitySendMessage(receiver, initCallback, code + "");
		}

		@Override
		public void loginOnFinish(String msg, int code) {
			String result = "-1";
			Log.i("SDK loginFinish", "" + code + ":" + msg);
			
			if (0 == code) {
				try {
					JSONObject jsonLogin = new JSONObject(msg);
					// Builds seven comma-separated fields: statusCode, userId, userName, age,
					// guid, new_sign, cp_ext. The SDK age is clamped at 0, so an age of -1 is sent
					// as 0; any missing key throws and the result falls back to -1.
					result = new StringBuilder(String.valueOf(jsonLogin.getInt("statusCode"))).append(",")
							.append(jsonLogin.getString("userId")).append(",").append(jsonLogin.getString("userName")).append(",")
							.append(Math.max(CommonSdkManger.getInstance().getUserAge(), 0)).append(",")
							.append(jsonLogin.getString("guid")).append(",")
							.append(jsonLogin.getString("new_sign")).append(",").append(jsonLogin.getString("cp_ext")).toString();
					isLogin = true;
				} catch (Exception ex) {
					ex.printStackTrace();
					result = "-1";
				}
			} else {
				// A failed login sends the bare SDK code, so the reply has one field instead of
				// seven.
				result = String.valueOf(code);
			}
			
			UnityPlayer.UnitySendMessage(receiver, loginCallback, result);
		}

		@Override
		public void logoutOnFinish(String msg, int code) {
			Log.i("SDK logoutFinish", "" + code + ":" + msg);
			UnityPlayer.UnitySendMessage(receiver, logoutCallback, code + "");
		}

		@Override
		public void ReloginOnFinish(String msg, int code) {
			UnityPlayer.UnitySendMessage(receiver, reloginCallback, code + "");
		}

		@Override
		public void chargeOnFinish(String msg, int code) {
			UnityPlayer.UnitySendMessage(receiver, payCallback, code + "");
		}
		
		@Override
		public void exitViewOnFinish(String msg, int code) {
			Log.i("SDK", "exitViewOnFinish");
			UnityPlayer.UnitySendMessage(receiver, exitCallback, code + "");
		}
		
		@Override
		public void realNameOnFinish(int code) {
			UnityPlayer.UnitySendMessage(receiver, realNameCallback, code + "");	
		}
		
		@Override
		public void getAdultOnFinish(String msg, int code) {
			// Unity gets the status of the first "ret" entry. A non-zero error_code, a missing
			// field or a non-zero code all send "-1".
			if (0 == code) {
				try {
					JSONObject jsonAdult = new JSONObject(msg);
					if (jsonAdult.getInt("error_code") != 0) {
						throw new Exception(jsonAdult.getString("error_msg"));
					}
					UnityPlayer.UnitySendMessage(receiver, adultCallback, jsonAdult.getJSONObject("content").getJSONArray("ret").getJSONObject(0).getString("status"));
				} catch (Exception ex) {
					ex.printStackTrace();
					UnityPlayer.UnitySendMessage(receiver, adultCallback, "-1");
				}
			} else {
				UnityPlayer.UnitySendMessage(receiver, adultCallback, "-1");
			}
		}
		
	};
	
	public static boolean Init(final String gameObject, final String callback) {
		// Returns true at once; the setup below runs later on the UI thread, so the callback names
		// are not yet stored when this returns.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				SDK.receiver = gameObject;
				// Comma-separated callback method names, in a fixed order
				String[] split = callback.split(",");
				// String.split drops trailing empty strings and short input leaves names empty;
				// for example "onInit,onLogin" fills only initCallback and loginCallback and
				// leaves the other seven empty.
				SDK.initCallback = split.length > 0 ? split[0] : "";
				SDK.loginCallback = split.length > 1 ? split[1] : "";
				SDK.logoutCallback = split.length > 2 ? split[2] : "";
				SDK.reloginCallback = split.length > 3 ? split[3] : "";
				SDK.payCallback = split.length > 4 ? split[4] : "";
				SDK.exitCallback = split.length > 5 ? split[5] : "";
				SDK.adultCallback = split.length > 6 ? split[6] : "";
				SDK.realNameCallback = split.length > 7 ? split[7] : "";
				SDK.bindPhoneCallback = split.length > 8 ? split[8] : "";
				SDK.isLogin = false;
				
				// Skips a second SDK initialisation once one has succeeded and reports success
				// straight to the new init callback name.
				if (SDK.initResult <= 0) {
					SDK.PrevInit();
				} else {
					UnityPlayer.UnitySendMessage(SDK.receiver, SDK.initCallback, "0");
				}
			}
		});
		return true;
	}
	
	/**
	 * Queried anew on each call; Pay, WarpServerSN and ShareToFeed compare it with
	 * CommonSdkChanleId constants.
	 */
	public static int ChannelID() {
		return CommonSdkManger.getInstance().getPlatformChanleId(UnityPlayer.currentActivity);
	}
	
	/**
	 * Maps each char c to the low 16 bits of ~(c ^ key), so only the low 16 bits of key matter.
	 * For "A" (65) with key 1: 65 ^ 1 = 64, ~64 = -65, stored as char 65471. Empty input returns
	 * empty and null input throws.
	 */
	public String Encrypt(String txt, int key){
		if(!txt.isEmpty()) {
			int len = txt.length();
		    char arr[] = new char[len];
		    for(int i = 0; i < len; ++i){
		        int val = txt.charAt(i);
		        char v = (char)~(val ^ key);
		        arr[i] = v;
		    }
		    return new String(arr);
		}
		return "";
	}
	
	/**
	 * Computes ~c ^ key, which equals Encrypt's ~(c ^ key), so the same step undoes itself: 65471
	 * with key 1 gives ~65471 ^ 1 = -65471, whose low 16 bits are 65, the original "A".
	 */
	public String Decrypt(String txt, int key){
		if(!txt.isEmpty()){
			int len = txt.length();
			char arr[] = new char[len];
			for(int i = 0; i < len; ++i){
		        int val = txt.charAt(i);
		        char v = (char)(~val ^ key);
		        arr[i] = v;
		    }
			return new String(arr);
		}
		return "";
	}
	
	public static boolean Pay(final String payUrl, final int amount, final String productId, final String userSN, final String extraParam) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i("SDK", "Pay:RMB=" + amount + " gold=" + productId + " Pay:userSN=" + userSN + " extraParam=" + extraParam);
		    	// extraParam must hold at least seven comma-separated fields, read below as server
		    	// id, server name, role name, role level, sociaty, last money and VIP level. Fewer
		    	// fields make the indexing throw on the UI thread and no charge view opens.
		    	String[] param = extraParam.split(",");
				CommonSdkChargeInfo chargeInfo = new CommonSdkChargeInfo();
				chargeInfo.setAmount(amount);
				chargeInfo.setProductId(productId);
				int channelId = SDK.ChannelID();
				// On Jinli and Anzhi, an amount of 3000 uses its own product name. Anzhi also sends
				// rate 0 for it.
				if ((channelId == CommonSdkChanleId.JINLI || channelId == CommonSdkChanleId.ANZHI) && amount == 3000) {
					chargeInfo.setProductName("月卡");
					chargeInfo.setRate(channelId == CommonSdkChanleId.ANZHI ? 0 : RATE);
				} else {
					chargeInfo.setProductName(COIN_NAME);
					chargeInfo.setRate(RATE);
				}
				// userSN serves as both the callback info and the role id.
				chargeInfo.setCallBackInfo(userSN);
				chargeInfo.setCallbackURL(payUrl);
				chargeInfo.setServerId(param[0]);
				chargeInfo.setServerName(param[1]);
				chargeInfo.setRoleId(userSN);
				chargeInfo.setRoleName(param[2]);
				chargeInfo.setRoleLevel(param[3]);
				chargeInfo.setSociaty(param[4]);
				chargeInfo.setLastMoney(param[5]);
				chargeInfo.setVipLevel(param[6]);
				CommonSdkManger.getInstance().showChargeView(UnityPlayer.currentActivity, chargeInfo);
			}
			
		});
		return true;
	}
	
	public static boolean Login() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			public void run() {
				CommonSdkLoginInfo loginInfo = null;
				// A null login info is passed to both views.
				if (!isLogin) {
					Log.i("SDK", "Login");
					CommonSdkManger.getInstance().showLoginView(UnityPlayer.currentActivity, loginInfo);
				} else {
					Log.i("SDK", "ReLogin");
					CommonSdkManger.getInstance().showReLogionView(UnityPlayer.currentActivity, loginInfo);
				}
			}
		});
		return true;
	}
	
	/**
	 * Always opens the re-login view, whatever isLogin holds.
	 */
	public static void ReLogin(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i("SDK", "ReLogin");
				CommonSdkManger.getInstance().showReLogionView(UnityPlayer.currentActivity, null);
			}
		});
	}
	
	public static boolean Logout() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i("SDK", "Logout");
				CommonSdkManger.getInstance().logOut(UnityPlayer.currentActivity);
			}
		});
		return true;
	}
	
	public static void CheckBindPhone() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Only success reaches Unity; a failure is ignored, so bindPhoneCallback receives
				// nothing in that case.
				CommonSdkManger.getInstance().checkBindPhone(new KKKCallback(){
					@Override
					public void onSuccess(String phoneNumber) {
						UnityPlayer.UnitySendMessage(receiver, bindPhoneCallback, phoneNumber);
					}
					
					@Override
					public void onFailure(String msg, int code) {
					}								
				});
			}
		});
	}
	
	public static void ShowBindPhoneView() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Shares bindPhoneCallback with CheckBindPhone, so Unity gets the same message
				// from either call.
				CommonSdkManger.getInstance().showBindPhoneView(UnityPlayer.currentActivity, new KKKCallback(){
					@Override
					public void onSuccess(String phoneNumber) {
						UnityPlayer.UnitySendMessage(receiver, bindPhoneCallback, phoneNumber);
					}
					
					@Override
					public void onFailure(String msg, int code) {

					}								
				});
			}
		});	
	}
	
	public static void ShowAccountCenter() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i("SDK", "ShowAccountCenter");
				CommonSdkManger.getInstance().showPersonView(UnityPlayer.currentActivity);
			}
		});
	}
	
	/**
	 * Reports role creation; unlike RoleLvUp and SendExtendData it sets no party fields.
	 */
	public static void CreatNewRole(final String serverSN, final String serverName, final String roleSN, final String roleName, final String roleLevel, final String vipLv, final String money, final String mtime) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i("SDK", "send statis sendExtendDataRoleCreate");
				CommonSdkExtendData extendData = new CommonSdkExtendData();
				extendData.setServceId(WarpServerSN(serverSN));
				extendData.setServceName(serverName);
				extendData.setRoleId(roleSN);
				extendData.setRoleName(roleName);
				extendData.setRoleLevel(roleLevel);
				extendData.setVipLevel(vipLv);
				extendData.setUserMoney(money);
				extendData.setRoleCTime(mtime);
				CommonSdkManger.getInstance().sendExtendDataRoleCreate(UnityPlayer.currentActivity, extendData);
			};
		});		
	}
	
	// Momo expects server ids prefixed with "all_"
	private static String WarpServerSN(String serverSN) {
		return SDK.ChannelID() == CommonSdkChanleId.MOMO ? "all_" + serverSN : serverSN;
	}
	
	/**
	 * Fills the same fields as SendExtendData and differs only in the SDK method it calls.
	 */
	public static void RoleLvUp(final String serverSN, final String serverName, final String roleSN, final String roleName, final String roleLevel, final String vipLv, final String money, final String mtime, final String allySn, final String allyName) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i("SDK", "Send statis sendExtendDataRoleLevelUp");
				CommonSdkExtendData extendData = new CommonSdkExtendData();
				extendData.setServceId(WarpServerSN(serverSN));
				extendData.setServceName(serverName);
				extendData.setRoleId(roleSN);
				extendData.setRoleName(roleName);
				extendData.setRoleLevel(roleLevel);
				extendData.setVipLevel(vipLv);
				extendData.setUserMoney(money);
				extendData.setRoleCTime(mtime);
				extendData.setPartyid(allySn);
				extendData.setPartyname(allyName);
				CommonSdkManger.getInstance().sendExtendDataRoleLevelUpdate(UnityPlayer.currentActivity, extendData);
			}
		});
	}
	
	public static void SendExtendData(final String serverSN, final String serverName, final String roleSN, final String roleName, final String roleLevel, final String vipLv, final String money, final String mtime, final String allySn, final String allyName) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i("SDK", "Send statis sendExtendData");
				CommonSdkExtendData extendData = new CommonSdkExtendData();
				extendData.setServceId(WarpServerSN(serverSN));
				extendData.setServceName(serverName);
				extendData.setRoleId(roleSN);
				extendData.setRoleName(roleName);
				extendData.setRoleLevel(roleLevel);
				extendData.setVipLevel(vipLv);
				extendData.setUserMoney(money);
				extendData.setRoleCTime(mtime);
				extendData.setPartyid(allySn);
				extendData.setPartyname(allyName);
				CommonSdkManger.getInstance().sendExtendData(UnityPlayer.currentActivity, extendData);
			}
		});
	}
	
	
	public static boolean ShowExitView() {
		// Queried on the caller's thread so the answer can be returned at once. When false nothing
		// is posted; when true the view opens later and its result arrives through
		// exitViewOnFinish.
		boolean hasExitView = CommonSdkManger.getInstance().hasExitView(UnityPlayer.currentActivity);
		if (hasExitView) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					CommonSdkManger.getInstance().ShowExitView(UnityPlayer.currentActivity);
				}
			});
		}
		return hasExitView;
	}
	
	public static void WindowFocusChange() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				CommonSdkManger.getInstance().onWindowFocusChanged();
			}
		});
	}
	
	public static void Dispose() {
		Log.i("SDK", "begin dispose");
	}
	
	
	/**
	 * Always returns false and requests nothing from the SDK.
	 */
	public static boolean GetAdultInfo(){
		return false;
	}

	/**
	 * Encrypts data with the given RSA public key and opens the URL with the result inserted.
	 * pubkey must be Base64 of an X.509 encoded key, and url a format string with one placeholder
	 * for the encrypted, Base64 and URL-encoded text. Any failure is only logged.
	 */
	public static void OpenGmPage(final String url, final String data, final String pubkey){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] bytes = Base64Utils.decode(pubkey.trim());
					X509EncodedKeySpec encodedKeySpec = new X509EncodedKeySpec(bytes);
					KeyFactory factory = KeyFactory.getInstance("RSA");
					RSAPublicKey publicKey = (RSAPublicKey) factory.generatePublic(encodedKeySpec);
					// PKCS#1 v1.5 padding limits data to the key length in bytes minus 11, so a
					// 2048-bit key takes at most 245 bytes; longer data throws and lands in the
					// catch.
					Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
					cipher.init(Cipher.ENCRYPT_MODE, publicKey);
					// getBytes uses the platform default charset.
					byte[] byteData = data.getBytes();
					String ret = Base64Utils.encode(cipher.doFinal(byteData));
					// URL-encoding keeps the Base64 characters +, / and = from being misread
					// inside the URL.
					CommonSdkManger.getInstance().openGmPage(UnityPlayer.currentActivity, String.format(url, URLEncoder.encode(ret, "UTF-8")));
				} catch (Exception e) {
					Log.e("SDK", "OpenGmPage Error :" + e.getMessage());
				}
			}
		});
	}
	
	/**
	 * Runs on the caller's thread, without posting to the UI thread as most other methods do.
	 */
	public static void ShareToFeed() {
		try {
			// Sharing is used only on Momo, and errors are logged and swallowed.
			if (SDK.ChannelID() == CommonSdkChanleId.MOMO) {
				MDKOperate mdk = new MDKOperate();
				mdk.shareToFeed("我在《无双群英传》获得五星神将吕布，简直势不可挡，快来跟我一起征战吧！", null, "com.wemomo.game.sgqyhd", null, null);
			}
		} catch (Exception ex) {
			Log.e("SDK", "ShareToFeed Error :" + ex.getMessage());
		}
	}

	/**
	 * Starts SDK initialisation in landscape with debug off; the outcome arrives in initOnFinish,
	 * which records initResult. Init calls this on the UI thread.
	 */
	public static void PrevInit() {
		CommonSdkInitInfo initInfo = new CommonSdkInitInfo();
		initInfo.setLocation(0);
		initInfo.setLandScape(true);
		initInfo.setRate(RATE);
		initInfo.setProductName(COIN_NAME);
		initInfo.setDebug(false);
		CommonSdkManger.getInstance().initCommonSdk(UnityPlayer.currentActivity, initInfo, commonCallBack);
	}
}
