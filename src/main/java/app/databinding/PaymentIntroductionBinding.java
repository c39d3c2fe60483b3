/*
 * Binds an introduction screen with two buttons that route taps to a PaymentViewModel. Both
 * buttons use this class as their ClickHandler callback, with id 1 for the primary and id 2 for
 * the secondary button, and onClick branches on that id. setViewModel stores the model and sets
 * bit 1; invalidateAll sets bit 2, the only bit executeBindings acts on, and that is where the
 * listeners are attached. onClick reads the view model at tap time, so the model may be set after
 * the listeners are in place.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;

import app.domain.ProvisionState;
import callback.ClickHandler;
import app.events.AnalyticsEvent;
import guard.DoubleClickGuard;
import payment.PaymentViewModel;
import payment.SignalEmitter;
import payment.ViewModelErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import util.BooleanParser;

public final class PaymentIntroductionBinding extends ToolbarBaseBinding implements ClickHandler.ClickCallback {
    /**
     * Maps untagged view ids to slots 4, 5 and 6; slots 0 to 3 hold the tagged root, the inner
     * layout and the two buttons.
     */
    public static final SparseIntArray overlay3 = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ClickHandler secondaryClickListener;
    public final ClickHandler primaryClickListener;

    static {
        overlay3.put(R.id.payment_introduction, 4);
        overlay3.put(R.id.app_bar, 5);
        overlay3.put(R.id.toolbar, 6);
    }

    public PaymentIntroductionBinding(View view, DataBindingComponent bindingComponent) {
        // Seven slots in all: four tagged views and three found by id.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, overlay3));
    }

    private PaymentIntroductionBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 is the primary button, slot 3 the secondary button and slot 6 the toolbar.
        super(bindingComponent, view,
                (Button) bindings[2],
                (Button) bindings[3],
                (Toolbar) bindings[6]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[5];
        View view2 = (View) bindings[4];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.secondaryClickListener = new ClickHandler(this, 2);
        this.primaryClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(View view, int i) {
        // Any id other than 1 or 2 does nothing, and so does a tap with no view model set.
        if (i != 1) {
            if (i == 2) {
                PaymentViewModel paymentViewModel2 = this.viewModel;
                boolean z = paymentViewModel2 != null;
                if (z) {
                    paymentViewModel2.getClass();
                    // A tap is dropped when DoubleClickGuard.isDoubleClick() returns true.
                    if (!DoubleClickGuard.isDoubleClick()) {
                        paymentViewModel2.getCompleteEvents().onNext(AnalyticsEvent.INSTANCE);
                    }
                }
            }
        } else {
            PaymentViewModel paymentViewModel = this.viewModel;
            boolean z2 = paymentViewModel != null;
            if (z2) {
                paymentViewModel.getClass();
                if (!DoubleClickGuard.isDoubleClick()) {
                    // Requests that the provision state change to DISABLE and observes the result
                    // on the Android main thread, with ViewModelErrorHandler for errors and
                    // SignalEmitter for the success callback. The subscription is then passed with
                    // the view model's disposables to BooleanParser.addTo.
                    BooleanParser.addTo(SubscribersKt.subscribeBy(
                            paymentViewModel.getPaymentDataManager().updateProvisionState(ProvisionState.DISABLE).observeOn(AndroidSchedulers.mainThread()),
                            new ViewModelErrorHandler(paymentViewModel),
                            new SignalEmitter(paymentViewModel)), paymentViewModel.getDisposables());
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.databinding.ToolbarBaseBinding
    public final void setViewModel(PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 from setViewModel on its own changes no view, because the model is read only in
        // onClick.
        if ((j & 2L) != 0L) {
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
    }
}
