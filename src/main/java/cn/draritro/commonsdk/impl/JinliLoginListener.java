/*
 * Turns GamePlatform login events into calls on JinliChannel. Cancel and error both report a
 * failure. Success stores the user id and passes an extra JSON with the app key, a millisecond
 * timestamp, a short nonce and the account token.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.gionee.gamesdk.floatwindow.AccountInfo;
import com.gionee.gamesdk.floatwindow.GamePlatform;
import com.jinli.util.StringUtil;

import org.json.JSONObject;

class JinliLoginListener implements GamePlatform.LoginListener {

	final JinliChannel channel;

	JinliLoginListener(JinliChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onCancel() {
		// The 2 is ignored; JinliChannel.notifyLoginFail always sends -1.
		channel.notifyLoginFail(2);
	}

	@Override
	public void onError(Object error) {
		channel.notifyLoginFail(2);
	}

	@Override
	public void onSuccess(AccountInfo account) {
		String amigoToken = account.mToken;
		channel.userId = account.mUserId;
		JSONObject object = new JSONObject();
		try {
			long ts = System.currentTimeMillis();
			String ts64 = ts + "";
			String fullNonce = StringUtil.randomStr();
			// If randomStr gives fewer than 8 characters, substring throws before any put, and the
			// swallowed exception leaves object empty; onLoginSuccess still runs.
			String nonce = fullNonce.substring(0, 8);
			object.put("id", PhoneInfoUtil.getAppkey(channel.activity));
			object.put("ts", ts64);
			object.put("nonce", nonce);
			object.put("AmigoToken", amigoToken);
		} catch (Exception e) {
		}
		channel.channelResult.onLoginSuccess(
				channel.userId, account.mNickName,
				object, null, null);
	}
}
