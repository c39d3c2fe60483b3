/*
 * Binds a single clickable TextView inside a coordinator layout and forwards its clicks to the
 * status view model's event stream. No observables are registered, so only invalidateAll and
 * setStatusData ever mark it dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;

import app.forms.CvvDescriptionViewModel;
import callback.ClickHandler;
import app.events.AnalyticsEvent;

public final class ClickableTextBinding extends PaymentStatusBinding2 implements ClickHandler.ClickCallback {
    /**
     * Bit 1 marks a new statusData and bit 2 a full refresh, and only bit 2 leads to any view
     * work.
     */
    public long dirtyFlags = -1L;
    public final TextView clickableText;
    public final ClickHandler mCallback7;

    public ClickableTextBinding(View view, DataBindingComponent bindingComponent) {
        super(view, bindingComponent);
        // There are two slots: 0 is the root and 1 is the text, with no includes or id-only views.
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.clickableText = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback7 = new ClickHandler(this, 1);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listener is attached only on a full refresh, and the bit 1 set by setStatusData
        // causes no view work here. onClick looks up statusData when the click happens, so a model
        // set later still receives clicks.
        if ((j & 2) != 0) {
            this.clickableText.setOnClickListener(this.mCallback7);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is ever registered, so there is no change to record.
        return false;
    }

    @Override // app.databinding.PaymentStatusBinding2
    public final void setStatusData(CvvDescriptionViewModel cvvDescriptionViewModel) {
        this.statusData = cvvDescriptionViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(View view, int i) {
        CvvDescriptionViewModel cvvDescriptionViewModel = this.statusData;
        // Clicks made before a model is set are dropped; otherwise AnalyticsEvent.INSTANCE is
        // emitted on getEvents.
        if (cvvDescriptionViewModel != null) {
            cvvDescriptionViewModel.getEvents().emit(AnalyticsEvent.INSTANCE);
        }
    }
}
