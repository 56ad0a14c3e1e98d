package cn.draritro.sdk.util;

import cn.draritro.commonsdk.util.EncoderUtil;

/** Encodes a request's time stamp (unix seconds) for the key, as the control layer does: MD5. */
public class TimeUtil {

	public static String encodeTimestamp(String ts) {
		return EncoderUtil.encodeByMD5(ts);
	}
}
