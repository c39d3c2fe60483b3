/*
 * Abstract binding for a screen with a toolbar, a title, an item list and a submit button. It
 * holds a MembershipViewModel that subclasses receive through setViewModel. The static inflate
 * method inflates the shopping preference setting layout through DataBindingUtil, which builds the
 * binding for that layout and returns it as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.home.MembershipViewModel;

/**
 * ToolbarList properties:
 *
 *   viewModel: MembershipViewModel - View model.
 */
public abstract class ToolbarListBindingBase extends ViewDataBinding {

    public final Button submitButton;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final Toolbar toolbar;

    public MembershipViewModel viewModel;

    public ToolbarListBindingBase(Object bindingComponent, View view,
                                  Button submitButton,
                                  RecyclerView itemList,
                                  TextView titleText,
                                  Toolbar toolbar) {
        // Reserves one local observable field slot, so a subclass can register one observable
        // under id 0.
        super(bindingComponent, view, 1);

        this.submitButton = submitButton;
        this.itemList = itemList;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MembershipViewModel viewModel);
    public static final int NO_ID = 0;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ToolbarListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed straight through; with false, the caller must add the returned
        // root view to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_preference_setting, root, attachToRoot);
    }
}
