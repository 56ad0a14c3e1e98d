/*
 * Carries one payment request as plain fields: each setter stores its value unchanged and each
 * getter returns it with no checks or conversion. Unset strings stay null, amount stays 0 and
 * isOnlyPay stays false.
 */
package cn.draritro.sdk.entry;

/** One payment, as a channel hands it to SdkCenterManger.showChargeView. */
public class KkkPayInfo {
	private String uid;
	private boolean isOnlyPay;
	/**
	 * An int, so a payment can carry only whole yuan and no fraction of one.
	 */
	private int amount;
	private String callbackInfo;
	private String callbackURL;
	private String serverId;
	private String serverName;
	private String roleId;
	/**
	 * The time is kept as text. Nothing here checks that it parses as a number.
	 */
	private String timesTamp;
	private String clientSecret;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public boolean isOnlyPay() {
		return isOnlyPay;
	}

	/**
	 * The setter's name differs from the getter's, isOnlyPay, so code that looks the pair up by
	 * name must use both spellings.
	 */
	public void setIsOnlyPay(boolean isOnlyPay) {
		this.isOnlyPay = isOnlyPay;
	}

	/** In whole yuan. */
	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** The game's order id. */
	public String getCallbackInfo() {
		return callbackInfo;
	}

	public void setCallbackInfo(String callbackInfo) {
		this.callbackInfo = callbackInfo;
	}

	public String getCallbackURL() {
		return callbackURL;
	}

	public void setCallbackURL(String callbackURL) {
		this.callbackURL = callbackURL;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	/** Milliseconds, as text. */
	public String getTimesTamp() {
		return timesTamp;
	}

	public void setTimesTamp(String timesTamp) {
		this.timesTamp = timesTamp;
	}

	/** The app key. */
	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}
}
