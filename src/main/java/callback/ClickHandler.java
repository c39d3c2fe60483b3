/*
 * A handler built with sourceId 3 forwards every click as callback.onClick(view, 3). The callback
 * is called without a null check, so it must be non-null.
 */
package callback;

import android.view.View;

/**
 * Click listener that a binding creates once per clickable view: it hands the click back to the
 * binding with the id fixed at construction, so one callback can tell the views apart.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ClickCallback callback;
    public final int sourceId;

    public interface ClickCallback {
        void onClick(View view, int sourceId);
    }

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(view, sourceId);
    }
}
