package cn.draritro.commonsdk.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/** RSA signatures of a channel's order data. */
public class RsaSign {

    /**
     * SHA256withRSA, as HuaweiSdk signs, over the UTF-8 bytes of data with a Base64 PKCS#8
     * private key; the signature in Base64. Null when the key or the signing fails.
     */
    public static String sign(String data, String key) {
        try {
            PrivateKey privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(privateKey);
            signature.update(data.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
