package cn.draritro.sdk.util;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

import cn.draritro.sdk.entry.RecordList;

/**
 * Runnable class that saves the user record list to the file system.
 */
class SaveUserDataTask implements Runnable {
	final LoginRecordStore store;
	final RecordList userList;
	/**
	 * Construct a task that saves the user record list.
	 */
	SaveUserDataTask(LoginRecordStore store, RecordList userList) {
		this.store = store;
		this.userList = userList;
	}
	
	/**
	 * Save the encrypted user record list.
	 */
	@Override
	public void run() {
		 String jsonDataStr = userList.serialize();
		try {
			File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/3kwan/" + "USER.DAT");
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
