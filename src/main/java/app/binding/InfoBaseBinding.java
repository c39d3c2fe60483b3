/*
 * Abstract data-binding base for a media layout with seven views: five text views, a thumbnail
 * ImageView and a media3 PlayerView. It also carries a favorite flag, a navigation product,
 * video-plus-text media and a home view model, each set by a subclass through its abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.cms.model.NavigationData;
import app.cms.model.VideoPlusTextData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class InfoBaseBinding extends ViewDataBinding {
    public final TextView badgeText;
    public final TextView durationText;
    public Boolean favorite;
    public final PlayerView playerView;
    public final TextView priceText;
    public NavigationData product;
    public VideoPlusTextData media;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final TextView subtitleText;
    public HomeViewModel viewModel;

    public abstract void setFavorite(Boolean bool);

    public abstract void setMedia(VideoPlusTextData videoPlusTextData);

    public abstract void setProduct(NavigationData navigationData);

    public abstract void setViewModel(HomeViewModel homeViewModel);

    /**
     * Subclasses must pass the views in this parameter order (title, subtitle, price, thumbnail,
     * badge, player, duration), which differs from the field order; no observed fields are
     * registered.
     */
    public InfoBaseBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, ImageView imageView, TextView textView4, PlayerView playerView, TextView textView5) {
        super(obj, view, 0);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.thumbnail = imageView;
        this.badgeText = textView4;
        this.playerView = playerView;
        this.durationText = textView5;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every variable id, so the four values are bound only through their typed
        // setters.
        return false;
    }
}
