/*
 * Base binding for a layout with two RecyclerViews. It has no variables and reserves no observable
 * slots. The static inflate helper inflates fragment_new_category_content through DataBindingUtil,
 * attaching it to root only when attachToRoot is true. setVariable handles no id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DualRecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public DualRecyclerBinding(Object _bindingComponent, View _root
        , RecyclerView firstRecyclerView
        , RecyclerView secondRecyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static DualRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to DualRecyclerBinding, so the layout's binding must be a
        // subclass of it or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_new_category_content, root, attachToRoot);
    }
}
