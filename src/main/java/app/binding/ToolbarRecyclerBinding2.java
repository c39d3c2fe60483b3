/*
 * Abstract binding base for the membership screen layout inflated from fragment_member. It exposes
 * the toolbar, containers, images, recycler views, progress bar, title and three included
 * sub-bindings as final fields. It also holds three bound variables (a MembershipViewModel, a page
 * value and a count value), whose setters subclasses implement, plus a feature-flags field. The
 * static inflate method goes through DataBindingUtil, which creates the concrete binding
 * registered for that layout.
 */
package app.binding;

import com.dorritor.ja.catalogue.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.MembershipViewModel;

public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout frameContainer;
    public final Toolbar toolbar;
    public final FrameLayout errorContainer;
    public final ImageView logoImage;
    public final FrameLayout loadingContainer;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Included layouts are exposed as their own binding objects rather than as views, so their
     * variables are set on these objects.
     */
    public final ImageCardBinding emptyStateInclude;
    public final ImageView backgroundImage;
    public final TextItemBinding bottomInclude;
    public final RecyclerView mainRecyclerView;
    public final ProgressBar progressBar;
    public final RecyclerView secondRecyclerView;
    public final TextView titleText;
    public final ItemImageBinding2 itemImageInclude;
    /**
     * The bound variables are plain fields that subclasses assign in their setters before
     * requesting a rebind.
     */
    public MembershipViewModel uiState;
    public Integer pageValue;
    public Integer countValue;
    /** The layout's feature-flags variable, set by the screen; no view of this layout reads it. */
    public app.settings.FeatureFlagsConfiguration featureFlagsConfiguration;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToolbarRecyclerBinding2(Object _bindingComponent, View _root, FrameLayout frameContainer,
                                      Toolbar toolbar, FrameLayout errorContainer, ImageView logoImage,
                                      FrameLayout loadingContainer, CoordinatorLayout coordinatorLayout,
                                      ImageCardBinding emptyStateInclude, ImageView backgroundImage,
                                      RecyclerView tagsRecyclerView, RecyclerView buttonsRecyclerView,
                                      RecyclerView textRecyclerView, TextItemBinding bottomInclude,
                                      RecyclerView mainRecyclerView, ProgressBar progressBar,
                                      RecyclerView secondRecyclerView, TextView titleText, ItemImageBinding2 itemImageInclude) {
        // Reserves thirteen local observable-field slots for subclasses to register.
        super(_bindingComponent, _root, 13);
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
        this.errorContainer = errorContainer;
        this.logoImage = logoImage;
        this.loadingContainer = loadingContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyStateInclude = emptyStateInclude;
        this.backgroundImage = backgroundImage;
        this.bottomInclude = bottomInclude;
        this.mainRecyclerView = mainRecyclerView;
        this.progressBar = progressBar;
        this.secondRecyclerView = secondRecyclerView;
        this.titleText = titleText;
        this.itemImageInclude = itemImageInclude;
    }

    public abstract void setUiState(MembershipViewModel uiState);

    public abstract void setCountValue(Integer countValue);

    public abstract void setPageValue(Integer pageValue);

    /**
     * Returns false for every id, so generic variable assignment is rejected at this level.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * The generic result is cast to this type at the call site, so the layout's generated binding
     * must extend ToolbarRecyclerBinding2 or a ClassCastException follows. A null root with
     * attachToRoot false gives a hierarchy that is not attached to any parent.
     */
    public static ToolbarRecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_member, root, attachToRoot);
    }
}
