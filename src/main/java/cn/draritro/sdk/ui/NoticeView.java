package cn.draritro.sdk.ui;

import android.content.Context;
import android.widget.CompoundButton;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.util.PrefsUtil;

/** 提醒通知: one switch for the account page's notice bar, showing and setting its state. */
public class NoticeView extends BaseAccountView implements CompoundButton.OnCheckedChangeListener {
	private final CompoundButton noticeSwitch;

	public NoticeView(Context context) {
		super(context);
		inflate("kkk_account_notice");
		noticeSwitch = find("kkk_notice_switch");
		noticeSwitch.setOnCheckedChangeListener(this);
	}

	/** The state as it is now: the notice bar's close icon also turns it off. */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		noticeSwitch.setChecked(PrefsUtil.isNoticeEnabled(getContext(), AccountActivity.userProfile.getUserId()));
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		PrefsUtil.saveFlag(getContext(), AccountActivity.userProfile.getUserId(), checked);
	}
}
