/*
 * Binds a search suggestion row with a label, its container and a divider. setData and setFlag
 * store a suggestion and a flag and set bits 1 and 2. executeBindings shows the suggestion's title
 * and hides the divider while the flag is true.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.search2.SearchSuggestion;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class TitleBinding2 extends ToggleBinding2 {
    public final View divider;
    /**
     * Bits: 1 data, 2 flag, 4 full refresh set by invalidateAll.
     */
    public long dirtyFlags;

    public TitleBinding2(View rootView, androidx.databinding.DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, null));
    }

    private TitleBinding2(View rootView, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView, (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.labelView.setTag((Object) null);
        this.container.setTag((Object) null);
        // The divider is held by this class, not by ToggleBinding2.
        this.divider = (View) bindings[2];
        this.divider.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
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
            // Bit 4 is part of both masks (5 and 6), so a full refresh redoes both the title and
            // the divider.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object localFieldId, int state) {
        return false;
    }

    @Override // app.binding.ToggleBinding2
    public void setData(SearchSuggestion data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override // app.binding.ToggleBinding2
    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean visible;
        String title;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchSuggestion dataVal = this.data;
        Boolean flagVal = this.flag;
        // Mask 5 means the data changed or a full refresh is running. A null suggestion clears the
        // label by passing a null title.
        long j = dirtyFlags2 & 5;
        if (j != 0) {
            if (dataVal != null) {
                title = dataVal.getTitle();
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        long j2 = dirtyFlags2 & 6;
        if (j2 != 0) {
            // The divider shows when the flag is false or null: safeUnbox(null) gives false, and
            // negating it gives true.
            visible = !ViewDataBinding.safeUnbox(flagVal);
        } else {
            visible = false;
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.labelView, title);
        }
        if (j2 != 0) {
            ViewExtensionsKt.animateVisibility(this.divider, visible, null, null);
        }
    }
}
