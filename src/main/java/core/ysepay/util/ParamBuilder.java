package core.ysepay.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds key=value&key=value strings from request parameters, keys in ascending order.
 */
public class ParamBuilder {
	/**
	 * @param excludeKey key left out (null for none)
	 * @param urlEncode  URL-encode the values, in the charset the "charset" parameter names
	 *                   (UTF-8 when it is empty)
	 * @param lockdown   keep every key, also those with an empty value; otherwise empty values
	 *                   are left out
	 */
	public static String build(Map<String, String> params, String excludeKey, boolean urlEncode, boolean lockdown) {
		return join(params, excludeKey, urlEncode, lockdown, false);
	}

	/**
	 * As build, but with urlEncode the keys are encoded too.
	 */
	public static String buildEncoded(Map<String, String> params, String excludeKey, boolean urlEncode, boolean lockdown) {
		return join(params, excludeKey, urlEncode, lockdown, true);
	}

	private static String join(Map<String, String> params, String excludeKey, boolean urlEncode, boolean lockdown,
			boolean encodeKeys) {
		String charset = params.get("charset");
		if (charset == null || charset.isEmpty()) {
			charset = "UTF-8";
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue() == null ? "" : entry.getValue();
			if (key.equals(excludeKey) || (!lockdown && value.isEmpty())) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(urlEncode && encodeKeys ? encode(key, charset) : key).append('=')
					.append(urlEncode ? encode(value, charset) : value);
		}
		return sb.toString();
	}

	private static String encode(String s, String charset) {
		try {
			return URLEncoder.encode(s, charset);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
