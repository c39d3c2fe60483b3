// Stand-in for Firebase In-App Messaging's Action (com.google.firebase.inappmessaging.model; no registry serves it): where a tap on a message goes.
package com.google.firebase.inappmessaging.model;

public final class Action {

    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
