/*
 * Maps filter kinds to API strings, except that DATETIME's apiVal is "BOTH" rather than its own
 * name.
 */
package app.orderstatus

enum class DateFilterType(val apiVal: String) {
 NONE("NONE"),
 DATE("DATE"),
 TIME("TIME"),
 DATETIME("BOTH");

 companion object {}
}
