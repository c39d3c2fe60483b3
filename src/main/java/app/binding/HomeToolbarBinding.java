/*
 * Abstract base binding for a home toolbar holding a gender-switch text, a search hint and icon,
 * an image, a search container and the Toolbar. Subclasses implement setViewState and
 * setViewModel. Two observable slots are reserved, and setVariable always returns false, so values
 * go through the typed setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeToolbarBinding extends ViewDataBinding {
    public final ImageView searchIcon;
    /**
     * clickListener and viewModel are plain public storage. Nothing in this class reads them or
     * triggers a rebind when they are assigned directly.
     */
    public View.OnClickListener clickListener;
    public final ImageView imageView;
    public final LinearLayout searchView;
    public HomeViewModel viewModel;
    /**
     * Parameter names don't match the fields they fill: button3 becomes genderSwitchButton and imageView7
     * the toolbar.
     */
    public HomeToolbarBinding(Object _bindingComponent, View _root, TextView button3, ImageView imageView4, TextView button13, ImageView avatarView2, LinearLayout imageView62, Toolbar imageView7) {
        super(_bindingComponent, _root, 2);
        this.genderSwitchButton = button3;
        this.imageView = imageView4;
        this.searchHint = button13;
        this.searchIcon = avatarView2;
        this.searchView = imageView62;
        this.toolbar = imageView7;
    }

    public abstract void setViewState(ClickAdapter viewState);
    public abstract void setViewModel(HomeViewModel viewModel);

    public final TextView genderSwitchButton;
    public final TextView searchHint;
    public final Toolbar toolbar;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
