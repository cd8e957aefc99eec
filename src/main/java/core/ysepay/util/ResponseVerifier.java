/*
 * Sends body as UTF-8 bytes in a form-encoded POST, reads the whole response into memory and
 * decodes it with the charset that the Content-Type header names.
 */
package core.ysepay.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ResponseVerifier {
	/**
	 * POSTs body (form encoded) to url and returns the response text, or null when the request
	 * fails.
	 */
	public static String request(String url, String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(CryptoUtil.toBytes(body));
			out.close();

			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) != -1; ) {
				buf.write(chunk, 0, n);
			}
			in.close();
			String type = conn.getContentType();
			// For "text/html; charset=GBK", at points at "charset=" and at + 8 skips its eight
			// characters, leaving GBK. Without that parameter UTF-8 is used.
			int at = type == null ? -1 : type.toLowerCase().indexOf("charset=");
			return buf.toString(at < 0 ? "UTF-8" : type.substring(at + 8).trim());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
