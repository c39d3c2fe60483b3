/*
 * Abstract binding that holds the views of a toolbar layout: left and right image views with their
 * containers, an included item binding and the toolbar. It also carries a GlobalNavViewModel field
 * for subclasses and leaves setSortViewModel to them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import home.GlobalNavViewModel;

public abstract class ProductListBaseBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final ItemBinding item;
    public final ImageView rightImage;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final Toolbar toolbar;
    public GlobalNavViewModel viewModel;

    public ProductListBaseBinding(Object bindingComponent, View view, ImageView leftImage, ItemBinding itemBinding, ImageView rightImage, LinearLayout leftContainer, LinearLayout rightContainer, Toolbar toolbar) {
        // The final argument tells ViewDataBinding that this layout has one observable local field
        // slot.
        super(bindingComponent, view, 1);
        this.leftImage = leftImage;
        this.item = itemBinding;
        this.rightImage = rightImage;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.toolbar = toolbar;
    }

    public abstract void setSortViewModel(GlobalNavViewModel globalNavViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Always returns false, so no variable id is accepted through this generic entry point.
        return false;
    }
}
