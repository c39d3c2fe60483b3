/*
 * Abstract binding base for a home tile with one image; it holds the NavigationData and the
 * HomeViewModel for subclasses to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.NavigationData;
import app.cms.model.NewBannerData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeImageBinding extends ViewDataBinding {
    public final ImageView imageView;

    public NavigationData item;
    public HomeViewModel viewModel;

    public HomeImageBinding(Object obj, View view, ImageView imageView2) {
        super(obj, view, 0);
        this.imageView = imageView2;
    }

    /**
     * No field here stores the NewBannerData; what setImage keeps is left to the subclass.
     */
    public abstract void setImage(NewBannerData newBannerData);
    public abstract void setItem(NavigationData navigationData);
    public abstract void setViewModel(HomeViewModel homeViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected, so callers must use the typed setters.
        return false;
    }
}
