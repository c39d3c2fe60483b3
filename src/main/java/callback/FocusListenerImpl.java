/*
 * Reduces Android's focus callback to the source id and the new focus state; the view itself is
 * not passed on. With sourceId 2, gaining focus calls handler.onFocusChange(2, true), and losing
 * it calls handler.onFocusChange(2, false).
 */
package callback;

import android.view.View;

/**
 * Focus listener that a binding creates once per input: it hands each focus change back to the
 * binding with the id fixed at construction, so one handler can tell the inputs apart.
 */
public final class FocusListenerImpl implements View.OnFocusChangeListener {
    public final OnFocusChangeHandler handler;
    public final int sourceId;

    public interface OnFocusChangeHandler {
        void onFocusChange(int sourceId, boolean hasFocus);
    }

    public FocusListenerImpl(OnFocusChangeHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        handler.onFocusChange(sourceId, hasFocus);
    }
}
