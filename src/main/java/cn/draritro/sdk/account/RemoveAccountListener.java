/*
 * Deletes one saved account on click, first from the properties file named after the package on
 * external storage, then from the adapter's list, then redraws the list.
 */
package cn.draritro.sdk.account;

import android.os.Environment;
import android.view.View;

import cn.draritro.sdk.entry.AccountInfo;
import cn.draritro.sdk.util.LoginRecordStore;

import java.io.File;

class RemoveAccountListener implements View.OnClickListener {

	RemoveAccountListener(AccountAdapter adapter,final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final AccountAdapter adapter;
	final int position;
	@Override
	public void onClick(View view) {
		LoginRecordStore instance = LoginRecordStore.getInstance(Environment.getExternalStorageDirectory()+ File.separator+adapter.context.getPackageName()+File.separator+ "kkk_user_info.properties");
		// Read before remove, which shifts later items down, so the store and the list drop the
		// same AccountInfo.
		AccountInfo remove = adapter.accounts.get(position);
		instance.removeEntry(remove,adapter.context);
		adapter.accounts.remove(position);
		adapter.notifyDataSetChanged();
	}

}
