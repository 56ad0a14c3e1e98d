/*
 * Startup notice flow run on a worker thread. It first asks the server for maintenance times and,
 * when Utils.checkDownTime reports downtime, shows a notice whose button exits the app and calls
 * mBack.initOnFinish with -1. Otherwise it requests pay-method data, shows an optional text or
 * image notice, and sends the init message when isInitOK is false. The isDownTime and noticeDialog
 * fields of CommonSdkImpl carry the state.
 */
package cn.draritro.control;

import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.IDataShare;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.NoticeAdDialog;
import cn.draritro.commonsdk.util.NoticeDialog;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.commonsdk.util.Utils;
import cn.draritro.control.net.OrderManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class NoticeTask implements Runnable {
	final CommonSdkImpl commonSdk;

	NoticeTask(CommonSdkImpl com) {
		super();
		this.commonSdk = com;
	}

	@Override
	public void run() {
		// Dialog and Toast creation need a Looper on the calling thread, and the later Looper.loop
		// calls keep this thread serving them.
		Looper.prepare();
		try {
			String json = OrderManager.getInstance(commonSdk.mActivity).requestQuery();
			Logger.d("downTime=" + json);
			if (!TextUtils.isEmpty(json)) {
				JSONObject jsonObject = new JSONObject(json);
				String start_time = jsonObject.getString("");
				String end_time = jsonObject.getString("end_time");
				boolean isDownTime = Utils.checkDownTime(start_time, end_time);
				if (isDownTime) {
					String content = jsonObject.getString("content");
					Logger.d("服务器维护中 content=" + content);
					// This flag, not the dialog, selects the branch after the try, so it is set
					// even when the activity is gone and no dialog shows.
					commonSdk.isDownTime = true;
					if (commonSdk.mActivity != null
							&& !commonSdk.mActivity.isFinishing()) {
						commonSdk.noticeDialog = NoticeDialog
								.newNoticeDialog(
										commonSdk.mActivity,
										null,
										"",
										content,
										new ExitClickListener(this),
										null);

						commonSdk.noticeDialog.show();
					}
				}
			} else {
				Log.e("commonsdk", "宕机公告出现异常");
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("commonsdk", "");
		}

		// In downtime, loop runs without a quit, so the thread stays alive to service the notice
		// dialog.
		if (commonSdk.isDownTime) {
			commonSdk.mBack.initOnFinish("", -1);
			Looper.loop();
		} else {

			IDataShare share = null;
			// Only an mImpl that implements IDataShare contributes a data map; otherwise
			// requestPayMethod gets null.
			if (commonSdk.mImpl instanceof IDataShare) {
				share = (IDataShare) commonSdk.mImpl;
			}
			HashMap dataMap = share != null ? share.getDataMap(commonSdk.mActivity, null) : null;
			// 初始化接口
			ResultInfo info = OrderManager.getInstance(commonSdk.mActivity)
					.requestPayMethod(dataMap);
			// Any non-zero code aborts with a toast and never sends the init message. Calling
			// quitSafely before loop lets the thread end.
			if (info.code != 0) {
				info.msg = "";
				ToastUtil.toastInfo(commonSdk.mActivity, info.msg);
				Looper.myLooper().quitSafely();
				Looper.loop();
			} else {
				
				if (!TextUtils.isEmpty(info.data)) {
					JSONObject json = null;
					try {
						json = new JSONObject(info.data);
						// A missing init_notice or key throws JSONException and skips the notice,
						// but the init message below still runs.
						JSONObject init_notice = json.getJSONObject("init_notice");
						if (commonSdk.mActivity != null && !commonSdk.mActivity.isFinishing()) {
							String title = init_notice.getString("title");
							String context_notice = init_notice.getString("content");
							String url_type = init_notice.getString("url_type");
							String url = init_notice.getString("url");
							String image_land = init_notice.getString("image_land");
							String bitmapBackgroundInfo = init_notice.getString("image");
							init_notice.getString("");
							// An empty image selects the text notice; otherwise the image notice
							// uses image in portrait and image_land in any other orientation.
							if (TextUtils.isEmpty(bitmapBackgroundInfo)) {
								Logger.d("newNoticeDialog");
								commonSdk.noticeDialog = NoticeDialog.newNoticeDialog(
										commonSdk.mActivity, url, title,
										context_notice, null, url_type);
								commonSdk.noticeDialog.show();
							} else {
								Logger.d("newNoticeAdDialog");
								int orentation = commonSdk.mActivity.getResources()
										.getConfiguration().orientation;
								if (orentation == Configuration.ORIENTATION_PORTRAIT) {
									commonSdk.noticeDialog = NoticeAdDialog.newNoticeAdDialog(commonSdk.mActivity,
											bitmapBackgroundInfo, url, title, url_type);

								} else {
									commonSdk.noticeDialog = NoticeAdDialog.newNoticeAdDialog(commonSdk.mActivity,
											image_land, url, title, url_type);
								}
								commonSdk.noticeDialog.show();

							}
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
						Log.e("commonsdk", "融合公告解析出现异常");
					}

				}
				
				// Message 1 on commonSdk.handler is sent only while isInitOK is false, and loop
				// then keeps this thread alive for the dialog.
				if (!commonSdk.isInitOK) {
					commonSdk.handler.sendEmptyMessage(1);
				}
				Looper.loop();
			}
		}
	}
}
