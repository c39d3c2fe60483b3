/*
 * Binds a message layout with an action button. mapBindings fills six slots; the root layout and
 * the button are used, while the ids for slots 2 to 5 are mapped but not kept. onItemClick reads
 * the current view model when it runs, so setViewModel only stores the model and requests a
 * rebind. On a full rebind, executeBindings attaches the click listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.catalogue.binding.ClickAdapter;
import app.provider.SharedEventViewModel;
import app.settings.SingletonHolder;

import com.dorritor.ja.catalogue.R;

public final class SheetMessageBinding extends ButtonBinding implements ClickAdapter.ClickListener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.shadow, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.sub_message, 5);
    }

    public final ClickAdapter mCallback;
    public long mDirtyFlags = -1L;

    public SheetMessageBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SheetMessageBinding(View root, DataBindingComponent bindingComponent, Object[] sheetMessageBindings) {
        super(bindingComponent, root, (Button) sheetMessageBindings[1]);
        this.actionButton.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) sheetMessageBindings[0];
        constraintLayout.setTag(null);
        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        // The adapter receives source id 1; onItemClick ignores the id.
        mCallback = new ClickAdapter(this, 1);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localField, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // Reading the field once into a local means the null check and the call use the same
        // reference.
        SharedEventViewModel viewModel = this.viewModel;
        final boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            // With no view model set, the click does nothing; otherwise SingletonHolder.INSTANCE
            // is passed to the events object's c method.
            viewModel.getEvents().c(SingletonHolder.INSTANCE);
        }
    }

    @Override
    public final void setViewModel(SharedEventViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Property id 156 is announced before the rebind request.
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // In this class bit 2 is set by invalidateAll. Bit 1 from setViewModel changes no view,
        // because the listener reads the model itself.
        if ((dirtyFlags & 2L) != 0) {
            this.actionButton.setOnClickListener(this.mCallback);
        }
    }
}
