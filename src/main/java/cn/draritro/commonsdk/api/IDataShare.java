package cn.draritro.commonsdk.api;

import android.app.Activity;

import java.util.HashMap;

import org.json.JSONObject;

/** Channel data that goes along with the init request and the login report. */
public interface IDataShare {

    HashMap<String, String> getDataMap(Activity activity, String type);

    JSONObject getDataJson(Activity activity, String type);
}
