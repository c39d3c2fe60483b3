// Stand-in for the Qualtrics survey SDK (com.qualtrics.digital; no registry serves it): no project is loaded, so no survey is targeted; a survey URL that the app hands in opens in the browser.
package com.qualtrics.digital;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Qualtrics {

    private static final Qualtrics INSTANCE = new Qualtrics();

    private Qualtrics() {
    }

    public static Qualtrics instance() {
        return INSTANCE;
    }

    /** Shows the survey targeted by the last evaluation; none is ever targeted here, so false. */
    public boolean display(Context context) {
        return false;
    }

    /** Opens the survey at {@code surveyUrl}; false when there is no URL or nothing can open it. */
    public boolean displayTarget(Context context, String surveyUrl) {
        if (context == null || surveyUrl == null || surveyUrl.isEmpty()) {
            return false;
        }
        // The SDK shows a target URL in its own in-app survey screen; here the URL goes to
        // whatever app handles ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(surveyUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
