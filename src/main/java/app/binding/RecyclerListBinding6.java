/*
 * Binds a RecyclerView's padding to a MessageListViewModel's loading flag: while loading, the list
 * gets m_spacing padding, otherwise no_space. setListModel and changes to the observed flag set
 * dirty bits, and executeBindings recomputes the padding whenever any bit is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MessageListViewModel;
import com.dorritor.ja.catalogue.R;

public final class RecyclerListBinding6 extends RecyclerBinding10 {
    /**
     * Bits: 1 loading flag, 2 list model, 4 full invalidation.
     */
    public long dirtyFlags;

    public RecyclerListBinding6(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout maps a single view, slot 0, which is the RecyclerView.
        super(bindingComponent, view, ((RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]));
        this.dirtyFlags = -1;
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object obj, int n1) {
        // Only slot 0, the loading flag, with fieldId 0 marks bit 1.
        boolean changed = false;
        if (n != 0) {
            return false;
        }
        androidx.databinding.ObservableBoolean observable = (androidx.databinding.ObservableBoolean) obj;
        if (n1 == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setListModel(MessageListViewModel listModel) {
        this.listModel = listModel;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(156);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localLong;
        synchronized(this) {
            localLong = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MessageListViewModel viewModel = this.listModel;
        // 7 covers all three bits, so any change recomputes the padding.
        long changedFlags = 7 & localLong;
        boolean loading = false;
        float padding = 0.0f;
        if (changedFlags != 0) {
            androidx.databinding.ObservableBoolean isLoading = null;

            if (viewModel != null) {
                isLoading = viewModel.isLoading();
            }

            // Moves the listener to the current model's flag; a null model unregisters it and
            // leaves loading false, giving no_space padding.
            updateRegistration(0, isLoading);

            if (isLoading != null) {
                loading = isLoading.get();
            }

            if (changedFlags != 0) {
                // Bits 16 and 8 only record the branch on the local copy.
                localLong |= loading ? 16 : 8;
            }

            // getDimension returns pixels; with loading true the m_spacing value is used.
            padding = recyclerView.getResources().getDimension(loading ? R.dimen.m_spacing : R.dimen.no_space);
        }

        if ((localLong & 7) != 0) {
            // ViewBindingAdapter.setPadding applies the value to all four sides.
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(recyclerView, padding);
        }
    }
}
