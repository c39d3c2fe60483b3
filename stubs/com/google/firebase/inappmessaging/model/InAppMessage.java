// Stand-in for Firebase In-App Messaging's InAppMessage (com.google.firebase.inappmessaging.model; no registry serves it): a message with its tap action.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {

    private final Action action;

    protected InAppMessage(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }
}
