// Stand-in for Firebase In-App Messaging's entry point under the renamed name that the activities use
// (loading.LoadingStateHolder): each setter holds back or releases in-app messages on the one FirebaseInAppMessaging.
package loading

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay

class LoadingStateHolder private constructor(private val messaging: FirebaseInAppMessaging) {

    /** True while in-app messages are held back. */
    var isLoading: Boolean
        get() = messaging.areMessagesSuppressed()
        @JvmName("suppressMessages")
        set(value) = messaging.setMessagesSuppressed(value)

    fun update(suppressed: Boolean) { isLoading = suppressed }

    fun setLoading(suppressed: Boolean) { isLoading = suppressed }

    fun setResetFocus(suppressed: Boolean) { isLoading = suppressed }

    fun setInAppMessageDisplay(display: FirebaseInAppMessagingDisplay) = messaging.setMessageDisplayComponent(display)

    companion object {
        private val shared = LoadingStateHolder(FirebaseInAppMessaging.getInstance())

        @get:JvmName("sharedInstance")
        val instance: LoadingStateHolder get() = shared

        fun instance(): LoadingStateHolder = shared

        fun getInstance(): LoadingStateHolder = shared
    }
}
