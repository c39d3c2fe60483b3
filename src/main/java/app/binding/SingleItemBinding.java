/*
 * Base binding for the cell_product_failure layout. It keeps a BaseProductListPresenter item that
 * a subclass sets through setItem, and it rejects generic variables.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import productlist.BaseProductListPresenter;

public abstract class SingleItemBinding extends ViewDataBinding {

   public static final int NO_INDEX = 0;
   public BaseProductListPresenter item;


   public SingleItemBinding(Object component, View view) {
      super(component, view, 0);
   }

   public abstract void setItem(BaseProductListPresenter item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static SingleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is implicitly cast to this type, so the layout's binding must be a subclass
        // of it, otherwise a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.cell_product_failure, root, attachToRoot);
    }
}
