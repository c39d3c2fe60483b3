/*
 * Binds a layout with a toolbar and a WebView to a title string. setTitle stores the string, sets
 * bit 0 and schedules a rebind. executeBindings then passes the WebView and the string to
 * DebugLogger.loadUrlOrIgnore. No observable slots are registered, so only setTitle and
 * invalidateAll lead to work.
 */
package app.databinding;

import app.util.DebugLogger;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;

public final class WebViewBinding extends WebBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // The app bar and toolbar are found by id at indices 2 and 3; indices 0 and 1 come from
        // the layout's binding tags.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public WebViewBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private WebViewBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view,
      (Toolbar) bindings[3], (WebView) bindings[1]);
        AppBarLayout appBar = (AppBarLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the tag that mapBindings read to find the WebView.
        webView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first pass, which runs the load call even if setTitle is never used.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit and bit 0 marks a new title; both are checked before
            // the load call.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int sub) {
        // No slots exist, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final void reload() {

    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a title set during the pass schedules
            // another one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.title;
        // Mask 5 covers bits 0 and 2. Example: right after construction the flags are 4, so the
        // call runs with a null title unless setTitle ran first.
        if ((5 & flags) != 0) {
            DebugLogger.loadUrlOrIgnore(this.webView, str,
            null);
        }
    }
}
