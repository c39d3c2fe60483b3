/*
 * Abstract binding for a store-selection item with an action button and a message view, plus
 * public view model and store item fields and abstract setters for both types. It tracks no
 * observable fields, and setVariable returns false for every id, so setting a variable by id
 * always fails.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.store.StoreListItem;

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

public abstract class StoreSelectionBinding4 extends ViewDataBinding {


    public StoreSelectionViewModel viewModel;
    public StoreListItem item;


    public final Button actionButton;
    public final TextView messageView;



    public StoreSelectionBinding4(Object bindingComponent, View view,
                                  Button actionButton,
                                  TextView messageView) {
        super(bindingComponent, view, 0);

        this.actionButton = actionButton;
        this.messageView = messageView;
    }

    public abstract void setState(StoreListItem value);

    public abstract void setViewModel(StoreSelectionViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
