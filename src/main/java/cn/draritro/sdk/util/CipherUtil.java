package cn.draritro.sdk.util;

import cn.draritro.commonsdk.util.EncoderUtil;
import cn.draritro.commonsdk.util.Encryption;

/**
 * The cipher of the SDK's own files (INIT.DAT, UTMA.DAT, the login records): the text cipher with
 * a 16-character key made from the file's key of any length.
 */
public class CipherUtil {

	public String encrypt(String text, String key) {
		return Encryption.encrypt(text, fileKey(key));
	}

	public String decrypt(String text, String key) {
		return Encryption.decrypt(text, fileKey(key));
	}

	private static String fileKey(String key) {
		return EncoderUtil.encodeByMD5(key).substring(0, 16);
	}
}
