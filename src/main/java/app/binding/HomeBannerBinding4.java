/*
 * Binds a home banner layout that pages through a ViewPager2, with tappable swipe areas on its
 * left and right edges. Each setter for loading, hasItems and the view model stores its value,
 * sets one dirty bit and requests a rebind. executeBindings then fades the left area in or out
 * from loading and the right area from hasItems, and on a full refresh it attaches the click
 * adapters. Taps come back to onItemClick, which moves the pager one page back or forward, but
 * only while a view model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.catalogue.binding.ClickAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class HomeBannerBinding4 extends HomeBinding8 implements ClickAdapter.ClickListener {
    /**
     * Slots 0 to 2 (the root and the two swipe layouts) are not listed here, so ids start at slot
     * 3. The 11 passed to mapBindings must be larger than the highest slot, 10.
     */
    public static final SparseIntArray viewIdMap;
    public final ClickAdapter nextClick;
    public final ClickAdapter previousClick;
    public final ConstraintLayout swipeLeftLayout;
    public final ConstraintLayout swipeRightLayout;
    /**
     * Bits: 1 loading, 2 view model, 4 hasItems, 8 full refresh set by invalidateAll.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(com.dorritor.ja.catalogue.R.id.imagePlaceHolder, 3);
        viewIdMap.put(com.dorritor.ja.catalogue.R.id.swipe_control, 4);
        viewIdMap.put(com.dorritor.ja.catalogue.R.id.view_pager, 5);
        viewIdMap.put(com.dorritor.ja.catalogue.R.id.indicator, 6);
        viewIdMap.put(com.dorritor.ja.catalogue.R.id.progress_bar, 7);
        viewIdMap.put(com.dorritor.ja.catalogue.R.id.indicator_panel, 8);
        viewIdMap.put(com.dorritor.ja.catalogue.R.id.back_button, 9);
        viewIdMap.put(com.dorritor.ja.catalogue.R.id.next_button, 10);
    }

    public HomeBannerBinding4(View rootView, androidx.databinding.DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 11, null, viewIdMap));
    }

    private HomeBannerBinding4(View rootView, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Passes the indicator group, indicator panel, progress bar, swipe-control image and pager
        // to HomeBinding8, taken by slot number.
        super(bindingComponent, rootView, (RadioGroup) bindings[6], (View) bindings[8], (ProgressBar) bindings[7], (ImageView) bindings[4], (ViewPager2) bindings[5]);
        this.dirtyFlags = -1;
        ImageView backButton = (ImageView) bindings[9];
        ImageView imagePlaceHolder = (ImageView) bindings[3];
        ImageView nextButton = (ImageView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.swipeLeftLayout = (ConstraintLayout) bindings[1];
        this.swipeLeftLayout.setTag((Object) null);
        this.swipeRightLayout = (ConstraintLayout) bindings[2];
        this.swipeRightLayout.setTag((Object) null);
        rootView.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        // Each adapter calls onItemClick with its own id: 1 for the left area and 2 for the right
        // area.
        this.previousClick = new ClickAdapter(this, 1);
        this.nextClick = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone makes every part of executeBindings run, because the masks 9 and 12 both
            // include it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object localFieldId, int state) {
        return false;
    }

    @Override // app.binding.HomeBinding8
    public void setLoading(Boolean loading2) {
        this.loading = loading2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override // app.binding.HomeBinding8
    public void setHasItems(Boolean hasItems2) {
        this.hasItems = hasItems2;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    @Override // app.binding.HomeBinding8
    public void setViewModel(HomeViewModel viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean visible;
        boolean visible2;
        long dirtyFlags2;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets a fresh bit and triggers its own rebind instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loadingVal = this.loading;
        Boolean hasItemsVal = this.hasItems;
        // Mask 9 is bit 1 (loading) plus bit 8 (full refresh). For example, after only setHasItems
        // the flags are 4, 4 & 9 is 0, and the left area is left untouched.
        long j = dirtyFlags2 & 9;
        if (j != 0) {
            // safeUnbox turns a null loading into false, which hides the left area.
            visible = ViewDataBinding.safeUnbox(loadingVal);
        } else {
            visible = false;
        }
        // Mask 12 is bit 4 (hasItems) plus bit 8.
        long j2 = 12 & dirtyFlags2;
        if (j2 != 0) {
            visible2 = ViewDataBinding.safeUnbox(hasItemsVal);
        } else {
            visible2 = false;
        }
        // Listeners are attached only on a full refresh, because the two adapters are created once
        // in the constructor.
        if ((dirtyFlags2 & 8) != 0) {
            this.swipeLeftLayout.setOnClickListener(this.previousClick);
            this.swipeRightLayout.setOnClickListener(this.nextClick);
        }
        if (j != 0) {
            ViewExtensionsKt.animateVisibility(this.swipeLeftLayout, visible, null, null);
        }
        if (j2 != 0) {
            ViewExtensionsKt.animateVisibility(this.swipeRightLayout, visible2, null, null);
        }
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int index) {
        ViewPager2 viewPager;
        // Index 1 moves the pager back one page with smooth scrolling; for example, page 3 becomes
        // page 2.
        if (index == 1) {
            viewPager = this.pager;
            HomeViewModel viewModel2 = this.viewModel;
            // The view model is only a guard here: paging does nothing while it is null.
            if (viewModel2 != null) {
                Intrinsics.checkNotNullParameter(viewPager, "viewPager");
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            }
        } else if (index == 2) {
            viewPager = this.pager;
            HomeViewModel viewModel3 = this.viewModel;
            if (viewModel3 != null) {
                Intrinsics.checkNotNullParameter(viewPager, "viewPager");
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        }
    }
}
