/*
 * Abstract binding for a product detail layout. It holds a home view model, a loading flag, an
 * image-plus-text item, navigation data and a selected flag, plus seven child views for title,
 * icon, subtitle, prices, badge and stock. Each variable's setter is left to a subclass, and
 * setVariable returns false for any id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.NavigationData;
import app.cms.model.NewImagePlusTextData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class ProductDetailBinding7 extends ViewDataBinding {
    public HomeViewModel viewModel;
    public Boolean loading;
    public NewImagePlusTextData item;
    public NavigationData info;
    public Boolean selected;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView oldPriceView;
    public final TextView badgeView;
    public final TextView stockView;

    public ProductDetailBinding7(Object bindingComponent, View root, TextView titleView, ImageView iconView,
            TextView subtitleView, TextView priceView, TextView oldPriceView, TextView badgeView,
            TextView stockView) {
        // The views are stored in the order passed, one field per parameter, and no observable
        // locals are reserved.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.badgeView = badgeView;
        this.stockView = stockView;
    }

    public abstract void setInfo(NavigationData info);

    public abstract void setLoading(Boolean loading);

    public abstract void setItem(NewImagePlusTextData item);

    public abstract void setSelected(Boolean selected);

    public abstract void setViewModel(HomeViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
