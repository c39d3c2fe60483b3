/*
 * Binds one account settings row: a label TextView shows the AccountSetting's label and sends
 * clicks to the SettingsViewModel, and two other views show or hide according to two Boolean
 * flags. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the bits, clears them and updates only the views whose bits
 * are set. Bit 16 is set only by invalidateAll and forces every view update, including attaching
 * the click listener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import account.settings.AccountSetting;
import account.settings.SettingsViewModel;
import app.catalogue.binding.ClickAdapter;

public final class AccountMenuBinding extends SectionBinding implements ClickAdapter.ClickListener {

    /**
     * Bits for pending changes: 1 action model, 2 flagA, 4 flagB, 8 detail model, 16 full rebind.
     * It starts with every bit set until the constructor's invalidateAll replaces it with 16.
     */
    public long dirtyFlags = -1L;

    public final ClickAdapter clickListener;

    public AccountMenuBinding(View root, DataBindingComponent component) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 is the label, and 2 and
        // 3 are the two flag-driven views, which the private constructor hands to the superclass.
        this(root, component, mapBindings(component, root, 4, null, null));
    }

    private AccountMenuBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(
            component,
            root,
            (View) bindings[2],
            (TextView) bindings[1],
            (View) bindings[3]
        );
        // Clears the tags that mapBindings used to find the views, then stores this binding on the
        // root view.
        this.firstView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        this.thirdView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The adapter wraps this binding as its ClickListener; it is attached to the label only
        // during a full rebind.
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {
        // Copies both fields to locals so the check and the use see the same objects. With no
        // detail model the click does nothing, while a null action model is still passed to
        // onNext.
        SettingsViewModel detailModel = this.detailModel;
        AccountSetting actionModel = this.actionModel;

        if (detailModel != null) {
            detailModel.getOpenSettingEvent().onNext(actionModel);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        return false;
    }

    @Override
    public final void setActionModel(AccountSetting ActionModel) {
        this.actionModel = ActionModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setFlagA(Boolean FlagA) {
        this.flagA = FlagA;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(127);
        requestRebind();
    }

    @Override
    public final void setFlagB(Boolean FlagB) {
        this.flagB = FlagB;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(135);
        requestRebind();
    }

    @Override
    public final void setDetailModel(SettingsViewModel DetailModel) {
        this.detailModel = DetailModel;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean flagA = this.flagA;
        java.lang.Boolean flagB = this.flagB;
        AccountSetting actionModel = this.actionModel;

        int actionModelLabel = 0;
        boolean flagB_1 = false;
        boolean flagA_1 = false;

        // Each mask combines a variable's bit with 16: 0x11 action model, 0x12 flagA, 0x14 flagB.
        // Example: after only setFlagA, dirtyFlags is 2, so 2 & 0x12 animates firstView while 2 &
        // 0x11 is 0 and the label text stays as is. Bit 8 matches no mask because the detail model
        // is read only on click.
        if ((dirtyFlags & 0x11L) != 0) {
            if (actionModel != null) {
                actionModelLabel = actionModel.getLabel();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag hides its view.
            flagA_1 = ViewDataBinding.safeUnbox(flagA);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            flagB_1 = ViewDataBinding.safeUnbox(flagB);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            ViewExtensionsKt.animateVisibility(this.firstView, flagA_1, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.textView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.textView.setText(actionModelLabel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewExtensionsKt.animateVisibility(this.thirdView, flagB_1, null, null);
        }
    }
}
