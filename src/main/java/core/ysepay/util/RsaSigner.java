/*
 * Signs data with SHA1withRSA, using the private key from a PKCS#12 file, and returns the
 * signature as unwrapped Base64. One password opens both the file and the key.
 */
package core.ysepay.util;

import android.util.Base64;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;

public class RsaSigner {
	/**
	 * SHA1withRSA signature of data (in charset), Base64 encoded, with the private key of the
	 * PKCS#12 certificate file pfxFileName.
	 */
	public static String sign(String data, String charset, String pfxFileName, String password) throws Exception {
		char[] pass = password == null ? new char[0] : password.toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(pfxFileName);
		try {
			keyStore.load(in, pass);
		} finally {
			in.close();
		}
		// Only the first alias is read, so the signing key must sit under it. A null password is
		// used as an empty one.
		PrivateKey key = (PrivateKey) keyStore.getKey(keyStore.aliases().nextElement(), pass);
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(key);
		signature.update(data.getBytes(charset));
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}
}
