/*
 * Binds a usage-limit row whose root is enabled while the featureEnabled flag of the
 * CardListViewModel in model is true. setModel sets bit 2, a change to the observed flag sets bit
 * 1, and invalidateAll sets bit 4. executeBindings re-reads and re-registers the flag for any of
 * these bits, but attaches the click listener only on a full rebind. A tap calls onClick, which
 * emits AnalyticsEvent.INSTANCE on the model's usage-limit stream.
 */
package app.databinding;

import throttle.DoubleClickGuard;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import callback.ClickHandler;
import app.events.Signal;
import app.events.AnalyticsEvent;
import payment.CardListViewModel;

public final class UsageLimitBinding extends SingleModelBinding implements ClickHandler.ClickCallback {
    public final ClickHandler clickCallback;
    public long dirtyFlags;
    public final ConstraintLayout root;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title view is found by id into slot 1 of the two-slot array; no field keeps it.
        sViewsWithIds.put(R.id.usageLimitCellTitle, 1);
    }

    public UsageLimitBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private UsageLimitBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is passed back to onClick, which does not read it.
        this.clickCallback = new ClickHandler(this, 1);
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
            // 4 is the full-rebind bit, and it is the only bit that attaches the click listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(View event, int clickEventId) {
        // With no model the tap is ignored. With a model it emits, unless
        // DoubleClickGuard.isDoubleClick() reports true.
        CardListViewModel cardListViewModel = this.model;
        boolean hasModel = cardListViewModel != null;
        if (hasModel) {
            if (!DoubleClickGuard.isDoubleClick()) {
                cardListViewModel.getUsageLimitEvent().onNext(AnalyticsEvent.INSTANCE);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the featureEnabled registration; only its whole-value change, fieldId 0,
        // sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean item = (ObservableBoolean) object;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // app.databinding.SingleModelBinding
    public final void setModel(CardListViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // requestRebind schedules executeBindings, where bit 2 re-reads featureEnabled from the
        // new model.
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean enabled = false;
        CardListViewModel cardListViewModel = this.model;
        // Mask 7 matches any of the three bits. For example, a new model with featureEnabled false
        // gives flags 2 and 2 & 7 = 2, so the flag is registered and read and the root is
        // disabled; 2 & 4 = 0, so the listener set earlier stays.
        if ((flags & 7) != 0) {
            ObservableBoolean observableBoolean = cardListViewModel != null ? cardListViewModel.featureEnabled : null;
            // Registering under local id 0 keeps onFieldChange in step; a null model or flag drops
            // the old listener.
            updateRegistration(0, observableBoolean);
            if (observableBoolean != null) {
                enabled = observableBoolean.get();
            }
        }
        if ((flags & 4) != 0) {
            // clickCallback never changes, so setting it on a full rebind is enough.
            this.root.setOnClickListener(this.clickCallback);
        }
        if ((flags & 7) != 0) {
            // A disabled root keeps its listener but does not report taps, so featureEnabled
            // decides whether onClick runs.
            this.root.setEnabled(enabled);
        }
    }
}
