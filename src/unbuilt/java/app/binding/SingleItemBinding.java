package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.productlist.ProductListViewModel;

public abstract class SingleItemBinding extends ViewDataBinding {

   public static final int NO_INDEX = 0;
   public ProductListViewModel item;


   /**
    * No observable fields are registered, hence 0.
    */
   public SingleItemBinding(Object component, View view) {
      super(component, view, 0);
   }

   public abstract void setItem(ProductListViewModel item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
