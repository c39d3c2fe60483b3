/*
 * Binds one store-size filter option to a radio button. The text comes from the StoreSize label,
 * and the button is checked when the filter view model's selected size is that same StoreSize.
 * setRating sets dirty bit 2, setSettings bit 4, a change in the observed selected-size field bit
 * 1 through onFieldChange, and invalidateAll bit 8. executeBindings recomputes checked whenever
 * any bit is set, but the text only for the rating or full-rebind bits.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.storelist.ui.StoreListFilterViewModel;
import app.catalogue.StoreSize;

public final class RadioFilterBinding2 extends RatingRadioBinding {

    public long dirtyFlags = -1L;

    public RadioFilterBinding2(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 2, null, null));
    }

    private RadioFilterBinding2(View root, DataBindingComponent component, Object[] bindings) {
        super(
            component,
            root,
            (RadioButton) bindings[1]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        switch (fieldId) {
            case 0 :
                return onChangeSettingsSelectedSize((ObservableField) localFieldObject, fieldChangeFlags);
        }
        return false;
    }

    /**
     * Only change id 0 sets bit 1 and returns true so a rebind is scheduled; other ids are
     * ignored.
     */
    private boolean onChangeSettingsSelectedSize(ObservableField settingsSelectedSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setRating(StoreSize Rating) {
        this.rating = Rating;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setSettings(StoreListFilterViewModel settings) {
        this.settings = settings;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreSize rating = this.rating;
        StoreListFilterViewModel settings = this.settings;
        boolean hasLabel = false;
        boolean checked;
        Integer label;
        String text = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // A null rating or a null label counts as no label. Bit 0x20 is set only in the
                // local copy and decides below whether the label resource is resolved.
                label = (rating != null) ? rating.getLabel() : null;
                hasLabel = (label) != (null);
                if (hasLabel) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            } else {
                label = null;
            }

            // updateRegistration keeps the current settings' store-size field observed and drops
            // the old one when settings change or are null.
            ObservableField settingsSelectedSize = (settings != null) ? settings.getStoreSize() : null;
            this.updateRegistration(0, settingsSelectedSize);
            // Compared with ==, so by reference. Example: if the settings hold the same StoreSize
            // instance as this row, it is checked; with no settings the selection is null, so only
            // a null rating would be checked.
            checked = ((settingsSelectedSize != null) ? (StoreSize) settingsSelectedSize.get() : null) == rating;
        } else {
            checked = false;
            label = null;
        }

        String labelText = null;
        if ((dirtyFlags & 0x20L) != 0) {
            labelText = getRoot().getContext().getString(ViewDataBinding.safeUnbox(label));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Without a label the fixed not-specified string is shown; otherwise the text is the
            // label's resource string.
            text = !hasLabel ? this.radioButton.getResources().getString(R.string.text_filter_not_spefified) : labelText;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            BindingAdapters.setChecked(this.radioButton, checked);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.radioButton, text);
        }
    }

}
