/*
 * Binds a search toolbar that has a left image, two containers, a right image and an included
 * badge icon layout, all driven by a GlobalNavViewModel. setSortViewModel stores the view model
 * and sets bit 2, while invalidateAll sets bit 4 and also invalidates the included binding. On a
 * full refresh, executeBindings attaches four click adapters. It shows the left image only when
 * the search bar feature flag is on, passes the view model down to the included binding, and then
 * runs that binding's own pending work. onItemClick turns each tap into an event on one of the
 * view model's streams.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.settings.SingletonHolder;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import home.GlobalNavViewModel;

public final class SearchBarBinding3 extends ProductListBaseBinding implements ClickAdapter.ClickListener {
    /**
     * The badge layout is included inside the view at slot 3, and its binding lands in slot 5. The
     * 8 slots cover ids up to slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final ClickAdapter backClick;
    public final ClickAdapter clearClick;
    /**
     * Bits: 1 the included binding changed, 2 view model, 4 full refresh.
     */
    public long dirtyFlags;
    public final ClickAdapter searchClick;
    public final ClickAdapter searchIconClick;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(3, new String[]{"layout_iq_icon_with_badge"}, new int[]{5}, new int[]{com.dorritor.ja.catalogue.R.layout.layout_iq_icon_with_badge});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(com.dorritor.ja.catalogue.R.id.search_icon, 6);
        viewIdMap.put(com.dorritor.ja.catalogue.R.id.search_hint, 7);
    }

    public SearchBarBinding3(View rootView, androidx.databinding.DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, includedLayouts, viewIdMap));
    }

    private SearchBarBinding3(View rootView, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView, (ImageView) bindings[2], (ItemBinding) bindings[5], (ImageView) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[1], (Toolbar) bindings[0]);
        this.dirtyFlags = -1;
        TextView searchHint = (TextView) bindings[7];
        ImageView searchIcon = (ImageView) bindings[6];
        this.leftImage.setTag((Object) null);
        ItemBinding itemBinding = this.item;
        if (itemBinding != null) {
            // Links the included binding to this one, so its rebind requests go through this
            // binding. This is skipped when the include produced no binding.
            setContainedBinding(itemBinding);
        }
        this.rightImage.setTag((Object) null);
        this.leftContainer.setTag((Object) null);
        this.rightContainer.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        rootView.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        // Adapter ids and their views: 1 right container, 2 left image, 3 right image, 4 the
        // included layout's root. Each id matches a branch in onItemClick.
        this.searchIconClick = new ClickAdapter(this, 1);
        this.searchClick = new ClickAdapter(this, 3);
        this.clearClick = new ClickAdapter(this, 4);
        this.backClick = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending when the included binding has unapplied changes, because
        // executeBindings runs that binding at its end.
        if (this.item.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // The included binding is invalidated as well, so a full refresh reaches its views too.
        this.item.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object localFieldId, int state) {
        // Only field 0, the included binding, is handled; every other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        return onSortBindingChange((ItemBinding) localFieldId, state);
    }

    private boolean onSortBindingChange(ItemBinding localFieldId, int state) {
        // Only state 0 counts as a change and sets bit 1. Returning true tells ViewDataBinding to
        // request a rebind.
        if (state == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // app.binding.ProductListBaseBinding
    public void setSortViewModel(GlobalNavViewModel sortViewModel2) {
        this.viewModel = sortViewModel2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean visible;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GlobalNavViewModel sortViewModel2 = this.viewModel;
        // Mask 6 means the view model changed or a full refresh is running. For example, after
        // only setSortViewModel the flags are 2: the listeners stay as they were, but the
        // visibility and the included item are updated.
        long j = dirtyFlags2 & 6;
        if (j != 0) {
            boolean visible2 = false;
            if (sortViewModel2 != null) {
                // A null view model leaves the left image hidden; otherwise the search bar feature
                // flag decides.
                visible2 = sortViewModel2.getFeatureFlagsConfiguration().isSearchBarEnabled();
            }
            visible = visible2;
        } else {
            visible = false;
        }
        if ((dirtyFlags2 & 4) != 0) {
            this.leftImage.setOnClickListener(this.backClick);
            this.item.getRoot().setOnClickListener(this.clearClick);
            this.rightImage.setOnClickListener(this.searchClick);
            this.rightContainer.setOnClickListener(this.searchIconClick);
        }
        if (j != 0) {
            ViewExtensionsKt.animateVisibility(this.leftImage, visible, null, null);
            // The included binding receives the same view model, even when it is null.
            this.item.setItem(sortViewModel2);
        }
        // Runs the included binding's pending bindings within this same pass, after this binding's
        // own.
        executeBindingsOn(this.item);
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int index) {
        GlobalNavViewModel globalNavViewModel;
        // Each branch emits the same SingletonHolder.instance, and does nothing while the view
        // model is null: 1 goes to the bottom-sheet stream, 2 to account, 3 to cart and 4 to
        // search.
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    if (index == 4 && (globalNavViewModel = this.viewModel) != null) {
                        globalNavViewModel.getSearchOpened().emit(SingletonHolder.instance);
                    }
                    return;
                }
                GlobalNavViewModel globalNavViewModel2 = this.viewModel;
                if (globalNavViewModel2 != null) {
                    globalNavViewModel2.getCartOpened().emit(SingletonHolder.instance);
                }
            } else {
                GlobalNavViewModel globalNavViewModel3 = this.viewModel;
                if (globalNavViewModel3 != null) {
                    globalNavViewModel3.getAccountOpened().emit(SingletonHolder.instance);
                }
            }
        } else {
            GlobalNavViewModel globalNavViewModel4 = this.viewModel;
            if (globalNavViewModel4 != null) {
                globalNavViewModel4.getBottomSheetOpened().emit(SingletonHolder.instance);
            }
        }
    }
}
