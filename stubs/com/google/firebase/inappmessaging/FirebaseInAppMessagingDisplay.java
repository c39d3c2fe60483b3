// Stand-in for Firebase In-App Messaging's display interface (com.google.firebase.inappmessaging; no registry serves it): what the app implements to show a message.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
