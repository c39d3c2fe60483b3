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

/**
 * Flags: 1 showPager, 2 showTabs, 4 initial pass; 8 and 16 record the showTabs branch.
 */
public final class TabPagerBinding extends TabLayoutBinding {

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
        this(root, bindingComponent, ViewDataBinding.a0(bindingComponent, root, 4, null, sViewsWithIds));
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
        W();
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void W() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        c0();
    }

    @Override
    public final boolean b0(Object observable, int fieldId, int bindingCallbackAdapterInfo) {
        return false;
    }

    @Override
    public final void setShowTabs(Boolean ShowTabs) {
        this.mShowTabs = ShowTabs;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        p(40);
        c0();
    }

    @Override
    public final void setShowPager(Boolean ShowPager) {
        this.mShowPager = ShowPager;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        p(68);
        c0();
    }

    @Override
    public final void w() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean showPager = mShowPager;
        java.lang.Boolean showTabs = mShowTabs;

        boolean androidxDatabindingViewDataBindingSafeUnboxShowTabs = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowPager = false;
        float rootLayoutXLSpaceElevation = 0f;

        // Mask 5 ties the tab layout to showPager: tabs are shown only when showPager is false,
        // and a null showPager counts as false, so tabs show.
        if ((dirtyFlags & 5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(showPager))
                androidxDatabindingViewDataBindingSafeUnboxShowTabs = androidx.databinding.ViewDataBinding.e0(Boolean.valueOf(!androidx.databinding.ViewDataBinding.e0(showPager)));
        }
        // Mask 6 is showTabs (2) or initial pass (4); true gives an elevation of 2.0, false or
        // null leaves 0.
        if ((dirtyFlags & 6L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(showTabs)
                    androidxDatabindingViewDataBindingSafeUnboxShowPager = androidx.databinding.ViewDataBinding.e0(showTabs);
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
            // setElevation is only called when x is at least 21.
            if (x >= 21) {
                this.mboundView0.setElevation(rootLayoutXLSpaceElevation);
            }
        }
    }
}
