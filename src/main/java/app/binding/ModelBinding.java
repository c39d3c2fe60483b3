/*
 * Abstract base binding with one ErrorAwareViewModel variable and no observable slots. Subclasses
 * implement setItem, getItem returns mItem, and setVariable always returns false.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ErrorAwareViewModel;

public abstract class ModelBinding extends ViewDataBinding {
    public ErrorAwareViewModel mItem;
    public ModelBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setItem(ErrorAwareViewModel item);

    public ErrorAwareViewModel getItem() {
        return mItem;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
