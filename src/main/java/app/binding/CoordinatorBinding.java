/*
 * Abstract binding for the fragment_flutter_navigation layout. It holds a nested
 * BaseSearchBinding, a CoordinatorLayout and a GlobalNavViewModel field that subclasses set
 * through setState. It registers one observable slot with ViewDataBinding. inflate returns
 * whichever concrete binding DataBindingUtil maps that layout to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import home.GlobalNavViewModel;

public abstract class CoordinatorBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final BaseSearchBinding appBar;

    public final CoordinatorLayout coordinator;

    public GlobalNavViewModel viewModel;

    public CoordinatorBinding(Object bindingComponent, View view, BaseSearchBinding bottomNavBinding, CoordinatorLayout coordinatorLayout) {
        super(bindingComponent, view, 1);
        this.appBar = bottomNavBinding;
        this.coordinator = coordinatorLayout;
    }

    public abstract void setState(GlobalNavViewModel state);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts no variable ids and returns false for all of them.
        return false;
    }

    public static CoordinatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_flutter_navigation, root, attachToRoot);
    }
}
