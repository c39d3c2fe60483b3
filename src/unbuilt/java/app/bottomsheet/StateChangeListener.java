/*
 * Pairs a bottom sheet behavior with an enabled flag as a ViewSupport listener; it stores both and
 * declares no methods of its own.
 */
package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ui.ViewSupport;

public final class StateChangeListener implements ViewSupport.Listener {
    public final BottomSheetBehavior behavior;
    public final boolean enabled;

    public StateChangeListener(final BottomSheetBehavior behavior, final boolean enabled) {
        this.behavior = behavior;
        this.enabled = enabled;
    }
}
