/*
 * Abstract binding for the product recommendation list layout, holding its toolbar and title text
 * plus a public presenter field and an abstract setter for it. setVariable returns false for every
 * id, and inflate creates the binding from fragment_product_list_recommendation through
 * DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.productlist.ProductRecommendationListPresenter;

public abstract class ToolbarBinding4 extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final TextView titleText;
    public final Toolbar toolbar;
    public ProductRecommendationListPresenter viewModel;

    public ToolbarBinding4(Object bindingComponent, View view, TextView textView,
                           Toolbar toolbar) {
        // The 2 sizes ViewDataBinding's table of observed fields, which updateRegistration indexes
        // as 0 and 1.
        super(bindingComponent, view, 2);

        this.titleText = textView;
        this.toolbar = toolbar;
    }


    public abstract void setViewModel(ProductRecommendationListPresenter viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ToolbarBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_list_recommendation, root, attachToRoot);
    }
}
