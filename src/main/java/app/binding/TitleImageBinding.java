/*
 * Holds title and subtitle TextViews and an ImageView for a subclass, with one observable slot
 * reserved. The BaseProductListPresenter variable is stored in mProductListViewModel. The subclass
 * implements the setter, and the getter returns the field, which is null until assigned.
 * setVariable handles no id and returns false.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import productlist.BaseProductListPresenter;

/**
 * Base for a title, image and subtitle layout bound to a BaseProductListPresenter.
 */
public abstract class TitleImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public BaseProductListPresenter mProductListViewModel;
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public TitleImageBinding(Object _bindingComponent, View _root
        , TextView titleView
        , ImageView imageView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }
    public abstract void setProductListViewModel(BaseProductListPresenter productListViewModel);

    public BaseProductListPresenter getProductListViewModel() {
        return mProductListViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
