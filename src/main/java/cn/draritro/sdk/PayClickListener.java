/*
 * Click handler that, when the manager's hint dialog field is non-null, dismisses it and then
 * passes the stored activity and pay info to the manager's goPay.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.view.View;

import cn.draritro.sdk.entry.KkkPayInfo;

/**
 * Dismisses the hint dialog and starts the payment.
 */
class PayClickListener implements View.OnClickListener {
	final SdkCenterManger manager;
	final Activity activity;
	final KkkPayInfo payInfo;
	
	PayClickListener(SdkCenterManger manager, Activity activity,
			KkkPayInfo payInfo) {
		this.manager = manager;
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void onClick(View v) {
		if (manager.baseHintDialog != null) {
			manager.baseHintDialog.dismiss();
		}
		// Dismissal happens first, so the dialog is closed before goPay runs.
		manager.goPay(activity, payInfo);
	}

}
