/*
 * Base binding for a screen with a toolbar and a WebView, holding a title value. The concrete
 * subclass implements setTitle and reload, and setVariable accepts no variable by id.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public String title;
    public final Toolbar toolbar;
    public final WebView webView;

    public abstract void reload();

    public abstract void setTitle(String str);

    public WebBinding(Object obj, View view, Toolbar toolbar2, WebView webView2) {
        super(obj, view, 0);
        this.toolbar = toolbar2;
        this.webView = webView2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
