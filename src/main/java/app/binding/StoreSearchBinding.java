/*
 * Binds the store-search screen. It wires six callback adapters to the title, subtitle, items
 * layout, list, pull-to-refresh and switch. It also pushes fixed values into the progress include,
 * the visibility of two layouts, the refresh layout, and the message and footer text. Nine
 * observed fields map to bits 1 through 256 of mDirtyFlags, and a full invalidate maps to 0x800.
 * executeBindings clears the flags under the lock, widens them with the derived bits 0x1000,
 * 0x4000 and 0x10000, then applies each update whose mask matches.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.catalogue.binding.CheckedChangeAdapter;
import app.catalogue.binding.ClickAdapter;
import app.catalogue.binding.RefreshAdapter;
import app.catalogue.binding.SelectAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StoreSearchBinding extends ScreenBaseBinding implements CheckedChangeAdapter.CheckedChangeListener, RefreshAdapter.RefreshListener, ClickAdapter.ClickListener, SelectAdapter.SelectListener {
    /**
     * Sized for 17 slots; only the progress-bar include in slot 11 is declared.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Item ids are 4 for checked change, 5 for refresh, 1 to 3 for clicks and 6 for selection.
     * Each adapter calls back into this class.
     */
    public final CheckedChangeAdapter mCallback4;
    public final RefreshAdapter mCallback5;
    public final ClickAdapter mCallback6;
    public final SelectAdapter mCallback7;
    public final ClickAdapter mCallback8;
    public final ClickAdapter mCallback9;
    /**
     * Starts with all bits set, so everything is pending until the constructor's invalidateAll
     * sets the value to 0x800.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included progress binding also counts as pending work.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(final View view, final int itemIdentifier) {
        // Do nothing.
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2048;
        }
        // The include is invalidated too, so one full rebind covers the whole screen.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, final Object object, int state) {
        // Fields 0 to 8 set bits 1 to 256; only state 0 marks a field dirty.
        switch (fieldId) {
            case 0: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                }
                return state == 0;
            }
            case 1: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2;
                    }
                }
                return state == 0;
            }
            case 2: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4;
                    }
                }
                return state == 0;
            }
            case 3: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8;
                    }
                }
                return state == 0;
            }
            case 4: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16;
                    }
                }
                return state == 0;
            }
            case 5: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 32;
                    }
                }
                return state == 0;
            }
            case 6: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 64;
                    }
                }
                return state == 0;
            }
            case 7: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 128;
                    }
                }
                return state == 0;
            }
            case 8: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 256;
                    }
                }
                return state == 0;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onToggle(final boolean isChecked) {
        // Do nothing.
    }

    @Override
    public final void onRefreshRequested() {
        // Do nothing.
    }

    @Override
    public final void onSelected(final int uSelIndex) {
        // Do nothing.
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xDDF combines the invalidate bits 0xC00 with the field bits 0x1DF, so a full invalidate
        // (0x800) runs every branch below.
        if ((0xDDFL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xC01L) != 0x0L) {
                // Registering a slot with null leaves no listener on that field.
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0xC02L) != 0x0L) {
                updateRegistration(1, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0xC04L) != 0x0L) {
                updateRegistration(2, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0xC08L) != 0x0L) {
                updateRegistration(3, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0xC40L) != 0x0L) {
                updateRegistration(6, (androidx.databinding.Observable) null);
            }
            // 0xD90 covers fields 4, 7 and 8 plus the invalidate bits. Slot 8 is re-registered
            // here, and the derived bits record which dependent slot to refresh.
            if ((dirtyFlags & 0xD90L) != 0x0L) {
                updateRegistration(8, (androidx.databinding.Observable) null);
                if ((dirtyFlags & 0xD80L) != 0x0L) {
                    // Example: a change in field 7 gives flags 0x80. Since 0x80 & 0xD80 is
                    // non-zero, 0x4000 is added and slot 7 is re-registered below.
                    dirtyFlags |= 0x4000L;
                }
                if ((dirtyFlags & 0xD10L) != 0x0L) {
                    // 0xD10 covers fields 4 and 8 and the invalidate bits; the derived bit 0x10000
                    // leads to slot 4 being re-registered.
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x10000L) != 0x0L) {
            updateRegistration(4, (androidx.databinding.Observable) null);
        }
        if ((dirtyFlags & 0x4000L) != 0x0L) {
            updateRegistration(7, (androidx.databinding.Observable) null);
        }
        // This is the same 0xD80 mask; when any of its bits is set, 0x1000 marks the footer text
        // for rebuilding.
        final long resultFlags = dirtyFlags & 0xD80L;
        if (resultFlags != 0L && resultFlags != 0L) {
            dirtyFlags |= 0x1000L;
        }
        final long enabledFlags = dirtyFlags & 0xD10L;
        String string;
        if ((dirtyFlags & 0x1000L) != 0x0L) {
            updateRegistration(7, (androidx.databinding.Observable) null);
            // The footer count is formatted with 0 using R.string.text_search_result_num.
            string = this.footerView.getResources()
                    .getString(R.string.text_search_result_num, Integer.valueOf(0));
        } else {
            string = null;
        }
        final long footerFlags = dirtyFlags & 0xD80L;
        // When none of the 0xD80 bits is set, the string is dropped and the footer is left
        // untouched below.
        if (footerFlags == 0L) {
            string = null;
        }
        if (enabledFlags != 0L) {
            // The progress include is switched off when field 4 or 8 changes, or on a full
            // invalidate.
            this.includedLayout.setEnabledFlag(Boolean.FALSE);
        }
        // The listeners are fixed adapters, so they are wired only on a full invalidate (0x800).
        if ((dirtyFlags & 0x800L) != 0x0L) {
            final TextView titleView = this.titleView;
            final View.OnClickListener onClickListener = this.mCallback8;
            titleView.setOnClickListener(onClickListener);
            this.subtitleView.setOnClickListener(this.mCallback9);
            this.itemsLayout.setOnClickListener(this.mCallback6);
            ViewExtensionsKt.setOnScrollListener(this.recyclerView, this.mCallback7);
            ViewExtensionsKt.setOnRefreshListener(this.refreshLayout, this.mCallback5);
            // The null third argument leaves the switch with no inverse-binding listener.
            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, this.mCallback4, null);
        }
        if ((dirtyFlags & 0xC01L) != 0x0L) {
            // The content and buttons layouts are animated to hidden when their field bits or an
            // invalidate come in.
            ViewExtensionsKt.animateVisibility(this.contentLayout, false, null, null);
        }
        if ((dirtyFlags & 0xC02L) != 0x0L) {
            ViewExtensionsKt.animateVisibility(this.buttonsLayout, false, null, null);
        }
        if ((dirtyFlags & 0xC40L) != 0x0L) {
            TextViewBindingAdapter.setText(this.messageView, null);
        }
        if ((dirtyFlags & 0xC08L) != 0x0L) {
            final SwipeRefreshLayout layout = this.refreshLayout;
            // A Kotlin null check on the receiver, which throws if the layout is null.
            Intrinsics.checkNotNullParameter(layout, "<this>");
            // Pull-to-refresh is disabled on a field 3 change or an invalidate; a field 2 change
            // below stops the spinner instead.
            layout.setEnabled(false);
        }
        if ((dirtyFlags & 0xC04L) != 0x0L) {
            final SwipeRefreshLayout layout = this.refreshLayout;
            Intrinsics.checkNotNullParameter(layout, "<this>");
            layout.setRefreshing(false);
        }
        if (footerFlags != 0L) {
            TextViewBindingAdapter.setText(this.footerView, string);
        }
        // The include runs last, after setEnabledFlag has been applied to it.
        executeBindingsOn(this.includedLayout);
    }

    public StoreSearchBinding(final View view, final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 17,
                StoreSearchBinding.sIncludes, StoreSearchBinding.sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private StoreSearchBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] a0) {
        // Slot 11 is the included progress binding and slot 0 the LinearLayout root. Slots 12 to
        // 16 come from sViewsWithIds and are only kept locally.
        super(dataBindingComponent, view, (FlagBindingBase) a0[11], (TextView) a0[4], (TextView) a0[7],
                (ConstraintLayout) a0[3], (ConstraintLayout) a0[1], (RecyclerView) a0[10],
                (ConstraintLayout) a0[5], (TextView) a0[6], (SwipeRefreshLayout) a0[9], (TextView) a0[2],
                (SwitchCompat) a0[8]);
        final View divider = (View) a0[14];
        final View dividerEmpty = (View) a0[12];
        final ImageView icon = (ImageView) a0[15];
        final TextView inventory = (TextView) a0[16];
        final TextView storeBarDescription = (TextView) a0[13];
        final ViewDataBinding binding = this.includedLayout;
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Tags on the bound views are cleared once the views have been located.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.contentLayout.setTag(null);
        this.itemsLayout.setTag(null);
        ((LinearLayout) a0[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.buttonsLayout.setTag(null);
        this.messageView.setTag(null);
        this.refreshLayout.setTag(null);
        this.footerView.setTag(null);
        this.enableSwitch.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The adapters are made before invalidateAll, so the first pass can attach them.
        this.mCallback4 = new CheckedChangeAdapter(this, 4);
        this.mCallback5 = new RefreshAdapter(this, 5);
        this.mCallback6 = new ClickAdapter(this, 1);
        this.mCallback7 = new SelectAdapter(this, 6);
        this.mCallback8 = new ClickAdapter(this, 2);
        this.mCallback9 = new ClickAdapter(this, 3);
        this.invalidateAll();

    }

    static {
        final String[] layouts = {"view_progressbar"};
        // The include sits inside slot 1 and fills slot 11.
        sIncludes.setIncludes(1, layouts, new int[]{11}, new int[]{R.layout.view_progressbar});
        sViewsWithIds = new SparseIntArray();
        StoreSearchBinding.sViewsWithIds.put(R.id.dividerEmpty, 12);
        StoreSearchBinding.sViewsWithIds.put(R.id.storeBarDescription, 13);
        StoreSearchBinding.sViewsWithIds.put(R.id.divider, 14);
        StoreSearchBinding.sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.icon, 15);
        StoreSearchBinding.sViewsWithIds.put(R.id.inventory, 16);
    }
}
