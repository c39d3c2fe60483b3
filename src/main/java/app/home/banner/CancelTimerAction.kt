/*
 * Cancels the companion auto-scroll timer that every MediaBannerItem shares, whichever banner this
 * action holds.
 */
package app.home.banner

class CancelTimerAction(private val banner: MediaBannerItem) : () -> Unit {
    override fun invoke(): Unit {
        MediaBannerItem.autoScrollTimer?.cancel()
        return Unit
    }
}
