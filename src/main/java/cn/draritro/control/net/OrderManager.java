/*
 * Builds and sends the SDK's server requests for orders, payment methods, login, roles, phone
 * binding, token refresh and error logs. Most requests combine fillCommonParams(null) with
 * fillGameParams(data) from HttpRequestHelper and post both through ApiClient.requestResult to a
 * UrlConstants endpoint. It also signs payment JSON by taking an MD5 of its values concatenated in
 * sorted-key order. The bind-phone URL carries the game parameters encrypted under a key derived
 * from a random MD5. The single instance keeps the context from the first getInstance call.
 */
package cn.draritro.control.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.EncoderUtil;
import cn.draritro.commonsdk.util.Encryption;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.Utils;
import cn.draritro.control.CommonSdkImpl;
import cn.draritro.control.UrlConstants;
import cn.draritro.control.util.DeviceInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderManager extends HttpRequestHelper {

	/**
	 * Lazily created by getInstance. Later calls with a different Context still get the first
	 * instance and its context.
	 */
	private static OrderManager instance;
	
	public OrderManager(Context context) {
		super(context);
	}
	
    public static OrderManager getInstance(Context context) {
        if (instance == null) {
        	instance = new OrderManager(context);
        }
        return instance;
    }
    
	/**
	 * Adds device and version entries to the caller's map, which it mutates, then appends every
	 * entry as key=value. The first separator is "?" if url has none and "&" otherwise. For url
	 * "a?x=1" and {k=v}, the result is "a?x=1&k=v". Pair order follows HashMap iteration, and
	 * values are appended without URL encoding.
	 */
	private String appendParams( String url, HashMap<String, String> params) {
		params.put("", "");
		params.put("", DeviceInfo.getDeviceString(context));
		params.put("", CommonSdkImpl.VersionName);
		params.put("", "");
		params.put("", DeviceInfo.getDeviceCode(context) + "");
		String uri = url;
		if (params != null) {
			StringBuffer sb = null;
			for (Iterator<String> i = params.keySet().iterator(); i.hasNext();) {
				String key = i.next();
				String param = params.get(key);
				if (sb == null) {
					sb = new StringBuffer();
					if (!url.contains("?")) {
						sb.append("?");
					} else {
						sb.append("&");
					}
				} else {
					sb.append("&");
				}
				sb.append(key);
				sb.append("=");
				sb.append(param);
			}
			uri = sb.toString();
			uri = url + uri;
		}
		return uri;
	}
	
	
	

	/**
	 * 创建订单
	 * @param data
	 * @param privateExt
	 */
	public ResultInfo createOrder(CommonSdkChargeInfo data, JSONObject privateExt) {
		Logger.d("");
		// Charge fields are merged into gameParams. privateExt travels as its JSON string, so the
		// server gets it as one parameter.
		HashMap<String, String> requestParams = fillCommonParams(null);
		HashMap<String, String> gameParams = this.fillGameParams(null);
		this.fillChargeParams(gameParams, data);
		if (privateExt != null) {
			gameParams.put("", privateExt.toString());
		}
		return ApiClient.requestResult(UrlConstants.makeOrderUrl, requestParams, gameParams);
	}

	/**
	 * 请求从服务器端提供的充值方式 list接口
	 * @param data
	 */
	public ResultInfo requestPayMethod(HashMap<String, String> data) {
		HashMap<String, String> requestParams = fillCommonParams(null);
		HashMap<String, String> gameParams = this.fillGameParams(data);
		return ApiClient.requestResult(UrlConstants.payUrl, requestParams, gameParams);
	}

	public String requestQuery() {
		return ApiClient.requestString(UrlConstants.queryUrl, null);
	}

	/**
	 * 订单状态更新接口
	 * @param type
	 * @param data
	 */
	public ResultInfo sendOrderNotice(String type, HashMap<String, String> data) {
		HashMap<String, String> requestParams = this.fillCommonParams(null);
		HashMap<String, String> gameParams = this.fillGameParams(data);
		String url = null;
		if (type.equals("")) {
			url = UrlConstants.orderNoticeUrl;
		} else if (type.equals("")) {
			url = UrlConstants.orderNoticeUrl;
		} else if (type.equals("")) {
			url = UrlConstants.orderNoticeUrl;
		} else if (type.equals("")) {
			url = UrlConstants.orderNoticeUrl;
		} else if (type.equals("qq")) {
			url = UrlConstants.orderNoticeUrl;
		}
		if(url == null){
			Log.e("commonsdk", "orderNotice url is null");
			new Thread(new ToastRunnable(this)).start();
			return null;
		}
		return ApiClient.requestResult(url, requestParams, gameParams);
	}

	public void requestRefreshToken(HashMap<String, String> data) {
		Logger.d("");
		HashMap<String, String> requestParams = this.fillCommonParams(null);
		HashMap<String, String> gameParams = this.fillGameParams(data);
		ApiClient.requestResult(UrlConstants.refreshTokenUrl, requestParams, gameParams);
	}
	
	
	/**
	 * 按key排序后，将data内除sign外的字段value连接在一起
	 * @param data
	 * @return
	 */
	public String concatSortedValues(JSONObject data) {
		int index = 0;
		StringBuffer sb = new StringBuffer("");
		try {
			Iterator keys = data.keys();
			int count = data.length();
			if (data.has("sign")) {
				count--;
			}
			// The array is sized to exclude "sign", so each slot is filled exactly once by the
			// loop below.
			String[] keyArray = new String[count];
			int position = index;
			while (keys.hasNext()) {
				String key = (String) keys.next();
				if (!key.equals("sign")) {
					keyArray[position] = key + "";
					position++;
				}
			}
			Arrays.sort(keyArray);
			StringBuffer keyBuffer = new StringBuffer("");
			while (index < keyArray.length) {
				keyBuffer.append(keyArray[index]);
				sb.append(data.get(keyArray[index]));
				index++;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	/**
	 * 对数据签名，结果写入sign字段
	 * @param privateExt 需要签名的数据
	 * @return 签名后的privateExt
	 */
	public JSONObject signJsonObject(JSONObject privateExt) {
		try {
			long time = System.currentTimeMillis();
			String md5key = EncoderUtil.encodeByMD5(time+""+Utils.ranNumber());
			privateExt.put("", md5key);
			String paystr = getInstance(context).concatSortedValues(privateExt);
			String key = EncoderUtil.encodeByMD5(paystr+"");
			privateExt.put("sign", key);
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		return privateExt;
	}	

	public ResultInfo getIncomeWay(HashMap<String, String> data) {
		Logger.d("");
		HashMap<String, String> requestParams = fillCommonParams(null);
		HashMap<String, String> gameParams = this.fillGameParams(data);
		return ApiClient.requestResult(UrlConstants.incomeWayUrl, requestParams, gameParams);
	}

	/**
	 * Posts data as the raw body to the URL that appendParams builds, and returns the response
	 * read as a string. A null data throws at the log call.
	 */
	public String requestMakeSign(String data) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("", "index");
		params.put("", "");
		params.put("", "make_sign");
		addUrlKey(params);
		String url = appendParams("", params);
		Logger.d("" + data.toString());
		InputStream stream = postRequest(url, data);
		String result = readStreamToString(stream);
		Logger.d("" + result);
		return result;
	}

	/**
	 * Sends only when CommonBackLoginInfo holds a non-empty userId, so it does nothing before
	 * login. fillExtendParams adds the role fields from data.
	 */
	public void roleLogin(CommonSdkExtendData data, HashMap<String, String> extraData) {
		if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
			Logger.d("role_login");
			HashMap<String, String> requestParams = fillCommonParams(null);
			HashMap<String, String> gameParams = this.fillGameParams(extraData);
			gameParams = this.fillExtendParams(gameParams, data);
			ApiClient.requestResult(UrlConstants.roleLoginUrl, requestParams, gameParams);
		}
	}

	public void roleCreate(CommonSdkExtendData data, HashMap<String, String> extraData) {
		if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
			Logger.d("role_create");
			HashMap<String, String> requestParams = fillCommonParams(null);
			HashMap<String, String> gameParams = this.fillGameParams(extraData);
			gameParams = this.fillExtendParams(gameParams, data);
			ApiClient.requestResult(UrlConstants.addRoleUrl, requestParams, gameParams);
		}
	}

	public void roleLevelUpdate(CommonSdkExtendData data, HashMap<String, String> extraData) {
		if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
			Logger.d("role_level_update");
			HashMap<String, String> requestParams = fillCommonParams(null);
			HashMap<String, String> gameParams = this.fillGameParams(extraData);
			gameParams = this.fillExtendParams(gameParams, data);
			ApiClient.requestResult(UrlConstants.roleLevelUrl, requestParams, gameParams);
		}
	}

	/**
	 * Unlike the other requests, no common parameters are sent; requestParams is null.
	 */
	public ResultInfo checkBindPhone(String type, HashMap<String, String> data) {
		HashMap<String, String> gameParams = this.fillGameParams(data);
		return ApiClient.requestResult(UrlConstants.checkBindPhoneUrl, null, gameParams);
	}

	/**
	 * 生成绑定手机号的请求地址，参数加密后附在url后
	 * @param type
	 * @param data
	 * @return
	 */
	public String getBindPhoneUrl(String type, HashMap<String, String> data) {
		HashMap<String, String> gameParams = this.fillGameParams(data);
		String url = UrlConstants.bindPhoneUrl;
		JSONObject json = new JSONObject();
		if (gameParams != null) {
			for (Iterator<Map.Entry<String, String>> i = gameParams.entrySet().iterator(); i.hasNext();) {
				Map.Entry<String, String> entry = i.next();
				String key = entry.getKey();
				String value = entry.getValue();
				try {
					json.put(key, value);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// md5key hashes the current time plus a random number, so it differs between calls.
		long time = System.currentTimeMillis();
		String md5key = EncoderUtil.encodeByMD5(time+""+Utils.ranNumber());
		String cipherKey = EncoderUtil.encodeByMD5(md5key);
		cipherKey = Utils.getEvenStr(cipherKey + cipherKey);
		String encrypted = Encryption.encrypt(json.toString(), cipherKey);
		Logger.d("json=" + json.toString());
		List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		pairs.add(new BasicNameValuePair("", encrypted));
		pairs.add(new BasicNameValuePair("", md5key));
		StringBuffer sb = new StringBuffer("");
		sb.append("" + encrypted);
		sb.append("" + md5key);
		Logger.d("url=" + url + sb.toString());
		return url + sb.toString();
	}

	public void reportError(String data) {
		Log.e("", "");
		HashMap<String, String> requestParams = fillCommonParams(null);
		// A fresh map is passed so that only the game parameters plus "data" are sent.
		HashMap<String, String> gameParams = this.fillGameParams(new HashMap<String, String>());
		gameParams.put("data", data);
		Log.e("commonsdk", "utma=" + gameParams.get("utma"));
		ApiClient.requestResult(UrlConstants.errorLogUrl, requestParams, gameParams);
	}

	/**
	 * Fills is_bind_phone and is_realname from CommonBackLoginInfo only when the caller has not
	 * supplied them, and writes them into the caller's map. A null data throws.
	 */
	public ResultInfo requestLogin(HashMap<String, String> data) {
		Logger.d("");
		HashMap<String, String> requestParams = fillCommonParams(null);
		if (!data.containsKey("")) {
			data.put("phone", "");
		}
		if (!data.containsKey("is_bind_phone")) {
			data.put("is_bind_phone", CommonBackLoginInfo.getInstance().is_bind_phone + "");
		}
		if (!data.containsKey("is_realname")) {
			data.put("is_realname", CommonBackLoginInfo.getInstance().is_realname + "");
		}
		HashMap<String, String> gameParams = this.fillGameParams(data);
		return ApiClient.requestResult(UrlConstants.loginUrl, requestParams, gameParams);
	}
}
