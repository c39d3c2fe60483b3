package app.catalogue.binding;

import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

/**
 * Bridges the extension callback to a plain no-argument action.
 */
public final class ActionAdapter implements ViewExtensionsKt.Callback {
    public final ActionListener listener;

    public interface ActionListener {
        void perform();
    }

    public ActionAdapter(ActionListener actionListener) {
        this.listener = actionListener;
    }

    @Override // com.dorritor.ja.catalogue.ext.ViewExtensionsKt.Callback
    public final void onAction() {
        this.listener.perform();
    }
}
