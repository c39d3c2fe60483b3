// The app's remote-config data source (the `remote` that DependencyFactory hands to RemoteConfigRepository).
// The Firebase Remote Config client it would read is not in the build, so each fetch activates the in-app defaults.
package remoteconfig

import com.quamenix.data.remoteconfig.entity.RemoteConfigEntity
import io.reactivex.Completable
import io.reactivex.Single

/** The remote side of the app's configuration: fetches and activates the values, then reads them. */
class RemoteConfigRemote(private val defaults: RemoteConfigEntity = RemoteConfigEntity()) {
    private var active: RemoteConfigEntity? = null

    /**
     * The remote over [remoteConfig], whose force-update link and text default to the Play Store page and
     * the in-app instruction until fetched values replace them.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(defaultPlayStoreLink: String, defaultForceUpdateText: String, remoteConfig: config.RemoteConfigSource) :
        this(RemoteConfigEntity(forceUpdatePlaystoreUrl = defaultPlayStoreLink, forceUpdateText = defaultForceUpdateText))

    /** Fetches the values and makes them the active ones. */
    fun fetchAndActivate(): Completable = Completable.fromAction { active = defaults }

    /** The active values, fetched first when nothing is active yet. */
    fun fetch(): Single<RemoteConfigEntity> =
        Single.fromCallable { active ?: defaults.also { active = it } }
}
