/*
 * A view command that moves a bottom sheet behavior to a fixed state chosen at construction.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewCommand;

public final class StateClickListener implements ViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public StateClickListener(final BottomSheetBehavior behavior, final int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(final View view) {
        // Reports the command as handled in every case, whatever the behavior does with the state.
        this.behavior.setState(this.state);
        return true;
    }
}
