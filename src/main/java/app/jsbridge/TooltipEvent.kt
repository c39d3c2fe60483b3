package app.jsbridge

/**
 * Asks the web page's chat icon to show a tooltip with text, shown after showDelay and hidden after
 * hideDelay (milliseconds).
 */
data class TooltipEvent(
    val showTooltip: Boolean,
    val text: String,
    val hideDelay: Long,
    val showDelay: Long
)
