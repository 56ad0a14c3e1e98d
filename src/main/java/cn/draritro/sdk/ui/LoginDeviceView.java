/*
 * Fetches the account's login records as the page is built and lists them in one text view, one
 * line per login.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/** 登录设备: the account's logins, newest first, each with the device model, system and time. */
public class LoginDeviceView extends BaseAccountView {

	public LoginDeviceView(Context context) {
		super(context);
		inflate("kkk_account_login_device");
		final TextView listView = find("kkk_login_device_list");
		// The request starts in the constructor, so each new page fetches again. A failed answer
		// becomes an empty array and so an empty text.
		SdkApiClient.getInstance(context).loginDevices(KkkService.cachedUserInfo.userId, result -> {
			JSONObject answer = answer(result, "登录设备查询");
			JSONArray logins = answer == null ? new JSONArray() : answer.optJSONArray("list");
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
			StringBuilder text = new StringBuilder();
			// optJSONArray gives null when the list key is missing, and the loop condition treats
			// that as no entries.
			for (int i = 0; logins != null && i < logins.length(); i++) {
				JSONObject login = logins.optJSONObject(i);
				// time is multiplied by 1000 because Date takes milliseconds, so the server's
				// value is read as seconds: 60 becomes 60000 ms.
				text.append(login.optString("model")).append("  Android ").append(login.optString("system")).append("  ")
						.append(format.format(new Date(login.optLong("time") * 1000))).append('\n');
			}
			listView.setText(text.toString().trim());
		});
	}
}
