/*
 * Exit button handler that closes the notice dialog, finishes the activity and ends the process
 * with System.exit(0).
 */
package cn.draritro.control;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final NoticeTask noticeTask;

	ExitClickListener(NoticeTask noticeTask) {
		super();
		this.noticeTask = noticeTask;
	}

	@Override
	public void onClick(View v) {
		noticeTask.commonSdk.noticeDialog.dismiss();
		noticeTask.commonSdk.mActivity.finish();
		System.exit(0);
	}

}
