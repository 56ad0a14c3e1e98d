/*
 * Collects the ten string fields of a Jolo order through setters and turns them into one JSON
 * object in toJsonOrder. The class has no getters, so that JSON string is the only way the values
 * leave. The amount is text here, unlike the int fen amount in CommonSdkChargeInfo, so the caller
 * must convert it before setting it.
 */
package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/** A Jolo order; its JSON is signed and handed to the Jolo pay. */
public class Order {

    /**
     * Whatever string is set goes into the JSON as it stands, with no number check.
     */
    private String amount;
    private String gameCode;
    private String gameName;
    private String gameOrderid;
    private String notifyUrl;
    private String productDes;
    private String productID;
    private String productName;
    private String session;
    private String usercode;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameOrderid(String gameOrderid) {
        this.gameOrderid = gameOrderid;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setProductDes(String productDes) {
        this.productDes = productDes;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    /** Each field under its own name. */
    public String toJsonOrder() {
        // org.json's put with a null value removes the key, so any field never set is absent from
        // the JSON rather than present as null.
        JSONObject json = new JSONObject();
        try {
            json.put("amount", amount);
            json.put("gameCode", gameCode);
            json.put("gameName", gameName);
            json.put("gameOrderid", gameOrderid);
            json.put("notifyUrl", notifyUrl);
            json.put("productDes", productDes);
            json.put("productID", productID);
            json.put("productName", productName);
            json.put("session", session);
            json.put("usercode", usercode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException, the keys put before the failure are still returned, since the object
        // is built up in place.
        return json.toString();
    }
}
