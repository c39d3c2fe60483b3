/*
 * Abstract binding for a home layout: it holds the hasItems, loading and view-model variables,
 * plus final references to a tab group, divider, progress bar, logo image and pager. Subclasses
 * implement the three setters; setVariable here always returns false, so no variable is set
 * through the generic id path.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeBinding8 extends ViewDataBinding {
    public Boolean hasItems;
    public Boolean loading;
    public HomeViewModel viewModel;
    public final RadioGroup tabGroup;
    public final View divider;
    public final ProgressBar progressBar;
    public final ImageView logoView;
    public final ViewPager2 pager;

    public HomeBinding8(Object bindingComponent, View root, RadioGroup tabGroup, View divider, ProgressBar progressBar,
            ImageView logoView, ViewPager2 pager) {
        // No observable locals are reserved in the base binding.
        super(bindingComponent, root, 0);
        this.tabGroup = tabGroup;
        this.divider = divider;
        this.progressBar = progressBar;
        this.logoView = logoView;
        this.pager = pager;
    }

    public abstract void setHasItems(Boolean hasItems);

    public abstract void setLoading(Boolean loading);

    public abstract void setViewModel(HomeViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
