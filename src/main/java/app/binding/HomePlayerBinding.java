/*
 * Base binding for a home section that pairs an image, a media PlayerView and title and subtitle
 * text inside a ConstraintLayout; it keeps the navigation item, the media data and the view model,
 * while subclasses implement the setters that push them into the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.cms.model.NavigationData;
import app.cms.model.SingleMediaData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomePlayerBinding extends ViewDataBinding {
    public NavigationData item;
    public SingleMediaData media;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final PlayerView playerView;
    public final TextView subtitleView;
    public final TextView titleView;
    public HomeViewModel viewModel;

    public HomePlayerBinding(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, PlayerView playerView, TextView textView, TextView textView2) {
        // The 0 means this layout registers no observable fields for change callbacks.
        super(obj, view, 0);
        this.imageView = imageView;
        this.rootLayout = constraintLayout;
        this.playerView = playerView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void setItem(NavigationData navigationData);

    public abstract void setMedia(SingleMediaData singleMediaData);

    public abstract void setViewModel(HomeViewModel homeViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
