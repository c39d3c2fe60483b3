/*
 * Abstract base for an option dialog with a title text view and an option RecyclerView. Subclasses
 * implement setTitle, which stores the title and schedules its binding. inflate builds the
 * card-option dialog layout through DataBindingUtil and returns the binding generated for that
 * layout as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OptionDialogBinding extends ViewDataBinding {
    public static final int NO_FLAG = 0;
    /**
     * Holds the value last given to setTitle, which subclasses read at bind time; it is null
     * before the first call.
     */
    public String title;
    public final RecyclerView optionList;
    public final TextView titleView;

    public abstract void setTitle(String str);

    public OptionDialogBinding(View view, TextView textView, RecyclerView recyclerView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.titleView = textView;
        this.optionList = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root or only uses it for layout
     * parameters.
     */
    public static OptionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_dialog_card_option, root, attachToRoot);
    }
}
