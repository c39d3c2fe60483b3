/*
 * Binds one selectable onboarding category chip: its label text and stroked background show
 * whether the item is selected, and a click toggles that state. The click handler changes the
 * item, mirrors the selection into the static PendingQueue.entries collection, puts the item back
 * into the view model's category list and publishes its index. setItem sets dirty bit 2 and
 * setState sets bit 1, but only the item bit and the full-rebind bit 4 affect the views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;

import app.catalogue.binding.ClickAdapter;
import app.model.color.OnboardingCategory;
import app.model.size.OnboardingViewModel;
import app.pending.PendingQueue;
import util.BooleanParser;

public final class ProductSelectBinding extends AbstractItemBinding implements ClickAdapter.ClickListener {

    public long dirtyFlags = -1L;

    public final ClickAdapter clickListener;

    public ProductSelectBinding(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 2, null, null));
    }

    private ProductSelectBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(
            component,
            root,
            (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mLabelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {
        OnboardingViewModel viewModel = mState;
        OnboardingCategory item = mItem;

        if (viewModel != null) {
            // indexOf finds the item in the model's list; a missing model or an item not in the
            // list leaves everything unchanged.
            int indexOfItem = viewModel.getCategories().indexOf(item);
            if (indexOfItem >= 0) {
                // toggle the selection and keep the shared selection collection in sync
                item.setSelected(!item.getSelected());
                if (item.getSelected()) {
                    PendingQueue.entries.add(item);
                } else {
                    PendingQueue.entries.remove(item);
                }
                // Removing the item and adding it at the same index puts it back in its position,
                // and the published index tells observers which row changed. Example: clicking an
                // unselected item at index 2 selects it, adds it to PendingQueue.entries and emits
                // 2.
                viewModel.getCategories().remove(indexOfItem);
                viewModel.getCategories().add(indexOfItem, item);
                viewModel.getCategoryIndexEvents().onNext(indexOfItem);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        return false;
    }

    @Override
    public final void setItem(OnboardingCategory Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setState(OnboardingViewModel state) {
        this.mState = state;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingCategory item = mItem;
        boolean itemSelected = false;
        int itemCategoryName = 0;
        Drawable labelTextBackground = null;

        // Mask 0x6 covers the item bit and a full rebind. Example: a selected item gets
        // frame_stroke_black, while an unselected or null item gets frame_stroke_black_disable.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                itemSelected = item.getSelected();
                itemCategoryName = item.getCategoryName();
            }
            if (itemSelected) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            labelTextBackground = BooleanParser.getDrawable(mLabelText.getContext(), (itemSelected) ? (R.drawable.frame_stroke_black) : (R.drawable.frame_stroke_black_disable));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mLabelText.setBackground(labelTextBackground);
            this.mLabelText.setText(itemCategoryName);
        }
        // The click listener is attached only on a full rebind, which the constructor's
        // invalidateAll triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mLabelText.setOnClickListener(this.clickListener);
        }
    }
}
