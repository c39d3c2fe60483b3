/*
 * Abstract binding base for a dialog layout with a title and positive and negative buttons,
 * carrying an AnalyticsViewModel item whose setter a subclass supplies. inflate creates the
 * binding from the pickup store change bottom-sheet layout through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.provider.AnalyticsViewModel;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public AnalyticsViewModel item;
    public final Button negativeButton;
    public final Button positiveButton;
    public final TextView titleView;

    public abstract void setItem(AnalyticsViewModel analyticsViewModel);

    public DialogButtonsBinding2(Object dataBindingComponent, View root, TextView titleView2, Button positiveButton2, Button negativeButton2) {
        // Reserves two observable field slots for the subclass.
        super(dataBindingComponent, root, 2);
        this.titleView = titleView2;
        this.positiveButton = positiveButton2;
        this.negativeButton = negativeButton2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static DialogButtonsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the concrete binding class generated for this layout. With
        // attachToRoot true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_pickup_store_change_bottom_sheet, root, attachToRoot);
    }
}
