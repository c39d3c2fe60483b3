/*
 * Abstract binding that holds one action button and a shared view model; subclasses supply
 * setViewModel, and the static inflate helpers build an instance from a fixed dialog layout
 * through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.provider.SharedEventViewModel;

public abstract class ButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Passes zero to the base constructor as the count of observed fields, so this level tracks no
     * observables of its own.
     */
    public ButtonBinding(Object bindingComponent, View view, Button actionButton) {
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
    }

    public SharedEventViewModel viewModel;

    public final Button actionButton;

    public abstract void setViewModel(SharedEventViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_back_in_stock_register_completed, root, attachToRoot);
    }

    /**
     * Works like the three-argument form with no parent and no attachment, so the caller must add
     * the returned root view to a hierarchy itself.
     */
    public static ButtonBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_back_in_stock_register_completed, null, false);
    }
}
