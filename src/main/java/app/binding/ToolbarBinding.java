/*
 * Binds a toolbar header whose Toolbar, title, subtitle, count TextViews and icon ImageView come
 * from mapped slots 1 to 5. An expanded flag swaps visibility between the toolbar and the count
 * view, a SortOption supplies the texts and the image resource ids, and a NetworkViewModel
 * receives clicks. Each setter stores its value, sets a dirty bit, notifies a property id and
 * requests a rebind. executeBindings then applies only the groups whose bits are set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.network.NetworkViewModel;
import app.network.SortOption;
import app.settings.SingletonHolder;
import home.GlobalNavViewModel;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ToolbarBinding extends ProfileBinding implements ClickAdapter.ClickListener {

    /**
     * Bits: 0x1 expanded, 0x2 sort option, 0x8 filter option, 0x10 full rebind.
     */
    public long mDirtyFlags;
    /**
     * The ids 1 and 2 come back to onItemClick: 1 from the title view, 2 from the count view.
     */
    public final ClickAdapter mCallback1;
    public final ClickAdapter mCallback2;

    public ToolbarBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[1],
                (TextView) bindings[4],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.toolbar.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback1 = new ClickAdapter(this, 1);
        this.mCallback2 = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setContent(GlobalNavViewModel Content) {
    }

    @Override
    public final void setExpanded(Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void setSortOption(SortOption SortOption) {
        this.sortOption = SortOption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public final void setFilterOption(NetworkViewModel FilterOption) {
        // The filter option is read only when a click arrives, so its bit causes no view update in
        // executeBindings.
        this.filterOption = FilterOption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        Boolean expanded = this.expanded;
        SortOption sortOption = this.sortOption;
        // The mask 0x11 matches either a setExpanded call or a full rebind.
        long expandedDirtyFlags = dirtyFlags & 0x11L;
        int sortOption1ConfirmText = 0;
        boolean safeUnboxExpanded;
        boolean safeUnboxExpanded1;

        if (expandedDirtyFlags != 0) {
                // A null expanded value unboxes to false, which shows the toolbar and hides the
                // count view.
                safeUnboxExpanded = ViewDataBinding.safeUnbox(expanded);
                // !expanded
                safeUnboxExpanded1 = ViewDataBinding.safeUnbox(!safeUnboxExpanded);
        } else {
            safeUnboxExpanded = false;
            safeUnboxExpanded1 = false;
        }
        long sortOptionDirtyFlags = dirtyFlags & 0x12L;
        int sortOption1Image;
        int sortOption1Message;
        int sortOption1RejectText;
        // With a null sort option, or when its bit is clear, all four ids fall back to 0.
        if (sortOptionDirtyFlags != 0 && sortOption != null) {
                sortOption1RejectText = sortOption.getRejectText();
                sortOption1Image = sortOption.getImage();
                sortOption1ConfirmText = sortOption.getConfirmText();
                sortOption1Message = sortOption.getMessage();
        } else {
            sortOption1Message = 0;
            sortOption1Image = 0;
            sortOption1RejectText = 0;
        }
        if (expandedDirtyFlags != 0) {
            // Example: expanded true animates the toolbar out and the count view in; false does
            // the reverse.
            ViewExtensionsKt.animateVisibility(this.toolbar, safeUnboxExpanded1, null, null);
            ViewExtensionsKt.animateVisibility(this.countView, safeUnboxExpanded, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleView.setOnClickListener(mCallback1);
            this.countView.setOnClickListener(mCallback2);
        }
        if (sortOptionDirtyFlags != 0) {
            // These are resource ids: the title shows the confirm text, the subtitle the message,
            // and the count view the reject text.
            this.titleView.setText(sortOption1ConfirmText);
            this.iconView.setImageResource(sortOption1Image);
            this.subtitleView.setText(sortOption1Message);
            this.countView.setText(sortOption1RejectText);
        }
    }

    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        NetworkViewModel filterOption = this.filterOption;
        // Click id 1 (title) emits on the retry subject and id 2 (count) on the status subject.
        // Nothing happens if no filter option is set.
        switch(callbackArg_1) {
            case 1: {
                boolean filterOptionJavaLangObjectNull = (filterOption) != (null);
                if (filterOptionJavaLangObjectNull) {
                    filterOption.getRetrySubject().onNext(SingletonHolder.instance);
                }
                break;
            }
            case 2: {
                boolean filterOptionJavaLangObjectNull1 = (filterOption) != (null);
                if (filterOptionJavaLangObjectNull1) {
                    filterOption.getStatusSubject().onNext(SingletonHolder.instance);
                }
                break;
            }
        }
    }
}
