package extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This epoch-millisecond time as a date. */
fun Long.toDateTime(): Date = Date(this)

/** The calendar day of this date, as yyyy-MM-dd in the device's zone. */
fun Date.datePart(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)

/** The time of day of this date, as HH:mm:ss in the device's zone. */
fun Date.timePart(): String = SimpleDateFormat("HH:mm:ss", Locale.US).format(this)
