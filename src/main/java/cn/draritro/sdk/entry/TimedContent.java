/*
 * Reads a content text and its start and end times from a JSON object into a TimedContent, which
 * otherwise just holds the three strings behind getters and setters.
 */
package cn.draritro.sdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/** 带起止时间的内容实体类. */
public class TimedContent {

    private String startTime;
    private String endTime;
    private String content;

    /** 通过JSON构建实例. */
    public static TimedContent fromJson(String json) {
        try {
            // All three keys are required; a missing one or malformed JSON is logged and turns
            // into a null return. The times are stored as received, without the date trimming
            // SdkPackageInfo applies.
            JSONObject jo = new JSONObject(json);
            TimedContent timedContent = new TimedContent();
            timedContent.setContent(jo.getString("content"));
            timedContent.setStartTime(jo.getString("start_time"));
            timedContent.setEndTime(jo.getString("end_time"));
            return timedContent;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
