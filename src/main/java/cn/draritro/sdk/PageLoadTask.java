package cn.draritro.sdk;

import android.os.AsyncTask;

/** Loads the account centre's data, then opens the page it was started for. */
class PageLoadTask extends AsyncTask<Integer, Integer, Integer> {
	private final AccountActivity activity;

	PageLoadTask(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		activity.resumeOpenView();
	}
}
