/*
 * Abstract base binding for a detail view with a title, image, subtitle, and price, discount, size
 * and stock texts. It holds five variables: a navigation item, loading and favorite flags, a price
 * data object and a view model. Each variable has an abstract setter that subclasses implement. It
 * declares no observable slots, and setVariable accepts no variable id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.NavigationData;
import app.cms.model.NewImagePlusTextData;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeDetailBinding extends ViewDataBinding {
    public final ImageView image;
    public Boolean loading;

    public Boolean favorite;

    public NewImagePlusTextData price;

    public final TextView discountText;
    public NavigationData item;

    public final TextView priceText;
    public final TextView subtitle;
    public final TextView title;
    public HomeViewModel viewModel;

    public final TextView sizeText;
    public final TextView stockText;

    public HomeDetailBinding(Object obj, View view, TextView textView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // The view arguments are stored as title, image, subtitle, price, discount, size and
        // stock. Several share the TextView type, so callers must pass them in exactly this order.
        super(obj, view, 0);
        this.title = textView;
        this.image = imageView;
        this.subtitle = textView2;
        this.priceText = textView3;
        this.discountText = textView4;
        this.sizeText = textView5;
        this.stockText = textView6;
    }

    public abstract void setItem(NavigationData navigationData);

    public abstract void setLoading(Boolean bl);

    public abstract void setPrice(NewImagePlusTextData newImagePlusTextData);

    public abstract void setFavorite(Boolean bl);

    public abstract void setViewModel(HomeViewModel homeViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
