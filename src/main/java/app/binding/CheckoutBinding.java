/*
 * An abstract binding for the single-filter fragment layout. It holds a button, a progress bar,
 * three text views, a container, a coordinator and a recycler view, and it keeps title, subtitle
 * and model values whose setters subclasses implement. Callers obtain it through inflate, which
 * lets DataBindingUtil build the concrete subclass.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.bridge.FilterViewModel2;

public abstract class CheckoutBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final Button button;

    /**
     * Backing fields for the getters below. The subclass setters write them, and so can any other
     * code, since they are public.
     */
    public String mSubtitle;

    public String mTitle;

    public FilterViewModel2 mModel;

    public final TextView titleView;
    public final ConstraintLayout container;
    public final TextView subtitleView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView captionView;

    /**
     * The binding component comes last here but is passed first to the superclass; each view goes
     * to the field of the same role.
     */
    public CheckoutBinding(
            View root,
            Button button,
            ProgressBar progressBar,
            TextView title,
            TextView subtitle,
            TextView caption,
            ConstraintLayout container,
            CoordinatorLayout coordinatorLayout,
            RecyclerView recyclerView,
            Object bindingComponent) {
        // Four is the number of observable local fields a subclass may register.
        super(bindingComponent, root, 4);
        this.button = button;
        this.titleView = title;
        this.container = container;
        this.subtitleView = subtitle;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.captionView = caption;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setModel(FilterViewModel2 model);

    public FilterViewModel2 getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * DataBindingUtil chooses the concrete type from the layout resource, and the return type
     * narrows it to CheckoutBinding.
     */
    public static CheckoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_single_filter, root, attachToRoot);
    }
}
