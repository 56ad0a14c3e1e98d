/*
 * Builds a user record from a reply's JSON text and keeps it behind getters and a few setters.
 * parse maps each snake_case key onto one field. Absent strings become null and absent numbers
 * become 0, so callers test for those values instead of catching errors. The setters let the
 * account centre's pages update fields after a change, as BindEmailView does with setEmail,
 * without parsing a new reply.
 */
package cn.draritro.sdk.entry;

import org.json.JSONObject;

/** A user's account data: the decrypted login or register reply, or the account centre's user. */
public class UserProfile {
	private int userId;
	private String userName;
	private String password;
	private String token;
	private String session;
	private String phone;
	private String email;
	private String nickname;
	private String phoneLoginCfg;
	private String regAutoPasswdCfg;
	private String regUiCfg;
	private String statusFlag;
	private String typeFlag;
	private String stateFlag;
	private String extraInfo;
	private String extraData;
	private String extraFlag;
	private int rechargeLimit;
	/**
	 * accountType and bindStatus are only ever written through their setters. parse does not fill
	 * them.
	 */
	private int accountType;
	private int bindStatus;
	/**
	 * Filled from the reply's status key, and replaced through setStatus after a real-name submit
	 * in the account centre.
	 */
	private int status;
	/** The login's server-driven steps and the account centre's pages (UserInfo says what each means). */
	private int bindPhoneMode;
	private int realNameMode;
	private int tipInterval;
	private int realNameNotify;
	private int realNameStatus;
	private String serviceUrl;
	private String accountUrl;

	/** The reply's JSON text; a text that is not JSON gives an empty user. */
	public static UserProfile parse(String json) {
		// Created before parsing, so the catch below can return it. Any exception from the
		// JSONObject constructor gives the caller this object, with its strings null and its
		// numbers 0, and never null.
		UserProfile info = new UserProfile();
		JSONObject o;
		try {
			o = new JSONObject(json);
		} catch (Exception e) {
			return info;
		}
		// optInt gives 0 when user_id is absent or not numeric, so 0 stands for no id.
		info.userId = o.optInt("user_id");
		// The reply's account key fills userName, which getAccount returns. The null fallback
		// keeps an absent key as null instead of the empty string that optString would otherwise
		// give.
		info.userName = o.optString("account", null);
		info.password = o.optString("password", null);
		info.token = o.optString("token", null);
		info.session = o.optString("session", null);
		info.phone = o.optString("phone", null);
		info.email = o.optString("email", null);
		info.nickname = o.optString("nickname", null);
		info.phoneLoginCfg = o.optString("phone_login_cfg", null);
		info.regAutoPasswdCfg = o.optString("reg_auto_passwd_cfg", null);
		info.regUiCfg = o.optString("reg_ui_cfg", null);
		info.statusFlag = o.optString("status_flag", null);
		info.typeFlag = o.optString("type_flag", null);
		info.stateFlag = o.optString("state_flag", null);
		info.extraInfo = o.optString("extra_info", null);
		info.extraData = o.optString("extra_data", null);
		info.extraFlag = o.optString("extra_flag", null);
		// From here on the numeric keys use optInt, so to a caller an absent key and a real 0 look
		// the same.
		info.rechargeLimit = o.optInt("recharge_limit");
		info.status = o.optInt("status");
		info.bindPhoneMode = o.optInt("bind_phone_mode");
		info.realNameMode = o.optInt("real_name_mode");
		info.tipInterval = o.optInt("tip_interval");
		info.realNameNotify = o.optInt("real_name_notify");
		info.realNameStatus = o.optInt("real_name_status");
		info.serviceUrl = o.optString("service_url", null);
		info.accountUrl = o.optString("account_url", null);
		return info;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * Returns userName under the reply's key name, account.
	 */
	public String getAccount() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSession() {
		return session;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPhoneLoginCfg() {
		return phoneLoginCfg;
	}

	public String getRegAutoPasswdCfg() {
		return regAutoPasswdCfg;
	}

	public String getRegUiCfg() {
		return regUiCfg;
	}

	public String getStatusFlag() {
		return statusFlag;
	}

	public String getTypeFlag() {
		return typeFlag;
	}

	public String getStateFlag() {
		return stateFlag;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public String getExtraData() {
		return extraData;
	}

	public String getExtraFlag() {
		return extraFlag;
	}

	/** 0 hides the recharge-limit row. */
	public int getRechargeLimit() {
		return rechargeLimit;
	}

	public void setRechargeLimit(int rechargeLimit) {
		this.rechargeLimit = rechargeLimit;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public void setBindStatus(int bindStatus) {
		this.bindStatus = bindStatus;
	}

	/** 1 when the real-name check is done. */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getBindPhoneMode() {
		return bindPhoneMode;
	}

	public int getRealNameMode() {
		return realNameMode;
	}

	public int getTipInterval() {
		return tipInterval;
	}

	public int getRealNameNotify() {
		return realNameNotify;
	}

	public int getRealNameStatus() {
		return realNameStatus;
	}

	public String getServiceUrl() {
		return serviceUrl;
	}

	public String getAccountUrl() {
		return accountUrl;
	}
}
