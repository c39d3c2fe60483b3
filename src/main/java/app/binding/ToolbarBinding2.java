/*
 * Abstract binding for the fragment_product_list_frequently_bought layout. It holds a title
 * TextView, a Toolbar and a ProductRecommendationViewModel field that subclasses set through
 * setOrder. It registers two observable slots with ViewDataBinding, and setVariable rejects every
 * id. inflate goes through DataBindingUtil, which picks the concrete binding class for that
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.productlist.ProductRecommendationViewModel;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final TextView title;

    public final Toolbar toolbar;

    public ProductRecommendationViewModel viewModel;

    public ToolbarBinding2(Object bindingComponent, View view, TextView textView, Toolbar toolbar) {
        super(bindingComponent, view, 2);
        this.title = textView;
        this.toolbar = toolbar;
    }

    public abstract void setOrder(ProductRecommendationViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ToolbarBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_list_frequently_bought, root, attachToRoot);
    }
}
