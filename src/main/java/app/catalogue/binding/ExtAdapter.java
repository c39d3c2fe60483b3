/*
 * Stores an ExtHost so it can be passed where a LayoutMarker is expected; no methods are declared.
 */
package app.catalogue.binding;


public final class ExtAdapter implements com.dorritor.ja.catalogue.ext.LayoutMarker {
    public final ExtHost host;

    public interface ExtHost {
    }

    public ExtAdapter(ExtHost extHost) {
        this.host = extHost;
    }
}
