package cn.draritro.sdk.util;

import cn.draritro.commonsdk.util.Encryption;

/**
 * The request cipher of SdkApiClient: the control layer's text cipher (hex cipher text, "" for a
 * text that can't be ciphered), with the 16-character key from KeyUtil.
 */
public class CryptoUtil extends Encryption {
}
