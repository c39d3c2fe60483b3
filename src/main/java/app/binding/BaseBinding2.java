/*
 * Abstract binding with no observable slots that accepts no variables, so setVariable returns
 * false for every id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {
   public BaseBinding2(View view, Object component) {
      super(component, view, 0);
   }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Inflates cell_ranking_product_footer through DataBindingUtil, and the result is returned as
     * this type.
     */
    public static BaseBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cell_ranking_product_footer, root, attachToRoot);
    }
}
