/*
 * Abstract binding for one image view with three variables, a LinkListData item, a HomeViewModel
 * and a NavigationData view model; subclasses write all three setters. setVariable here handles no
 * ids.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.LinkListData;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeFragmentBinding2 extends ViewDataBinding {
    public HomeViewModel homeViewModel;

    public NavigationData viewModel;

    public final ImageView imageView;

    public abstract void setItem(LinkListData linkListData);

    public abstract void setHomeViewModel(HomeViewModel homeViewModel);

    public abstract void setViewModel(NavigationData navigationData);

    /**
     * Declares no observable local fields to ViewDataBinding.
     */
    public HomeFragmentBinding2(Object obj, View view, ImageView imgView) {
        super(obj, view, 0);
        this.imageView = imgView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
