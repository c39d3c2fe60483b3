/*
 * Binds one payment-method row: the card-brand image, a right-hand status icon, a divider, and the
 * row's elevation and click behavior. Three setters (product, image, hidden) and two observables
 * of the card-list model (isDeleting and featureEnabled) each set a dirty bit. executeBindings
 * takes the bits under the lock and refreshes only the views they affect. A click travels through
 * ClickHandler to onClick, which asks the model to select the row's card. The constructor's
 * invalidateAll sets bit 32, which every mask in executeBindings includes, so the first pass fills
 * every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.forms.CardBrand;
import app.domain.DPayPaymentMethod;
import callback.ClickHandler;
import payment.CardListViewModel;
import adapters.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;

public final class PaymentMethodItemBinding extends IconPairBinding implements ClickHandler.ClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final ClickHandler mCallback63;
    /**
     * Bits: 1 isDeleting changed, 2 featureEnabled changed, 4 product set, 8 image set, 16 hidden
     * set, 32 full rebind. Bits 64 to 2048 are recorded inside executeBindings for the branch
     * taken.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container, 4);
        sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.brand, 5);
    }

    public PaymentMethodItemBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private PaymentMethodItemBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slots 1, 3 and 2 become the inherited left icon, right icon and divider; slots 4 and 5
        // are views with ids only.
        super(component, view, (ImageView) objArr[1], (ImageView) objArr[3], (View) objArr[2]);
        this.mDirtyFlags = -1L;
        this.leftIcon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.rightIcon.setTag(null);
        this.divider.setTag(null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        // Id 1 is passed back to onClick. This row has a single click target, so onClick
        // ignores the id.
        this.mCallback63 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(View view, int i) {
        CardListViewModel model = this.product;
        DPayPaymentMethod selectedCard = this.image;
        // The card passed on is whatever image holds at click time, with no null check on it; with
        // no product set, the click is dropped.
        if (!(model != null)) {
            return;
        }
        model.selectAccount(selectedCard);
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // Local id 0 is the isDeleting observable and 1 is featureEnabled, matching the slots used
        // in executeBindings. Each sets its own bit, and only for a whole-object change.
        if (i2 != 0) {
            if (i2 != 1) {
                return false;
            }
            ObservableBoolean clickableField = (ObservableBoolean) obj;
            if (i3 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        ObservableBoolean privacyField = (ObservableBoolean) obj;
        if (i3 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setImage(DPayPaymentMethod card) {
        this.image = card;
        synchronized (this) {
            // Bit 8 reruns only the brand-image and right-icon-visibility step.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void setHidden(boolean z) {
        this.hidden = z;
        synchronized (this) {
            // Bit 16 reruns only the elevation and divider step.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(124);
        requestRebind();
    }

    @Override
    public final void setProduct(CardListViewModel model) {
        this.product = model;
        synchronized (this) {
            // Bit 4 makes executeBindings re-read both observables from the new product and move
            // the listeners onto them.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CardListViewModel model = this.product;
        DPayPaymentMethod cardInfo = this.image;
        boolean z4 = this.hidden;
        Drawable drawable;
        Drawable drawable2;
        boolean z;
        if ((39 & j) != 0) {
            long j2 = j & 37;
            if (j2 != 0) {
                // isDeleting chooses the right icon's look: true gives the white oval with the
                // privacy icon, while false or a missing model gives the teal oval with the teal
                // check.
                ObservableBoolean privacyField = model != null ? model.isDeleting() : null;
                updateRegistration(0, privacyField);
                boolean z3 = privacyField != null ? privacyField.get() : false;
                if (j2 != 0) {
                    if (z3) {
                        j = j | 128 | 512;
                    } else {
                        j = j | 64 | 256;
                    }
                }
                drawable = AppCompatResources.getDrawable(this.rightIcon.getContext(),
                        z3 ? com.dorritor.ja.catalogue.R.drawable.lib_payment_background_white_oval
                        : com.dorritor.ja.catalogue.R.drawable.lib_payment_background_teal_oval);
                drawable2 = AppCompatResources.getDrawable(this.rightIcon.getContext(),
                        z3 ? com.dorritor.ja.catalogue.R.drawable.lib_payment_ic_privacy
                        : com.dorritor.ja.catalogue.R.drawable.lib_payment_ic_common_check_teal);
            } else {
                drawable = null;
                drawable2 = null;
            }
            if ((j & 38) != 0) {
                // featureEnabled decides whether the row is focusable and clickable; a missing
                // model or field gives false.
                ObservableBoolean clickableField = model != null ? model.featureEnabled : null;
                updateRegistration(1, clickableField);
                z = clickableField != null ? clickableField.get() : false;
            } else {
                z = false;
            }
        } else {
            drawable = null;
            drawable2 = null;
            z = false;
        }
        boolean z5;
        int imageRes;
        if ((40 & j) != 0) {
            CardBrand brand;
            // The right icon's visibility follows the card's selected flag, and the left image
            // comes from its brand. With no card or no brand, the resource id is 0 and setVisible
            // gets false.
            if (cardInfo != null) {
                z5 = cardInfo.getSelected();
                brand = cardInfo.getCardBrand();
            } else {
                brand = null;
                z5 = false;
            }
            imageRes = brand != null ? brand.getImageRes() : 0;
        } else {
            imageRes = 0;
            z5 = false;
        }
        long j3 = j & 48;
        float f = 0.0f;
        if (j3 != 0) {
            if (j3 != 0) {
                // Example: hidden true leaves the elevation at 0 and passes true to setVisible for
                // the divider. Hidden false takes the elevation from the card-list dimension and
                // passes false.
                j |= z4 ? 2048L : 1024L;
            }
            if (!z4) {
                f = this.mboundView0.getResources().getDimension(com.dorritor.ja.catalogue.R.dimen.lib_payment_card_list_elevation);
            }
        }
        if ((j & 40) != 0) {
            this.leftIcon.setImageResource(imageRes);
            BindingAdapters.setVisible(this.rightIcon, z5, null, null);
        }
        if ((j & 48) != 0) {
            // Elevation is applied only on API 21 or later; older devices still get the divider
            // update.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.mboundView0.setElevation(f);
            }
            BindingAdapters.setVisible(this.divider, z4, null, null);
        }
        if ((38 & j) != 0) {
            this.mboundView0.setFocusable(z);
            // setOnClick installs the handler and sets clickable from the same flag, so with the
            // flag false the row is neither focusable nor clickable.
            ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback63, z);
        }
        if ((j & 37) != 0) {
            this.rightIcon.setBackground(drawable);
            this.rightIcon.setImageDrawable(drawable2);
        }
    }
}
