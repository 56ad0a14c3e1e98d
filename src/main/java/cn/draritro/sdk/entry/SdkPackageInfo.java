/*
 * Parses a package response into a wrapper SdkPackageInfo whose sdkPackages and sqPackages lists
 * hold one SdkPackageInfo per entry, so the same class serves as both wrapper and item. fromJson
 * fills each item's public fields from the "sdk_package" and "sq_package" arrays, passing every
 * time field through normalizeDate, which chains parseDate and formatDate.
 */
package cn.draritro.sdk.entry;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkPackageInfo {

    public String id;
    public String name;
    public String content;
    public String startTime;
    public String endTime;
    public String getEndTime;
    public String price;
    public String getDesc;
    public int totalCount;
    public int leftCount;
    public int status;
    public String url;
    public List sqPackages;
    public List sdkPackages;

    /**
     * 初始化JSON数据.
     */
    public static SdkPackageInfo fromJson(String json) {
        if (null == json) {
            return null;
        }

        JSONObject jo = null;
        // This instance is the wrapper; only its two list fields are ever filled.
        SdkPackageInfo packageInfo = new SdkPackageInfo();

        try {
            jo = new JSONObject(json);

            if (jo.has("sdk_package")) {
                JSONArray packageArrays = jo.getJSONArray("sdk_package");
                List items = new ArrayList();
                for (int i = 0; i < packageArrays.length(); i++) {
                    JSONObject objInfo = packageArrays.getJSONObject(i);
                    SdkPackageInfo tempItemInfo = new SdkPackageInfo();
                    tempItemInfo.id = objInfo.getString("id");
                    tempItemInfo.name = objInfo.getString("name");
                    tempItemInfo.content = objInfo.getString("content");
                    tempItemInfo.getDesc = objInfo.getString("get_desc");
                    tempItemInfo.price = objInfo.getString("price");
                    // These must read as integers; a failure throws JSONException and the whole
                    // call returns null, losing both lists.
                    tempItemInfo.totalCount = objInfo.getInt("total_count");
                    tempItemInfo.leftCount = objInfo.getInt("left_count");
                    tempItemInfo.status = objInfo.getInt("status");

                    tempItemInfo.startTime = normalizeDate(objInfo.getString("start_time"));
                    tempItemInfo.endTime = normalizeDate(objInfo.getString("end_time"));
                    tempItemInfo.getEndTime = normalizeDate(objInfo.getString("get_end"));

                    items.add(tempItemInfo);
                }

                packageInfo.sdkPackages = items;
            }

            if (jo.has("sq_package")) {
                JSONArray packageArrays = jo.getJSONArray("sq_package");
                List items = new ArrayList();
                for (int i = 0; i < packageArrays.length(); i++) {
                    JSONObject objInfo = packageArrays.getJSONObject(i);
                    SdkPackageInfo tempItemInfo = new SdkPackageInfo();
                    // Entries from "sq_package" set url but never id or status, which stay null
                    // and 0.
                    tempItemInfo.name = objInfo.getString("name");
                    tempItemInfo.content = objInfo.getString("content");
                    tempItemInfo.getDesc = objInfo.getString("get_desc");
                    tempItemInfo.price = objInfo.getString("price");
                    // Only total_count may fail here: a bad value is logged and leaves totalCount
                    // at 0 while the entry is still kept.
                    try {
                        tempItemInfo.totalCount = objInfo.getInt("total_count");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    tempItemInfo.leftCount = objInfo.getInt("left_count");

                    tempItemInfo.startTime = normalizeDate(objInfo.getString("start_time"));
                    tempItemInfo.endTime = normalizeDate(objInfo.getString("end_time"));
                    tempItemInfo.getEndTime = normalizeDate(objInfo.getString("get_end"));
                    tempItemInfo.url = objInfo.getString("url");

                    items.add(tempItemInfo);
                }

                packageInfo.sqPackages = items;
            }

            // A response with neither array gives null rather than an empty wrapper; an array that
            // is present but empty still counts, since its list is non-null.
            if (null == packageInfo.sqPackages && null == packageInfo.sdkPackages) {
                return null;
            }

            return packageInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Keeps only the leading yyyy-MM-dd part, so a trailing time is dropped and a one-digit month
     * or day comes back zero-padded. A date not in that form (or empty) is kept as it is.
     */
    public static String normalizeDate(String date) {
        // Example: "2023-02-30 10:00" parses leniently as 2 March, so the result is "2023-03-02",
        // while "soon" fails to parse and is returned unchanged.
        Date parsed = parseDate(date);
        return null == parsed ? date : formatDate(parsed);
    }

    public static Date parseDate(String date) {
        // Parsing starts at index 0 and stops after the day, ignoring the rest; on a mismatch it
        // returns null instead of throwing. A new formatter per call means no SimpleDateFormat
        // instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd").parse(date, new ParsePosition(0));
    }

    public static String formatDate(Date date) {
        // Formats in the default time zone, the same one parseDate uses, so the day parsed is the
        // day printed.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

}
