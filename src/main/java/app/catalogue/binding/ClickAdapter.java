/*
 * Turns a view click into a ClickListener call that carries the clicked view and the position
 * captured when the adapter was built.
 */
package app.catalogue.binding;

import android.view.View;

public final class ClickAdapter implements View.OnClickListener {
    public final ClickListener listener;
    public final int position;

    public interface ClickListener {
        void onItemClick(View view, int i);
    }

    public ClickAdapter(ClickListener clickListener, int i) {
        this.listener = clickListener;
        // Final, so every click reports this position even if the item later moves.
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.listener.onItemClick(view, this.position);
    }
}
