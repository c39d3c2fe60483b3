/*
 * Holds a SelectListener so it can be passed where a ScrollMarker is expected; no callback method
 * is declared here.
 */
package app.catalogue.binding;


public final class SelectAdapter implements com.dorritor.ja.catalogue.ext.ScrollMarker {
    public final SelectListener listener;

    public interface SelectListener {
        void onSelected(int i);
    }

    public SelectAdapter(SelectListener selectListener, int i) {
        this.listener = selectListener;
    }
}
