/*
 * Binds one store row. The row shows the item's store name, and a tap on the row passes that item
 * to the view model's selectItem. Bits 1 and 2 mark a new item and a new view model, and bit 4
 * forces a full rebind. Only a new item or a full rebind changes a view. A new view model needs no
 * rebind because the click handler reads the fields at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.model.store.StoreListItem;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

public final class StoreSelectionBinding6 extends StoreSelectionBinding4 implements ClickAdapter.ClickListener {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final ConstraintLayout root;
    public final ClickAdapter clickListener;
    public long dirtyFlags = -1L;

    static {
        // Slots 2 to 4 hold views that have no binding tag.
        viewIndexes.put(R.id.current_selected_store_title, 2);
        viewIndexes.put(R.id.selectStoreButton, 3);
        viewIndexes.put(R.id.divider, 4);
    }

    public StoreSelectionBinding6(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots and no included layouts.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexes));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private StoreSelectionBinding6(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The button in slot 3 and the message text in slot 1 go to the superclass.
        super(bindingComponent, view, (Button)bindings[3], (TextView)bindings[1]);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.messageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // A single ClickAdapter with id 1 serves the root row.
        this.clickListener = new ClickAdapter(this, 1);
        this.invalidateAll();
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
            // Bit 4 is part of mask 5 and also installs the click listener, so a full rebind
            // refreshes everything.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(View view, int id) {
        // Both fields are read at tap time, so the latest item and view model set are used.
        // Without a view model the tap is dropped; a null item is forwarded as is.
        StoreListItem storeListItem = this.item;
        StoreSelectionViewModel storeSelectionViewModel = this.viewModel;
        if (storeSelectionViewModel != null) {
            storeSelectionViewModel.selectItem(storeListItem);
        }
    }

    @Override
    public final void setState(StoreListItem storeListItem) {
        this.item = storeListItem;
        synchronized (this) {
            // Bit 1 is part of mask 5, so a new item refreshes the name text.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(74);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(StoreSelectionViewModel storeSelectionViewModel) {
        this.viewModel = storeSelectionViewModel;
        synchronized (this) {
            // Bit 2 matches neither mask 4 nor mask 5, so a new view model updates no view.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(156);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StoreListItem storeListItem = this.item;
        // 5 = 1 | 4: the item changed or a full rebind is due. A null item shows null text.
        long stateDirty = 5L & l;
        String storeName = stateDirty != 0L && storeListItem != null ? storeListItem.getStoreName() : null;
        // The listener is installed only on a full rebind.
        if ((l & 4L) != 0L) {
            this.root.setOnClickListener(this.clickListener);
        }
        if (stateDirty != 0L) {
            TextViewBindingAdapter.setText(this.messageView, storeName);
        }
    }
}
