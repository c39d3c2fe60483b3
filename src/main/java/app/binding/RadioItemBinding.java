/*
 * Binds one store-area choice in a filter list. The radio shows the area's label resource or name,
 * and it is checked when the area's code equals the code of the area selected in the filter model.
 * Bits 1 to 16 mean, in order: the selected-area observable changed, checked was set, the item was
 * set, the option was set, and a full refresh. Bits 32 and 64 are chosen inside executeBindings to
 * pick the text source. The checked value goes to animateVisibility for the container, and its
 * negation goes to the radio.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.StoreArea2;
import app.storelist.ui.StoreListFilterViewModel;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class RadioItemBinding extends SelectableImageBinding {
    public long dirtyFlags;
    public final ConstraintLayout container;

    public RadioItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots: 0 is the FrameLayout root, 1 the radio, 2 the container and 3 to 6 the four
        // images; the images are passed to the superclass in the order 4, 6, 3, 5.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private RadioItemBinding(View root, androidx.databinding.DataBindingComponent component, Object[] objects) {
        super(component, root, (ImageView) objects[4], (ImageView) objects[6], (ImageView) objects[3], (ImageView) objects[5], (RadioButton) objects[1]);
        this.dirtyFlags = -1;
        ((FrameLayout) objects[0]).setTag(null);
        this.container = (ConstraintLayout) objects[2];
        this.container.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.radio.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full-refresh bit, included in every mask that executeBindings tests.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the option's selectedArea, registered by updateRegistration(0, ...) in w().
                return onChangeSelectedArea(fieldId, (androidx.databinding.ObservableField) obj);
            default:
                return false;
        }
    }

    private boolean onChangeSelectedArea(int fieldId, androidx.databinding.ObservableField observable) {
        switch (fieldId) {
            // A whole-value change of the selected area marks bit 1, which mask 29 in
            // executeBindings turns into a new checked state.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setItem(StoreArea2 storeArea2) {
        this.selectedItem = storeArea2;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setChecked(boolean z) {
        this.checked = z;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(130);
        requestRebind();
    }

    @Override
    public final void setOption(StoreListFilterViewModel storeListFilterViewModel) {
        this.option = storeListFilterViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.checked;
        StoreArea2 item = this.selectedItem;
        StoreListFilterViewModel option = this.option;
        // Mask 18 is checked (2) or full refresh (16); only then are the visibilities recomputed.
        long visibilityDirty = 18 & flags;
        boolean notSelected = false;
        if (visibilityDirty != 0) {
            notSelected = !selected;
        }
        // Mask 29 is 1, 4, 8 and 16, so a change to the selected area, the item or the option, or
        // a full refresh, recomputes the checked state.
        long checkedDirty = 29 & flags;
        boolean checked = false;
        Integer label = null;
        boolean hasLabel = false;
        if (checkedDirty != 0) {
            int codeOfItem = 0;
            if (item != null) {
                codeOfItem = item.getAreaCode();
            }
            androidx.databinding.ObservableField observable;
            if (option != null) {
                observable = option.getArea();
            } else {
                observable = null;
            }
            // Re-registering local field 0 follows the current option's area observable, so a
            // later selection change arrives through onFieldChange.
            updateRegistration(0, observable);
            StoreArea2 selectedArea = observable != null ? (StoreArea2) observable.get() : null;
            int codeOfSelected;
            if (selectedArea != null) {
                codeOfSelected = selectedArea.getAreaCode();
            } else {
                codeOfSelected = 0;
            }
            // A missing item or selection counts as code 0. For example, item code 13 and selected
            // code 13 check the radio, while 13 and 7 leave it unchecked.
            checked = codeOfSelected == codeOfItem;
            // Mask 20 is item (4) or full refresh (16), the only changes that can alter the text.
            long labelDirty = 20 & flags;
            if (labelDirty != 0) {
                if (item != null) {
                    label = item.getAreaLabel();
                }
                hasLabel = label != null;
                // Bit 64: text comes from the label resource, bit 32: from the area name.
                if (labelDirty != 0) {
                    if (hasLabel) {
                        flags |= 64;
                    } else {
                        flags |= 32;
                    }
                }
            }
        }
        String description;
        if ((64 & flags) != 0) {
            // safeUnbox turns the Integer resource id into an int; this branch runs only when the
            // label was non-null.
            int labelRes = ViewDataBinding.safeUnbox(label);
            description = getRoot().getContext().getString(labelRes);
        } else {
            description = null;
        }
        String name = (32 & flags) != 0 && item != null ? item.getAreaName() : null;
        long textDirty = 20 & flags;
        if (textDirty != 0) {
            // With no label resource, the area name becomes the text; with one, the resource
            // string read above stays.
            if (!hasLabel) {
                description = name;
            }
        } else {
            description = null;
        }
        if (visibilityDirty != 0) {
            ViewExtensionsKt.animateVisibility(this.container, selected, null, null);
            ViewExtensionsKt.animateVisibility(this.radio, notSelected, null, null);
        }
        if (!((16 & flags) == 0)) {
            ViewExtensionsKt.pulseWhenAttached(this.imageOne);
            ViewExtensionsKt.pulseWhenAttached(this.imageTwo);
            ViewExtensionsKt.pulseWhenAttached(this.imageThree);
            ViewExtensionsKt.pulseWhenAttached(this.imageFour);
        }
        if (checkedDirty != 0) {
            BindingAdapters.setChecked(this.radio, checked);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.radio, description);
        }
    }
}
