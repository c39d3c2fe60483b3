/*
 * Abstract binding base for a layout whose only bound view is a RecyclerView, with no variables;
 * inflate builds it from the search suggestion fragment layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding12 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final RecyclerView recyclerView;

    public RecyclerBinding12(Object dataBindingComponent, View root, RecyclerView recyclerView2) {
        // Reserves no observable field slots.
        super(dataBindingComponent, root, 0);
        this.recyclerView = recyclerView2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static RecyclerBinding12 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding class generated for this layout. With attachToRoot
        // true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_suggestion, root, attachToRoot);
    }
}
