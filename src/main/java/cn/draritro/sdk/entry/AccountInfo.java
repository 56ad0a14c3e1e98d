/*
 * Holds one saved account. Its private fields are read and written through plain accessors that do
 * no checks, and the login flow and record files use it to keep a user's name, password, contact
 * details, registration flags and login count.
 */
package cn.draritro.sdk.entry;

import android.text.TextUtils;

/**
 * A saved account in the login record files. A saved account logs in by itself on the next start
 * (isAutoLogin) until the player switches account.
 */
public class AccountInfo {
	private String userName;
	private String password;
	private String email;
	private String phone;
	private String nickname;
	private String token;
	private boolean phoneReg;
	private boolean fastRegister;
	private long loginCount;

	/**
	 * Only the name and password are set here. The other fields start as null, false or 0 until
	 * their setters run.
	 */
	public AccountInfo(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * True only when the nickname is neither null nor empty.
	 */
	public boolean hasNickname() {
		return !TextUtils.isEmpty(nickname);
	}

	public String getToken() {
		return token;
	}

	/**
	 * Reads the phoneReg flag that setPhoneReg sets.
	 */
	public boolean isPhoneAccount() {
		return phoneReg;
	}

	public void setPhoneReg(boolean phoneReg) {
		this.phoneReg = phoneReg;
	}

	public boolean isFastRegister() {
		return fastRegister;
	}

	public void setFastRegister(boolean fastRegister) {
		this.fastRegister = fastRegister;
	}

	public long getLoginCount() {
		return loginCount;
	}

	public void setLoginCount(long loginCount) {
		this.loginCount = loginCount;
	}

	/**
	 * Returns true for every account, whatever its other fields hold.
	 */
	public boolean isAutoLogin() {
		return true;
	}
}
