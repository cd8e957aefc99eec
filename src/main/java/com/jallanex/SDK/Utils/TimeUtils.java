package com.jallanex.SDK.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Comparisons of the server's "yyyy-MM-dd HH:mm:ss" time strings. A string that does not parse
 * counts as not after, and as no time between.
 */
public class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static Date parse(String time) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
    }

    /** Whether time1 is later than time2. */
    public static boolean isAfter(String time1, String time2) {
        try {
            return parse(time1).after(parse(time2));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Milliseconds from now to end; negative when end has passed. */
    public static long millisBetween(String end, String now) {
        try {
            return parse(end).getTime() - parse(now).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long getTimeDiff(String end, String now) {
        return millisBetween(end, now);
    }
}
