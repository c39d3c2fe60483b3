/*
 * Binds a cart view model's total item count to a badge TextView. The count becomes the badge
 * text; a positive count gives the badge its background drawable and a true visibility flag, and
 * zero or less clears the background. Setting the view model, calling invalidateAll, or a change
 * in the observed count each set a bit in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, re-registers on the count observable and writes the view.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cart.CartBadgeViewModel;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import util.BooleanParser;

public final class CartBadgeBinding extends BaseTextBinding {

    /**
     * Maps the cart icon's view id to slot 2 of the three-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewIds;

    /**
     * Pending-change bits: 1 for the count observable, 2 for setViewModel, 4 for invalidateAll.
     * Starting at -1 marks every bit pending until the constructor's invalidateAll narrows it to
     * 4.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cart_icon_image, 2);
    }

    public CartBadgeBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's views into three slots: 0 is the root container, 1 the
        // badge TextView and 2 the cart icon.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private CartBadgeBinding(View view, DataBindingComponent bindingComponent, Object[] args) {
        super(view, (TextView) args[1], bindingComponent);
        ImageView cartIconImage = (ImageView) args[2];
        // Clears the tag the layout used to identify this view for binding.
        messageView.setTag(null);
        ConstraintLayout container = (ConstraintLayout) args[0];

        container.setTag(null);

        // Storing this binding on the root view lets later lookups of the binding for this view
        // return this instance.
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first executeBindings, so the badge reflects
        // the current state before any change arrives.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 4 alone already passes the 7 mask in
            // executeBindings, so it forces a full rebind.
            dirtyFlags = (long) 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldId, int index) {
        // Local field id 0 is the count observable registered by updateRegistration(0, ...) in
        // executeBindings; any other id reports no change.
        switch (fieldId) {
            case 0 :
                return onChangeViewModelTotalCountItem((ObservableInt) localFieldId, index);
        }
        return false;
    }

    private boolean onChangeViewModelTotalCountItem(ObservableInt ViewModelTotalCountItem, int fieldId) {
        // Only property id 0 sets the count bit and asks for a rebind; any other property id
        // returns false and leaves the flags unchanged.
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= (long) 1;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void setViewModel(CartBadgeViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 2 makes the next executeBindings read the count from the new view model and move the
        // observable registration to it.
        synchronized (this) {
            dirtyFlags |= (long) 2;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Takes the pending bits and clears them in one locked step, so a change arriving while
        // the views are written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTotalCountCounttoInt = null;
        boolean viewModelTotalCountCountto0 = false;
        CartBadgeViewModel viewModel = this.viewModel;
        // Stays 0 when the view model or its count observable is null, which leads to the
        // not-positive branch.
        int viewModelTotalCountCount = 0;
        Drawable messageViewAndroidBackgroundBgCartBadgeNumber = null;

        // Any of the three bits (count change, new view model, invalidateAll) means the count must
        // be read again.
        long dirtyFlagsLengthOfDirtyFlags7 = dirtyFlags & 7L;
        if (dirtyFlagsLengthOfDirtyFlags7 != 0) {





                ObservableInt viewModelTotalCountCounttoInt0 = null;
                if (viewModel != null) {

                    viewModelTotalCountCounttoInt0 = viewModel.getTotalCount();
                }

                // Registers a listener on the current observable under local id 0, replacing any
                // earlier one; with null it only drops the old registration, so a replaced view
                // model stops triggering rebinds.
                updateRegistration(0, viewModelTotalCountCounttoInt0);


                if (viewModelTotalCountCounttoInt0 != null) {

                    viewModelTotalCountCount = viewModelTotalCountCounttoInt0.get();
                }

            // Example: a count of 3 gives the text "3", a true flag and the badge background. A
            // count of 0 or less gives a false flag and a null background, while the text still
            // shows the number.
            viewModelTotalCountCountto0 = (viewModelTotalCountCount) > (0);
            viewModelTotalCountCounttoInt = (Integer.toString(viewModelTotalCountCount));
            if((dirtyFlagsLengthOfDirtyFlags7) != 0) {
                if(viewModelTotalCountCountto0) {
                        dirtyFlags |= 16L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }


                if(viewModelTotalCountCountto0) {

                    // The badge drawable is loaded with the TextView's own context.
                    messageViewAndroidBackgroundBgCartBadgeNumber = BooleanParser.getDrawable(messageView.getContext(), R.drawable.bg_cart_badge_number);
                } else {

                    messageViewAndroidBackgroundBgCartBadgeNumber = null;
                }
        }



            // View writes happen only when one of the three bits was pending.
            if ((dirtyFlags & 7L) != 0) {
                messageView.setBackground(messageViewAndroidBackgroundBgCartBadgeNumber);
                TextViewBindingAdapter.setText(messageView, viewModelTotalCountCounttoInt);
                // The positive-count flag goes to animateVisibility, with its two remaining
                // arguments null.
                ViewExtensionsKt.animateVisibility(messageView, viewModelTotalCountCountto0, null, null);
            }
    }
}
