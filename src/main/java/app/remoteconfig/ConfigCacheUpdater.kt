/*
 * Stores a received remote config on the presenter and clears its loading flag.
 */
package app.remoteconfig

class ConfigCacheUpdater(
    private val presenter: StartupPresenter,
) : (RemoteConfigBusinessModel) -> Unit {
    override fun invoke(config: RemoteConfigBusinessModel) {
        presenter.cachedConfig = config
        presenter.isLoading = false
    }
}
