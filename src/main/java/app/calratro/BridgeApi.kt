package app.calratro

/**
 * Callback types of the bridge calls that answer a host value later.
 */
object BridgeApi {
    /** Receives the app's version text (null or empty when there is none). */
    fun interface VersionTextCallback {
        fun onVersionText(versionText: String?)
    }
}
