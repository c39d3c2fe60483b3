/*
 * Keeps the cart cell's container, texts, button and spinner as final fields, set once in the
 * constructor in its argument order, so code reaches them without looking them up.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the cell_cart binding: the item's colour, size, price, stock and lapsed texts, the
 * quantity spinner and the remove button.
 */
public abstract class CartItemLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView color;
    public final Button button;
    public final TextView inventory;
    public final TextView lapsed;
    public final TextView price;
    public final TextView size;
    public final Spinner quantity;

    public CartItemLayoutBinding(Object bindingComponent, View root, ConstraintLayout container, TextView color,
            Button button, TextView inventory, TextView lapsed, TextView price, TextView size, Spinner quantity) {
        // The 2 is the number of local fields this binding observes; ViewDataBinding sizes its
        // field observers by this count.
        super(bindingComponent, root, 2);
        this.container = container;
        this.color = color;
        this.button = button;
        this.inventory = inventory;
        this.lapsed = lapsed;
        this.price = price;
        this.size = size;
        this.quantity = quantity;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells data binding that the id is not handled here, so setting any
        // variable on this base has no effect.
        return false;
    }
}
