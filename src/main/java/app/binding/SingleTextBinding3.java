/*
 * Binds a title string to a layout whose root is itself a TextView. Bit 1 of dirtyFlags marks a
 * new title and bit 2 a full invalidation. executeBindings clears the flags and rewrites the text
 * when either bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class SingleTextBinding3 extends TitleTextBinding {
    public long dirtyFlags;

    public SingleTextBinding3(View view, androidx.databinding.DataBindingComponent f_2Var) {
        // The layout maps one view, the root TextView at index 0, which becomes titleView.
        super(f_2Var, view, (TextView) ViewDataBinding.mapBindings(f_2Var, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.binding.TitleTextBinding
    public final void setTitle(String str) {
        // The argument is stored as the title and applied to the view on the next pass.
        this.mTitle = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(148);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.mTitle;
        // Mask 3 covers both bits: setTitle("A") leaves the flags at 1 and the text becomes A,
        // while invalidateAll leaves 2 and rewrites the stored title.
        if ((j & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str);
        }
    }
}
