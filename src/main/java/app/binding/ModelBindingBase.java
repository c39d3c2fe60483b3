/*
 * Base binding that holds a product list presenter set by subclasses through setModel. It also
 * offers a static lookup that returns the binding attached to a view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import productlist.BaseProductListPresenter;

public abstract class ModelBindingBase
extends ViewDataBinding {
    public static final int NO_ID = 0;
    public BaseProductListPresenter model;

    public ModelBindingBase(Object object, View view) {
        super(object, view, 0);
    }

    public abstract void setModel(BaseProductListPresenter model);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ModelBindingBase bind(View view) {
        // The generic return type is inferred as ModelBindingBase. If the view is bound to another
        // binding class, the return throws ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
