/*
 * Base binding for a row with a container, two labels and a divider, fed by a product-list
 * presenter through setModel. The 5 passed to the superclass reserves five observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import productlist.BaseProductListPresenter;

public abstract class PriceRowBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final TextView primaryLabel;

    public final TextView secondaryLabel;

    public final View divider;

    public BaseProductListPresenter model;

    public PriceRowBinding(Object _bindingComponent, View _root,
                           ConstraintLayout container, TextView primaryLabel, TextView secondaryLabel, View divider) {
        super(_bindingComponent, _root, 5);
        this.container = container;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.divider = divider;
    }

    public abstract void setModel(BaseProductListPresenter model);


    public static final int DEFAULT_FLAG;

    static {
        // DEFAULT_FLAG is fixed at 0 here and never changes.
        DEFAULT_FLAG = 0;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected, so the model can only be supplied through setModel.
        return false;
    }
}
