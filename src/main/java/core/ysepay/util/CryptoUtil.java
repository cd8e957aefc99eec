/*
 * Signs strings with SHA1withRSA, using an RSA private key given as Base64 PKCS#8 text, and turns
 * strings into UTF-8 bytes, both for signing and for request bodies.
 */
package core.ysepay.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class CryptoUtil {
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	/**
	 * SHA1withRSA signature of data, Base64 encoded.
	 *
	 * @param key the private key, PKCS#8 in Base64
	 */
	public static String sign(String key, String data) {
		try {
			PrivateKey privateKey = KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(privateKey);
			signature.update(toBytes(data));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			// Every failure comes out as one unchecked IllegalArgumentException with the cause
			// kept, whether from bad Base64, bad key bytes or a missing algorithm.
			throw new IllegalArgumentException("sign failed", e);
		}
	}

	public static byte[] toBytes(String s) {
		return s.getBytes(UTF_8);
	}
}
