/*
 * Collects device, game, role and payment details into string maps and sends request bodies to a
 * backend over HTTP POST. Subclasses fill a HashMap by chaining the fill* methods, pass it to
 * addUrlKey, send a body string through postRequest, and turn the reply into text with
 * readStreamToString. createHttpClient picks a proxied client for WAP access points or a plain
 * client, both with 30-second timeouts, and gives no client when there is no active network. The
 * only shared state is the Context passed to the constructor, which every device lookup and every
 * client creation uses.
 */
package cn.draritro.control.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.JNIProcess;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.Utils;
import cn.draritro.control.CommonSdkImpl;
import cn.draritro.control.util.DeviceInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.HashMap;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public abstract class HttpRequestHelper {
	/**
	 * Kept for the helper's whole lifetime; the fill* methods and postRequest's client creation
	 * all read from it.
	 */
	Context context;
	
	public HttpRequestHelper(Context context){
		this.context = context;
	}

	/**
	 * Treats the connection as WAP when the active network's extra info matches one of three
	 * names, ignoring case. The active NetworkInfo is used without a null check, so this is only
	 * called from createHttpClient after getNetworkName has returned non-null, which needs an
	 * active network.
	 */
	private boolean isWapConnection(Context context){
		ConnectivityManager cm = (ConnectivityManager)context.
				getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = cm.getActiveNetworkInfo();

		boolean isWap = false;
		String apn = networkInfo.getExtraInfo();
		if(apn !=null){
			if("cmwap".equalsIgnoreCase(apn)||"3gwap".equalsIgnoreCase(apn)||"uniwap".equalsIgnoreCase(apn)){
				isWap = true;
			}
		}
		return isWap;
	}
	/**
	 * False when there is no active network; true while it is connected or still connecting.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager connectivityManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=connectivityManager.getActiveNetworkInfo();
		if(info != null && info.isConnectedOrConnecting()){
			return true;
		}
		return false;
	}
	/**
	 * Prefers the network's extra info and falls back to its type name when that is null or empty.
	 * It returns null only when there is no active network, and createHttpClient treats that as
	 * offline.
	 */
	public static String getNetworkName(Context context){
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		String name = null;
		if(networkInfo != null){
			name = networkInfo.getExtraInfo();
			if(name!=null && name.length()>0){
				return name;
			}
			name = networkInfo.getTypeName();
		}

		return name;
	}
	/**
	 * Returns the response body stream only for status 200. It returns null when no client could
	 * be made, when the status is anything else, or on protocol or I/O errors, which are logged
	 * rather than thrown. The caller owns the stream, and readStreamToString closes it. The body
	 * is the params string in the platform default charset, labelled text/html whatever it holds.
	 */
	protected InputStream postRequest(String url, String params) {

		InputStream inputStream = null;
		HttpClient httpClient = createHttpClient(context);
		if(httpClient != null) {
			HttpPost postMethod = new HttpPost(url);
			postMethod.setHeader("content-type",
					"text/html");
			if (params != null) {
				try {
					postMethod.setEntity(new ByteArrayEntity(params.getBytes()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			try {
				HttpResponse httpResponse = httpClient.execute(postMethod);
				int status = httpResponse.getStatusLine().getStatusCode();
				Logger.d("status == " + status);
				if(status == HttpStatus.SC_OK) {
					inputStream = httpResponse.getEntity().getContent();

				}

			} catch (ClientProtocolException e) {
				Logger.d(e.getMessage());
			} catch (IOException e) {
				Logger.d(e.getMessage());
			}
		}
		return inputStream;
	}
	/**
	 * Joins the lines with their line breaks dropped, so "a\nb" becomes "ab". It returns null for
	 * a null stream or if any read fails. The finally block closes both the reader and the stream,
	 * so a stream passed here must not be reused.
	 */
	protected String readStreamToString(InputStream inputStream) {
		String response = null;
		if (inputStream != null) {
			StringBuilder builder = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			try {
				String temp;
				while ((temp = reader.readLine()) != null) {
					builder.append(temp);
				}
				response = builder.toString();
			} catch (Exception e) {

			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return response;
	}
	/**
	 * Creates the map when none is given and overwrites these keys. Only user_id goes through
	 * nullToEmpty; the other getters' values go in as returned, and amount is turned into text by
	 * concatenation.
	 */
	protected HashMap<String, String> fillChargeParams(HashMap<String, String> params, CommonSdkChargeInfo info){
		if(params == null){
			params = new HashMap<String, String>();
		}
		params.put("user_id", nullToEmpty(info.getUid()));
		params.put("server_id", info.getServerId());
		params.put("server_name", info.getServerName());
		params.put("role_id", info.getRoleId());
		params.put("role_name", info.getRoleName());
		params.put("role_level", info.getRoleLevel());
		params.put("amount", info.getAmount() + "");
		params.put("notify_url", info.getCallbackURL());
		params.put("callback_info", info.getCallBackInfoCP());
		return params;
	}
	/**
	 * user_id comes from the login singleton rather than from data. phone, is_bind_phone and
	 * is_realname are only defaulted when absent, so values the caller put in first are kept;
	 * phone defaults to "".
	 */
	protected HashMap<String, String> fillExtendParams(HashMap<String, String> params, CommonSdkExtendData data){
		if(params == null){
			params = new HashMap<String, String>();
		}
		params.put("user_id", CommonBackLoginInfo.getInstance().userId);
		params.put("role_id", nullToEmpty(data.getRoleId()));
		params.put("role_name", nullToEmpty(data.getRoleName()));
		params.put("role_level", nullToEmpty(data.getRoleLevel()));
		params.put("vip_level", nullToEmpty(data.getVipLevel()));
		params.put("balance", nullToEmpty(data.getUserMoney()));
		params.put("server_id", nullToEmpty(data.getServceId()));
		params.put("server_name", nullToEmpty(data.getServceName()));
		params.put("guild_name", nullToEmpty(data.getPartyname()));
		params.put("guild_id", nullToEmpty(data.getPartyid()));
		params.put("fighting", nullToEmpty(data.getPower() + ""));

		if (!params.containsKey("phone")) {
			params.put("phone", "");
		}
		if(!params.containsKey("is_bind_phone")) {
			params.put("is_bind_phone", "" + CommonBackLoginInfo.getInstance().is_bind_phone);
		}
		if(!params.containsKey("is_realname")) {
			params.put("is_realname", "" + CommonBackLoginInfo.getInstance().is_realname);
		}
		return params;
	}
	/**
	 * Returns null when getNetworkName is null, and postRequest then sends nothing. The WAP branch
	 * sets 30000 ms connect and read timeouts, a 100 KB socket buffer and redirects, and routes
	 * through the fixed proxy on port 80. The other branch uses a default client with the same two
	 * timeouts.
	 */
	public HttpClient createHttpClient(Context context){
		HttpClient httpClient = null;
		int connectionTimeout = 30 * 1000;
		String netName = getNetworkName(context);
		if(netName == null){
			httpClient = null;
		}else {
			boolean isWapProxy = isWapConnection(context);
			if (isWapProxy) {
				// 如果是Wap模式的话要使用Http代理。
				HttpParams params = new BasicHttpParams();
				/* 连接超时 */
				HttpConnectionParams.setConnectionTimeout(params, connectionTimeout);
				/* 请求超时 */
				HttpConnectionParams.setSoTimeout(params, connectionTimeout);
				HttpConnectionParams.setSocketBufferSize(params, 100 * 1024);

				HttpClientParams.setRedirecting(params, true);
				// 使用代理访问wap
				HttpHost proxy = new HttpHost("10.0.0.172", 80);
				params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
				httpClient = new DefaultHttpClient(params);

			} else {
				httpClient = new DefaultHttpClient();
				// 设置连接超时和 Socket 超时
				HttpParams httpParams = httpClient.getParams();
				httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectionTimeout);
				httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, connectionTimeout);
			}
		}
		return httpClient;
	}
	/**
	 * Null or empty input becomes "none"; anything else is URL-encoded, so "Pixel 5" becomes
	 * "Pixel+5".
	 */
	protected String urlEncode(String str){
		return TextUtils.isEmpty(str)?"none":URLEncoder.encode(str);
	}
	/**
	 * Maps both null and "" to "", so values put into the maps are never null.
	 */
	protected String nullToEmpty(String str){
		return TextUtils.isEmpty(str)?"":str;
	}
	/**
	 * Overwrites any existing values for these keys. Only model is URL-encoded here; the other
	 * device values go in as DeviceInfo returns them.
	 */
	protected HashMap<String, String> fillCommonParams(HashMap<String, String> params){
		if(params == null){
			params = new HashMap<String, String>();
		}
		params.put("version", "4.5.0");
		params.put("gameversion", DeviceInfo.getGameVersion(context));
		params.put("platformversion", CommonSdkImpl.VersionName);
		params.put("imei", DeviceInfo.getImei(context));
		params.put("screen", DeviceInfo.getScreen(context));
		params.put("os", "1");
		params.put("osversion", Build.VERSION.RELEASE);
		params.put("model", urlEncode(DeviceInfo.getModel()));
		params.put("network", DeviceInfo.getNetwork(context));
		params.put("operators", DeviceInfo.getOperators(context));
		params.put("location", DeviceInfo.getLocation(context));
		params.put("mac", DeviceInfo.getMac(context));
		return params;
	}
	/**
	 * The map is passed by reference to JNIProcess.getUrlKey, so any entries it adds or changes
	 * show up in the caller's map.
	 */
	public void addUrlKey(HashMap<String, String> params){
		JNIProcess.getUrlKey(params);
	}
	public HashMap<String, String> fillGameParams(HashMap<String, String> params){
		if(params == null){
			params = new HashMap<String, String>();
		}
		// An existing "ac" key selects URL-encoded game_name, model and mac, turning an empty
		// value into "none"; without it the raw values are stored.
		if (params.containsKey("ac")) {
			// 获取规定格式的 game_name model mac
			params.put("game_name", urlEncode(DeviceInfo.getGameName(context)));
			params.put("model", urlEncode(DeviceInfo.getModel()));
			params.put("mac", urlEncode(DeviceInfo.getMac(context)));

		} else {
			params.put("game_name", DeviceInfo.getGameName(context));
			params.put("model", DeviceInfo.getModel());
			params.put("mac", DeviceInfo.getMac(context));
		}
		
		// channel is only defaulted, so a caller can preset it; the later keys are always
		// overwritten.
		if (!params.containsKey("channel")){
			params.put("channel", CommonSdkImpl.chandID);
		}
		params.put("from_id", DeviceInfo.getFromId(context) + "");
		params.put("game_id", DeviceInfo.getGameId(context));
		params.put("game_version", DeviceInfo.getGameVersion(context));
		params.put("platform_version", CommonSdkImpl.VersionName);
		params.put("version", "4.5.0");
		params.put("os", "1");
		params.put("screen", DeviceInfo.getScreen(context));
		params.put("os_version",Build.VERSION.RELEASE);
		params.put("net", DeviceInfo.getNetwork(context));
		params.put("operators", DeviceInfo.getOperators(context));
		params.put("location", DeviceInfo.getLocation(context));
		// If getImei throws, a marker text is stored instead, so the imei key is still sent.
		try {
			params.put("imei", DeviceInfo.getImei(context));
		} catch (Exception e) {
			params.put("imei", "imei获取异常");
			e.printStackTrace();
		}
		params.put("utma", DeviceInfo.getUtma(context));

		// Emulator and root checks are sent as the strings "1" or "0".
		if (Utils.isEmulator(context)) {
			params.put("simulator", "1");
		} else {
			params.put("simulator", "0");
		}
		
		if (Utils.isDeviceRooted()) {
			params.put("isroot", "1");
		} else {
			params.put("isroot", "0");
		}
		
		params.put("serial_number", DeviceInfo.getSerialNumber());
		params.put("imsi", DeviceInfo.getImsi(context));
		params.put("android_id", DeviceInfo.getAndroidId(context));
		if (!params.containsKey("imei")) {
			params.put("imei", "imei获取失败");
		}
		return params;
	}

}
