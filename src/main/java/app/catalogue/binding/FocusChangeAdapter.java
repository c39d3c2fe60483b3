/*
 * Relays a view's focus change to a FocusChangeListener together with the position fixed at
 * construction, so one listener can serve many rows.
 */
package app.catalogue.binding;

import android.view.View;

public final class FocusChangeAdapter implements View.OnFocusChangeListener {
    public final FocusChangeListener listener;
    public final int position;

    public interface FocusChangeListener {
        void onFocusChanged(int i, boolean z);
    }

    public FocusChangeAdapter(FocusChangeListener focusChangeListener, int i) {
        this.listener = focusChangeListener;
        this.position = i;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // The view argument is not passed on; the listener identifies the source by position
        // alone.
        this.listener.onFocusChanged(this.position, z);
    }
}
