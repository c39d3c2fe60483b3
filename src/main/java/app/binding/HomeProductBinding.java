/*
 * Declares the bindable state of a home product banner with a price, and the eight views that show
 * it. Concrete subclasses implement each setter, deciding how the value is stored and which views
 * refresh. The static inflate builds the binding registered for the price banner layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.cms.model.MediaBannerData;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import com.dorritor.ja.catalogue.view.widget.PriceView;

public abstract class HomeProductBinding extends ViewDataBinding {
  /**
   * Passed to ViewDataBinding as its count of observable slots, so this binding reserves none.
   */
  public static final int layoutVersion = 0;
  public Boolean isSale;
  public HomeViewModel viewModel;
  public String titleText;
  public MediaBannerData image;
  public String priceText;
  public NavigationData product;
  public String subtitleText;
  public String badgeText;
  public final TextView titleView;
  public final TextView subtitleView;
  public final ImageView imageView;
  public final ImageView secondImageView;
  public final ConstraintLayout container;
  public final TextView labelView;
  public final PriceView priceView;
  public final TextView badgeView;
  
  public HomeProductBinding(Object component, View v, TextView titleView, TextView subtitleView, ImageView imageView, ImageView secondImageView, ConstraintLayout container, TextView labelView, PriceView priceView, TextView badgeView) {
    super(component, v, layoutVersion);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.container = container;
    this.labelView = labelView;
    this.priceView = priceView;
    this.badgeView = badgeView;
  }
  
  /**
   * All eight setters are abstract; a subclass must store the value and request a rebind for any
   * view to change.
   */
  public abstract void setIsSale(Boolean isSale);
  
  public abstract void setViewModel(HomeViewModel viewModel);
  
  public abstract void setTitle(String title);
  
  public abstract void setImage(MediaBannerData image);
  
  public abstract void setPrice(String price);
  
  public abstract void setProduct(NavigationData product);
  
  public abstract void setSubtitle(String subtitle);
  
  public abstract void setBadge(String badge);

    /**
     * Rejects every variable id; values go only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * DataBindingUtil builds whichever binding class is registered for this layout, and the result
     * is cast to this type. With attachToRoot false, root only supplies layout parameters and the
     * view is not added to it.
     */
    public static HomeProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_media_banner_separate_normal_with_price, root, attachToRoot);
    }
}
