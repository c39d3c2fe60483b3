/*
 * Holds a sheet's close and confirm buttons, handle, icon and item list, plus a view model
 * variable that subclasses set, with two observable field slots. inflate builds the layout with no
 * parent and does not attach it, so the caller must add the root view somewhere itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.caldavel.CaldaVelViewModel;

import com.dorritor.ja.catalogue.R;

public abstract class SheetBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final Button closeButton;
    public final Button confirmButton;
    public final ImageView iconView;
    public final RecyclerView itemsView;
    public CaldaVelViewModel sheetItem;
    public final View handleView;

    static {
        DEFAULT_ID = 0;
    }

    public abstract void setSheetItem(CaldaVelViewModel sheetItem);

    public SheetBinding(Object obj, View view, Button button, View handle, ImageView view2, Button button2, RecyclerView items) {
        // The 2 reserves two local observable slots for updateRegistration calls made by
        // subclasses.
        super(obj, view, 2);
        this.closeButton = button;
        this.handleView = handle;
        this.iconView = view2;
        this.confirmButton = button2;
        this.itemsView = items;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static SheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_cart_added, null, false);
    }
}
