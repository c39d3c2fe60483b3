package jsbridge

/**
 * The IQ button's tooltip as the navigation shows it: whether it shows, its text, how long it stays (ms) and after
 * how long it shows (ms); the timings are -1 when it doesn't show.
 */
data class IqAvailability(
    val showTooltip: Boolean,
    val text: String,
    val timeToHideBubble: Long,
    val timeToShowBubble: Long,
) {
    /** The tooltip event that this state asks for. */
    val content: IqTooltipEvent
        get() = IqTooltipEvent(text, timeToHideBubble, IqTooltipEvent.DisplayOption(showTooltip, timeToShowBubble))
}
