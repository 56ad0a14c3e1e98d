package cn.draritro.sdk.ui.account2;

import android.widget.TextView;

/** Counts the verify-code button down a second at a time, then lets it send again. */
class CountdownRunnable implements Runnable {
	private final LoginView view;
	private final TextView verifyButton;

	CountdownRunnable(LoginView view, TextView verifyButton) {
		this.view = view;
		this.verifyButton = verifyButton;
	}

	@Override
	public void run() {
		LoginView.countdownSeconds--;
		if (LoginView.countdownSeconds <= 0) {
			LoginView.countdownSeconds = 60;
			verifyButton.setClickable(true);
			verifyButton.setText("获取验证码");
		} else {
			verifyButton.setText("等待" + LoginView.countdownSeconds + "s");
			verifyButton.postDelayed(this, 1000);
		}
	}
}
