package com.dorritor.global.models.datetime_utils;

/**
 * Callers pass timestamps in seconds, not milliseconds.
 */
public interface TimestampChecker {

    /**
     * Checks if the timestamp is expired compared to the current time.
     * 
     * @param timestamp
     *            to check in seconds
     * @return whether given timestamp has passed by the current time.
     */
    public boolean isExpiredWithUnixTimestamp(final long timestamp);

}
