/*
 * Base binding for a labelled row with a divider, an icon and title, subtitle and value texts. It
 * is driven by a product-list presenter and a visibility boolean supplied through abstract
 * setters, and reserves one observable slot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import productlist.BaseProductListPresenter;

public abstract class ItemLabelBinding extends ViewDataBinding {

    public final View divider;

    public final ImageView icon;

    public final TextView titleLabel;

    public final TextView subtitleLabel;

    public final TextView valueLabel;

    public BaseProductListPresenter model;

    /**
     * A primitive boolean, so it defaults to false until setVisible is called.
     */
    public boolean visible;

    public ItemLabelBinding(Object _bindingComponent, View _root,
                            View divider, ImageView icon, TextView titleLabel, TextView subtitleLabel, TextView valueLabel) {
        super(_bindingComponent, _root, 1);
        this.divider = divider;
        this.icon = icon;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.valueLabel = valueLabel;
    }

    public abstract void setModel(BaseProductListPresenter model);

    public abstract void setVisible(boolean visible);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so no variable can be set by id through this class.
        return false;
    }
}
