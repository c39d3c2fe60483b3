package app.catalogue

internal class ResultMapper(
    val mapper: UserPreferencesRepository
) : Function1<app.remoteconfig.RemoteConfigBusinessModel, app.remoteconfig.RemoteConfigBusinessModel> {
    /**
     * Delegates conversion entirely to the repository; the input is not changed here.
     */
    override fun invoke(it: app.remoteconfig.RemoteConfigBusinessModel): app.remoteconfig.RemoteConfigBusinessModel {
        return mapper.toRemoteConfigBusinessModel(it)
    }
}
