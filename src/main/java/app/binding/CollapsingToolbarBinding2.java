/*
 * Holds the views of a collapsing-toolbar screen: an app bar, toolbar, list, an included progress
 * binding and an included rating footer. Subclasses bind a review model into them through
 * setModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.review.ReviewViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding2 extends ViewDataBinding {
    public static final int defaultKey = 0;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RatingBinding footerBinding;
    public ReviewViewModel model;
    public final FlagBindingBase progressBinding;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public abstract void setModel(ReviewViewModel reviewViewModel);

    public CollapsingToolbarBinding2(Object obj, View root, AppBarLayout appBarLayout, FlagBindingBase progressBar, CollapsingToolbarLayout collapsingToolbarLayout, RecyclerView recyclerView, RatingBinding footerView, Toolbar toolbar) {
        // The 3 passed to ViewDataBinding is how many observable local fields a subclass can
        // register with updateRegistration.
        super(obj, root, 3);
        this.appBar = appBarLayout;
        this.progressBinding = progressBar;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.recyclerView = recyclerView;
        this.footerBinding = footerView;
        this.toolbar = toolbar;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
