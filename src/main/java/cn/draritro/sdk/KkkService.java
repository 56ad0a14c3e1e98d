/*
 * Holds the SDK's process-wide state in static fields of an Android Service: init data, callbacks,
 * the cached user and two background timers. loadEntryInfo parses the init data once. On success
 * it records the real-name page URL, starts downloads of images that are not yet cached, shows any
 * notice, and then loads the cached user. The sync and ping timers each run a task immediately and
 * then at a fixed interval. Each start method creates its timer only while none exists; onDestroy
 * cancels both. cacheFiles reads the static entryInfo, so loadEntryInfo must assign it first.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.text.TextUtils;

import cn.draritro.sdk.api.Common3KCallBack;
import cn.draritro.sdk.api.InitCallBack;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.db.SessionDatabase;
import cn.draritro.sdk.entry.AccountInfo;
import cn.draritro.sdk.entry.EntryInfo;
import cn.draritro.sdk.entry.ItemDetail;
import cn.draritro.sdk.entry.RoleData;
import cn.draritro.sdk.entry.UserInfo;
import cn.draritro.sdk.download.DownloadTask;
import cn.draritro.sdk.ui.TipsDialog;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.FileUtils;
import cn.draritro.commonsdk.util.Logger;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class KkkService extends Service {

	public static boolean isRunning = false;
	public static EntryInfo entryInfo;
	public static LoginCallBack loginCallBack;
	public static Common3KCallBack common3KCallBack;
	public static RoleData roleData;

	/**
	 * Static, so one timer of each kind exists per process whatever the number of service
	 * instances; null means not scheduled.
	 */
	private static Timer syncTimer;
	private static Timer pingTimer;
	public static boolean firstRun = false;
	/**
	 * Filled only by initUserCache, from the last saved session or, failing that, the default
	 * account file. checkRedDots does nothing while it is null.
	 */
	public static UserInfo cachedUserInfo = null;
	/** Set when a login has reached the game; cleared when the player switches account. */
	public static boolean loggedIn = false;
	/** The account centre's web pages (webUrl: the real-name page), from the init data. */
	public static WebUrl WebUrls = new WebUrl();

	public static class WebUrl {
		public String webUrl;
	}

	public KkkService() {
	}

	/**
	 * Synchronized so the init data is parsed only once, even when callers race. A non-zero code
	 * returns null but leaves the object in entryInfo; later calls parse the init data again
	 * until its code is 0.
	 */
	public static synchronized EntryInfo loadEntryInfo(Activity activity) {
		// Once a parse has returned code 0, later calls return the held object without reading the
		// file again.
		if (null == entryInfo || entryInfo.getCode() != 0) {
			String json = FileUtils.readInitData(activity);
			// If fromJson gives null, the block below is skipped and the method returns null,
			// because entryInfo itself is now null.
			entryInfo = EntryInfo.fromJson(json);

			if (null != entryInfo) {
				if (entryInfo.getCode() == 0) {
					firstRun = true;
					WebUrls.webUrl = entryInfo.webUrl;
					// 缓存图片，以免重复下载
					cacheFiles(activity);
					ItemDetail notice = entryInfo.getNotice();
					showNotice(activity, notice);
					// 加载本地缓存的用户信息
					initUserCache(activity);
				} else {
					// 不为0时返回空，但保留已读取的数据
					return null;
				}
			}

		}
		return entryInfo;
	}

	public static void initUserCache(Context context) {
		SessionDatabase db = SessionDatabase.getInstance(context);
		// The cache is loaded at most once; a later call while a user is already cached only logs.
		if (cachedUserInfo == null) {
			// 读取上次的登陆数据
			UserInfo lastUserInfo = db.loadLastSession();

			if (lastUserInfo != null) {
				// 读取账号信息，用于处理自动登陆
				AccountInfo accountInfo = FileUtils.readUserInfo(context, lastUserInfo.userName);
				if (accountInfo != null) {
					// The flag is only ever raised here, never lowered. If the account file exists
					// but is not set to auto-login, the session's own autoLogin value is kept.
					if (accountInfo.isAutoLogin()) {
						// 设置自动登陆为真
						lastUserInfo.autoLogin = true;
					}
				}
				// 无论是否勾选自动登陆，都缓存上次的登陆用户信息
				cachedUserInfo = lastUserInfo;
			} else {
				// 本地无数据，读取默认文件中的记录。
				AccountInfo accountInfo = FileUtils.readUserInfo(context);

				if (accountInfo != null) {
					cachedUserInfo = new UserInfo();
					cachedUserInfo.userName = accountInfo.getUserName();
					cachedUserInfo.password = accountInfo.getPassword();
					cachedUserInfo.autoLogin = accountInfo.isAutoLogin();
					cachedUserInfo.token = accountInfo.getToken();
					// Saving the fallback user as a session means the next start finds it through
					// loadLastSession instead of the default file.
					db.saveSession(cachedUserInfo);
				}
			}
		} else {
			Logger.d("init no user");
		}

	}

	protected static void initSdk(boolean showDialog, Activity activity, String fromId, String gameId, final InitCallBack callBack) {
		SdkApiClient client = SdkApiClient.getInstance(activity);
		client.init(fromId, gameId, new InitCallBackAdapter(showDialog, activity, callBack));
		// Without the dialog, success (code 0) is reported straight after client.init returns,
		// without waiting for its outcome; with the dialog, reporting is left to the adapter.
		if (!showDialog) {
			callBack.callback(0, "初始化成功");
		}
	}

	static void showNotice(Activity activity, ItemDetail notice) {
		// 显示公告
		if (notice != null) {
			SdkApiClient.getInstance(activity).sendNoticeLog(0, notice.getId(), 0);
			Configuration conf = activity.getResources().getConfiguration();
			// 1竖屏 2 横屏
			String image = conf.orientation == Configuration.ORIENTATION_PORTRAIT ? notice.getImage() : notice.getDesc();
			if (!TextUtils.isEmpty(image)) {
				DialogHelper.showNoticeAdDialog(activity, image, notice.getAuthor(), notice.getTitle());
			} else {
				// The author field serves two roles: it is passed to the ad dialog, and when no
				// image applies, a non-empty author switches the button to the details label.
				boolean haveDetail = !TextUtils.isEmpty(notice.getAuthor());
				String hint = haveDetail ? "查看详情" : "好的, 我知道了";
				TipsDialog dialog = DialogHelper.showTipsOnlyNoCancel(activity, notice.getTitle(), notice.getUrl(), hint);

				dialog.setOnConfirmListener(new NoticeClickListener(haveDetail, activity, notice));
			}
		}
	}

	protected static void cacheFiles(Context context) {
		if (entryInfo != null && entryInfo.getDetails() != null) {
			// Indexes run from 1, so detail entries use cache indexes 1 to n and index 0 is left
			// for the icon below. With two details, covers and URLs use 1 and 2.
			for (int i = 1; i <= entryInfo.getDetails().size(); i++) {
				String ad = entryInfo.getDetails().get(i - 1).getCover();
				String url = entryInfo.getDetails().get(i - 1).getUrl();

				File file = FileUtils.getCacheFile(i, ad);
				if (null != file) {
					// A download starts only when the target file is missing, so files already on
					// disk are not fetched again.
					if (!file.exists()) {
						new DownloadTask(context, ad, file, 0).startDownload();
					}
				}

				file = FileUtils.getCacheFile(i, url);
				if (null != file) {
					if (!file.exists()) {
						new DownloadTask(context, url, file, 0).startDownload();
					}
				}
			}
		}
		// entryInfo is dereferenced without a null check, so callers must set it first.
		if (entryInfo.getIcon() != null) {
			String logo = entryInfo.getIcon().getUrl();
			File file = FileUtils.getCacheFile(0, logo);
			if (file != null) {
				if (!file.exists()) {
					new DownloadTask(context, logo, file, 0).startDownload();
				}
			}
		}
	}

	public static void startSyncTimer(Context context) {
		if (syncTimer == null) {
			TimerTask task = new SyncTask(context);
			syncTimer = new Timer(true);
			// Daemon timer, first run with no delay, then every 600000 ms (10 × 60 × 1000), i.e.
			// 10 minutes.
			syncTimer.schedule(task, 0, 10 * 60 * 1000);
		}
	}

	// 如果有缓存的用户信息，加载用户配置
	public static void checkRedDots(Context context) {
		if (cachedUserInfo != null) {
			SdkApiClient.getInstance(context).loadAsync(context, new RedDotCallback());
		}
	}

	public static void startPingTimer(Context context) {
		if (pingTimer == null) {
			TimerTask task = new PingTask(context);
			pingTimer = new Timer(true);
			// Same pattern as the sync timer, with a period of 180000 ms (3 minutes).
			pingTimer.schedule(task, 0, 3 * 60 * 1000);
		}
	}

	/**
	 * Instance method acting on static state. Nulling the field lets startSyncTimer build a new
	 * Timer, since a cancelled Timer cannot be scheduled again.
	 */
	public void stopSyncTimer() {
		if (syncTimer != null) {
			syncTimer.cancel();
			syncTimer = null;
		}
	}

	public void stopPingTimer() {
		if (pingTimer != null) {
			pingTimer.cancel();
			pingTimer = null;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind to this service; it can only be started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		// Passing false leaves the foreground state but keeps any notification already shown.
		stopForeground(false);

		Logger.d("KKKService onDestroy");
		stopSyncTimer();
		stopPingTimer();
		super.onDestroy();
	}
}
