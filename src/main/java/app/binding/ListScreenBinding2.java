/*
 * Declares the views of the store list filter screen: a submit button, progress bar, empty and
 * title texts, three constraint layouts, a coordinator and a recycler. Subclasses bind the filter
 * view model to them through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.storelist.ui.StoreListFilterViewModel;

public abstract class ListScreenBinding2
extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ConstraintLayout contentLayout;
    public final TextView emptyText;
    public final ConstraintLayout errorLayout;
    public final CoordinatorLayout coordinator;
    public final RecyclerView recycler;
    public final ProgressBar progressBar;
    public final Button submitButton;
    public final ConstraintLayout toolbarLayout;
    public StoreListFilterViewModel viewModel;
    public final TextView titleText;

    /**
     * The parameter order differs from the field order. textView becomes emptyText, textView2
     * becomes titleText, and the three constraint layouts become content, error and toolbar
     * layouts in that order. The trailing object is passed to the superclass first.
     */
    public ListScreenBinding2(View view, Button button, ProgressBar progressBar, TextView textView, TextView textView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, Object object) {
        // Three observable local fields are tracked.
        super(object, view, 3);
        this.submitButton = button;
        this.emptyText = textView;
        this.recycler = recyclerView;
        this.titleText = textView2;
        this.contentLayout = constraintLayout;
        this.errorLayout = constraintLayout2;
        this.progressBar = progressBar;
        this.coordinator = coordinatorLayout;
        this.toolbarLayout = constraintLayout3;
    }

    public abstract void setViewModel(StoreListFilterViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
