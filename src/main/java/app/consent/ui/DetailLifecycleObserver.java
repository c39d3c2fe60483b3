/*
 * Acts only on ON_RESUME of the observed owner. Other events are ignored, and every resume acts
 * again.
 */
package app.consent.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Moves focus into a vendor detail of the TV vendor list once it resumes. Type 0 (any new detail)
 * marks the pane shown and hands on to the active tab's detail (1: IAB, 2: Google), which takes
 * the focus.
 */
public final class DetailLifecycleObserver implements LifecycleEventObserver {
    /**
     * Both fields are fixed at construction; type picks the branch on every resume.
     */
    public final TvVendorListFragment fragment;
    public final int type;

    public DetailLifecycleObserver(TvVendorListFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_RESUME) {
            return;
        }
        // Every type other than 0 and 1 takes the Google detail branch.
        switch (type) {
            case 0:
                fragment.resetButtonFocus();
                return;
            case 1:
                fragment.iabDetailFragment.requestInitialFocus();
                return;
            default:
                VendorDetailsFragment detail = fragment.googleDetailFragment;
                // Focus goes to the privacy notice text when it exists and has text; otherwise it
                // goes to the consent card.
                View target = detail.privacyNoticeText != null && detail.privacyNoticeText.getText().length() > 0
                        ? detail.privacyNoticeText : detail.consentCard;
                // Either view can be null, and then focus stays where it is.
                if (target != null) {
                    target.requestFocus();
                }
        }
    }
}
