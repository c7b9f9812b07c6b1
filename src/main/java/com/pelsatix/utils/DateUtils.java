/*
 * Turns an epoch-millisecond moment into day, month, year and 12-hour clock text, using the
 * device's default time zone and locale every time it is called.
 */
package com.pelsatix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String LOCAL_TIME_FORMAT = "dd MMM yyyy, hh:mm a";

    /**
     * Formats a moment, in milliseconds since the epoch, in the device's time zone,
     * e.g. 1500000000000 gives "14 Jul 2017, 02:40 AM" on a UTC device.
     */
    public static String getTimeInLocalMillis(long timeInMillis) {
        // A fresh SimpleDateFormat on each call, because that class is not thread-safe and a
        // shared static instance could mix up output across threads.
        SimpleDateFormat format = new SimpleDateFormat(LOCAL_TIME_FORMAT, Locale.getDefault());
        return format.format(new Date(timeInMillis));
    }
}
