/*
 * Abstract base for a filter section header that holds an icon, a root layout and two text views.
 * It leaves setFilter and setStore to a subclass. The accessors expose the same views under other
 * names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.favorite.bridge.FilterViewModel;
import app.search2.SearchFilterGroup;

public abstract class ImageTextBinding extends ViewDataBinding {
    public FilterViewModel store;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public ImageTextBinding(Object _bindingComponent, View _root, ImageView iconImage, ConstraintLayout rootLayout,
            TextView titleText, TextView subtitleText) {
        // Reserves three observable field slots for the subclass.
        super(_bindingComponent, _root, 3);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** The section header and its accordion arrow, under the names the filter dialog's open/close handlers use. */
    public TextView getTitle() { return titleText; }
    /**
     * Returns the same view as getTitle, so both names refer to one TextView.
     */
    public TextView getStatusTextView() { return titleText; }
    public ImageView getIcon() { return iconImage; }
    /**
     * Returns the same ImageView as getIcon.
     */
    public ImageView getArrowImageView() { return iconImage; }

    public abstract void setFilter(SearchFilterGroup filter);

    public abstract void setStore(FilterViewModel store);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
