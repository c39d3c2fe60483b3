/*
 * Declares the views and bound variables of a media banner item with a price, and leaves each
 * typed variable setter to a concrete subclass. The constructor stores the eight views and tells
 * ViewDataBinding that no local fields are observed. inflate() creates the binding for
 * layout_media_banner_normal_with_price through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.MediaBannerData;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import com.dorritor.ja.catalogue.view.widget.PriceView;

public abstract class HomeItemBinding3 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public Boolean selected;
    public HomeViewModel viewModel;
    public String nameText;
    public String subtitleText;
    public String priceText;
    public String sizeText;
    public NavigationData productImage;
    public MediaBannerData badge;
    public final TextView nameView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final ImageView favoriteImage;
    public final TextView priceLabel;
    public final PriceView priceView;
    public final TextView sizeView;
    public final TextView colorView;

    static {
        DEFAULT_VALUE = 0;
    }

    public HomeItemBinding3(Object obj, View view, TextView nameView, TextView subtitleView,
            ImageView imageView, ImageView favoriteImage, TextView priceLabel, PriceView priceView,
            TextView sizeView, TextView colorView) {
        // The third argument is the count of local observable field ids, and 0 reserves none at
        // this level.
        super(obj, view, 0);
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.favoriteImage = favoriteImage;
        this.priceLabel = priceLabel;
        this.priceView = priceView;
        this.sizeView = sizeView;
        this.colorView = colorView;
    }


    public abstract void setNameText(String str);

    public abstract void setSubtitleText(String str);

    public abstract void setProductImage(NavigationData navigationData);

    public abstract void setSelected(Boolean z);

    public abstract void setBadge(MediaBannerData mediaBannerData);

    public abstract void setPriceText(String str);

    public abstract void setSizeText(String str);

    public abstract void setViewModel(HomeViewModel homeViewModel);

    /**
     * This returns false for every id at this level, so variables are set only through the typed
     * setters above.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * DataBindingUtil.inflate picks the binding generated for this layout id, and attachToRoot
     * decides whether the new view is added to root.
     */
    public static HomeItemBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_media_banner_normal_with_price, root, attachToRoot);
    }
}
