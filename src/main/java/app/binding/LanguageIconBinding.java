/*
 * Binds a ConstraintLayout holding two icon views but pushes no data into them; its only work is
 * the dirty-flag life cycle. The static map gives the kana icon slot 1 and the English icon slot
 * 2, and the root takes slot 0. invalidateAll sets bit 1, so hasPendingBindings reports true until
 * executeBindings clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class LanguageIconBinding extends EmptyBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.iconKana, 1);
        sViewsWithIds.put(R.id.iconEn, 2);
    }

    public LanguageIconBinding(View view, DataBindingComponent bindingComponent) {
        // Three slots cover the root plus the two icons that sViewsWithIds maps by id.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private LanguageIconBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view);
        ImageView iconEn = (ImageView) bindings[2];
        ImageView iconKana = (ImageView) bindings[1];
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        this.dirtyFlags = -1L;
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flags under the lock is all a pass needs to make
        // hasPendingBindings false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
