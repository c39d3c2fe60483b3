/*
 * Abstract binding for a product list presenter item with one observable field slot and no views
 * of its own. bind attaches to an already inflated view through DataBindingUtil; the result is
 * cast to this type, so a view of another binding class fails with ClassCastException.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import productlist.BaseProductListPresenter;

public abstract class ItemSelectBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public BaseProductListPresenter item;

    static {
        DEFAULT_ID = 0;
    }

    public abstract void setItem(BaseProductListPresenter item);

    public ItemSelectBinding(View view, Object obj) {
        super(obj, view, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ItemSelectBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
