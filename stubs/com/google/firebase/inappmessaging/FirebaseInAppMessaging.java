// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging; no registry serves it): no campaigns are fetched, so no message is ever shown.
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public boolean areMessagesSuppressed() {
        return false;
    }
}
