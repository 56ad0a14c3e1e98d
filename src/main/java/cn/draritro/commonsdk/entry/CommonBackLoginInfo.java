package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/** The logged-in user, shared by the whole SDK; its JSON is what the game's login callback reads. */
public class CommonBackLoginInfo {

    private static final CommonBackLoginInfo instance = new CommonBackLoginInfo();

    public String userId = "";
    public String userName = "";
    public String guid = "";
    public String cp_ext = "";
    public String new_sign = "";
    public String timestamp = "";
    public String channelToken = "";
    public String bdcps_AppId = "";
    public String bdcps_AppName = "";
    public String bdcps_TagId = "";
    public int statusCode;
    public int platformChanleId;
    public int is_bind_phone;
    public int is_realname;
    public boolean hasCheck;
    public boolean isChangeUser;
    public boolean isReward;
    /** The channel's login data, sent with the server login. */
    public JSONObject sessionData;

    public static CommonBackLoginInfo getInstance() {
        return instance;
    }

    public void setSessionData(JSONObject sessionData) {
        this.sessionData = sessionData;
    }

    /** Every key is present, empty when not known. */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("statusCode", statusCode);
            json.put("userId", userId == null ? "" : userId);
            json.put("userName", userName == null ? "" : userName);
            json.put("guid", guid == null ? "" : guid);
            json.put("new_sign", new_sign == null ? "" : new_sign);
            json.put("cp_ext", cp_ext == null ? "" : cp_ext);
            json.put("timestamp", timestamp == null ? "" : timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
