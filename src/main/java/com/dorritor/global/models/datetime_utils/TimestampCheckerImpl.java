/*
 * Converts a timestamp in seconds to milliseconds (1000 becomes 1000000) and reports it expired
 * only if it is strictly before the current time.
 */
package com.dorritor.global.models.datetime_utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Implementation of TimestampChecker.
 * 
 */
public class TimestampCheckerImpl implements TimestampChecker {

    @Override
    public boolean isExpiredWithUnixTimestamp(final long unixTimestamp) {

        final Calendar cal = GregorianCalendar.getInstance();
        final long millis = unixTimestamp * 1000L;
        final boolean isExpired = millis < cal.getTimeInMillis();

        return isExpired;
    }
}
