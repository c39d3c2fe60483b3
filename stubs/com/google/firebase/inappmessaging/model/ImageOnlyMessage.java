// Stand-in for Firebase In-App Messaging's ImageOnlyMessage (com.google.firebase.inappmessaging.model; no registry serves it): a message that is one image.
package com.google.firebase.inappmessaging.model;

public final class ImageOnlyMessage extends InAppMessage {

    private final ImageData imageData;

    public ImageOnlyMessage(ImageData imageData, Action action) {
        super(action);
        this.imageData = imageData;
    }

    public ImageData getImageData() {
        return imageData;
    }
}
