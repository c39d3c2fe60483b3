/*
 * Abstract binding base for a home banner with an image, a title and a subtitle; it holds a
 * NavigationData, a SingleMediaData and the HomeViewModel, each set through its abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.NavigationData;
import app.cms.model.SingleMediaData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeBannerBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;

    public NavigationData item;
    public SingleMediaData banner;
    public HomeViewModel viewModel;

    /**
     * The argument order differs from the field order: textView becomes titleView and textView2
     * becomes subtitleView.
     */
    public HomeBannerBinding(View view, ImageView imageView2, TextView textView, TextView textView2,
                Object obj) {
        super(obj, view, 0);
        this.imageView = imageView2;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void setBanner(SingleMediaData singleMediaData);
    public abstract void setItem(NavigationData navigationData);
    public abstract void setViewModel(HomeViewModel homeViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so variables are set only through the typed setters.
        return false;
    }
}
