package cn.draritro.sdk.util;

import cn.draritro.commonsdk.util.Utils;

/** The request key: every third character of the encoded time stamp (twice), at most 16. */
public class KeyUtil {

	public static String getKey(String encodedTwice) {
		return Utils.getEvenStr(encodedTwice);
	}
}
