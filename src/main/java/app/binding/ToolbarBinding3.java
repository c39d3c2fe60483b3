/*
 * Abstract base for the fragment_product_list_recentlyviewed layout. It holds the layout's
 * coordinator, title text and toolbar, plus a RecentlyViewedListPresenter that subclasses set
 * through setViewModel. The static inflate goes through DataBindingUtil, which builds the concrete
 * binding registered for that layout and returns it typed as this base. One observable local field
 * is reserved, and setVariable rejects every id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.productlist.RecentlyViewedListPresenter;

public abstract class ToolbarBinding3 extends ViewDataBinding {

    public static final int NO_STATE;

    static {
        NO_STATE = 0;
    }

    public final CoordinatorLayout coordinator;
    public final TextView titleView;
    public final Toolbar toolbar;
    public RecentlyViewedListPresenter viewModel;

    public ToolbarBinding3(Object bindingComponent, View root, CoordinatorLayout coordinator, TextView titleView, Toolbar toolbar) {
        // The 1 is the number of observable local fields that a subclass may register through
        // updateRegistration.
        super(bindingComponent, root, 1);
        this.coordinator = coordinator;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    /** The coordinator also holds this screen's snackbars (the recently-viewed error observer's name). */
    public CoordinatorLayout getSnackbarContainer() { return coordinator; }

    public abstract void setViewModel(RecentlyViewedListPresenter viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view is
     * returned without being added to it.
     */
    public static ToolbarBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic in its return type, so the binding it creates for
        // this layout is returned as ToolbarBinding3 without a cast.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_list_recentlyviewed, root, attachToRoot);
    }
}
