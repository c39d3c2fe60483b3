/*
 * Renders one bank account row in a card list. The texts, brand icon and chevron visibility come
 * from the BankAccount, and the elevation and divider come from the selected flag. The chevron
 * style and the row's clickability come from two observable flags on CardListViewModel. Setters
 * and observable callbacks set bits in dirtyFlags, and executeBindings takes those bits and
 * touches only the views whose masks match. A tap hands the current account to the view model's
 * selectAccount.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import adapters.BindingAdapters;
import adapters.TextBindingUtils;
import app.domain.BankAccount;
import app.forms.CardBrand;
import callback.ClickHandler;
import payment.CardListViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import views.ViewVisibilityUtils;

public final class PaymentCardBinding2 extends CardItemBinding2 implements ClickHandler.ClickCallback {
    /**
     * Only the container is reached by id, at slot 6; slots 0 to 5 are the root and the tagged
     * views passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 isDeleting, 2 featureEnabled, 4 a new view model, 8 new card data, 16 a new selected
     * flag, 32 a full refresh.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ClickHandler mCallback43;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container, 6);
    }

    public PaymentCardBinding2(View view, DataBindingComponent bindingComponent) {
        // Seven slots are mapped, with no includes.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private PaymentCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2], (ImageView) bindings[5], (View) bindings[4]);
        LinearLayout container = (LinearLayout) bindings[6];
        this.titleText.setTag(null);
        this.brandIcon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.chevronIcon.setTag(null);
        this.divider.setTag(null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        // The id 1 comes back to onClick, which does not read it.
        this.mCallback43 = new ClickHandler(this, 1);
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
            // Bit 32 is part of every mask in executeBindings, so one full refresh redraws every
            // view.
            this.dirtyFlags = 32L;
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
        CardListViewModel cardListViewModel = this.mViewModel;
        BankAccount bankAccount = this.mCardData;
        boolean z3 = this.mSelected;
        Drawable contextDrawable;
        Drawable contextDrawable2;
        boolean safeUnbox;
        // The mask 39 is 32|4|2|1, so this block runs when the model or either of its flags
        // changed. Within it, mask 37 selects the chevron styling and mask 38 selects
        // clickability.
        if ((39 & j) != 0) {
            long j2 = j & 37;
            if (j2 != 0) {
                ObservableBoolean isDeleting = cardListViewModel != null ? cardListViewModel.isDeleting() : null;
                updateRegistration(0, isDeleting);
                boolean z;
                if (isDeleting != null) {
                    z = isDeleting.get();
                } else {
                    z = false;
                }
                if (j2 != 0) {
                    long j3;
                    long j4;
                    // Worked case: when isDeleting is true, the chevron gets the white oval
                    // background and the privacy icon. When it is false or no model is set, it
                    // gets the teal oval and the teal check.
                    if (z) {
                        j3 = j | 128;
                        j4 = 512;
                    } else {
                        j3 = j | 64;
                        j4 = 256;
                    }
                    j = j3 | j4;
                }
                // Both drawables are resolved against the chevron's context.
                contextDrawable = AppCompatResources.getDrawable(this.chevronIcon.getContext(), z ? com.dorritor.ja.catalogue.R.drawable.lib_payment_background_white_oval : com.dorritor.ja.catalogue.R.drawable.lib_payment_background_teal_oval);
                contextDrawable2 = AppCompatResources.getDrawable(this.chevronIcon.getContext(), z ? com.dorritor.ja.catalogue.R.drawable.lib_payment_ic_privacy : com.dorritor.ja.catalogue.R.drawable.lib_payment_ic_common_check_teal);
            } else {
                contextDrawable = null;
                contextDrawable2 = null;
            }
            if ((j & 38) != 0) {
                // featureEnabled is read as a field, not through a getter. A null model or null
                // flag makes the value false.
                ObservableBoolean featureEnabled = cardListViewModel != null ? cardListViewModel.featureEnabled : null;
                updateRegistration(1, featureEnabled);
                if (featureEnabled != null) {
                    safeUnbox = featureEnabled.get();
                } else {
                    safeUnbox = false;
                }
            } else {
                safeUnbox = false;
            }
        } else {
            contextDrawable = null;
            contextDrawable2 = null;
            safeUnbox = false;
        }
        String str3;
        boolean z2;
        String str;
        int i;
        // The mask 40 is 32|8. A null account yields null texts, a false chevron flag and image
        // resource 0, and an account with no brand also gives 0.
        if ((j & 40) != 0) {
            CardBrand cardBrand;
            if (bankAccount != null) {
                str3 = bankAccount.getBankCode2();
                z2 = bankAccount.getSelected();
                str = bankAccount.getAccountNumber();
                cardBrand = bankAccount.getCardBrand();
            } else {
                cardBrand = null;
                str3 = null;
                z2 = false;
                str = null;
            }
            i = cardBrand != null ? cardBrand.getImageRes() : 0;
        } else {
            i = 0;
            str3 = null;
            z2 = false;
            str = null;
        }
        // The mask 48 is 32|16. Unselected rows get the lib_payment_card_list_elevation dimension,
        // while selected rows keep 0.
        long j5 = j & 48;
        float elevation = 0.0F;
        if (j5 != 0) {
            if (j5 != 0) {
                j |= z3 ? 2048 : 1024;
            }
            if (!z3) {
                elevation = this.mboundView0.getResources().getDimension(com.dorritor.ja.catalogue.R.dimen.lib_payment_card_list_elevation);
            }
        }
        if ((40 & j) != 0) {
            TextBindingUtils.setText(this.titleText, str3);
            this.brandIcon.setImageResource(i);
            TextBindingUtils.setText(this.subtitleText, str);
            ViewVisibilityUtils.setVisible(this.chevronIcon, z2, null, null);
        }
        if ((48 & j) != 0) {
            // setElevation exists only from API 21, so older devices skip it and only the divider
            // changes.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.mboundView0.setElevation(elevation);
            }
            // The divider visibility follows the selected flag.
            ViewVisibilityUtils.setVisible(this.divider, z3, null, null);
        }
        if ((j & 38) != 0) {
            // featureEnabled sets whether the row can take focus, and it is passed with the click
            // handler to BindingAdapters.setOnClick.
            this.mboundView0.setFocusable(safeUnbox);
            BindingAdapters.setOnClick(this.mboundView0, this.mCallback43, safeUnbox);
        }
        if ((j & 37) != 0) {
            this.chevronIcon.setBackground(contextDrawable);
            this.chevronIcon.setImageDrawable(contextDrawable2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 (isDeleting) maps to bit 1 and slot 1 (featureEnabled) to bit 2. Only field id 0,
        // a whole-object change, counts; anything else returns false and schedules no rebind.
        boolean z;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            ObservableBoolean observableBoolean = (ObservableBoolean) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
                z = true;
            }
            return z;
        }
        ObservableBoolean observableBoolean2 = (ObservableBoolean) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
            z = true;
        }
        return z;
    }

    @Override // app.databinding.CardItemBinding2
    public final void setCardData(BankAccount bankAccount) {
        this.mCardData = bankAccount;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override // app.databinding.CardItemBinding2
    public final void setSelected(boolean z) {
        this.mSelected = z;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(124);
        requestRebind();
    }

    @Override // app.databinding.CardItemBinding2
    public final void setViewModel(CardListViewModel cardListViewModel) {
        // Bit 4 makes the branches masked by 37 and 38 re-register against the new model's
        // observables.
        this.mViewModel = cardListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(View view, int i) {
        CardListViewModel cardListViewModel = this.mViewModel;
        BankAccount bankAccount = this.mCardData;
        // The account is passed through as it is, null if no card data was set. Without a model
        // the tap is dropped.
        if (cardListViewModel != null) {
            cardListViewModel.selectAccount(bankAccount);
        }
    }
}
