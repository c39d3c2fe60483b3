/*
 * Abstract base binding for a personalized store item cell with a title text, an image and a
 * subtitle text. Subclasses implement the item and view-model setters, the getters return the
 * m-fields, and setVariable always returns false. No observable slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.banner.HomeCellFactory;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class TextImageBinding extends ViewDataBinding {
    public HomeCellFactory.PersonalizedStoreItemData mItem;
    public HomeViewModel mViewModel;
    /**
     * button3 becomes the title, imageView4 the image and button13 the subtitle.
     */
    public TextImageBinding(Object _bindingComponent, View _root, TextView button3, ImageView imageView4, TextView button13) {
        super(_bindingComponent, _root, 0);
        this.titleView = button3;
        this.imageView = imageView4;
        this.subtitleView = button13;
    }

    public abstract void setItem(HomeCellFactory.PersonalizedStoreItemData item);

    public HomeCellFactory.PersonalizedStoreItemData getItem() {
        return mItem;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public final TextView titleView;
    public final ImageView imageView;
    public final TextView subtitleView;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
