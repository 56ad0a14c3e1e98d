/*
 * Holds one charge request from the game in private fields with accessors, and derives the game
 * currency it buys in getChargeMount. The amount is in fen and the rate is game currency per yuan.
 * Every other field is a String, including role level, VIP level and last money, so callers pass
 * numbers as text. Each accessor reads or writes its field unchanged; nothing is checked, so any
 * field left unset reads back as null, or as 0 and false for the primitives.
 */
package cn.draritro.commonsdk.entry;

/** A charge the game asks for: the amount in fen, the product and the role that pays. */
public class CommonSdkChargeInfo {

    /**
     * Price in fen (1/100 yuan); getChargeMount turns it into whole yuan before applying the rate.
     */
    private int amount;
    /**
     * Game currency per whole yuan; it multiplies the amount only after the amount is cut to yuan.
     */
    private int rate;
    private String productId;
    private String productName;
    private String des;
    private String callBackInfo;
    private String callBackInfoCP;
    private String callbackURL;
    private String orderId;
    private String orderSign;
    /**
     * Kept apart from roleId, so the paying account and the paying role are set separately.
     */
    private String uid;
    private String msg;
    private String serverId;
    private String serverName;
    /**
     * Role fields mirror those in CommonSdkExtendData, but here the server name is serverName
     * rather than servceName.
     */
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String sociaty;
    private String lastMoney;
    private String vipLevel;
    private boolean onlyNeedPay;
    /**
     * Unlike onlyNeedPay, this flag has a setter, so the charge flow can change it after the game
     * builds the request.
     */
    private boolean state;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDes() {
        return des;
    }

    public String getCallBackInfo() {
        return callBackInfo;
    }

    public void setCallBackInfo(String callBackInfo) {
        this.callBackInfo = callBackInfo;
    }

    public String getCallBackInfoCP() {
        return callBackInfoCP;
    }

    public void setCallBackInfoCP(String callBackInfoCP) {
        this.callBackInfoCP = callBackInfoCP;
    }

    public String getCallbackURL() {
        return callbackURL;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSign() {
        return orderSign;
    }

    public void setOrderSign(String orderSign) {
        this.orderSign = orderSign;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getSociaty() {
        return sociaty;
    }

    public void setSociaty(String sociaty) {
        this.sociaty = sociaty;
    }

    public String getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(String lastMoney) {
        this.lastMoney = lastMoney;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public boolean isOnlyNeedPay() {
        return onlyNeedPay;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /** The game currency the amount buys: yuan times the rate. */
    public int getChargeMount() {
        // Divides before multiplying, so the fen past a whole yuan buy nothing: amount 650 with
        // rate 10 gives 650/100 = 6, then 6 * 10 = 60; any amount under 100 gives 0. The result is
        // an int and wraps if amount / 100 * rate passes Integer.MAX_VALUE.
        return amount / 100 * rate;
    }
}
