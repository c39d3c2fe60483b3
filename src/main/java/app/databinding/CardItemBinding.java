/*
 * Binds one saved-card row from three inputs: the CreditCard in payModel, the CardListViewModel in
 * statusModel and a loading flag. Each setter, and each change to an observed ObservableBoolean,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose mask overlaps them. Card fields drive the title, logo, expiry
 * label, number, identification text and selection arrow; the view model's deleting flag picks the
 * check drawables, its featureEnabled flag gates the row click, and loading sets elevation and the
 * divider. A tap goes through clickCallback to onClick, which hands payModel to selectAccount.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import java.util.Arrays;

import adapters.BindingAdapters;
import adapters.TextBindingUtils;
import app.domain.CreditCard;
import app.forms.CardBrand;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import payment.CardListViewModel;
import views.ViewVisibilityUtils;

public final class CardItemBinding extends PaymentStatusBinding implements ClickHandler.ClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final ClickHandler clickCallback;
    /**
     * Bit layout: 1 is the deleting observable, 2 the featureEnabled observable, 4 payModel, 8
     * statusModel, 16 loading and 32 a full rebind. The methods here touch it only inside
     * synchronized (this).
     */
    public long dirtyFlags;
    public final ConstraintLayout root;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The container view is found by id and stored in slot 8 of the nine-slot mapped array; no
        // field keeps it.
        sparseIntArray.put(com.dorritor.ja.catalogue.R.id.container, 8);
    }

    public CardItemBinding(View root, DataBindingComponent bindingComponent) {
        // Slot 0 of the mapped array is the root ConstraintLayout, and slots 1 to 7 are the child
        // views passed to the superclass.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CardItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (ImageView) bindings[7], (View) bindings[6]);
        // -1 marks every bit until invalidateAll narrows it to the full-rebind bit below.
        this.dirtyFlags = -1L;
        // Tags on the bound views are cleared once mapBindings has located them.
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.cardNameText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        this.cardStatusText.setTag(null);
        this.amountText.setTag(null);
        this.arrowImage.setTag(null);
        this.divider.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding return it
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // Click id 1 is passed back to onClick; this binding has only one clickable
        // target.
        this.clickCallback = new ClickHandler(this, 1);
        // Marks a full rebind so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true while any bit is set, including bits set by changes to the observed
            // flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is the full-rebind bit and every mask in executeBindings includes it, so all
            // views are refreshed. Assigning rather than OR-ing drops the narrower bits, which it
            // already covers.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(View event, int clickEventId) {
        // payModel may be null and is passed through as is; the tap does nothing only when
        // statusModel is null.
        CardListViewModel cardListViewModel = this.statusModel;
        CreditCard creditCard = this.payModel;
        boolean hasModel = cardListViewModel != null;
        if (hasModel) {
            cardListViewModel.selectAccount(creditCard);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the isDeleting() registration and 1 the featureEnabled one, matching the
        // updateRegistration calls in executeBindings. fieldId 0 is the whole-value change an
        // ObservableBoolean reports; any other id is ignored.
        if (localFieldId == 0) {
            ObservableBoolean item = (ObservableBoolean) object;
            switch (fieldId) {
                case 0:
                    synchronized (this) {
                        // Bit 1 falls under masks 43 and 41, so only the check drawables are
                        // redone.
                        this.dirtyFlags |= 1;
                    }
                    return true;
                default:
                    return false;
            }
        } else if (localFieldId != 1) {
            return false;
        } else {
            ObservableBoolean item2 = (ObservableBoolean) object;
            switch (fieldId) {
                case 0:
                    synchronized (this) {
                        // Bit 2 falls under masks 43 and 42, so only focus and the click listener
                        // are redone.
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    @Override // app.databinding.PaymentStatusBinding
    public final void setPayModel(CreditCard payModel) {
        this.payModel = payModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Observers of this binding hear that this variable changed, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override // app.databinding.PaymentStatusBinding
    public final void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // Bit 16 matches only mask 48, which covers elevation and the divider.
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(124);
        requestRebind();
    }

    @Override // app.databinding.PaymentStatusBinding
    public final void setStatusModel(CardListViewModel model) {
        this.statusModel = model;
        synchronized (this) {
            // Bit 8 matches masks 43, 42 and 41, so a new view model re-reads and re-registers
            // both observed flags while the card views keep their values.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during binding
            // leaves its bit for the next pass instead of losing it.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CreditCard creditCard = this.payModel;
        CardListViewModel cardListViewModel = this.statusModel;
        boolean isLoading = this.mLoading;
        // Mask 36 is payModel (4) or a full rebind (32). For example, if only setPayModel was
        // called, flags is 4 and 4 & 36 = 4, so card values are read; 4 & 43 and 4 & 48 are 0, so
        // the drawables, click state and elevation stay as they are.
        long cardFlags = flags & 36;
        boolean isExpired;
        String number;
        boolean isSelected;
        int imageRes;
        String displayName;
        int identificationColor;
        String identificationText;
        if (cardFlags != 0) {
            CardBrand cardBrand;
            Boolean active;
            if (creditCard != null) {
                isExpired = creditCard.isExpired(false);
                cardBrand = creditCard.getCardBrand();
                number = creditCard.getShortNumber();
                isSelected = creditCard.getSelected();
                active = creditCard.getActive();
            } else {
                isSelected = false;
                isExpired = false;
                active = null;
                cardBrand = null;
                number = null;
            }
            // safeUnbox turns a null active into false, so a card whose state is unknown shows the
            // red no-identification text.
            boolean isActive = ViewDataBinding.safeUnbox(active);
            if (cardFlags != 0) {
                long activeFlags;
                if (isActive) {
                    flags |= 512;
                    activeFlags = 32768;
                } else {
                    flags |= 256;
                    activeFlags = 16384;
                }
                flags |= activeFlags;
            }
            if (cardBrand != null) {
                imageRes = cardBrand.getImageRes();
                displayName = cardBrand.getDisplayName();
            } else {
                // With no brand, resource 0 leaves the logo with no image and the title null.
                imageRes = 0;
                displayName = null;
            }
            // Color and string both come from the amountText view's resources: teal with the
            // identification string when active, red with the no-identification string otherwise.
            if (isActive) {
                identificationColor = ViewDataBinding.getColorFromResource(this.amountText, R.color.lib_payment_secondary_teal);
                identificationText = this.amountText.getResources().getString(R.string.text_uqpay_identification);
            } else {
                identificationColor = ViewDataBinding.getColorFromResource(this.amountText, R.color.lib_payment_error_red);
                identificationText = this.amountText.getResources().getString(R.string.text_uqpay_no_identification);
            }
        } else {
            identificationText = null;
            imageRes = 0;
            displayName = null;
            identificationColor = 0;
            isSelected = false;
            isExpired = false;
            number = null;
        }
        Drawable checkIcon;
        Drawable checkBackground;
        boolean enabled;
        // Mask 43 covers both observed flags, statusModel and a full rebind. Inside it, 41 picks
        // the deleting-dependent drawables and 42 the featureEnabled-dependent click state.
        if ((flags & 43) != 0) {
            long deletingFlags = flags & 41;
            if (deletingFlags != 0) {
                ObservableBoolean observableBoolean = cardListViewModel != null ? cardListViewModel.isDeleting() : null;
                // Registering under local id 0 keeps onFieldChange in step. A null observable
                // removes the earlier listener, so a cleared view model no longer triggers
                // rebinds.
                updateRegistration(0, observableBoolean);
                // A missing model or flag counts as not deleting.
                boolean deleting = observableBoolean != null ? observableBoolean.get() : false;
                if (deletingFlags != 0) {
                    long drawableFlags;
                    if (deleting) {
                        flags |= 128;
                        drawableFlags = 2048;
                    } else {
                        flags |= 64;
                        drawableFlags = 1024;
                    }
                    flags |= drawableFlags;
                }
                // Deleting shows the privacy icon on a white oval; otherwise the teal check shows
                // on a teal oval. Both are loaded from the arrow image's context.
                checkBackground = AppCompatResources.getDrawable(this.arrowImage.getContext(), deleting ? R.drawable.lib_payment_background_white_oval : R.drawable.lib_payment_background_teal_oval);
                checkIcon = AppCompatResources.getDrawable(this.arrowImage.getContext(), deleting ? R.drawable.lib_payment_ic_privacy : R.drawable.lib_payment_ic_common_check_teal);
            } else {
                checkIcon = null;
                checkBackground = null;
            }
            if ((flags & 42) != 0) {
                ObservableBoolean observableBoolean2 = cardListViewModel != null ? cardListViewModel.featureEnabled : null;
                updateRegistration(1, observableBoolean2);
                // A missing model or flag leaves the row disabled.
                enabled = observableBoolean2 != null ? observableBoolean2.get() : false;
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
            checkIcon = null;
            checkBackground = null;
        }
        // Mask 48 is loading (16) or a full rebind (32).
        long loadingFlags = flags & 48;
        float dimension = 0.0f;
        if (loadingFlags != 0) {
            if (loadingFlags != 0) {
                flags |= isLoading ? 8192L : 4096L;
            }
            // While loading, elevation stays 0; otherwise it is the card list elevation dimension,
            // in pixels.
            if (!isLoading) {
                dimension = this.root.getResources().getDimension(R.dimen.lib_payment_card_list_elevation);
            }
        } else {
            dimension = 0.0f;
        }
        if ((flags & 36) != 0) {
            TextBindingUtils.setText(this.titleText, displayName);
            this.logoImage.setImageResource(imageRes);
            TextView labelView = this.cardNameText;
            // A null creditCard gives no expiry label, so the label text is left empty.
            Integer expiryLabel = creditCard != null ? creditCard.getExpiryLabel() : null;
            String expiryText = "";
            if (expiryLabel != null) {
                Context context = labelView.getContext();
                // The label resource is a format string filled with one argument, the expiry text.
                int labelRes = creditCard.getExpiryLabel();
                Object[] formatArgs = new Object[1];
                Integer expirationYear = creditCard.getExpirationYear();
                Integer expirationMonth;
                String expiry;
                // Both year and month must be present; otherwise the label is formatted with an
                // empty expiry. For example, month 3 and year 7 give "03/07". Wider values are not
                // cut, so year 2027 gives "03/2027".
                if (expirationYear != null && (expirationMonth = creditCard.getExpirationMonth()) != null) {
                    String month = String.format("%02d", Arrays.copyOf(new Object[]{expirationMonth}, 1));
                    String year = String.format("%02d", Arrays.copyOf(new Object[]{expirationYear}, 1));
                    expiry = month + "/" + year;
                } else {
                    expiry = "";
                }
                formatArgs[0] = expiry;
                expiryText = context.getString(labelRes, formatArgs);
            }
            labelView.setText(expiryText);
            // The label's visibility follows isExpired, so the same pass that writes the text
            // decides whether it shows.
            ViewVisibilityUtils.setVisible(this.cardNameText, isExpired, null, null);
            TextBindingUtils.setText(this.cardStatusText, number);
            TextBindingUtils.setText(this.amountText, identificationText);
            this.amountText.setTextColor(identificationColor);
            // The arrow's visibility follows the card's selected flag; its drawables are set
            // separately under mask 41.
            ViewVisibilityUtils.setVisible(this.arrowImage, isSelected, null, null);
        }
        if ((flags & 48) != 0) {
            // setElevation exists only from API 21, so older devices skip it.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.root.setElevation(dimension);
            }
            // The divider's visibility follows isLoading.
            ViewVisibilityUtils.setVisible(this.divider, isLoading, null, null);
        }
        if ((flags & 42) != 0) {
            // enabled drives focus and is also passed with the callback to
            // BindingAdapters.setOnClick.
            this.root.setFocusable(enabled);
            BindingAdapters.setOnClick(this.root, this.clickCallback, enabled);
        }
        if ((flags & 41) != 0) {
            // Background and icon are set together, so the oval and the icon come from the same
            // deleting value.
            this.arrowImage.setBackground(checkBackground);
            this.arrowImage.setImageDrawable(checkIcon);
        }
    }
}
