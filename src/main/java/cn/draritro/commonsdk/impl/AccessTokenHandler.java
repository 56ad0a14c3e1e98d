/*
 * Reads the JSON string a message carries under "data", stores its "access_token" on the shared
 * XmwChannel, then passes that token with the channel's context to XmwMatrix.xmw_settoken.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.xmwsdk.control.XmwMatrix;

import org.json.JSONException;
import org.json.JSONObject;

class AccessTokenHandler extends Handler {
    final XmwChannel sdk;

    AccessTokenHandler(XmwChannel sdk) {
        super();
        this.sdk = sdk;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        // Messages without "data" are ignored, and bad JSON or a missing token is only printed, so
        // the earlier token stays.
        if (bundle.containsKey("data")) {
            try {
                JSONObject json = new JSONObject(bundle.getString("data"));
                sdk.accessToken = json.getString("access_token");
                XmwMatrix.xmw_settoken(sdk.context, sdk.accessToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
