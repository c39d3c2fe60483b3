/*
 * Forwards the external Callback's onAction to the held ActionListener's perform, so any
 * one-method listener can act as that callback.
 */
package app.catalogue.binding;


public final class ActionAdapter implements com.dorritor.ja.catalogue.ext.Callback {
    public final ActionListener listener;

    public interface ActionListener {
        void perform();
    }

    public ActionAdapter(ActionListener actionListener) {
        this.listener = actionListener;
    }

    @Override // com.dorritor.ja.catalogue.ext.Callback
    public final void onAction() {
        this.listener.perform();
    }
}
