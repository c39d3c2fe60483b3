/*
 * Abstract binding exposing one RecyclerView, with no observables or variables, plus a factory
 * that inflates it.
 */
package app.binding;

import com.dorritor.ja.catalogue.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;

   public RecyclerViewBinding(Object component, View view, RecyclerView recyclerView) {
      super(component, view, 0);
      this.recyclerView = recyclerView;
   }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Inflates view_product_category_search with DataBindingUtil and returns the result as this
     * type.
     */
    public static RecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_product_category_search, root, attachToRoot);
    }
}
