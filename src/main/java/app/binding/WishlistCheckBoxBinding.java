/*
 * Binds a wishlist checkbox in the global navigation: it is checked exactly when the navigation
 * model's selected tab is WISHLIST, and clicking it selects that tab. The selected-tab field is
 * observed through local slot 0, and the model setter and a full refresh each set their own
 * dirtyFlags bit. executeBindings then updates only the checked state, or the one-time tag and
 * listener, as those bits require.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;
import app.settings.NavigationTab;
import home.GlobalNavViewModel;

public final class WishlistCheckBoxBinding extends FavoriteCheckBoxBinding implements ClickAdapter.ClickListener {
    /**
     * Bits are: selected-tab field change 1, model set 2, full refresh 4.
     */
    public long dirtyFlags = -1L;
    public final ClickAdapter wishlistClickListener;

    public WishlistCheckBoxBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private WishlistCheckBoxBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatCheckBox) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.checkBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.wishlistClickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        GlobalNavViewModel productViewModel = this.mGlobalNavViewModel;
        if (productViewModel != null) {
            // The click is forwarded together with the clicked view, and it is ignored when no
            // model is set.
            productViewModel.onTabSelected(NavigationTab.WISHLIST, view);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Only local field 0 with fieldId 0 is handled, and it sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final void setGlobalNavViewModel(GlobalNavViewModel productViewModel) {
        this.mGlobalNavViewModel = productViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GlobalNavViewModel globalNavViewModel = this.mGlobalNavViewModel;
        long selectionFlags = 7L & dirty;
        boolean checked = false;
        String tag = null;
        if (selectionFlags != 0L) {
            ObservableField<?> selectedField;
            if (globalNavViewModel != null) {
                selectedField = globalNavViewModel.getSelectedTab();
            } else {
                selectedField = null;
            }
            // Registering slot 0 makes tab changes call onFieldChange, which sets bit 1 and
            // rechecks the box.
            updateRegistration(0, selectedField);
            // A null model, a null field or any other tab leaves checked false, so the box stays
            // unchecked.
            if ((selectedField != null ? (NavigationTab) selectedField.get() : null) == NavigationTab.WISHLIST) {
                checked = true;
            }
        }
        long initFlags = dirty & 4L;
        if (initFlags != 0L) {
            // The tag and the click listener are set only on a full refresh, because they do not
            // depend on the model.
            tag = NavigationTab.WISHLIST.getTag();
        }
        if (initFlags != 0L) {
            this.checkBox.setTag(tag);
            this.checkBox.setOnClickListener(this.wishlistClickListener);
        }
        if (selectionFlags != 0L) {
            BindingAdapters.setChecked(this.checkBox, checked);
        }
    }
}
