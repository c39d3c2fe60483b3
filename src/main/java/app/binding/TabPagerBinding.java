/*
 * Binds a tab strip and pager header: the tab layout is animated visible only when the pager is
 * not shown, and the root container gets an elevation of 2 pixels when tabs are enabled, otherwise
 * 0. setShowPager marks bit 1, setShowTabs bit 2 and invalidateAll bit 4, and executeBindings
 * applies the tab visibility for mask 5 and the elevation for mask 6.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class TabPagerBinding extends TabLayoutBinding {

    /**
     * Slots 2 and 3 hold the placeholder image and the pager found by id; slot 1 is the tab layout
     * and slot 0 the root container.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imagePlaceHolder, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public TabPagerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TabPagerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2]
            , (SmartTabLayout) bindings[1]
            , (ViewPager) bindings[3]
        );
        this.tabLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Bit 4 is in both masks 5 and 6, so a full rebind updates tab visibility and
            // elevation together.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int bindingCallbackAdapterInfo) {
        return false;
    }

    @Override
    public final void setShowTabs(Boolean ShowTabs) {
        this.showTabs = ShowTabs;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public final void setShowPager(Boolean ShowPager) {
        this.showPager = ShowPager;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and reset under the lock, so a setter called during this pass
        // schedules a fresh rebind instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean showPager = this.showPager;
        java.lang.Boolean showTabs = this.showTabs;

        boolean androidxDatabindingViewDataBindingSafeUnboxShowTabs = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowPager = false;
        float rootLayoutXLSpaceElevation = 0f;

        // Example: a null showPager unboxes to false, so the tabs get animateVisibility true,
        // while showPager true hides them. The Boolean.valueOf wrapper is unboxed again without
        // changing the value.
        if ((dirtyFlags & 5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(showPager))
                androidxDatabindingViewDataBindingSafeUnboxShowTabs = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(showPager)));
        }
        // Mask 6 is bit 2 (showTabs) or bit 4. A null showTabs counts as false and leaves the
        // elevation at 0.
        if ((dirtyFlags & 6L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(showTabs)
                    androidxDatabindingViewDataBindingSafeUnboxShowPager = androidx.databinding.ViewDataBinding.safeUnbox(showTabs);
            if((dirtyFlags & 6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowPager) {
                        dirtyFlags |= 16L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }

                if (androidxDatabindingViewDataBindingSafeUnboxShowPager) {
                    rootLayoutXLSpaceElevation = 2.0f;
                }
        }
        if ((dirtyFlags & 5L) != 0) {
            ViewExtensionsKt.animateVisibility(this.tabLayout, androidxDatabindingViewDataBindingSafeUnboxShowTabs, null, null);
        }
        if ((dirtyFlags & 6L) != 0) {
            // setElevation exists only from API 21, so older devices keep their default elevation.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.mboundView0.setElevation(rootLayoutXLSpaceElevation);
            }
        }
    }
}
