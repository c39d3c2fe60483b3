/*
 * Restores keyboard focus when the observed lifecycle reaches ON_RESUME and ignores every other
 * event. It first clears focus from the parent fragment's three controls, then asks one view to
 * take focus. With type 0 that view comes from the parent's item fragment, chosen by visibility.
 * With any other type it is the secondary fragment's default view. When no view is available, the
 * controls simply stay unfocused.
 */
package app.consent.ui;

import android.view.View;

// Moves focus back to the visible control when the screen resumes.
public final class FocusOnResumeObserver implements androidx.lifecycle.LifecycleEventObserver {

    /**
     * Picks the branch: 0 targets itemFragment, and every other value targets secondaryFragment.
     */
    public final int type;

    public final ConsentParentFragment fragment;

    public FocusOnResumeObserver(ConsentParentFragment consentParentFragment, int type) {
        this.type = type;
        this.fragment = consentParentFragment;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        View view;
        switch (this.type) {
            case 0:
                int sharedState = ConsentParentFragment.sharedState;
                ConsentParentFragment consentParentFragment = this.fragment;
                // compareTo returns 0 only for ON_RESUME itself, so events such as ON_START or
                // ON_PAUSE fall through to the return below.
                if (event.compareTo(androidx.lifecycle.Lifecycle.Event.ON_RESUME) == 0) {
                    // Focus is cleared on all three controls before any request, so none of them
                    // keeps focus when the chosen view is null.
                    consentParentFragment.primaryControl.clearFocus();
                    consentParentFragment.secondaryControl.clearFocus();
                    consentParentFragment.tertiaryControl.clearFocus();
                    ConsentItemFragment consentItemFragment = consentParentFragment.itemFragment;
                    View primaryFocusView = consentItemFragment.primaryFocusView;
                    View secondaryFocusView;
                    // The order of preference is the primary view if
                    // shown, then the secondary view if shown, then the default view.
                    if (primaryFocusView != null && primaryFocusView.getVisibility() == View.VISIBLE) {
                        view = consentItemFragment.primaryFocusView;
                    } else if ((secondaryFocusView = consentItemFragment.secondaryFocusView) != null && secondaryFocusView.getVisibility() == View.VISIBLE) {
                        view = consentItemFragment.secondaryFocusView;
                    } else {
                        view = consentItemFragment.defaultFocusView;
                        // Reached only when neither preferred view is present and visible, so a
                        // null default leaves nothing focused.
                        if (view == null) {
                            return;
                        }
                    }
                    view.requestFocus();
                    return;
                }
                return;
            default:
                int sharedStateValue = ConsentParentFragment.sharedState;
                ConsentParentFragment consentParentFragment2 = this.fragment;
                if (event.compareTo(androidx.lifecycle.Lifecycle.Event.ON_RESUME) == 0) {
                    consentParentFragment2.primaryControl.clearFocus();
                    consentParentFragment2.secondaryControl.clearFocus();
                    consentParentFragment2.tertiaryControl.clearFocus();
                    // This branch has no visibility fallback and uses only the secondary
                    // fragment's default view.
                    View view2 = consentParentFragment2.secondaryFragment.defaultFocusView;
                    if (view2 != null) {
                        view2.requestFocus();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
