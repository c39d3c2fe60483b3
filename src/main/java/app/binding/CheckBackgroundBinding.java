/*
 * Shows a listener's name as the title text and thumbnail content description, and makes the
 * thumbnail visible or invisible from an observable boolean item model. Setters and observable
 * changes set bits in dirtyFlags (1 model, 2 listener, 4 full rebind) and request a rebind.
 * executeBindings snapshots and clears the flags, then updates only the views whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorritor.ja.catalogue.R;
import app.catalogue.model.ProductAggregations2;

public final class CheckBackgroundBinding extends CardActionBinding {

    /**
     * Maps the check_background view id to slot 3 of the array that mapBindings fills, which the
     * private constructor passes to the superclass as its first view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_background, 3);
    }
    public long dirtyFlags = -1L;

    public CheckBackgroundBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * mapBindings sizes the array to 4. The three bound views get their tags cleared, then the
     * root is tagged with this binding and a full rebind is requested.
     */
    private CheckBackgroundBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
        );
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.thumbnail.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int bindingCallbackAdapterInfo) {
        switch (fieldId) {
            case 0 :
                // Field 0 is the observable registered for the item model by updateRegistration(0, ...) in
                // setItemModel; other field ids are ignored.
                return onChangeItemViewModel((androidx.databinding.ObservableBoolean) observable, bindingCallbackAdapterInfo);
        }
        return false;
    }
    /**
     * The second parameter receives the callback info from onFieldChange. Only 0 marks the model
     * bit 1 dirty and reports the change as handled.
     */
    private boolean onChangeItemViewModel(androidx.databinding.ObservableBoolean ItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItemModel(androidx.databinding.ObservableBoolean ItemModel) {
        // Registering under id 0 makes later changes to this observable arrive in onFieldChange as
        // field 0; passing a new model replaces the previous registration.
        updateRegistration(0, ItemModel);
        this.itemViewModel = ItemModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setListener(ProductAggregations2.Color2 listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running while views update sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductAggregations2.Color2 listener = this.listener;
        androidx.databinding.ObservableBoolean itemModel = itemViewModel;

        java.lang.String listenerNameTitle = null;
        int itemModelBVALUE5View0 = 0;
        boolean itemModelB = false;

        // Bit 2 (listener) or bit 4 (full rebind) triggers reading the name. A null listener
        // leaves it null, which clears the title text.
        if ((dirtyFlags & 6L) != 0) {
                if (listener != null) {
                    // read listener.name
                    listenerNameTitle = listener.name;
                }
        }
        // With a null model, itemModelB stays false, so the thumbnail becomes INVISIBLE, which
        // keeps its layout space rather than collapsing it as GONE would.
        if ((dirtyFlags & 5L) != 0) {
                if (itemModel != null) {
                    // read itemModel.b
                    itemModelB = itemModel.get();
                }
            if((dirtyFlags & 5L) != 0) {
                if(itemModelB) {
                        dirtyFlags |= 16L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }

                // read itemModel.b ? View.VISIBLE : View.INVISIBLE
                itemModelBVALUE5View0 = itemModelB ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, listenerNameTitle);
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.thumbnail.setContentDescription(listenerNameTitle);
            }
        }
        if ((dirtyFlags & 5L) != 0) {
            this.thumbnail.setVisibility(itemModelBVALUE5View0);
        }
    }
}
