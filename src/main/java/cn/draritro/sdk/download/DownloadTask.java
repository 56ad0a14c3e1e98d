/*
 * startDownload runs this on TaskExecutor. It streams the URL into a sibling ".part" file and
 * renames that onto the target only after the whole copy finishes, so the target never holds a
 * half-written file.
 */
package cn.draritro.sdk.download;

import android.content.Context;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.control.util.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Downloads one file (a float menu or notice image) into the cache in the background. */
public class DownloadTask implements Runnable {
	private final String url;
	private final File file;

	public DownloadTask(Context context, String url, File file, int type) {
		this.url = url;
		this.file = file;
	}

	public void startDownload() {
		TaskExecutor.getInstance().execute(this);
	}

	@Override
	public void run() {
		// Any exception while opening or copying deletes the partial file and leaves the target as
		// it was.
		File part = new File(file.getPath() + ".part");
		file.getParentFile().mkdirs();
		try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
			byte[] buffer = new byte[8192];
			// The loop stops when read returns 0 or -1.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
		} catch (Exception e) {
			Logger.d("download failed: " + url + " " + e);
			part.delete();
			return;
		}
		part.renameTo(file);
	}
}
