package app.cms.model

class AutoPlay(
    val delay: Int,
    val isAutoPlay: Boolean
) {
    /**
     * The no-arg form gives delay 0 with auto-play off, so it equals any instance built explicitly
     * from those two values.
     */
    constructor(): this(delay = 0, isAutoPlay = false)

    /** The time a page stays before the banner advances, as the banner's timer reads it: the delay. */
    val duration: Int get() = delay

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoPlay) return false
        if (isAutoPlay != other.isAutoPlay) return false
        if (delay != other.delay) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the flag as 1 or 0, then folds in delay with factor 31. For
        // example, true with delay 5 gives 31*1+5 = 36.
        var result = if (isAutoPlay) 1 else 0
        result = 31 * result + delay.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutoPlay(isAutoPlay=$isAutoPlay, delay=$delay)"
    }
}
