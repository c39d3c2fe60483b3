package app.home.banner

/**
 * Restarts auto-play for the banner, for example after a page refresh.
 */
class RefreshBannerAction(private val banner: MediaBannerItem) : () -> Unit, ss.a_2<Unit> {
    override fun c() = invoke()

    override fun invoke(): Unit {
        banner.restartTimer()
        return Unit
    }
}
