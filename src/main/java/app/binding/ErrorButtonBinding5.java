/*
 * Binds an error layout whose button cancels pending work on the bound item. The button's click
 * listener is attached on the first full rebind. After that the item can change through setItem
 * without touching any view, because onItemClick reads it only when the button is pressed. No
 * observable fields are registered, so onFieldChange always reports no change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import app.catalogue.binding.ClickAdapter;
import productlist.BaseProductListPresenter;
import app.viewmodel.ErrorAwareViewModel;

public final class ErrorButtonBinding5 extends SingleItemBinding implements ClickAdapter.ClickListener {

    /**
     * Maps the untagged errorText view to slot 2 of the array that mapBindings fills.
     */
    public static final SparseIntArray viewIds;

    /**
     * Bit 1 marks a new item and bit 2 a full rebind.
     */
    public long dirtyFlags = -1L;
    public final Button actionButton;
    public final ClickAdapter clickListener;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.errorText, 2);
    }

    public ErrorButtonBinding5(View v, DataBindingComponent componentParam) {
        // Fills three slots: the root at 0, the button at 1 and the error text at 2.
        this(componentParam, v, ViewDataBinding.mapBindings(componentParam, v, 3, null, viewIds));
    }

    private ErrorButtonBinding5(DataBindingComponent componentParam, View v, Object[] bindings) {
        super(componentParam, v);
        // the error text has no binding; it is only type-checked
        TextView errorText = (TextView)bindings[2];
        ((LinearLayout)bindings[0]).setTag(null);
        Button _example = (Button)bindings[1];
        this.actionButton = _example;
        _example.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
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
    public void onItemClick(View v, int sourceId) {
        ErrorAwareViewModel viewModel = super.item;
        // With no item the click does nothing.
        if((viewModel != null ? 1 : 0) != 0) {
            viewModel.cancelPending();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void setItem(BaseProductListPresenter viewModel) {
        super.item = viewModel;
        synchronized(this) {
            // Only bit 1 is set here, and executeBindings tests bit 2 alone, so a new item changes
            // no view.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(156);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Attaches the listener once on each full rebind.
        if((dirty & 2L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }
}
