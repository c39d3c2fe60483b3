/*
 * Abstract base for a home-screen video banner. It holds the background, the player container, the
 * thumbnail and the media3 PlayerView, and declares setters for the navigation content, the banner
 * item, the home view model and a visibility flag.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.cms.model.MediaBannerData;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeVideoBinding extends ViewDataBinding {

    public final View background;

    public final FrameLayout playerContainer;

    public final PlayerView playerView;

    public final ImageView thumbnail;

    /**
     * Boxed, so it may be null as well as true or false.
     */
    public Boolean visible;

    public HomeVideoBinding(Object component, View root,
        View background, FrameLayout playerContainer, ImageView thumbnail,
        PlayerView playerView) {
        super(component, root, 0);
        this.background = background;
        this.playerContainer = playerContainer;
        this.thumbnail = thumbnail;
        this.playerView = playerView;
    }

    /** The thumbnail under the name the player listener uses. */
    public ImageView getImageView() {
        return thumbnail;
    }

    /** The player view under the name the player listener uses. */
    public PlayerView getVideoView() {
        return playerView;
    }

    public abstract void setContent(NavigationData content);

    public abstract void setItem(MediaBannerData item);

    public abstract void setViewModel(HomeViewModel viewModel);

    public abstract void setVisible(Boolean visible);

    /**
     * Returns false for every id; values arrive through the typed setters instead.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
