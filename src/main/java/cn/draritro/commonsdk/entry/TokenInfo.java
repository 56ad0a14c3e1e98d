/*
 * Parses a JSON answer and keeps its access_token field. A missing field gives an empty string.
 * Text that is not valid JSON is logged and leaves the token null.
 */
package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/** The access token of a 360 login answer. */
public class TokenInfo {

    private String accessToken;

    public static TokenInfo pareJson(String json) {
        TokenInfo info = new TokenInfo();
        try {
            info.accessToken = new JSONObject(json).optString("access_token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
