package cn.draritro.control.net;

import android.text.TextUtils;

import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.Utils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OrderManager's requests: the common params go in the URL's query and the game params in a POST
 * form. The server answers {"d","ts"}, its {code, msg, data} ciphered under a key from ts
 * (Utils.decodeResult).
 */
final class ApiClient {

	/**
	 * Never null: an empty URL, a network failure or an answer that can't be read gives code -1
	 * and a message; data is the text of the answer's data object.
	 */
	static ResultInfo requestResult(String url, HashMap<String, String> commonParams, HashMap<String, String> gameParams) {
		ResultInfo info = new ResultInfo();
		if (TextUtils.isEmpty(url)) {
			info.msg = "请求地址为空";
			return info;
		}
		String answer = Utils.decodeResult(requestString(appendQuery(url, commonParams), gameParams));
		Logger.d("answer=" + answer);
		try {
			JSONObject json = new JSONObject(answer);
			info.code = json.getInt("code");
			info.msg = json.optString("msg");
			info.data = json.optString("data");
		} catch (JSONException e) {
			info.msg = "网络连接失败，请稍后重试";
		}
		return info;
	}

	/** The answer's text as sent, or null when there is none (empty URL, no network, not 200). */
	static String requestString(String url, HashMap<String, String> params) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		try {
			HttpClient client = new DefaultHttpClient();
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30 * 1000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 30 * 1000);
			HttpPost post = new HttpPost(url);
			if (params != null) {
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				for (Map.Entry<String, String> entry : params.entrySet()) {
					pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
				}
				post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			}
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			}
		} catch (Exception e) {
			Logger.d(url + " " + e);
		}
		return null;
	}

	private static String appendQuery(String url, HashMap<String, String> params) {
		if (params == null) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url);
		for (Map.Entry<String, String> entry : params.entrySet()) {
			sb.append(sb.indexOf("?") < 0 ? "?" : "&");
			sb.append(entry.getKey()).append("=").append(URLEncoder.encode(String.valueOf(entry.getValue())));
		}
		return sb.toString();
	}
}
