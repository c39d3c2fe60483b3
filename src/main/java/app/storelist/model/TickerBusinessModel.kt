/*
 * Ticker item: a target URL and its single message text.
 */
package app.storelist.model

data class TickerBusinessModel(
        val url: String,
        val messageOne: String
)
