/*
 * Binds a title string and a list of items for a selectable bottom sheet, and leaves storing and
 * showing the title to subclasses through setTitle. The constructor takes the root view first and
 * the binding component last, then passes them to the parent in the order it expects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public String title;
    public final RecyclerView itemsView;
    public final TextView titleView;

    static {
        DEFAULT_ID = 0;
    }

    public abstract void setTitle(String title);

    public SearchHeaderBinding(View view, TextView title, RecyclerView items, Object obj) {
        super(obj, view, 0);
        this.itemsView = items;
        this.titleView = title;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Inflates dialog_selectable_bottom_sheet through DataBindingUtil and casts the result to this
     * type.
     */
    public static SearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_selectable_bottom_sheet, root, attachToRoot);
    }
}
