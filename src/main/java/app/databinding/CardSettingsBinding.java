/*
 * Binds a settings screen whose linear layout includes four copies of one setting-cell layout,
 * each with its own SwitchRowBinding. A full rebind fills each cell with a fixed icon and title,
 * and gives three cells a ClickHandler. After that, only the first cell's enabled state changes,
 * following an ObservableBoolean from the PaymentOptionViewModel in item. Each executeBindings
 * ends by running the child bindings, and hasPendingBindings and invalidateAll also reach into the
 * children. Taps on the contact, question and withdrawal cells come back to onClick as ids 1, 2
 * and 3, each pushing a refresh event into a different view-model stream.
 */
package app.databinding;

import throttle.DoubleClickGuard;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.events.Signal;
import app.events.AnalyticsEvent;
import payment.PaymentOptionViewModel;

public final class CardSettingsBinding extends ItemBinding implements ClickHandler.ClickCallback {
    /**
     * Describes the included layouts for mapBindings, which has six slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final SwitchRowBinding contactCell;
    public final ClickHandler contactCallback;
    public long dirtyFlags;
    public final ClickHandler questionCallback;
    public final SwitchRowBinding questionCell;
    public final ClickHandler withdrawalCallback;
    public final SwitchRowBinding withdrawalCell;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        // The four includes sit inside the view in slot 1 and take slots 2 to 5. The constructor
        // reads them as the first cell, contact, question and withdrawal.
        includedLayouts.setIncludes(1, new String[]{"lib_payment_cell_card_setting", "lib_payment_cell_card_setting", "lib_payment_cell_card_setting", "lib_payment_cell_card_setting"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.lib_payment_cell_card_setting, R.layout.lib_payment_cell_card_setting, R.layout.lib_payment_cell_card_setting, R.layout.lib_payment_cell_card_setting});
    }

    public CardSettingsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private CardSettingsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (SwitchRowBinding) bindings[2]);
        this.dirtyFlags = -1L;
        // handler is the superclass field filled from slot 2. setContainedBinding makes a rebind
        // requested by a child go through this binding.
        ViewDataBinding binding = this.handler;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        SwitchRowBinding switchRowBinding = (SwitchRowBinding) bindings[3];
        this.contactCell = switchRowBinding;
        if (switchRowBinding != null) {
            setContainedBinding(switchRowBinding);
        }
        SwitchRowBinding switchRowBinding2 = (SwitchRowBinding) bindings[4];
        this.questionCell = switchRowBinding2;
        if (switchRowBinding2 != null) {
            setContainedBinding(switchRowBinding2);
        }
        SwitchRowBinding switchRowBinding3 = (SwitchRowBinding) bindings[5];
        this.withdrawalCell = switchRowBinding3;
        if (switchRowBinding3 != null) {
            setContainedBinding(switchRowBinding3);
        }
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding return it
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // Click ids 1 to 3 select the inquiry, how-to and withdrawal branches in onClick;
        // they must stay in step with that switch.
        this.questionCallback = new ClickHandler(this, 2);
        this.withdrawalCallback = new ClickHandler(this, 3);
        this.contactCallback = new ClickHandler(this, 1);
        // Marks a full rebind for this binding and its children.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock. The children are asked outside it, and any
            // child with pending work makes the screen pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.handler.hasPendingBindings() || this.contactCell.hasPendingBindings() || this.questionCell.hasPendingBindings() || this.withdrawalCell.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, and only it writes the cells' fixed content. Invalidating
            // each child makes the cells redo their own views too.
            this.dirtyFlags = 8L;
        }
        this.handler.invalidateAll();
        this.contactCell.invalidateAll();
        this.questionCell.invalidateAll();
        this.withdrawalCell.invalidateAll();
        requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(View event, int clickEventId) {
        switch (clickEventId) {
            case 1:
                // Each case does nothing when item is null. Otherwise it emits
                // RefreshPaymentOptionEvent.INSTANCE, unless DoubleClickGuard.isDoubleClick()
                // reports true, in which case the tap is dropped. Id 1, from the contact cell,
                // goes to getCardEvents.
                PaymentOptionViewModel paymentOptionViewModel = this.item;
                boolean hasItem = paymentOptionViewModel != null;
                if (hasItem) {
                    if (!DoubleClickGuard.isDoubleClick()) {
                        paymentOptionViewModel.getCardEvents().onNext(AnalyticsEvent.RefreshPaymentOptionEvent.INSTANCE);
                    }
                    return;
                }
                return;
            case 2:
                // Id 2, from the question cell, goes to getRemoveEvents.
                PaymentOptionViewModel paymentOptionViewModel2 = this.item;
                boolean hasItem2 = paymentOptionViewModel2 != null;
                if (hasItem2) {
                    if (!DoubleClickGuard.isDoubleClick()) {
                        paymentOptionViewModel2.getRemoveEvents().onNext(AnalyticsEvent.RefreshPaymentOptionEvent.INSTANCE);
                    }
                    return;
                }
                return;
            case 3:
                // Id 3, from the withdrawal cell, goes to getErrorEvents.
                PaymentOptionViewModel paymentOptionViewModel3 = this.item;
                boolean hasItem3 = paymentOptionViewModel3 != null;
                if (hasItem3) {
                    if (!DoubleClickGuard.isDoubleClick()) {
                        paymentOptionViewModel3.getErrorEvents().onNext(AnalyticsEvent.RefreshPaymentOptionEvent.INSTANCE);
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            SwitchRowBinding item = (SwitchRowBinding) object;
            switch (fieldId) {
                case 0:
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                default:
                    return false;
            }
        } else if (localFieldId != 1) {
            return false;
        } else {
            // Local id 1 is the getLoadingState2() flag registered in executeBindings. Its
            // whole-value change sets bit 2, which falls under mask 14.
            ObservableBoolean item2 = (ObservableBoolean) object;
            switch (fieldId) {
                case 0:
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    @Override // app.databinding.ItemBinding
    public final void setItem(PaymentOptionViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 4 falls under mask 14, so a new item re-reads and re-registers its flag.
            this.dirtyFlags |= 4;
        }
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
        PaymentOptionViewModel paymentOptionViewModel = this.item;
        // Mask 14 is the observed flag (2), item (4) or a full rebind (8). For example, setItem
        // alone gives flags 4 and 4 & 14 = 4, so the flag is read; 4 & 8 = 0, so icons and titles
        // are not rewritten.
        long enabledFlags = 14 & flags;
        boolean enabled = false;
        if (enabledFlags != 0) {
            ObservableBoolean observableBoolean = paymentOptionViewModel != null ? paymentOptionViewModel.getLoadingState2() : null;
            // Local id 1 links this flag to onFieldChange. A null value drops the previous
            // listener when item is null or replaced.
            updateRegistration(1, observableBoolean);
            if (observableBoolean != null) {
                // With no item or no flag, enabled stays false.
                enabled = observableBoolean.get();
            }
        }
        // Only the full-rebind bit sets icons, titles and click handlers; none of them depend on
        // item.
        if ((8 & flags) != 0) {
            this.handler.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.lib_payment_ic_phonelock));
            this.handler.setTitle(getRoot().getResources().getString(R.string.text_uqpay_use_device_authentication));
            this.handler.setActive();
            this.contactCell.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.lib_payment_ic_contact_default));
            // The contact, question and withdrawal cells get the callbacks whose ids onClick maps
            // to the three event streams. The first cell gets no click handler.
            this.contactCell.setClickHandler(this.contactCallback);
            this.contactCell.setTitle(getRoot().getResources().getString(R.string.text_uqpay_inquiry));
            this.questionCell.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.lib_payment_ic_question));
            this.questionCell.setClickHandler(this.questionCallback);
            this.questionCell.setTitle(getRoot().getResources().getString(R.string.text_uqpay_how_to_uqpay));
            this.withdrawalCell.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.lib_payment_ic_unchain_small_default));
            this.withdrawalCell.setClickHandler(this.withdrawalCallback);
            this.withdrawalCell.setHidden();
            this.withdrawalCell.setTitle(getRoot().getResources().getString(R.string.text_uqpay_withdrawal_uqpay));
        }
        if (enabledFlags != 0) {
            // The first cell's enabled state is the only value here that follows the view model.
            this.handler.setEnabled(enabled);
        }
        // Child variables are set before the children execute, so the children bind the new values
        // in this same pass.
        executeBindingsOn(this.handler);
        executeBindingsOn(this.contactCell);
        executeBindingsOn(this.questionCell);
        executeBindingsOn(this.withdrawalCell);
    }
}
