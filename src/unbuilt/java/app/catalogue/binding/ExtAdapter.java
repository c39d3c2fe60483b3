package app.catalogue.binding;

import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

/**
 * Only keeps a host reference and adds no behaviour.
 */
public final class ExtAdapter implements ViewExtensionsKt.LayoutMarker {
    public final ExtHost host;

    public interface ExtHost {
    }

    public ExtAdapter(ExtHost extHost) {
        this.host = extHost;
    }
}
