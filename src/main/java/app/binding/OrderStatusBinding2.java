/*
 * Binds a status panel to an AppStartViewModel. The root layout is shown or hidden with an
 * animation according to the model's observable loading flag, the button emits on
 * relatedKeywordState, and the label is set to GONE. Dirty bits are 1 when the loading flag
 * changes (raised by onFieldChange), 2 when setState is called and 4 for a full rebind. Each pass
 * that sees any of these bits re-registers the current ObservableBoolean as local field 0, so a
 * later change to it raises bit 1 and triggers another rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import app.orders.AppStartViewModel;
import app.settings.SingletonHolder;
import app.catalogue.binding.ClickAdapter;

public final class OrderStatusBinding2 extends StateButtonBinding implements ClickAdapter.ClickListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * The root layout is kept here because the superclass is given only the button and the label.
     */
    public final ConstraintLayout rootLayout;
    public final ClickAdapter clickListener;

    static {
        // The message text view in slot 3 has no expressions.
        sViewsWithIds.put(R.id.order_status_message_textview, 3);
    }

    public OrderStatusBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OrderStatusBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, ((Button) bindings[2]), ((TextView) bindings[1]));
        Button button = (Button) bindings[2];
        TextView label = (TextView) bindings[1];
        TextView messageView = (TextView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int i) {
        // The state is read at click time, and a null state drops the click. Otherwise the shared
        // SingletonHolder.instance is emitted.
        AppStartViewModel appStartViewModel = this.state;
        if (appStartViewModel == null) {
            return;
        }
        appStartViewModel.getRelatedKeywordState().emit(SingletonHolder.instance);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the loading flag) with fieldId 0 (a change to the whole object)
        // marks bit 1. Returning true lets the base class schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean loadingState = (ObservableBoolean) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setState(AppStartViewModel appStartViewModel) {
        this.state = appStartViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int labelVisibility;
        ObservableBoolean loadingState;
        boolean loading;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppStartViewModel appStartViewModel = this.state;
        int visibility = 0;
        // Mask 7 covers all three bits, so any change recomputes the loading state.
        long loadingFlags = flags & 7;
        if (loadingFlags != 0) {
            // Bit 2 or bit 4 sets the label's visibility to 8, which is View.GONE, so the label is
            // gone after setState or a full rebind.
            if ((flags & 6) != 0) {
                flags |= 8;
                visibility = 8;
            }
            if (appStartViewModel != null) {
                loadingState = appStartViewModel.getLoadingState();
                labelVisibility = visibility;
            } else {
                labelVisibility = visibility;
                loadingState = null;
            }
            // updateRegistration moves the observer to the current ObservableBoolean. A null state
            // or loading field leaves nothing observed in slot 0.
            updateRegistration(0, loadingState);
            // A missing state or loading field counts as not loading, which hides the root layout.
            loading = loadingState != null ? loadingState.get() : false;
        } else {
            labelVisibility = visibility;
            loadingState = null;
            loading = false;
        }
        if (loadingFlags != 0) {
            ViewExtensionsKt.animateVisibility(this.rootLayout, loading, null, null);
        }
        if ((flags & 4) != 0) {
            // The button listener is installed only on a full rebind, and it reads the state when
            // clicked.
            this.button.setOnClickListener(this.clickListener);
        }
        if ((flags & 6) != 0) {
            this.label.setVisibility(labelVisibility);
        }
    }
}
