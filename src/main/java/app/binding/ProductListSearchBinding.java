/*
 * Binds a product list header that includes a search-by-other layout as a nested ItemLabelBinding.
 * setItem stores a BaseProductListPresenter. executeBindings hands the presenter to the nested
 * binding and shows that layout only when the search-mode feature flag is on and the presenter's
 * product count is zero. The count is an ObservableInt, so onFieldChange re-marks the binding when
 * it changes. invalidateAll and hasPendingBindings also forward to the nested binding, and
 * executeBindingsOn runs its pass after this binding's values are set.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import productlist.BaseProductListPresenter;
import app.settings.FeatureFlagsConfiguration;

import com.dorritor.ja.catalogue.R;

public final class ProductListSearchBinding extends ItemSelectBinding {

    /**
     * Tells mapBindings that slot 1, inside the root at slot 0, is the included layout, so
     * bindings[1] holds its binding rather than a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bits: 0x1 count changed, 0x2 presenter replaced, 0x4 full rebind. Bits 0x8 and 0x10 are set
     * locally in executeBindings for the flag-off and flag-on branches.
     */
    public long mDirtyFlags;

    public final ItemLabelBinding mboundView01;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
        String[] value = {"layout_product_list_search_by_other"};

        includes.setIncludes(0, value, new int[]{1}, new int[]{R.layout.layout_product_list_search_by_other});
        sIncludes = includes;
    }

    public ProductListSearchBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private ProductListSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.mDirtyFlags = -1L;
        this.mboundView01 = (ItemLabelBinding) bindings[1];
        // Registers the nested binding as contained by this one. The null check skips this when
        // the mapped slot holds no binding.
        if (this.mboundView01 != null) {
            setContainedBinding(this.mboundView01);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested binding as well makes both refresh in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only registration slot 0, the product count, is observed; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        ObservableInt itemCount = (ObservableInt) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setItem(BaseProductListPresenter Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        BaseProductListPresenter item = this.item;
        long itemDirtyFlags = dirtyFlags & 0x7L;
        ObservableInt itemCount = null;
        boolean searchByOtherVisible = false;
        boolean flagEnabled;

        if (itemDirtyFlags != 0) {
                FeatureFlagsConfiguration featureFlagsConfiguration;
                if (item != null) {
                    featureFlagsConfiguration = item.getFeatureFlagsConfiguration();
                } else {
                    featureFlagsConfiguration = null;
                }
                if (featureFlagsConfiguration != null) {
                    flagEnabled = featureFlagsConfiguration.isSearchModeEnabled();
                } else {
                    flagEnabled = false;
                }
                if(itemDirtyFlags != 0) {
                    if(flagEnabled) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        } else {
            flagEnabled = false;
        }

        boolean boolItemVisiblityInt0;
        // The count is read and registered only when the flag is on (bit 0x10). With the flag off,
        // the count is neither read nor registered.
        if ((dirtyFlags & 0x10L) != 0) {

                if (item != null) {
                    itemCount = item.getProductCount();
                }
                updateRegistration(0, itemCount);

                // item.itemCount.get() == 0
                boolItemVisiblityInt0 = (itemCount != null ? itemCount.get() : 0) == 0;
        } else {
            boolItemVisiblityInt0 = false;
        }
        long changedFlags = dirtyFlags & 0x7L;
        // Example: flag on with count 0 gives visible; flag on with count 5, or flag off, gives
        // hidden.
        if (changedFlags != 0 && flagEnabled) {
            searchByOtherVisible = boolItemVisiblityInt0;
        }
        // The mask 0x6 skips setModel when only the count changed (0x1).
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setModel(item);
        }
        if (changedFlags != 0) {
            this.mboundView01.setVisible(searchByOtherVisible);
        }
        // Runs the nested binding's pending pass now, so it reflects the model and visibility set
        // above.
        executeBindingsOn(this.mboundView01);
    }
}
