/*
 * Binds the store-location prompt, whose select button calls back into onItemClick. The handler
 * asks the StoreSelectionViewModel for location permission first and, once that is granted, for
 * location settings if location is off. No view depends on the model, which is read only at click
 * time, so setting it just marks bit 1. executeBindings attaches the click adapter only on a full
 * invalidate (bit 2).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;
import app.settings.SingletonHolder;

public final class StoreLocationBinding extends StoreSelectionButtonBinding implements ClickAdapter.ClickListener {
    /**
     * Only the location description is found by id, in slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Sends select-button clicks to onItemClick with item id 1.
     */
    public final ClickAdapter mCallback;
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setStoreSelectionViewModel(StoreSelectionViewModel viewModel) {
        this.mStoreSelectionViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, final Object object, int state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate bit matters here. After setStoreSelectionViewModel the flags are 1,
        // and 1 & 2 = 0, so nothing is rebound.
        if ((dirtyFlags & 2L) != 0L) {
            final Button selectButton = this.selectButton;
            selectButton.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onItemClick(final View view, final int itemIdentifier) {
        // With no model set, clicks do nothing.
        final StoreSelectionViewModel storeSelectionViewModel = this.mStoreSelectionViewModel;
        final boolean b2 = storeSelectionViewModel != null;
        if (b2) {
            // Permission is checked before the settings state; when both are already satisfied, no
            // event is sent.
            if (!storeSelectionViewModel.isLocationPermissionGranted().get()) {
                storeSelectionViewModel.getLocationPermissionEvent().emit(SingletonHolder.instance);
            } else if (!storeSelectionViewModel.isLocationEnabled().get()) {
                storeSelectionViewModel.getLocationSettingsEvent().emit(SingletonHolder.instance);
            }
        }
    }

    public StoreLocationBinding(final View view, final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, StoreLocationBinding.sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private StoreLocationBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] a0) {
        // Slot 1 is the select button; the description in slot 2 is cast but only kept locally.
        super(view, (Button) a0[1], dataBindingComponent);
        final TextView locationDescription = (TextView) a0[2];
        this.selectButton.setTag(null);
        ((ConstraintLayout) a0[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built before invalidateAll, so the first binding pass can attach it.
        this.mCallback = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    static {
        StoreLocationBinding.sViewsWithIds.put(R.id.location_description, 2);
    }
}
