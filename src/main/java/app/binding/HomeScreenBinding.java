/*
 * Abstract binding for a dialog with a loading layout holding a ProgressBar, an error text with a
 * retry button, and a content layout with a title and a RecyclerView, all under a
 * CoordinatorLayout. The constructor takes the views in its own parameter order, which differs
 * from the field order, so subclasses must pass arguments by parameter position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.bridge.FilterViewModel2;

public abstract class HomeScreenBinding extends ViewDataBinding {
    public static final int PAGE_PRESENT_ID = 0;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final Button retryButton;

    public final TextView errorText;

    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;

    public final ProgressBar progressBar;

    public final RecyclerView storesRecycler;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public FilterViewModel2 viewModel;

    /**
     * Unlike the other bindings, the binding component comes last, after the views. It goes with
     * the root view to ViewDataBinding, which is told of three observable local fields.
     */
    public HomeScreenBinding(View view, final Button retryButton, final ProgressBar progressBar, final TextView errorText, final TextView titleText, final ConstraintLayout rootLayout, final ConstraintLayout contentLayout, final ConstraintLayout loadingLayout, final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, final RecyclerView storesRecycler, Object obj) {
        super(obj, view, 3);
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
        this.errorText = errorText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.storesRecycler = storesRecycler;
        this.coordinatorLayout = coordinatorLayout;
    }

    public abstract void setViewModel(FilterViewModel2 filterViewModel2);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Inflates R.layout.dialog_filter; DataBindingUtil returns the concrete subclass registered
     * for that layout.
     */
    public static HomeScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_filter, root, attachToRoot);
    }
}
