/*
 * Shows a message through the common SDK's ToastUtil.toastInfo, passing the context and text
 * unchanged.
 */
package cn.draritro.sdk.util;

import android.content.Context;

import cn.draritro.commonsdk.util.ToastUtil;

public class ToastUitl {

	public static void ToastMessage(Context context, String msg) {
		ToastUtil.toastInfo(context, msg);
	}
}
