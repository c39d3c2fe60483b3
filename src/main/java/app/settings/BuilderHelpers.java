/*
 * Static one-line wrappers that forward a single setting to Android's JobInfo.Builder,
 * ContentInfo.Builder or View, returning nothing and leaving the builder with the caller.
 */
package app.settings;

import android.app.job.JobInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

public final class BuilderHelpers {
    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras2) {
        builder.setExtras(extras2);
    }

    public static void setReceiveContentMimeTypes(View v, String[] mimeTypes) {
        // Passes the MIME types together with a null listener, so no receive-content callback
        // object is supplied to the view.
        v.setOnReceiveContentListener(mimeTypes, null);
    }
}
