/*
 * Abstract binding for a size selector with an expandable content area and a ViewStubProxy for
 * item state, which inflates only when needed. The FilterViewModel item is set through the
 * abstract setItem, since setVariable rejects every id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.favorite.bridge.FilterViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class SizeSelectorBinding extends ViewDataBinding {
    public final ExpandableLayout expandableContent;
    public FilterViewModel item;
    public final ViewStubProxy itemState;

    public abstract void setItem(FilterViewModel filterViewModel);

    public SizeSelectorBinding(Object obj, View view, ViewStubProxy viewStubProxy, ExpandableLayout expandableLayout) {
        super(obj, view, 0);
        this.itemState = viewStubProxy;
        this.expandableContent = expandableLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
