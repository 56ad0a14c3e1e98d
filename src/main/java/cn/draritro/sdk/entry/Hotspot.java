/*
 * Builds a reversed-order list of Hotspot entries from a JSON response. parseList reads each
 * element of "list", taking time from the element itself and title, image, desc, url and date from
 * its "parent" object, and turns an optional "child" array into nested Hotspot entries returned by
 * getSubHotspots. The getters only read these fields back; nothing but parseList sets them.
 */
package cn.draritro.sdk.entry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 热点实体类. */
public class Hotspot {

    /** 热点id */
    private int id;
    /** 日期 */
    private String date;
    /** 时间 */
    private String time;

    private String title;

    private String image;
    private String url;
    private String desc;

    private List subHotspots;

    public static List parseList(String json) {

        if (json == null) {
            return null;
        }

        // Created before the try so that, if a JSONException hits partway, the entries parsed so
        // far are still returned rather than null.
        List hotspots = new ArrayList();

        try {
            JSONObject jsonObject = new JSONObject(json);
            // "list" is required: without it the exception is caught and the call returns an empty
            // list.
            JSONArray subJSONArray = jsonObject.getJSONArray("list");

            for (int i = 0; i < subJSONArray.length(); i++) {
                Hotspot hotspot = new Hotspot();

                JSONObject sub = subJSONArray.getJSONObject(i);

                hotspot.time = sub.getString("time");

                hotspot.title = sub.getJSONObject("parent").getString("title");
                hotspot.image = sub.getJSONObject("parent").getString("image");
                hotspot.desc = sub.getJSONObject("parent").getString("desc");
                hotspot.url = sub.getJSONObject("parent").getString("url");
                hotspot.date = sub.getJSONObject("parent").getString("date");

                if (sub.has("child")) {
                    JSONArray subs = sub.getJSONArray("child");
                    List subHotspots = new ArrayList();

                    for (int j = 0; j < subs.length(); j++) {
                        Hotspot subHotspot = new Hotspot();

                        JSONObject subSub = subs.getJSONObject(j);

                        // Children carry only title, image and url; their other fields stay null
                        // and they have no children of their own.
                        subHotspot.title = subSub.getString("title");
                        subHotspot.image = subSub.getString("image");
                        subHotspot.url = subSub.getString("url");

                        subHotspots.add(subHotspot);
                    }

                    hotspot.subHotspots = subHotspots;
                }

                // 新条目插入到列表开头
                hotspots.add(0, hotspot);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return hotspots;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public List<Hotspot> getSubHotspots() {
        return subHotspots;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "Hotspot [id=" + id + ", date=" + time + ", title=" + title + ", cover=" + image + ", url=" + url
                + ", desc=" + desc + ", subHotspots=" + subHotspots + "]";
    }

}
