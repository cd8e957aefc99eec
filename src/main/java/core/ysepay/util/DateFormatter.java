package core.ysepay.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
	/**
	 * The current time in the given pattern, e.g. "yyyyMMdd".
	 */
	public static String format(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}
}
