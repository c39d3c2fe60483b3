/*
 * Takes the display step for Firebase In-App Messaging and does not draw anything itself. While
 * Firebase suppresses messages, every message is dropped. An image-only message is forwarded to
 * the listener as InAppMessageEvent.Image, and an impression is reported afterwards. Every other
 * message type is ignored, with no impression reported.
 */
package app.checkout

import app.injection.ImageClickHandler
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.ImageOnlyMessage
import com.google.firebase.inappmessaging.model.InAppMessage

/** FirebaseInAppMessagingDisplay. */
class InAppMessageDisplay(
    listener: ImageClickHandler
) : FirebaseInAppMessagingDisplay {

    /**
     * Storing the ImageClickHandler as this function type means ImageClickHandler must be usable
     * as (InAppMessageEvent) -> Unit.
     */
    val listener: (InAppMessageEvent) -> Unit = listener

    override fun displayMessage(inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        if (FirebaseInAppMessaging.getInstance().areMessagesSuppressed()) return
        when (inAppMessage) {
            is ImageOnlyMessage -> {
                val messageEvent =
                    InAppMessageEvent.Image(inAppMessage.imageData.imageUrl, inAppMessage.action?.actionUrl)
                listener.invoke(messageEvent)
                // The impression is reported only after the listener has returned.
                callbacks.impressionDetected()
            }
        }
    }

    sealed class InAppMessageEvent {
        data class Image(
            val imageUrl: String?,
            val actionUrl: String?
        ) : InAppMessageEvent()
    }
}
