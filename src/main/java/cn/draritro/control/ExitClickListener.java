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
		CommonSdkImpl.access$600(noticeTask.commonSdk).dismiss();
		CommonSdkImpl.access$100(noticeTask.commonSdk).finish();
		System.exit(0);
	}

}
