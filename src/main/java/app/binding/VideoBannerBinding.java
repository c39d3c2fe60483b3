/*
 * Abstract base that holds a video card's views and four variables: the navigation data, the
 * video-plus-text content, a favourite flag and the home view model. No observable slots are
 * reserved, so changes inside those objects trigger no rebind by themselves. The variables change
 * only through the abstract setters, since setVariable refuses every id.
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

/**
 * Base of the cell_new_home_video_plus_text_container binding: a video card (thumbnail image and
 * player) with its title, subtitle, price, badge and duration texts.
 */
public abstract class VideoBannerBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final ImageView imageView;
    public final TextView badgeText;
    public final PlayerView videoView;
    public final TextView durationText;
    /**
     * All four variables start null; they are plain fields that a subclass's setters fill.
     */
    public NavigationData product;
    public VideoPlusTextData media;
    /**
     * Boxed, so it stays null until setFavorite runs.
     */
    public Boolean favorite;
    public HomeViewModel viewModel;

    public VideoBannerBinding(Object bindingComponent, View rootView, TextView titleText, TextView subtitleText,
            TextView priceText, ImageView imageView, TextView badgeText, PlayerView videoView, TextView durationText) {
        super(bindingComponent, rootView, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.imageView = imageView;
        this.badgeText = badgeText;
        this.videoView = videoView;
        this.durationText = durationText;
    }

    public abstract void setProduct(NavigationData product);

    public abstract void setMedia(VideoPlusTextData media);

    public abstract void setFavorite(Boolean favorite);

    public abstract void setViewModel(HomeViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
