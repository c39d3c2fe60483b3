/*
 * Binds a title and a sub-list to an OnboardingViewModel, and shows the title only when the view
 * model holds more than one fashion taste. setItem stores the view model and marks bit 1,
 * invalidateAll marks bit 2, and executeBindings recounts whenever either bit is set. The taste
 * list is read but not observed, so a change inside the view model does not show until setItem or
 * invalidateAll runs again.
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

import app.model.size.OnboardingViewModel;

import java.util.List;

public final class FashionTasteBinding extends ListItemBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Puts the sub-list, found by id, in slot 2; slot 1 holds the tagged title.
        viewIds.put(R.id.fashionTasteSubList, 2);
    }

    public FashionTasteBinding(View v, DataBindingComponent componentParam) {
        this(componentParam, v, ViewDataBinding.mapBindings(componentParam, v, 3, null, viewIds));
    }

    private FashionTasteBinding(DataBindingComponent componentParam, View v, Object[] bindings) {
        super(v, ((TextView)bindings[1]), ((RecyclerView)bindings[2]), componentParam);
        this.titleView.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void setItem(OnboardingViewModel viewModel) {
        super.item = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(156);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        List tastes;
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OnboardingViewModel viewModel = super.item;
        boolean hasSeveral = false;
        // Mask 3 covers both the new-item bit and the full-rebind bit.
        if((dirty & 3L) != 0L) {
            if(viewModel == null) {
                tastes = null;
            }
            else {
                tastes = viewModel.getFashionTastes();
            }
            // A null view model or list counts as 0. Example: 2 tastes give a count of 2, so
            // hasSeveral is true and the title shows; 1 or 0 tastes hide it.
            int count = tastes == null ? 0 : tastes.size();
            if(count > 1) {
                hasSeveral = true;
            }
        }
        if((dirty & 3L) != 0L) {
            ViewExtensionsKt.animateVisibility(this.titleView, hasSeveral, null, null);
        }
    }
}
