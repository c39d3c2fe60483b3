/*
 * Adapts the remote-config model to the Flutter remote-config model by delegating to the
 * repository's toRemoteConfigBusinessModel.
 */
package app.catalogue

import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel

internal class ResultMapper(
    val mapper: UserPreferencesRepository
) : Function1<app.remoteconfig.RemoteConfigBusinessModel, FlutterRemoteConfigBusinessModel> {
    override fun invoke(it: app.remoteconfig.RemoteConfigBusinessModel): FlutterRemoteConfigBusinessModel {
        return mapper.toRemoteConfigBusinessModel(it)
    }
}
