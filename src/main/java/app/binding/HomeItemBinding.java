/*
 * Abstract binding for a home list item that holds title, image, subtitle, price, badge and
 * caption views. It also holds four variables (category, item, selection flag and view model),
 * whose setters subclasses implement. setVariable returns false for every id, so those typed
 * setters are the only way in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.NavigationData;
import app.cms.model.NewImagePlusTextData;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeItemBinding extends ViewDataBinding {
    public final TextView badge;
    public NewImagePlusTextData category;
    public final TextView caption;
    public final ImageView image;
    public Boolean isSelected;
    public NavigationData item;
    public final TextView price;
    public final TextView title;
    public final TextView subtitle;
    public HomeViewModel viewModel;

    public abstract void setCategory(NewImagePlusTextData newImagePlusTextData);

    public abstract void setItem(NavigationData navigationData);

    public abstract void setSelected(Boolean bool);

    public abstract void setViewModel(HomeViewModel homeViewModel);

    /**
     * The six views are stored in parameter order: title, image, subtitle, price, badge, caption.
     * The 0 tells the base class there are no observable fields.
     */
    public HomeItemBinding(Object obj, View view, TextView textView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, 0);
        this.title = textView;
        this.image = imageView;
        this.subtitle = textView2;
        this.price = textView3;
        this.badge = textView4;
        this.caption = textView5;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
