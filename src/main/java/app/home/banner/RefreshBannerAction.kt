/*
 * Restarts the shared auto-scroll timer through the banner it was given.
 */
package app.home.banner

class RefreshBannerAction(private val banner: MediaBannerItem) : () -> Unit {
    override fun invoke(): Unit {
        banner.restartTimer()
        return Unit
    }
}
