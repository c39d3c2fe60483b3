// Stand-in for Firebase In-App Messaging's ImageData (com.google.firebase.inappmessaging.model; no registry serves it): where a message's image is.
package com.google.firebase.inappmessaging.model;

public final class ImageData {

    private final String imageUrl;

    public ImageData(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
