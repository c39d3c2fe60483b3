/*
 * Carries a fragment, an event name and type, and a kind code into run. Only kind 6 does anything:
 * it builds a b_2 from the type, sets its d to the name and passes it with the fragment's
 * eventSource to h.r.
 */
package tasks;

import app.consent.ui.TvMainFragment;
import com.lansano.otpublishers.headless.Internal.Event.b_2;
import com.lansano.otpublishers.headless.UI.Helper.h;

/**
 * Work that a TV consent screen hands to a background thread; kind 6 tells the screen's event
 * listener of a button action (event type and its name) as the dialog closes.
 */
public final class BackgroundEventRunnable implements Runnable {
    public final TvMainFragment fragment;
    public final String eventName;
    public final int eventType;
    public final int kind;

    public BackgroundEventRunnable(TvMainFragment fragment, String eventName, int eventType, int kind) {
        this.fragment = fragment;
        this.eventName = eventName;
        this.eventType = eventType;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind makes run do nothing.
        if (kind == 6) {
            b_2 event = new b_2(eventType);
            event.d = eventName;
            h.r(event, fragment.eventSource);
        }
    }
}
