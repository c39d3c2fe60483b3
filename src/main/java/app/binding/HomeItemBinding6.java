/*
 * Abstract binding base for a single-image home item; it holds the NavigationData, BannerData and
 * HomeViewModel that subclasses bind to imageView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.BannerData;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeItemBinding6 extends ViewDataBinding {
    public final ImageView imageView;

    public NavigationData item;

    public BannerData banner;

    public HomeViewModel viewModel;

    public HomeItemBinding6(Object obj, View view, ImageView imageView2) {
        // Passes zero local observable slots, and the first argument goes through as the binding
        // component.
        super(obj, view, 0);
        this.imageView = imageView2;
    }

    public abstract void setBanner(BannerData bannerData);

    public abstract void setItem(NavigationData navigationData);

    public abstract void setViewModel(HomeViewModel homeViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for any id, so values arrive only through the abstract setters.
        return false;
    }
}
