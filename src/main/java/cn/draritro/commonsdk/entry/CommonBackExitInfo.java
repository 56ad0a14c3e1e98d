/*
 * Reads the exit view's choice from JSON and writes it back in the same one-key form.
 */
package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/** The choice made on a channel's exit view: which 2 means exit. */
public class CommonBackExitInfo {

    public int which;

    public static CommonBackExitInfo parseJson(String data) {
        CommonBackExitInfo info = new CommonBackExitInfo();
        try {
            // optInt gives 0 when "which" is missing or not a number; bad JSON also leaves which
            // at 0 after the trace prints.
            info.which = new JSONObject(data).optInt("which");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public String toString() {
        return "{\"which\":" + which + "}";
    }
}
