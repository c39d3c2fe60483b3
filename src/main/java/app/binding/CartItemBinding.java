/*
 * Binds one cart row. The constructor maps twelve view slots, passes the text, button and spinner
 * views to the superclass, keeps the two progress bars itself and creates two callbacks. Changes
 * to two observable booleans set dirty bits through onFieldChange, and invalidateAll sets the
 * full-rebind bit. executeBindings snapshots and clears the bits under the lock, then updates only
 * the views whose mask meets the snapshot: texts, listeners and the spinner adapter follow the
 * rebind bits, while each progress bar follows its own field bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.catalogue.binding.NoOpAdapter;

import com.dorritor.ja.catalogue.R;

public final class CartItemBinding extends CartItemLayoutBinding implements NoOpAdapter.NoOpHost, ClickAdapter.ClickListener {

    /**
     * Only the image and divider are found by id; slots 1 to 9 are filled by mapBindings from the
     * layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_image, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    public final ProgressBar progress;
    public final ProgressBar progressSecondary;

    /**
     * Built in the constructor with this binding as host and installed on the spinner during a
     * full rebind.
     */
    public final NoOpAdapter mCallback1;
    /**
     * Button click handler, created with source id 2 and attached during a full rebind.
     */
    public final ClickAdapter mCallback2;
    public long mDirtyFlags = -1L;

    public CartItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CartItemBinding(View root, DataBindingComponent bindingComponent, Object[] cartItemBindings) {
        super(bindingComponent, root, (ConstraintLayout) cartItemBindings[0], (TextView) cartItemBindings[4],
                (Button) cartItemBindings[9], (TextView) cartItemBindings[2], (TextView) cartItemBindings[3],
                (TextView) cartItemBindings[6], (TextView) cartItemBindings[5], (Spinner) cartItemBindings[7]);
        ((ConstraintLayout) this.container).setTag(null);
        this.color.setTag(null);
        this.button.setTag(null);
        this.inventory.setTag(null);
        this.lapsed.setTag(null);
        this.price.setTag(null);
        this.size.setTag(null);
        this.progress = (ProgressBar) cartItemBindings[1];
        this.progress.setTag(null);
        this.progressSecondary = (ProgressBar) cartItemBindings[8];
        this.progressSecondary.setTag(null);
        ((Spinner) this.quantity).setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new NoOpAdapter(this);
        mCallback2 = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, replacing any pending field bits; every mask tested in
                // executeBindings includes 0x10, so nothing is skipped.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localField, int fieldId) {
        // Local field 0 is the quantity-rows boolean and 1 is the selected boolean; any other id
        // is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelQuantityRows((ObservableBoolean) localField, fieldId);
            case 1 :
                return onChangeItemViewModelSelected((ObservableBoolean) localField, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelQuantityRows(ObservableBoolean itemViewModelQuantityRows, int fieldId) {
        // Field id 0 means the whole observable changed; setting bit 0x1 and returning true lets
        // the library request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelSelected(ObservableBoolean itemViewModelSelected, int fieldId) {
        // Same rule as above, recording the change in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The ClickAdapter.ClickListener method has an empty body here, so nothing happens whatever
     * the source id.
     */
    @Override
    public final void onItemClick(View view, int sourceId) {}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets changes that arrive during the
            // update set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // bit 0x10 requests a full rebind, bits 0x1 and 0x2 track the two observed fields
        int progressVisibility = 0;
        String priceText;
        String colorText;
        String sizeText;
        int progressSecondaryVisibility;
        // With none of the field bits, bit 0x4 or the full-rebind bit set, the else branch leaves
        // every computed value at its default.
        if ((dirtyFlags & 0x17L) != 0) {
            // On a full rebind, 0x10 & 0x15 is nonzero, so the quantity-rows registration is
            // dropped and the first bar gets 4, View.INVISIBLE.
            long quantityRowsDirty = dirtyFlags & 0x15L;
            if (quantityRowsDirty != 0) {
                // Registering null for local field 0 stops observing whatever boolean was watched
                // there.
                updateRegistration(0, (androidx.databinding.Observable) null);
                if (quantityRowsDirty != 0) {
                    dirtyFlags |= 0x20L;
                }
                progressVisibility = 4;
            } else {
                progressVisibility = 0;
            }
            // If only the selected field changed (0x2), then 0x2 & 0x15 is zero and the first bar
            // gets 0. Meanwhile 0x2 & 0x16 is nonzero, so the second bar gets 4.
            long selectedDirty = dirtyFlags & 0x16L;
            if (selectedDirty != 0) {
                updateRegistration(1, (androidx.databinding.Observable) null);
                if (selectedDirty != 0) {
                    dirtyFlags |= 0x80L;
                }
                progressSecondaryVisibility = 4;
            } else {
                progressSecondaryVisibility = 0;
            }
            // Texts are recomputed only for bit 0x4 or a full rebind. Double.toString(0.0) yields
            // "0.0", and both resource strings are formatted with a single null argument.
            if ((dirtyFlags & 0x14L) != 0) {
                priceText = Double.toString(0.0);
                colorText = this.color.getResources().getString(R.string.cart_color, new Object[]{null});
                sizeText = this.size.getResources().getString(R.string.cart_size, new Object[]{null});
            } else {
                colorText = null;
                sizeText = null;
                priceText = null;
            }
        } else {
            progressSecondaryVisibility = 0;
            colorText = null;
            sizeText = null;
            priceText = null;
        }
        // Bits 0x8 and 0x10 decide whether the spinner adapter is reset.
        long adapterDirty = 0x18L & dirtyFlags;
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.color, colorText);
            TextViewBindingAdapter.setText(this.inventory, null);
            TextViewBindingAdapter.setText(this.lapsed, null);
            TextViewBindingAdapter.setText(this.price, priceText);
            TextViewBindingAdapter.setText(this.size, sizeText);
        }
        // Listeners are attached only on a full rebind, since both callback fields are final.
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(this.mCallback2);
            AdapterView spinnerAdapterView = (Spinner) this.quantity;
            NoOpAdapter noOpAdapter = this.mCallback1;
            if (noOpAdapter == null) {
                spinnerAdapterView.setOnItemSelectedListener(null);
            } else {
                // The no-op adapter becomes the item-selected handler; the nothing-selected and
                // attribute-changed slots stay null.
                spinnerAdapterView.setOnItemSelectedListener(new AdapterViewBindingAdapter.OnItemSelectedComponentListener(noOpAdapter, null, null));
            }
        }
        // Each bar is updated only when its field bit or the full-rebind bit is in the snapshot,
        // using the visibility computed above.
        if ((dirtyFlags & 0x15L) != 0) {
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.progressSecondary.setVisibility(progressSecondaryVisibility);
        }
        if (adapterDirty != 0) {
            ((Spinner) this.quantity).setAdapter(null);
        }
    }
}
