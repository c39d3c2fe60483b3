/*
 * Binds a home section header whose title acts as a view-more button. The constructor maps four
 * views, clears their binding tags and creates a ClickAdapter that calls back into onItemClick.
 * The first full rebind attaches that adapter to the title. A title click then forwards the
 * navigation data held in cardView to the view model held in imageFirst.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.NavigationData;
import app.databinding.CardBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class HomeHeaderBinding extends CardBinding implements ClickAdapter.ClickListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickAdapter clickHandler;
    public long dirtyFlags;

    static {
        // The RecyclerView with id contentLayout is found by id and lands in slot 3; the other
        // slots come from binding tags.
        sViewsWithIds.put(R.id.contentLayout, 3);
    }

    public HomeHeaderBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private HomeHeaderBinding(View view, DataBindingComponent component, Object[] objArr) {
        super(view, (TextView) objArr[2], (TextView) objArr[1], (RecyclerView) objArr[3], component);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.title.setTag(null);
        ((TextView) this.divider).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created after the views are mapped and before invalidateAll, so the first
        // executeBindings can attach it to the title as its click listener.
        this.clickHandler = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int i) {
        HomeViewModel homeViewModel = (HomeViewModel) (Object) this.imageFirst;
        NavigationData navigationData = (NavigationData) (Object) this.cardView;
        boolean z = false;
        // No call is made while the view model is null; the navigation data is passed on without a
        // null check.
        if (homeViewModel != null) {
            z = true;
        }
        if (z) {
            homeViewModel.onViewMoreClicked(navigationData);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // invalidateAll sets bit 16, which masks 16, 20 and 24 all include. A full pass therefore
        // attaches the listener, passes false to animateVisibility for the title (safeUnbox of a
        // null Boolean gives false) and writes str into the divider text view.
        String str = (String) (Object) this.imageSecond;
        long j3 = j2 & 20;
        long j4 = j2 & 24;
        boolean z = j4 != 0 ? ViewDataBinding.safeUnbox((Boolean) null) : false;
        if ((j2 & 16) != 0) {
            this.title.setOnClickListener(this.clickHandler);
        }
        if (j4 != 0) {
            ViewExtensionsKt.animateVisibility(this.title, z, null, null);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText((TextView) this.divider, str);
        }
    }
}
