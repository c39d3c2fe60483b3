/*
 * Holds the views of a home pager, made up of an image, a ViewPager2 and a RadioGroup that serves
 * as its page indicator. It also holds the banner, loading flag and view model that a concrete
 * binding assigns through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.cms.model.MediaBannerFloatingTicker;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomePagerBinding extends ViewDataBinding {
    public MediaBannerFloatingTicker banner;
    public final ImageView image;
    public Boolean loading;
    public final ViewPager2 pager;
    public final RadioGroup pagerIndicator;
    public HomeViewModel viewModel;

    public abstract void setBanner(MediaBannerFloatingTicker mediaBannerFloatingTicker);

    public abstract void setLoading(Boolean bool);

    public abstract void setViewModel(HomeViewModel homeViewModel);

    public HomePagerBinding(Object bindingComponent, View root, ImageView image, RadioGroup pagerIndicator, ViewPager2 pager) {
        // One local field slot is reserved for an observable that a subclass can register.
        super(bindingComponent, root, 1);
        this.image = image;
        this.pagerIndicator = pagerIndicator;
        this.pager = pager;
    }

    /**
     * No variable id is accepted here, so setVariable reports false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
