/*
 * Decides from a JSON timestamp document, delivered as a message string, whether tweet and package
 * content has changed since it was last seen. It reads the object under SdkApiClient.gameId and
 * compares its tweet and package times with those stored in preferences per user name. Any newer
 * value is saved, and two flags go to ResultCallback on the handler's looper.
 */
package cn.draritro.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

class TimestampHandler extends Handler {
    TimestampHandler(SdkApiClient sdkApiClient, Looper mainLooper, ResultCallback resultCallback,Context ctx) {
        super(mainLooper);
        this.client = sdkApiClient;
        this.callback = resultCallback;
        context =ctx;

    }

    final SdkApiClient client;
    final ResultCallback callback;
    final Context context;

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        String result = (String) msg.obj;
        if (callback != null) {
            // An empty or null response reports (false, false) without touching preferences.
            if (TextUtils.isEmpty(result)) {
                callback.onResult(false, false);
            } else {
                boolean shouldCheckTweet = false;
                boolean shouldCheckFrame = false;
                try {
                    JSONObject json = new JSONObject(result);
                    json = json.getJSONObject(SdkApiClient.gameId);
                    String prefixKey = "";
                    if (KkkService.cachedUserInfo != null) {
                        // Keys are prefixed per user, such as "player1_tweet_time", so each
                        // account keeps its own timestamps; with no cached user the key is plain
                        // "tweet_time".
                        prefixKey = KkkService.cachedUserInfo.userName + "_";
                    }
                    long tweetTimestamp = json.getLong("tweet");
                    long frameTimestamp = json.getLong("package");
                    long tweetCacheTimestamp = PrefsUtil.getLong(context, prefixKey + "tweet_time");
                    long frameCacheTimestamp = PrefsUtil.getLong(context, prefixKey + "package_time");
                    // tweet
                    if (tweetTimestamp > tweetCacheTimestamp) {
                        PrefsUtil.putLong(context, prefixKey + "tweet_time", tweetTimestamp);
                        shouldCheckTweet = true;
                    }
                    //package
                    if (frameTimestamp > frameCacheTimestamp) {
                        PrefsUtil.putLong(context, prefixKey + "package_time", frameTimestamp);
                        shouldCheckFrame = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onResult(shouldCheckTweet, shouldCheckFrame);
            }
        }
    }
}
