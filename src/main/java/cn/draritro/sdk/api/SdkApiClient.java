/*
 * Sends the SDK's requests to a remote HTTP API and returns the results through callbacks or
 * return values. Nearly every request is built the same way. The current time in seconds is run
 * through TimeUtil.encodeTimestamp, doubled, and passed to KeyUtil.getKey to make a key. A
 * JSONObject of action fields plus the device and game fields from addCommonParams is encrypted
 * with that key into "p", then "ct", "ac" and "ts" are added and buildApiUrl or buildLogUrl makes
 * the URL. Asynchronous calls go through sendRequest, which queues a RequestTask on TaskExecutor
 * and answers on the main looper. The log senders and requestLogin block on requestGet/requestPost
 * and readStream, and every payload carries the static fromId and gameId that init sets.
 */
package cn.draritro.sdk.api;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.control.util.TaskExecutor;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.entry.UserProfile;
import cn.draritro.sdk.entry.UserInfo;
import cn.draritro.sdk.util.CryptoUtil;
import cn.draritro.sdk.util.FileUtils;
import cn.draritro.sdk.util.TimeUtil;
import cn.draritro.sdk.util.Utils;
import cn.draritro.sdk.util.DeviceUtil;
import cn.draritro.sdk.util.PrefsUtil;
import cn.draritro.sdk.util.KeyUtil;
import cn.draritro.sdk.util.LoginRecordStore;
import cn.draritro.sdk.util.ViewTracker;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkApiClient {
	
  /**
   * Static and shared by every instance: set by init and read by addCommonParams into each
   * payload, so requests built before init carry null here.
   */
  protected static String fromId;
  protected static String gameId;
  Map params = new HashMap();
  protected Context context;
  /**
   * Passed to ViewTracker.getFloatViewLog; starts true and is switched to false by
   * handleLogResponse once the server accepts a float-view log.
   */
  private boolean floatViewEnabled = true;
  /**
   * The parameter names Apache HttpClient reads for the connect and read timeouts; both values are
   * in milliseconds, so 10000 means 10 s.
   */
  private static final String NET_CONNECTIONTIMEOUT_KEY = "http.connection.timeout";
  private static final int NET_CONNECTIONTIMEOUT = 10000;
  /**
   * Each request makes at most two attempts; requestGet and requestPost sleep NET_RETRY_DELAY
   * (2000 ms) after every failed attempt, so two failures cost 2 x 2 s of waiting on top of the
   * network time.
   */
  private static final int NET_RETRY_TIME = 2;
  private static final int NET_RETRY_DELAY = 2000;
  private static final int NET_SOCKETTIMEOUT = 10000;
  private static final String NET_SOCKETTIMEOUT_KEY = "http.socket.timeout";
  private static SdkApiClient instance;
  /**
   * The query string is appended straight after these bases, so any path has to be part of the
   * base string itself.
   */
  public static String apiUrl = "http://sdkapi.vendor.example/";
  public static String logUrl = "http://sdklog.vendor.example/";

  /**
   * Lazily creates the single instance; the context passed on the first call is kept, and contexts
   * passed on later calls are ignored.
   */
  public static SdkApiClient getInstance(Context context)
  {
    if (instance == null)
      instance = new SdkApiClient(context);
    return instance;
  }

  protected SdkApiClient(Context context)
  {
    this.context = context;
  }

  /**
   * True when the active network is connected or still connecting; false when there is no active
   * network at all.
   */
  public static boolean isNetworkConnected(Context context)
  {
    NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
    boolean flag;
    if ((networkInfo != null) && (networkInfo.isConnectedOrConnecting()))
      flag = true;
    else
      flag = false;
    return flag;
  }

  /**
   * Returns the network's extra info (the APN name on mobile data) when it is non-empty, else the
   * type name; null means no active network, which createHttpClient turns into a null client.
   */
  public static String getNetworkName(Context context)
  {
    NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
    if (networkInfo == null) {
      return null;
    }
    String extraInfo = networkInfo.getExtraInfo();
    if ((extraInfo != null) && (extraInfo.length() > 0)) {
      return extraInfo;
    }
    return networkInfo.getTypeName();
  }

  /**
   * Relies on an active network existing; createHttpClient only calls it after getNetworkName
   * returned non-null. Matches the extra info case-insensitively against three WAP APN names.
   */
  private static boolean isWapNetwork(Context context)
  {
    boolean flag = false;
    String extraInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo().getExtraInfo();
    if (extraInfo != null) {
      flag = "cmwap".equalsIgnoreCase(extraInfo) || "3gwap".equalsIgnoreCase(extraInfo) || "uniwap".equalsIgnoreCase(extraInfo);
    }
    return flag;
  }

  /**
   * Picks one of three cases: no active network gives null, which every caller checks; a WAP APN
   * gets a proxied client with its own params; any other network gets a default client with 10 s
   * timeouts.
   */
  private static HttpClient createHttpClient(Context context)
  {
    HttpClient client;
    if (getNetworkName(context) == null) {
      client = null;
    } else if (isWapNetwork(context)) {
      HttpParams httpParams = new BasicHttpParams();
      // WAP route: 15000 ms connect and read timeouts, a 102400-byte socket buffer and redirects
      // followed.
      HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
      HttpConnectionParams.setSoTimeout(httpParams, 15000);
      HttpConnectionParams.setSocketBufferSize(httpParams, 102400);
      HttpClientParams.setRedirecting(httpParams, true);
      // WAP access points go through the carrier gateway proxy
      HttpHost proxy = new HttpHost("10.0.0.172", 80);
      // "http.route.default-proxy" is the HttpClient parameter for the route proxy, so every
      // request from this client goes through the HttpHost above.
      httpParams.setParameter("http.route.default-proxy", proxy);
      client = new DefaultHttpClient(httpParams);
    } else {
      client = new DefaultHttpClient();
      HttpParams httpParams = client.getParams();
      // Timeouts are set through the string keys on the default client's own params; see
      // NET_CONNECTIONTIMEOUT_KEY.
      httpParams.setParameter(NET_CONNECTIONTIMEOUT_KEY, Integer.valueOf(NET_CONNECTIONTIMEOUT));
      httpParams.setParameter(NET_SOCKETTIMEOUT_KEY, Integer.valueOf(NET_SOCKETTIMEOUT));
    }
    return client;
  }

  /**
   * Joins the map as key=value pairs, "?" before the first and "&" before the rest. Order follows
   * HashMap iteration, so it is not fixed, and values are appended without URL encoding. Example:
   * {ct=init, ts=100} gives apiUrl + "?ct=init&ts=100" or "?ts=100&ct=init".
   */
  protected String buildApiUrl(HashMap query)
  {
    String key = null;
    String url = apiUrl;

    if (query != null)
    {
      Iterator iterator = query.keySet().iterator();
      StringBuffer buffer = null;
      while (iterator.hasNext())
      {
        key = (String)iterator.next();
        String value = (String)query.get(key);
        // A null or empty value still keeps its key, e.g. {ac=null} adds "ac=".
        if(TextUtils.isEmpty(value)){
          value = "";
        }
        if (buffer == null) {
          buffer = new StringBuffer("?");
        }
        else {
          buffer.append("&");
        }
        buffer.append(key).append("=").append(value);
      }
      url = url + buffer.toString();
    }
    return url;
  }

  /**
   * Same construction as buildApiUrl, but on the logUrl base; used only by the log senders.
   */
  protected String buildLogUrl(HashMap query)
  {
    String key = null;
    String url = logUrl;
    if (query != null)
    {
      Iterator iterator = query.keySet().iterator();
        StringBuffer buffer = null;
      while (iterator.hasNext())
      {
        key = (String)iterator.next();
        String value = (String)query.get(key);
          if(TextUtils.isEmpty(value)){
              value = "";
          }
        if (buffer == null) {
          buffer = new StringBuffer("?");
        }
        else {
          buffer.append("&");
        }
        buffer.append(key).append("=").append(value);
      }
      url = url + buffer.toString();
    }
    return url;
  }

  /**
   * After the server reports code "0", filterCommand picks which local log to clear: 1 float view
   * (which also turns floatViewEnabled off), 2 register steps, 3 menu. Any other code, or command,
   * leaves the log in place. An empty response returns at once, and malformed JSON is only
   * printed.
   */
  private void handleLogResponse(int filterCommand, String responseTxt)
  {
    if (TextUtils.isEmpty(responseTxt)) {
      return;
    }
    try {
      Logger.d(responseTxt, "sendLog");
      JSONObject json = new JSONObject(responseTxt);
      // getString throws JSONException when "code" is absent, so a reply without it clears
      // nothing.
      String code = json.getString("code");
      if ("0".equals(code)) {
        if (filterCommand == 1) {
          ViewTracker.clearFloatViewLog(this.context);
          this.floatViewEnabled = false;
        } else if (filterCommand == 2) {
          ViewTracker.clearRegisterLog(this.context);
        } else if (filterCommand == 3) {
          ViewTracker.clearMenuLog(this.context);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace(); }
  }

  /**
   * Looks a value up in order: for "device" first the value FileUtils.readUtma returns, then the
   * PrefsUtil cache, then DeviceUtil; a freshly read value is written back to the cache. A key
   * other than the five handled here yields null.
   */
  private String getDeviceInfo(String key) {
    String value = null;

    if (key.equals("device")) {
      String sdcardDeviceId = FileUtils.readUtma(this.context);
      if (!TextUtils.isEmpty(sdcardDeviceId)) {
        return sdcardDeviceId;
      }
    }
    value = PrefsUtil.getPref(this.context, key);
    if (TextUtils.isEmpty(value)) {
      if (key.equals("imei"))
        value = DeviceUtil.getImei(this.context);
      else if (key.equals("mac"))
        value = DeviceUtil.getMac(this.context);
      else if (key.equals("device")) {
        // A new device id is also written with FileUtils.saveUtma, so later calls can read it back
        // at the first step.
        value = DeviceUtil.getAndroidId(this.context);
        FileUtils.saveUtma(this.context, value);
      } else if (key.equals("screen"))
        value = DeviceUtil.getScreen(this.context);
      else if (key.equals("model")) {
        value = DeviceUtil.getModel();
        // Long model names are cut to their first 19 characters, e.g. a 25-character model becomes
        // 19 characters.
        if ((value != null) && (value.length() > 20)) {
          value = value.substring(0, 19);
        }
      }
      // Runs only when the cache was empty; the value is stored even when DeviceUtil returned null
      // or empty.
      PrefsUtil.putPref(this.context, key, value);
    }

    return value;
  }

  /**
   * Adds the fields every payload shares: ids from init, the five cached device values, system,
   * language, network, operator and location, plus fixed platform "2" and version "4.1". Emulator
   * and root checks are sent as 1 or 0. A JSONException stops the filling part-way, leaving the
   * fields already put.
   */
  public void addCommonParams(JSONObject params) {
    try {
      params.put("from_id", fromId);
      params.put("game_id", gameId);
      params.put("imei", getDeviceInfo("imei"));
      params.put("mac", getDeviceInfo("mac"));
      params.put("device", getDeviceInfo("device"));
      params.put("screen", getDeviceInfo("screen"));
      params.put("model", getDeviceInfo("model"));
      params.put("platform", "2");
      params.put("system", DeviceUtil.getSystem());
      params.put("system_language", Locale.getDefault().getLanguage());

      params.put("net", DeviceUtil.getNetwork(this.context));
      params.put("operator", DeviceUtil.getOperators(this.context));
      params.put("location", DeviceUtil.getLocation(this.context));
      params.put("game_version", DeviceUtil.getSystem());
      params.put("version", "4.1");
      params.put("simulator", Utils.isEmulator(this.context) ? 1 : 0);
      params.put("isroot", Utils.isDeviceRooted() ? 1 : 0);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Adds versionName and versionCode for a fixed package: its name and code when installed and the
   * name is non-empty, otherwise "1.0" and "1". nameCode[0] is read as the name and nameCode[1] as
   * the code.
   */
  private void putVersionInfo(HashMap params) {
    if (!Utils.isPackageInstalled(this.context, "cn.kkk5.charge.widget")) {
      params.put("versionCode", "1");
      params.put("versionName", "1.0");
    } else {
      String[] nameCode = Utils.getNameCode(this.context, "cn.kkk5.charge.widget");
      if (nameCode == null) {
          params.put("versionCode", "1");
          params.put("versionName", "1.0");
      } else if (TextUtils.isEmpty(nameCode[0])) {
          params.put("versionCode", "1");
          params.put("versionName", "1.0");
      }else{
          params.put("versionName", nameCode[0]);
          params.put("versionCode", nameCode[1]);
      }
    }
  }

  /**
   * Expects {"data":{"d":..., "ts":...}} and derives the key from the reply's own ts with the same
   * encodeTimestamp/getKey steps requests use, then decrypts "d". Any JSON problem reaches the
   * caller as an undeclared JSONException through sneakyThrow.
   */
  public String decryptResponse(String responseTxt) {
    String decryptedStr = null;
    try {
      JSONObject json = new JSONObject(responseTxt).getJSONObject("data");
      String data = json.getString("d");
      String ts = json.getString("ts");
      String time = TimeUtil.encodeTimestamp(ts);
      String key = KeyUtil.getKey(time + time);
      decryptedStr = CryptoUtil.decrypt(data, key);
    } catch (JSONException e) {
      // parse errors reach the caller unchecked
      throw sneakyThrow(e);
    }
    return decryptedStr;
  }

  /**
   * Blocking GET: returns the open content stream of the first 200 reply, or null when offline,
   * without a client, or after both attempts fail. The caller owns the stream; readStream closes
   * it.
   */
  protected InputStream requestGet(String url) {
    InputStream instream = null;
    if (!isNetworkConnected(this.context)) {
      Logger.d("没有网络!");
    } else {
      HttpClient client = createHttpClient(this.context);
      if (client == null) {
        return null;
      }
      HttpGet get = new HttpGet(url);
      get.setHeader("content-type", "application/json");
      for (int i = 0; i < NET_RETRY_TIME; i++) {
        try {
          HttpResponse response = client.execute(get);
          int status = response.getStatusLine().getStatusCode();
          Logger.d("status == " + status);
          // Only 200 counts as success; any other status goes on to the delay and the next
          // attempt.
          if (status == 200) {
            return response.getEntity().getContent();
          }
        } catch (ClientProtocolException e) {
          Logger.d(e.getMessage());
        } catch (IOException e) {
          Logger.d(e.getMessage());
        }try {
          // Reached after any non-200 status or exception, including after the last attempt, so a
          // complete failure always ends with a 2 s wait.
          Thread.sleep(NET_RETRY_DELAY);
        }
        catch (InterruptedException ignored)
        {
        }
      }
    }
    return instream;
  }

  /**
   * Blocking POST with the same retry and result rules as requestGet; a non-null msg is sent as
   * its bytes in the platform default charset, and null sends no body.
   */
  protected InputStream requestPost(String url, String msg) {
    InputStream inputStream = null;
    if (!isNetworkConnected(this.context)) {
      Logger.d("没有网络!");
    } else {
      HttpClient httpClient = createHttpClient(this.context);
      if (httpClient == null) {
        return null;
      }
      HttpPost httpPost = new HttpPost(url);
      httpPost.setHeader("content-type", "text/html");
      if (msg != null) {
        try {
          ByteArrayEntity entity = new ByteArrayEntity(msg.getBytes());
          httpPost.setEntity(entity);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      for (int i = 0; i < NET_RETRY_TIME; i++) {
        try {
          HttpResponse response = httpClient.execute(httpPost);
          int status = response.getStatusLine().getStatusCode();
          Logger.d("status == " + status);
          if (status == 200) {
            return response.getEntity().getContent();
          }
        } catch (ClientProtocolException e) {
          Logger.d(e.getMessage());
        } catch (IOException e) {
          Logger.d(e.getMessage());
        }try {
          Thread.sleep(NET_RETRY_DELAY);
        }
        catch (InterruptedException ignored)
        {
        }
      }
    }
    return inputStream;
  }

  /**
   * Concatenates every line with the line breaks dropped, so "a\nb" comes back as "ab". A null
   * stream or a read error gives "", and the finally block closes the reader and the stream on
   * both paths.
   */
  protected String readStream(InputStream in) {
    if (in == null) {
      return "";
    }
    StringBuilder out = new StringBuilder();
    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
    try {
      String line;

      while ((line = reader.readLine()) != null) {
        out.append(line);
      }

      return out.toString();
    } catch (Exception e) {
      // a failed read yields an empty result
    }
    finally
    {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (in != null)
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
    return "";
  }

  /**
   * Works only for a BitmapDrawable; any other drawable type makes the cast throw
   * ClassCastException.
   */
  private Bitmap drawableToBitmap(Drawable drawable) { return ((BitmapDrawable)drawable).getBitmap(); }

  /**
   * Downloads and decodes an image with up to two attempts and no delay between them. With no
   * network, or when both attempts fail, it falls back to the drawable named "kkk_nodata_cat",
   * looked up by name in the app package.
   */
  public Bitmap loadBitmap(String url) {
    Bitmap bitmap = null;
    HttpClient client = createHttpClient(this.context);
    if (client == null) {
      Resources resources = this.context.getResources();
      bitmap = drawableToBitmap(resources.getDrawable(resources.getIdentifier("kkk_nodata_cat", "drawable", this.context.getPackageName())));
    } else {
      HttpGet get = new HttpGet(url);
      for (int i = 0; i < NET_RETRY_TIME; i++) {
        try {
          HttpResponse response = client.execute(get);
          int status = response.getStatusLine().getStatusCode();
          Logger.d("status == " + status);
          if (status == 200) {
            InputStream in = response.getEntity().getContent();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at half width and height in RGB_565 (2 bytes a pixel), so a 400x300 image
            // becomes 200x150 and takes 60,000 bytes.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 2;
            bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
          }
        } catch (ClientProtocolException e) {
          Logger.d(e.getMessage());
        } catch (IOException e) {
          Logger.d(e.getMessage());
        }
      }
      if (bitmap == null) {
        Resources resources = this.context.getResources();
        bitmap = drawableToBitmap(resources.getDrawable(resources.getIdentifier("kkk_nodata_cat", "drawable", this.context.getPackageName())));
      }
    }
    return bitmap;
  }

  /**
   * Stores the ids before building the payload so that addCommonParams already includes them. The
   * request uses ct=init with no "ac", and the version fields go into the URL unencrypted.
   */
  public void init(String fromId, String gameId, RequestCallback callback)
  {
    SdkApiClient.fromId = fromId;
    SdkApiClient.gameId = gameId;
    JSONObject object = new JSONObject();
    // Seconds since the epoch; the same string is sent as ts, the value the key was derived from.
    long nowTime = System.currentTimeMillis() / 1000L;
    String time = nowTime + "";
    String encode = TimeUtil.encodeTimestamp(time);
    String key = KeyUtil.getKey(encode + encode);
    addCommonParams(object);
    Logger.d("init params: " + object.toString());
    HashMap map = new HashMap();
    map.put("ct", "init");
    map.put("p", CryptoUtil.encrypt(object.toString(), key));
    map.put("ts", time);
    putVersionInfo(map);
    String url = buildApiUrl(map);
    Logger.d("init url: " + url);
    sendRequest(url, null, callback);
  }

    public void register(String accountId, String password, String phone, String phoneCode,RequestCallback callback)
    {

        // Mode 1 payload from these arguments: account=accountId, code=password, code_sign=phone,
        // code_timeout=phoneCode.
        registerAsync(1, "", "",accountId,password,phone,phoneCode,false, "", "",callback);
    }

    public void registerByPassword(String accountId, String password,RequestCallback callback)
    {
        // Mode 0: only account and password are sent, with no real-name fields.
        registerAsync(0, accountId, password, "", "", "", "",false, "", "",callback);
    }

    public void registerWithRealName(String accountId, String password, String realName, String idNumber,RequestCallback callback)
    {
        // Mode 0 plus real_name and id_number.
        registerAsync(0, accountId, password, "", "", "", "",true, realName, idNumber,callback);
    }

    public void addRealName(int position, int userId, String realName, String idNumber,RequestCallback callback) {
        // ac=real_name; pos carries the position argument unchanged.
        sendUserRequest(callback, "real_name", "user_id", userId, "real_name", realName, "id_number", idNumber, "pos", position);
    }

    public void checkCharge(int money, int userId,RequestCallback callback) {
        // ac=charge_check with the amount under charge_money.
        sendUserRequest(callback, "charge_check", "user_id", userId, "charge_money", money);
    }

    public void changePassword(int userId, String oldPassword, String newPassword, RequestCallback callback) {
        // ac=change_password; the new password goes under "password".
        sendUserRequest(callback, "change_password", "user_id", userId, "old_password", oldPassword, "password", newPassword);
    }

    /** Binds the phone (bind), else unbinds the bound one; the code is the one sendCode sent to it. */
    public void bindPhone(boolean bind, int userId, String phone, String code, String codeSign, String codeTimeout, RequestCallback callback) {
        sendUserRequest(callback, bind ? "bind_phone" : "unbind_phone", "user_id", userId, "phone", phone, "code", code,
                "code_sign", codeSign, "code_timeout", codeTimeout);
    }

    public void bindEmail(int userId, String email, RequestCallback callback) {
        // ac=bind_email with the user id and address.
        sendUserRequest(callback, "bind_email", "user_id", userId, "email", email);
    }

    /** The account's logins, newest first: "list" of {model, system, time}. */
    public void loginDevices(int userId, RequestCallback callback) {
        // ac=login_devices with only the user id and the common fields.
        sendUserRequest(callback, "login_devices", "user_id", userId);
    }

    /** A ct=user request ("ac" the action): its fields (name, value, ...) and the common ones, ciphered as the others are. */
    private void sendUserRequest(RequestCallback callback, String action, Object... fields) {
        try {
            JSONObject params = new JSONObject();
            long nowTime = System.currentTimeMillis() / 1000L;
            String time = nowTime + "";
            String oriKey = TimeUtil.encodeTimestamp(time);
            String encryptKey = KeyUtil.getKey(oriKey + oriKey);
            // Reads the varargs as name/value pairs: ("user_id", 7, "email", "x") becomes
            // {"user_id":7,"email":"x"}. An odd count throws ArrayIndexOutOfBoundsException, and a
            // non-String name throws ClassCastException; neither is caught.
            for (int i = 0; i < fields.length; i += 2) {
                params.put((String) fields[i], fields[i + 1]);
            }
            // Runs after the action fields, so an action field named like a common one would be
            // overwritten.
            addCommonParams(params);
            HashMap query = new HashMap();
            query.put("ct", "user");
            query.put("ac", action);
            query.put("p", CryptoUtil.encrypt(params.toString(), encryptKey));
            query.put("ts", time);
            String url = buildApiUrl(query);
            Logger.d(action + " url: " + url);
            sendRequest(url, null, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void loginWithPasswordAsync(String accountId, String password, RequestCallback callback) {

        // Mode 0 password login through loginAsync; the phone-code fields are empty.
        loginAsync(0, accountId,  password,"", "", "", "", callback);
    }

    public void loginByPhoneCode(String phone, String code, String codeSign, String codeTimeout, RequestCallback callback) {

        // Mode 1 phone-code login; account and password are empty, and the phone goes out as
        // "account".
        loginAsync(1, "","", phone, code, codeSign, codeTimeout, callback);
    }

    /**
     * Blocks for the whole request, retries included, so it belongs off the main thread; the
     * returned text is the raw, still encrypted reply.
     */
    public String loginWithPassword(String account, String password) {
        return requestLogin(0, account, password, "", "", "", "");
    }

    public void loginByCode(String preAccountId, String preAccountToken, String preSession, String accountId, String token, String session, RequestCallback callback)
    {
        // Sends a mode 1 register request with the real-name fields on: account=preAccountId,
        // code=preAccountToken, code_sign=preSession, code_timeout=accountId, real_name=token,
        // id_number=session.
        registerAsync(1, "", "",preAccountId,preAccountToken,preSession,accountId,true, token, session,callback);
    }

    /**
     * Copies the UserProfile parsed from the reply into a fresh UserInfo and publishes it as
     * KkkService.cachedUserInfo, whose userId the log senders read. It then queues
     * postLoginCallback; a null response does nothing at all.
     */
    public void handleUserInfoResponse(String originAccount, int loginMode, String responseTxt) {
        if (responseTxt == null) {
            return;
        }
        UserProfile info = UserProfile.parse(responseTxt);
        UserInfo user = new UserInfo();
        user.userName = info.getAccount();
        user.password = info.getPassword();
        user.userId = info.getUserId();
        user.token = info.getToken();
        user.session = info.getSession();
        user.phone = info.getPhone();
        user.email = info.getEmail();
        user.nickname = info.getNickname();
        user.phoneLoginCfg = info.getPhoneLoginCfg();
        user.regAutoPasswdCfg = info.getRegAutoPasswdCfg();
        user.regUiCfg = info.getRegUiCfg();
        user.statusFlag = info.getStatusFlag();
        user.typeFlag = info.getTypeFlag();
        user.stateFlag = info.getStateFlag();
        user.extraInfo = info.getExtraInfo();
        user.extraData = info.getExtraData();
        user.extraFlag = info.getExtraFlag();
        user.bindPhoneMode = info.getBindPhoneMode();
        user.realNameMode = info.getRealNameMode();
        user.tipInterval = info.getTipInterval();
        user.realNameNotify = info.getRealNameNotify();
        user.realNameStatus = info.getRealNameStatus();
        user.serviceUrl = info.getServiceUrl();
        user.accountUrl = info.getAccountUrl();
        user.rechargeLimit = info.getRechargeLimit();
        user.status = info.getStatus();
        // Mode 6 marks the user with loginType 1; the mode itself is passed on unchanged.
        if (loginMode == 6)
            user.loginType = 1;
        if(!TextUtils.isEmpty(originAccount)){
            // When the parsed account equals originAccount, the mode reported onward becomes 2,
            // whatever it was.
            if(originAccount.equals(user.userName))
                loginMode = 2;
        }
        KkkService.cachedUserInfo = user;

        postLoginCallback(loginMode, user);
    }

    public void postLoginCallback(int loginType, UserInfo info) {
        // Runs ItemUpdateTask on the executor with the mode and user, off the calling thread.
        TaskExecutor.getInstance().execute(new ItemUpdateTask(this, loginType, info));
    }

    // Run from ItemUpdateTask: stores the login record on external storage
    void saveLoginRecord(int loginMode, UserInfo user) {
        // Skipped unless external storage reports "mounted". Otherwise the same entry is saved
        // twice: once under a folder named after the app package, and once under a fixed path.
        if (Environment.getExternalStorageState().equals("mounted")) {
            LoginRecordStore.getInstance(Environment.getExternalStorageDirectory() + File.separator + this.context.getPackageName() + File.separator + "kkk_user_info.properties").saveEntry(loginMode, user, this.context);
            LoginRecordStore.getInstance(Environment.getExternalStorageDirectory() + "/Android/data/3kwan/" + "USER.DAT").saveEntry(loginMode, user, this.context);
        }
    }

    public void fetchSdkConfig(RequestCallback callback) {
        // TimeNoticeTask runs on the executor, and its result reaches the callback through a
        // ResultHandler bound to the main looper.
        TaskExecutor.getInstance().execute(new TimeNoticeTask(this, new ResultHandler(this, Looper.getMainLooper(), callback)));
    }

    public void loadAsync(Context context, ResultCallback listener) {
        // TimestampHandler on the main looper delivers RedDotUpdateTask's result to the listener,
        // using the context passed here rather than the stored one.
        TimestampHandler handler = new TimestampHandler(this, Looper.getMainLooper(), listener, context);
        TaskExecutor.getInstance().execute(new RedDotUpdateTask(this, handler));
    }

    public void loadImage(String url, ImageView view) {
        if (!TextUtils.isEmpty(url)) {
            // An empty URL is ignored and the view is left as it is.
            ImageLoader.load(this.context, url, view);
        }
    }

    public void loadImage(String url, String secondUrl, ImageView view) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(secondUrl)) {
            // Both tasks share one handler and are queued independently, so their order of
            // completion is not fixed; if either URL is empty, nothing is loaded.
            ImageResultHandler handler = new ImageResultHandler(this);
            TaskExecutor.getInstance().execute(new FirstImageTask(this, url, view, handler));
            TaskExecutor.getInstance().execute(new SecondImageTask(this, secondUrl, view, handler));
        }
    }

    /**
     * Blocking: sends the pending float-view log with ac=buoy_log and clears it through
     * handleLogResponse(1, ...). user_id is 0 when no user is cached, and nothing is sent when
     * there is no log.
     */
    public void sendFloatViewLog() {
        try {
            JSONObject params = new JSONObject();
            long nowTime = System.currentTimeMillis() / 1000L;
            String time = nowTime + "";
            String oriKey = TimeUtil.encodeTimestamp(time);
            String encryptKey = KeyUtil.getKey(oriKey + oriKey);
            params.put("user_id", (KkkService.cachedUserInfo != null) ? KkkService.cachedUserInfo.userId : 0);
            Logger.d("send float view log request", "sendLog");
            String floatViewStr = ViewTracker.getFloatViewLog(Boolean.valueOf(this.floatViewEnabled), this.context);
            if (TextUtils.isEmpty(floatViewStr))
                return;
            params.put("statistics", floatViewStr);
            addCommonParams(params);
            Logger.d("send float view log params: " + params.toString(), "sendLog");

            HashMap query = new HashMap();
            query.put("ct", "log");
            query.put("ac", "buoy_log");
            query.put("p", CryptoUtil.encrypt(params.toString(), encryptKey));
            query.put("ts", time);
            String url = buildLogUrl(query);
            Logger.d("send float view log url: " + url, "sendLog");
            // requestGet may return null; readStream turns that into "", which handleLogResponse
            // ignores, so a failed send leaves the log in place.
            handleLogResponse(1, readStream(requestGet(url)));
        } catch (JSONException e) {e.printStackTrace();
      }
    }

    /**
     * Blocking: sends the menu log with ac=menu_log, returning before any request when the log is
     * empty; a code "0" reply clears it through handleLogResponse(3, ...).
     */
    public void sendMenuLog() {
        try
        {
            JSONObject params = new JSONObject();
            long nowTime = System.currentTimeMillis() / 1000L;
            String time = nowTime + "";
            String oriKey = TimeUtil.encodeTimestamp(time);
            String encryptKey = KeyUtil.getKey(oriKey + oriKey);
            params.put("user_id", (KkkService.cachedUserInfo != null) ? KkkService.cachedUserInfo.userId : 0);
            Logger.d("send menu log request", "sendLog");
            String str = ViewTracker.getMenuLog(this.context);
            params.put("statistics", str);
            if (TextUtils.isEmpty(str)) {
                return;
            }
            addCommonParams(params);
            HashMap query = new HashMap();
            query.put("ct", "log");
            query.put("ac", "menu_log");
            query.put("p", CryptoUtil.encrypt(params.toString(), encryptKey));
            query.put("ts", time);
            String url = buildLogUrl(query);
            Logger.d("send menu log url: " + url, "sendLog");
            handleLogResponse(3, readStream(requestGet(url)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queued through sendRequest with no callback, so the reply is discarded and no local log is
     * cleared; the caller supplies user_id.
     */
    public void sendNoticeLog(int type, String noticeId, int userId) {
        try {
            JSONObject params = new JSONObject();
            long nowTime = System.currentTimeMillis() / 1000L;
            String time = nowTime + "";
            String oriKey = TimeUtil.encodeTimestamp(time);
            String encryptKey = KeyUtil.getKey(oriKey + oriKey);
            Logger.d("send notice log request", "sendLog");
            params.put("user_id", userId);
            params.put("notice_id", noticeId);
            params.put("type", type);
            addCommonParams(params);
            Logger.d("send notice log params: " + params.toString(), "sendLog");
            HashMap query = new HashMap();
            query.put("ct", "log");
            query.put("ac", "notice_log");
            query.put("p", CryptoUtil.encrypt(params.toString(), encryptKey));
            query.put("ts", time);
            String url = buildLogUrl(query);
            Logger.d("send notice log url: " + url, "sendLog");
            sendRequest(url, null, null);
        } catch (JSONException e) {e.printStackTrace();
      }
    }

    /**
     * Blocking: sends the register-step log with ac=reg_step_log and user_id fixed at 0. The entry
     * config flags are added when KkkService.entryInfo is set, and code "0" clears the log through
     * handleLogResponse(2, ...).
     */
    public void sendRegisterLog() {
        try {
            JSONObject params = new JSONObject();
            long nowTime = System.currentTimeMillis() / 1000L;
            String time = nowTime + "";
            String oriKey = TimeUtil.encodeTimestamp(time);
            String encryptKey = KeyUtil.getKey(oriKey + oriKey);
            Logger.d("send login register log request", "sendLog");

            params.put("user_id", 0);
            String regLog = ViewTracker.getRegisterLog(this.context);
            if (TextUtils.isEmpty(regLog)) {
                return;
            }
            params.put("statistics", regLog);
            if (KkkService.entryInfo != null) {
                params.put("phone_login_cfg", KkkService.entryInfo.getPhoneLoginCfg());
                params.put("reg_auto_passwd_cfg", KkkService.entryInfo.getRegAutoPasswdCfg());
                params.put("reg_ui_cfg", KkkService.entryInfo.getRegUiCfg());
            }
            addCommonParams(params);
            Logger.d("send login register log params: " + params.toString(), "sendLog");
            HashMap query = new HashMap();
            query.put("ct", "log");
            query.put("ac", "reg_step_log");
            query.put("p", CryptoUtil.encrypt(params.toString(), encryptKey));
            query.put("ts", time);
            String url = buildLogUrl(query);
            Logger.d("send login register log url: " + url, "sendLog");
            handleLogResponse(2, readStream(requestGet(url)));
        } catch (JSONException e) {e.printStackTrace();
      }
    }

    /**
     * Builds ac=register. Mode 0 sends account and password; any other mode sends phone, code,
     * code_sign and code_timeout, with the phone under "account". Real-name fields are added only
     * when hasIdNumber is true, and the config flags only when entryInfo is set.
     */
    public void registerAsync(int registerMode, String accountName, String password, String phone, String code, String codeSign, String codeTimeout, boolean hasIdNumber, String realName, String idNumber,  RequestCallback callback) {
        try {
            JSONObject params = new JSONObject();
            long nowTime = System.currentTimeMillis() / 1000L;
            String time = nowTime + "";
            String oriKey = TimeUtil.encodeTimestamp(time);
            String encryptKey = KeyUtil.getKey(oriKey + oriKey);

            params.put("mode", registerMode);
            if (registerMode == 0) {
                params.put("account", accountName);
                params.put("password", password);
            } else {
                params.put("account",phone);
                params.put("code", code);
                params.put("code_sign",codeSign);
                params.put("code_timeout", codeTimeout);
            }
            if(hasIdNumber){
                params.put("real_name", realName);
                params.put("id_number", idNumber);
            }
            if (KkkService.entryInfo != null) {
                params.put("phone_login_cfg", KkkService.entryInfo.getPhoneLoginCfg());
                params.put("reg_auto_passwd_cfg", KkkService.entryInfo.getRegAutoPasswdCfg());
                params.put("reg_ui_cfg", KkkService.entryInfo.getRegUiCfg());
            }
            addCommonParams(params);
            HashMap query = new HashMap();
            query.put("ct", "user");
            query.put("ac", "register");
            query.put("p", CryptoUtil.encrypt(params.toString(), encryptKey));
            query.put("ts", time);
            String url = buildApiUrl(query);
            Logger.d("register url: " + url);
          sendRequest(url, null,callback);
        } catch (JSONException e) {e.printStackTrace();
      }
    }

    /**
     * Same login payload as loginAsync but sent synchronously as a POST with no body, since
     * everything is in the URL. It returns "" when the request fails and null only when building
     * the JSON failed.
     */
    public String requestLogin(int loginWay, String account, String password, String phone, String code, String codeSign, String codeTimeout) {
        String responseTxt = null;
        try {
            JSONObject params = new JSONObject();
            long nowTime = System.currentTimeMillis() / 1000L;
            String time = nowTime + "";
            String oriKey = TimeUtil.encodeTimestamp(time);
            String encryptKey = KeyUtil.getKey(oriKey + oriKey);

            params.put("mode", loginWay);
            if (loginWay == 0) {
                params.put("account", account);
                params.put("password", password);
            } else {
                params.put("account", phone);
                params.put("code", code);
                params.put("code_sign", codeSign);
                params.put("code_timeout", codeTimeout);
            }
            if (KkkService.entryInfo != null) {
                params.put("phone_login_cfg", KkkService.entryInfo.getPhoneLoginCfg());
                params.put("reg_auto_passwd_cfg", KkkService.entryInfo.getRegAutoPasswdCfg());
                params.put("reg_ui_cfg", KkkService.entryInfo.getRegUiCfg());
            }
            addCommonParams(params);
            HashMap query = new HashMap();
            query.put("ct", "user");
            query.put("ac", "login");
            query.put("p", CryptoUtil.encrypt(params.toString(), encryptKey));
            query.put("ts", time);
            String url = buildApiUrl(query);
            Logger.d("login url: " + url);
            responseTxt = readStream(requestPost(url, null));
        } catch (JSONException e) {e.printStackTrace();
      }
    return responseTxt;
  }

    /**
     * ct=send_code with no "ac"; the phone and the type (sent as "pos") are encrypted like any
     * other payload.
     */
    public void sendCode(int type, String account, RequestCallback callback)
    {
        try
        {
            JSONObject params = new JSONObject();
            long nowTime = System.currentTimeMillis() / 1000L;
            String time = nowTime + "";
            String oriKey = TimeUtil.encodeTimestamp(time);
            String encryptKey = KeyUtil.getKey(oriKey + oriKey);
            params.put("phone", account);
            params.put("pos", type);
            addCommonParams(params);
            Logger.d("send code params: " + params.toString());
            HashMap query = new HashMap();
            query.put("ct", "send_code");
            query.put("p", CryptoUtil.encrypt(params.toString(), encryptKey));
            query.put("ts", time);
            String url = buildApiUrl(query);
            Logger.d("send code url: " + url);
            sendRequest(url,null,callback);
        } catch (JSONException e) { e.printStackTrace(); }
    }

    /**
     * Builds the same ac=login payload as requestLogin: account/password for mode 0, the
     * phone-code fields otherwise. It hands the URL to sendRequest instead of blocking.
     */
    public void loginAsync(int loginMode, String account, String password, String phone, String code, String codeSign, String codeTimeout, RequestCallback callback) {
        try {
            JSONObject params = new JSONObject();
            long nowTime = System.currentTimeMillis() / 1000L;
            String time = nowTime + "";
            String oriKey = TimeUtil.encodeTimestamp(time);
            String encryptKey = KeyUtil.getKey(oriKey + oriKey);

            params.put("mode", loginMode);
            if (loginMode == 0) {
                params.put("account", account);
                params.put("password", password);
            } else {
                params.put("account", phone);
                params.put("code", code);
                params.put("code_sign", codeSign);
                params.put("code_timeout", codeTimeout);
            }
            if (KkkService.entryInfo != null) {
                params.put("phone_login_cfg", KkkService.entryInfo.getPhoneLoginCfg());
                params.put("reg_auto_passwd_cfg", KkkService.entryInfo.getRegAutoPasswdCfg());
                params.put("reg_ui_cfg", KkkService.entryInfo.getRegUiCfg());
            }
            addCommonParams(params);
            HashMap query = new HashMap();
            query.put("ct", "user");
            query.put("ac", "login");
            query.put("p", CryptoUtil.encrypt(params.toString(), encryptKey));
            query.put("ts", time);
            String url = buildApiUrl(query);
            Logger.d("login url: " + url);
            sendRequest(url,null,callback);
        } catch (JSONException e) {e.printStackTrace();
      }
    }

    /**
     * When offline the callback gets "" at once on the calling thread. Otherwise RequestTask runs
     * on the executor and its result comes back through a ResultHandler on the main looper; a null
     * callback is allowed here.
     */
    public void sendRequest(String url, String body, RequestCallback callback) {
        if (!isNetworkConnected(this.context)) {
            if (callback != null) {
                callback.onResult("");
            }
        } else {
            ResultHandler handler = new ResultHandler(this, Looper.getMainLooper(), callback);
            TaskExecutor.getInstance().execute(new RequestTask(this, url, body, handler));
        }
    }

  /**
   * Type erasure turns the cast to T into a no-op, so the checked exception is thrown unchanged
   * without being declared. The RuntimeException return type only lets callers write "throw
   * sneakyThrow(e)"; the method never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
