/*
 * Abstract binding for a store list cell: it holds a store item, a StoreSelectionViewModel and a
 * loading flag as variables, plus name, icon, notice, distance, button and stock views. Subclasses
 * implement the setters, and setVariable refuses every id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.store.StoreListItem;
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

public abstract class StoreSelectionBinding7 extends ViewDataBinding {
    protected StoreListItem item; // protected, as a binding variable is: a public one hides the cells' own item in their apply blocks
    public StoreSelectionViewModel viewModel;
    public Boolean loading;
    public final TextView nameView;
    public final ImageView iconView;
    public final TextView noticeView;
    public final TextView distanceView;
    public final Button actionButton;
    public final TextView stockView;

    public StoreSelectionBinding7(Object bindingComponent, View root, TextView titleView, ImageView iconView,
            TextView addressView, TextView distanceView, Button actionButton, TextView statusView) {
        // No observable locals are reserved in the base binding.
        super(bindingComponent, root, 0);
        // Parameters map to differently named fields: titleView goes to nameView, addressView to
        // noticeView and statusView to stockView.
        this.nameView = titleView;
        this.iconView = iconView;
        this.noticeView = addressView;
        this.distanceView = distanceView;
        this.actionButton = actionButton;
        this.stockView = statusView;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setStore(StoreListItem store);

    public abstract void setViewModel(StoreSelectionViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
