package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.productlist.ProductListViewModel;

public abstract class ItemSelectBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public ProductListViewModel item;

    static {
        DEFAULT_ID = 0;
    }

    public abstract void setItem(ProductListViewModel item);

    public ItemSelectBinding(View view, Object obj) {
        // This binding tracks one observable field.
        super(obj, view, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
