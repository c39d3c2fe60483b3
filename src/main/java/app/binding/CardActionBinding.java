/*
 * Abstract base binding for a card with an action view, title text, container layout and
 * thumbnail. Subclasses supply the setters for its item model and listener. It declares one
 * observable slot and accepts no variable through setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import app.catalogue.model.ProductAggregations2;

public abstract class CardActionBinding extends ViewDataBinding {
    public final View actionButton;
    public ObservableBoolean itemViewModel;

    public ProductAggregations2.Color2 listener;

    public final ConstraintLayout container;
    public final ImageView thumbnail;
    public final TextView titleText;

    public CardActionBinding(Object obj, View view, View view2, TextView textView, ConstraintLayout constraintLayout, ImageView imageView) {
        // The 1 is the number of observable fields this binding can watch.
        super(obj, view, 1);
        this.actionButton = view2;
        this.titleText = textView;
        this.container = constraintLayout;
        this.thumbnail = imageView;
    }

    public abstract void setItemModel(ObservableBoolean ObservableBoolean);

    public abstract void setListener(ProductAggregations2.Color2 color2);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports that no variable id is accepted here.
        return false;
    }
}
