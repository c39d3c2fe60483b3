/*
 * Binds an error message layout. The constructor maps five views, hands three text views to
 * InfoTextBinding, and the first executeBindings puts a click listener with id 1 on mSubtitle. A
 * click tells the ErrorViewModel to navigate by sending SingletonHolder.INSTANCE through
 * getNavigateEvent. It does nothing while no view model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.provider.ErrorViewModel;

import com.dorritor.ja.catalogue.R;

public final class MessageBinding extends InfoTextBinding implements ClickAdapter.ClickListener {

    /**
     * Views found by id rather than by binding tag: title, separator and message map to slots 2, 3
     * and 4. Slot 3 is mapped but not passed to the superclass.
     */
    public static final SparseIntArray viewIdMap;

    public final ClickAdapter clickListener;

    public long dirtyFlags = -1;

    public MessageBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private MessageBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(root, (TextView) objs[4], (TextView) objs[1], (TextView) objs[2], bindingComponent);

        ((ConstraintLayout) objs[0]).setTag(null);
        super.mSubtitle.setTag(null);

        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int i) {
        // The id argument is ignored because only one ClickAdapter exists. The view model is read
        // at click time, so setViewModel needs no rebind to be seen here.
        ErrorViewModel viewModel = mViewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.getNavigateEvent().c(app.settings.SingletonHolder.INSTANCE);
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(ErrorViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings; only 0x2, set by invalidateAll, wires the
            // listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The listener is a fixed object, so it is attached only when the invalidate-all bit is
        // set.
        if ((dirtyFlags & 0x2L) != 0) {
            super.mSubtitle.setOnClickListener(this.clickListener);
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(com.dorritor.ja.catalogue.R.id.separator, 3);
        viewIdMap.put(R.id.message, 4);
    }
}
