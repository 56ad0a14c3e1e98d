package cn.draritro.sdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

import cn.draritro.sdk.entry.RecordList;

/**
 * Runnable class that saves the user record list to the file system.
 */
class SaveUserInfoTask implements Runnable {
	final LoginRecordStore store;
	final RecordList userList;
	final Context context;
	/**
	 * Construct a task that saves the user record list.
	 */
	SaveUserInfoTask(LoginRecordStore store, RecordList userList,Context context) {
		this.store = store;
		this.userList = userList;
		this.context = context;
	}
	
	/**
	 * Save the encrypted user record list.
	 */
	@Override
	public void run() {
		 String jsonDataStr = userList.serialize();
		try {
			File file = new File(Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() + File.separator
							+ "kkk_user_info.properties");
			String pathName = file.getParentFile().getAbsolutePath();
			File fpath = new File(pathName);
			if (!fpath.exists() || !fpath.isDirectory()) {
				fpath.mkdirs();
			}
			if (!file.exists() || !file.isFile()) {
				file.createNewFile();
			}
			
			FileWriter writer = new FileWriter(file, false);
			CipherUtil cipher = new CipherUtil();
			jsonDataStr = cipher.encrypt(jsonDataStr, "PLACEHOLDER_KEY!");
			writer.write(jsonDataStr);
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
