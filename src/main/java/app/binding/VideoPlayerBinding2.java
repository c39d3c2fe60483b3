/*
 * Base binding for a video item that holds a thumbnail ImageView and a media3 PlayerView, plus six
 * variables: a HomeViewModel, a title, a subtitle, NavigationData and two Boolean switches for
 * auto-play and controls. Every setter is abstract, and each getter returns its field as last
 * assigned. No observable slots are reserved, and setVariable handles no id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.cms.model.NavigationData;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class VideoPlayerBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public HomeViewModel mHomeViewModel;
    public String mTitle;
    public NavigationData mNavigationData;
    /**
     * mAutoPlay and mShowControls are boxed Booleans that start as null, so unboxing either before
     * it is assigned throws NullPointerException.
     */
    public Boolean mAutoPlay;
    public String mSubtitle;
    public Boolean mShowControls;
    public final ImageView thumbnail;
    public final PlayerView playerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public VideoPlayerBinding2(Object _bindingComponent, View _root
        , ImageView thumbnail
        , PlayerView playerView
    ) {
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.playerView = playerView;
    }
    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setNavigationData(NavigationData navigationData);

    public NavigationData getNavigationData() {
        return mNavigationData;
    }

    public abstract void setAutoPlay(Boolean autoPlay);

    public Boolean getAutoPlay() {
        return mAutoPlay;
    }

    public abstract void setShowControls(Boolean showControls);

    public Boolean getShowControls() {
        return mShowControls;
    }

    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setHomeViewModel(HomeViewModel homeViewModel);

    public HomeViewModel getHomeViewModel() {
        return mHomeViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
