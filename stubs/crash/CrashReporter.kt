// Stand-in for Firebase Crashlytics (FirebaseCrashlytics, here under the name crash.CrashReporter):
// a crash-report service is not rebuilt. Reports go to the app's log (Timber); nothing is sent.
package crash

import timber.log.Timber

class CrashReporter private constructor() {

    @Volatile
    var collectionEnabled: Boolean = false
        private set

    /**
     * Only remembers the flag; the calls below log either way, whereas Crashlytics's setting
     * governs whether it collects.
     */
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun log(message: String) {
        Timber.tag(TAG).i(message)
    }

    fun recordException(throwable: Throwable) {
        Timber.tag(TAG).e(throwable)
    }

    fun record(throwable: Throwable) = recordException(throwable)

    fun report(throwable: Throwable) = recordException(throwable)

    fun setCustomKey(key: String, value: String) {
        Timber.tag(TAG).i("%s=%s", key, value)
    }

    fun setUserId(id: String) {
        Timber.tag(TAG).i("user %s", id)
    }

    companion object {
        private const val TAG = "CrashReporter"
        private val INSTANCE = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = INSTANCE

        @JvmStatic
        fun instance(): CrashReporter = INSTANCE
    }
}
