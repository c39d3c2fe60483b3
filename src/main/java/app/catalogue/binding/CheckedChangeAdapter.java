/*
 * Bridges Android's CompoundButton checked-change callback to a CheckedChangeListener that
 * receives only the new checked state.
 */
package app.catalogue.binding;

import android.widget.CompoundButton;

public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    public final CheckedChangeListener listener;

    public interface CheckedChangeListener {
        void onToggle(boolean z);
    }

    public CheckedChangeAdapter(CheckedChangeListener checkedChangeListener, int i) {
        this.listener = checkedChangeListener;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The button that changed is not passed on, so a listener shared between several buttons
        // cannot tell which one fired.
        this.listener.onToggle(z);
    }
}
