// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging; no registry serves it): no campaigns are fetched, so no message is ever shown.
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    private boolean messagesSuppressed;

    private FirebaseInAppMessagingDisplay display;

    public boolean areMessagesSuppressed() {
        return messagesSuppressed;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = suppressed;
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay display) {
        // Kept but never called, whereas Firebase calls its displayMessage when a campaign
        // triggers.
        this.display = display;
    }
}
