package cn.draritro.sdk.entry;

/**
 * The logged-in (or last saved) user: filled from the login reply (SdkApiClient) or from the
 * session database, kept in KkkService.cachedUserInfo.
 */
public class UserInfo {
	public int userId;
	public String userName;
	public String password;
	public String newPassword;
	public String token;
	public String session;
	public String phone;
	public String mobile;
	public String email;
	public String nickname;
	public String oldId;
	public String serviceUrl;
	public String accountUrl;
	public int money;
	public int loginType;
	public long lastLoginTime;
	public boolean autoLogin;
	public boolean isPhoneAccount;
	public String phoneLoginCfg;
	public String regAutoPasswdCfg;
	public String regUiCfg;
	public String statusFlag;
	public String typeFlag;
	public String stateFlag;
	public String extraInfo;
	public String extraData;
	public String extraFlag;
	public int accountType;
	public int bindStatus;
	public int status;
	/** 0 no bind-phone prompt, 1 optional, 2 forced. */
	public int bindPhoneMode;
	/** 0 no real-name prompt, 1 forced, 2 optional. */
	public int realNameMode;
	/** 0 shows the bind-phone prompt at most once in 24 hours. */
	public int tipInterval;
	/** 1 reports realNameStatus to the game after login. */
	public int realNameNotify;
	public int realNameStatus;
	public int realNameResult;
	/** The account centre's recharge limit; 0 hides its row. */
	public int rechargeLimit;
}
