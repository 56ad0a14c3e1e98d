package cn.draritro.sdk.util;

import android.content.Context;

/** Resource ids by type and name in the app's package; 0 when there is none. */
public class ResourceUtil {

	public static int getIdentifier(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
