/*
 * Holds the fields of a Jolo login. account, accountSign and userName can be set but not read back
 * through this class; session and userId have getters.
 */
package cn.draritro.commonsdk.entry;

/** The user a Jolo login gives. */
public class JoloUserInfo {

    private String account;
    private String accountSign;
    /**
     * Read back through getSession, unlike account and accountSign, which can only be written.
     */
    private String session;
    private String userId;
    private String userName;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountSign(String accountSign) {
        this.accountSign = accountSign;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
