/*
 * Abstract binding for a list block made of a LinearLayout container and three nested bindings
 * (header, thumbnail and footer), exposed so callers can reach their views. The 3 passed to super
 * reserves three local observable fields. Typed setters cover the navigation item, the sort
 * option, two Boolean display switches and the HomeViewModel. setVariable refuses every id, so
 * values arrive only through those setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.cms.model.NavigationData;
import app.cms.model.NewImagePlusTextData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class ProductListBinding2 extends ViewDataBinding {
    public final HomeItemBinding header;
    public final LinearLayout container;
    public final ProductDetailBinding7 thumbnail;
    public final HomeDetailBinding footer;

    public ProductListBinding2(Object bindingComponent, View view, HomeItemBinding headerBinding, LinearLayout layout, ProductDetailBinding7 thumbnailBinding, HomeDetailBinding footerBinding) {
        super(bindingComponent, view, 3);
        this.header = headerBinding;
        this.container = layout;
        this.thumbnail = thumbnailBinding;
        this.footer = footerBinding;
    }

    public abstract void setItem(NavigationData item);

    public abstract void setShowFavorites(Boolean item);

    public abstract void setShowSelected(Boolean item);

    public abstract void setSortOption(NewImagePlusTextData newImagePlusTextData);

    public abstract void setViewModel(HomeViewModel viewModel);

    public NavigationData item;
    public NewImagePlusTextData sortOption;
    public Boolean showFavorites;
    public Boolean showSelected;
    public HomeViewModel viewModel;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
