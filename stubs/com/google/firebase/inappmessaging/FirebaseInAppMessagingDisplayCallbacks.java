// Stand-in for Firebase In-App Messaging's display callbacks (com.google.firebase.inappmessaging; no registry serves it): what the display reports back.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    /**
     * Returns void here; Firebase's version returns a Task.
     */
    void impressionDetected();
}
