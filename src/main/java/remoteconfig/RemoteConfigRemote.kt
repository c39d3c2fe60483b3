// The app's remote-config data source (the `remote` that DependencyFactory hands to RemoteConfigRepository).
// It reads the Firebase Remote Config client (the stand-in config.RemoteConfigSource): the fetched values, one key a
// field of RemoteConfigEntity, over the in-app defaults.
package remoteconfig

import com.google.gson.Gson
import com.quamenix.data.remoteconfig.entity.RemoteConfigEntity
import io.reactivex.Completable
import io.reactivex.Single

/** The remote side of the app's configuration: fetches and activates the values, then reads them. */
class RemoteConfigRemote(
    private val defaults: RemoteConfigEntity = RemoteConfigEntity(),
    private val remoteConfig: config.RemoteConfigSource? = null,
) {
    /**
     * Result of the last activation, which fetch() returns without going to the client again; only
     * fetchAndActivate() replaces it once set, so defaults cached after an empty client fetch stay
     * until then. Volatile so a value set on one thread is seen on another.
     */
    @Volatile private var active: RemoteConfigEntity? = null

    /**
     * The remote over [remoteConfig], whose force-update link and text default to the Play Store page and
     * the in-app instruction until fetched values replace them.
     */
    constructor(defaultPlayStoreLink: String, defaultForceUpdateText: String, remoteConfig: config.RemoteConfigSource) :
        this(RemoteConfigEntity(forceUpdatePlaystoreUrl = defaultPlayStoreLink, forceUpdateText = defaultForceUpdateText), remoteConfig)

    /** Fetches the values and makes them the active ones. */
    fun fetchAndActivate(): Completable = Completable.fromAction { active = activate() }

    /** The active values, fetched first when nothing is active yet. */
    fun fetch(): Single<RemoteConfigEntity> =
        Single.fromCallable { active ?: activate().also { active = it } }

    /** The client's values over the defaults; the defaults alone when the client fetched nothing. */
    private fun activate(): RemoteConfigEntity {
        // Falls back to the defaults when there is no client, when its fetchAndActivate returns
        // false, or when it has no values.
        val values = remoteConfig?.takeIf { it.fetchAndActivate() }?.all ?: return defaults
        val gson = Gson()
        // The defaults become a JSON object so that each fetched value overwrites the field Gson
        // wrote under the same name; a fetched forceUpdateText replaces the default text, while
        // fields with no fetched key keep their defaults.
        val fields = gson.toJsonTree(defaults).asJsonObject
        values.forEach { (key, value) -> fields.addProperty(key, value) }
        // Gson skips names that match no field, so a fetched key with no matching field is dropped
        // here.
        return gson.fromJson(fields, RemoteConfigEntity::class.java)
    }
}
