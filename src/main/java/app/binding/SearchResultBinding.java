/*
 * Binds a search result section whose title view is shown or hidden from a favorite flag; the
 * list, heading and description views are only mapped and handed to the base class. setFavorite
 * stores the flag and sets bit 1, invalidateAll sets bit 2, and executeBindings updates the title
 * when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class SearchResultBinding extends ListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // These four ids fill slots 2 to 5 by id; slots 0 and 1, the root and the title, come from
        // binding tags.
        sViewsWithIds.put(R.id.result_heading, 2);
        sViewsWithIds.put(R.id.result_description, 3);
        sViewsWithIds.put(R.id.result_description_label, 4);
        sViewsWithIds.put(R.id.query_relaxation_content, 5);
    }

    public SearchResultBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private SearchResultBinding(View view, DataBindingComponent component, Object[] objArr) {
        super(component, view, (TextView) objArr[1], (RecyclerView) objArr[5], (TextView) objArr[3], (TextView) objArr[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.binding.ListBinding
    public final void setFavorite(Boolean bool) {
        // Stored before the bit is ORed under the lock, so a rebind that sees bit 1 also reads the
        // new value.
        this.mFavorite = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(131);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.mFavorite;
        // Mask 3 covers a favorite change or a full pass. A null favorite unboxes to false, so the
        // title gets false until setFavorite(true).
        if ((j & 3) != 0) {
            ViewExtensionsKt.animateVisibility(this.titleView, ViewDataBinding.safeUnbox(bool), null, null);
        }
    }
}
