/*
 * Abstract binding for an expandable card. It stores the CardView, a ViewStubProxy for the arrow,
 * title and subtitle text views, a content LinearLayout and an ExpandableLayout, and leaves
 * setViewModel for a StoreListViewModel to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.storelist.ui.StoreListViewModel;
import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ExpandableCardBinding extends ViewDataBinding {
    public final CardView cardView;

    /**
     * A ViewStubProxy rather than a plain view, because the arrow comes from a ViewStub that may
     * not yet be inflated when the binding is built.
     */
    public final androidx.databinding.ViewStubProxy expandArrow;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout contentLayout;

    public final ExpandableLayout expandableLayout;

    public StoreListViewModel viewModel;

    public ExpandableCardBinding(Object obj, View view, CardView cardView, androidx.databinding.ViewStubProxy expandArrow, TextView titleText, TextView subtitleText, LinearLayout contentLayout, ExpandableLayout expandableLayout) {
        // Declares four observable local field slots to ViewDataBinding.
        super(obj, view, 4);
        this.cardView = cardView;
        this.expandArrow = expandArrow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.expandableLayout = expandableLayout;
    }

    public abstract void setViewModel(StoreListViewModel storeListViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
