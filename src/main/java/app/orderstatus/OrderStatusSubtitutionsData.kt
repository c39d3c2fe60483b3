/*
 * Holds three optional strings, month, mini and max, and any of them may be null.
 */
package app.orderstatus

data class OrderStatusSubtitutionsData(val month: String?,
                                       val mini: String?,
                                       val max: String?) {}
