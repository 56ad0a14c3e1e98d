/*
 * Checks that the extend data carries a role creation time. If it is blank, it shows a toast
 * saying the time must not be empty, and does nothing else.
 */
package cn.draritro.control;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.ToastUtil;

class RoleTimeCheckTask implements Runnable {
	final CommonSdkImpl sdkImpl;
	final CommonSdkExtendData extendData;
	final Activity activity;

	RoleTimeCheckTask(CommonSdkImpl com, CommonSdkExtendData ext, Activity act) {
		super();
		this.sdkImpl = com;
		this.extendData = ext;
		this.activity = act;
	}

	@Override
	public void run() {
		if (TextUtils.isEmpty(extendData.getRoleCTime())) {
			ToastUtil.toastInfo(activity, "角色创建时间不能为空！");
		}
	}
}
