/*
 * Abstract binding for a web page screen. It holds a collapsing toolbar, a toolbar and a WebView
 * plus two included bindings, a FabBinding and a FlagBindingBase, and takes a WebBrowserViewModel
 * through a subclass's setViewModel.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.account.WebBrowserViewModel;

public abstract class WebPageBinding extends ViewDataBinding {
    public static final int PAGE_PRESENT_ID = 0;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final FabBinding ixtaVoLayout;

    public final FlagBindingBase tabBar;

    public final Toolbar toolbar;

    public final WebView webView;

    public WebBrowserViewModel viewModel;

    public WebPageBinding(Object obj, View view, CollapsingToolbarLayout collapsingToolbarLayout, FabBinding fabBinding, FlagBindingBase flagBinding, Toolbar toolbar, WebView webView) {
        // Declares five observable local field slots to ViewDataBinding; no variable is handled by
        // id.
        super(obj, view, 5);
        this.collapsingToolbar = collapsingToolbarLayout;
        this.ixtaVoLayout = fabBinding;
        this.tabBar = flagBinding;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setViewModel(WebBrowserViewModel webBrowserViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
