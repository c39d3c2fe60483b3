/*
 * Holds a DataSource that stores one timestamp and adds no logic of its own.
 */
package app.search

/** Saves the time of the last search through [dataSource] (TimestampRunnable's modes above 1). */
class SearchHistoryStore(@JvmField val dataSource: DataSource) {

    /** Where the time of the last search is kept. */
    interface DataSource {
        fun saveTimestamp(timestamp: Long)
    }
}
