/*
 * Carries a charge result to the game as a two-key JSON string built by toString.
 */
package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/** A charge's result for the game: 0 done, -2 not done. */
public class CommonBackChargeInfo {

    /**
     * Java's default 0 means a fresh object reads as done until this is set to -2.
     */
    public int statusCode;
    public String desc = "";

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("statusCode", statusCode);
            json.put("desc", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
