/*
 * Binds one account-settings row to an AccountSetting item, a SettingsViewModel and two Boolean
 * flags. The row has a divider, title, subtitle, root and badge. Each setter stores its value in
 * the superclass, sets its own bit in dirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose inputs changed. The title shows the view
 * model's user email and follows edits to that observable field, because executeBindings registers
 * the field and onFieldChange marks bit 1. A click on the root sends the current item to the view
 * model's open-setting event.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import app.catalogue.binding.ClickAdapter;
import account.settings.AccountSetting;
import account.settings.SettingsViewModel;

public final class AccountMenuBinding3 extends ToggleBinding implements ClickAdapter.ClickListener {

    /**
     * Bits are 1 for the email field, 2 for the item, 4 for selected, 8 for enabled, 16 for the
     * view model and 32 for a full rebind. Every view update also tests bit 32, so a full rebind
     * refreshes all views. The flags are read and written only under this object's monitor.
     */
    public long dirtyFlags = -1L;
    public final ClickAdapter clickListener;

    public AccountMenuBinding3(View v, DataBindingComponent componentParam) {
        // mapBindings fills five slots from the tagged views, and the private constructor hands
        // them to the superclass by index.
        this(componentParam, v, ViewDataBinding.mapBindings(componentParam, v, 5, null, null));
    }

    private AccountMenuBinding3(DataBindingComponent componentParam, View v, Object[] bindings) {
        super(componentParam, v, ((View)bindings[3]), ((TextView)bindings[2]), ((TextView)bindings[1]), ((ConstraintLayout)bindings[0]), ((View)bindings[4]));
        this.divider.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.root.setTag(null);
        this.badge.setTag(null);
        // Registers this binding on the root view so it can be found again from that view.
        v.setTag(R.id.dataBinding, this);
        // Source id 1 comes back to onItemClick; this row has only one clickable source.
        this.clickListener = new ClickAdapter(this, 1);
        // Replaces the initial -1 with the full-rebind bit and schedules the first
        // executeBindings.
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
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public void onItemClick(View v, int sourceId) {
        AccountSetting setting = super.item;
        SettingsViewModel viewModel = super.viewModel;
        if((viewModel != null ? 1 : 0) != 0) {
            // Sends the item as it is when the row is clicked, not as it was at the last bind.
            viewModel.getOpenSettingEvent().onNext(setting);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        // Only the email field is registered, at local id 0, so any other id leaves the flags
        // unchanged.
        if(localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableField emailField = (androidx.databinding.ObservableField)observable;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setItem(AccountSetting setting) {
        super.item = setting;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        // Notifies observers of this variable's property id, then schedules executeBindings.
        this.notifyPropertyChanged(74);
        this.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        super.selectedFlag = selected;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(127);
        this.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        super.enabledFlag = enabled;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(135);
        this.requestRebind();
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(156);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        String email;
        long dirty;
        // The flags are taken and cleared in one locked step, so a setter that runs during binding
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountSetting setting = super.item;
        Boolean selectedFlag = super.selectedFlag;
        Boolean enabledFlag = super.enabledFlag;
        SettingsViewModel viewModel = super.viewModel;
        boolean emailShown = false;
        // With no item the label resource is 0.
        int labelRes = (dirty & 34L) != 0L && setting != null ? setting.getLabel() : 0;
        // safeUnbox turns a null flag into false, so a missing flag hides the divider.
        boolean dividerShown = (dirty & 36L) == 0L ? false : ViewDataBinding.safeUnbox(selectedFlag);
        boolean badgeShown = (dirty & 40L) == 0L ? false : ViewDataBinding.safeUnbox(enabledFlag);
        if((dirty & 0x31L) != 0L) {
            androidx.databinding.ObservableField emailField;
            if(viewModel != null) {
                emailField = viewModel.getUserEmail();
            }
            else {
                emailField = null;
            }
            // Moves the local-id-0 listener to the current email field, or drops it when there is
            // none, so later edits to the field reach onFieldChange.
            this.updateRegistration(0, emailField);
            if(emailField != null) {
                email = (String)emailField.get();
            }
            else {
                email = null;
            }
            if(email != null) {
                emailShown = email.isEmpty();
            }
            // Inverts the emptiness test: a non-empty address shows the title and an empty one
            // hides it.
            emailShown ^= true;
        }
        else {
            email = null;
        }
        if((dirty & 36L) != 0L) {
            ViewExtensionsKt.animateVisibility(this.divider, dividerShown, null, null);
        }
        if((dirty & 0x31L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, email);
            ViewExtensionsKt.animateVisibility(this.titleView, emailShown, null, null);
        }
        if((dirty & 34L) != 0L) {
            this.subtitleView.setText(labelRes);
        }
        // The click listener is set only on a full rebind. It reads the item and view model at
        // click time, so later setters need not attach it again.
        if((dirty & 32L) != 0L) {
            this.root.setOnClickListener(this.clickListener);
        }
        if((dirty & 40L) != 0L) {
            ViewExtensionsKt.animateVisibility(this.badge, badgeShown, null, null);
        }
    }
}
