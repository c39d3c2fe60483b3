/*
 * Binds the welcome-coupon dialog: a terms checkbox, a login button and a skip button, all wired
 * once on a full invalidate. Each handler reads the current view model when it fires, so setting a
 * new model needs no rebind of the listeners. Login and skip each emit to a view-model event
 * stream and log an analytics event, and the checkbox toggles the model's dialogEnabled flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.catalogue.binding.CheckedChangeAdapter;
import app.catalogue.binding.ClickAdapter;
import app.settings.SingletonHolder;
import com.dorritor.ja.catalogue.R;
import home.CouponAnalyticsViewModel;

public final class WelcomeCouponBinding extends CheckoutBinding2 implements CheckedChangeAdapter.CheckedChangeListener, ClickAdapter.ClickListener {

    /**
     * Slots 4 to 10 come from ids; slots 0 to 3 are tagged views, with slot 0 the root.
     */
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    static {
        VIEW_ID_INDICES.put(R.id.scroll_view, 4);
        VIEW_ID_INDICES.put(com.dorritor.ja.catalogue.R.id.welcome_coupon_image, 5);
        VIEW_ID_INDICES.put(com.dorritor.ja.catalogue.R.id.title, 6);
        VIEW_ID_INDICES.put(com.dorritor.ja.catalogue.R.id.description, 7);
        VIEW_ID_INDICES.put(com.dorritor.ja.catalogue.R.id.spacer_view, 8);
        VIEW_ID_INDICES.put(com.dorritor.ja.catalogue.R.id.footer_view, 9);
        VIEW_ID_INDICES.put(com.dorritor.ja.catalogue.R.id.line, 10);
    }
    public final CheckedChangeAdapter onCheckedChange;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidate; only bit 2 triggers any view work.
     */
    public long dirtyFlags = -1L;
    public final ClickAdapter onLoginClick;
    public final ClickAdapter onSkipClick;

    public WelcomeCouponBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEW_ID_INDICES));
    }

    private WelcomeCouponBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (CheckBox) bindings[1], (ConstraintLayout) bindings[9], (Button) bindings[2], (NestedScrollView) bindings[4], (Button) bindings[3], (ConstraintLayout) bindings[0]);
        this.termsCheckBox.setTag(null);
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.footerLayout.setTag(null);
        // Registers this binding on the root so DataBindingUtil can find it from the view.
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        // The ids 2 and 3 given to the click adapters must match the cases in onItemClick. The
        // checked-change adapter's id is not read by onToggle.
        this.onCheckedChange = new CheckedChangeAdapter(this, 1);
        this.onSkipClick = new ClickAdapter(this, 3);
        this.onLoginClick = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override // app.catalogue.binding.CheckedChangeAdapter.CheckedChangeListener
    public final void onToggle(boolean checked) {
        CouponAnalyticsViewModel couponAnalyticsViewModel = this.viewModel;
        if (couponAnalyticsViewModel != null) {
            // The flag is inverted, so checking the box sets dialogEnabled to false and unchecking
            // sets it to true; nothing happens without a view model.
            couponAnalyticsViewModel.dialogEnabled.set(!checked);
        }
    }

    @Override // app.binding.CheckoutBinding2
    public final void setViewModel(CouponAnalyticsViewModel couponViewModel) {
        this.viewModel = couponViewModel;
        synchronized (this) {
            // Bit 1 is recorded, but executeBindings only acts on bit 2, so no views are touched;
            // the handlers pick up the new model when they fire.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate, and all three reference this binding
        // rather than the model.
        if ((2 & flags) != 0) {
            BindingAdapters.setCheckedChangeListener(this.termsCheckBox, this.onCheckedChange, null);
            this.submitButton.setOnClickListener(this.onLoginClick);
            this.cancelButton.setOnClickListener(this.onSkipClick);
        }
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int contentId) {
        // Id 2 (login) and id 3 (skip) each emit to their own stream and then log under the same
        // event name with different values. Other ids and a null model do nothing.
        if (contentId != 2) {
            if (contentId == 3) {
                CouponAnalyticsViewModel couponViewModel = this.viewModel;
                if (couponViewModel != null) {
                    // Skip emits the shared singleton to the pending-events stream before logging.
                    couponViewModel.getPendingEvents().emit(SingletonHolder.instance);
                    couponViewModel.logCouponEvent("click_welcome_coupon_dialog", "skip_for_now");
                }
            }
        } else {
            CouponAnalyticsViewModel couponViewModel = this.viewModel;
            if (couponViewModel != null) {
                // Login emits to the coupon-events stream instead of the pending-events stream.
                couponViewModel.getCouponEvents().emit(SingletonHolder.instance);
                couponViewModel.logCouponEvent("click_welcome_coupon_dialog", "login_for_your_coupon");
            }
        }
    }
}
