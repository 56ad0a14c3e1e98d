package cn.draritro.sdk;

import android.os.AsyncTask;

/**
 * Loads the account centre's data (the user's bound phone and email), shows it on the account
 * page, then opens the page the centre was started for.
 */
class PageLoadTask extends AsyncTask<Integer, Integer, Integer> {
	private final AccountActivity activity;

	PageLoadTask(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		AccountActivity.userProfile.setPhone(KkkService.cachedUserInfo.phone);
		AccountActivity.userProfile.setEmail(KkkService.cachedUserInfo.email);
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		activity.refreshAccount();
		activity.resumeOpenView();
	}
}
