package jsbridge

/** A tooltip over the IQ button: its text, shown for [duration] ms (-1: until dismissed), as [displayOption] says. */
data class IqTooltipEvent(val text: String, val duration: Long, val displayOption: DisplayOption) {

    /** Whether the tooltip shows at all, and how long after the event it shows (ms). */
    data class DisplayOption(val visible: Boolean, val delayMillis: Long)
}
