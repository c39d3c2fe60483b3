/*
 * Abstract data-binding base that holds a product-list presenter as content and reserves one
 * observed-field slot for its subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import productlist.BaseProductListPresenter;

public abstract class ItemBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public BaseProductListPresenter content;

    public abstract void setContent(BaseProductListPresenter productListViewModel);

    public ItemBinding2(View view, Object obj) {
        super(obj, view, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Generic variable setting is refused; content is bound through setContent.
        return false;
    }
}
