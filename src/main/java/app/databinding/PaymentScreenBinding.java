/*
 * Binds a payment-card view model to a screen made of a card, a brightness frame and three
 * included layouts (loading, QR view and lock). The model's cardElevated, isProcessing and
 * brightnessButtonHidden observables drive the elevations, the card's clickability and the frame's
 * visibility. The model itself is handed to the included bindings. executeBindings takes the dirty
 * bits from setViewModel, invalidateAll and onFieldChange under the lock, then flushes the
 * included bindings too. hasPendingBindings and invalidateAll likewise reach into all three. Card
 * and frame clicks return through ClickHandler to onClick, which forwards them to the model.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickHandler;
import app.paycard.PaymentCardViewModel;

public final class PaymentScreenBinding extends MainContentBinding implements ClickHandler.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ClickHandler mCallback18;
    public final ClickHandler mCallback19;
    /**
     * Bits: 1, 2 and 4 for the three included bindings, 8 cardElevated, 16 isProcessing, 32
     * brightnessButtonHidden, 128 model set and 512 full rebind. Higher bits record branch choices
     * inside executeBindings.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // Slot 1, the card, includes the loading, QR view and lock layouts, whose bindings land in
        // slots 3, 4 and 5.
        includedLayouts.setIncludes(1, new String[]{"lib_payment_loading", "lib_payment_qr_view", "lib_payment_lock"}, new int[]{3, 4, 5}, new int[]{R.layout.lib_payment_loading, R.layout.lib_payment_qr_view, R.layout.lib_payment_lock});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.brightness_mask, 6);
    }

    public PaymentScreenBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private PaymentScreenBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slot 2 is the brightness frame, 6 the brightness-mask image, 1 the card, 0 the root, and
        // 3 to 5 the included bindings.
        super(component, view, (FrameLayout) objArr[2], (ImageView) objArr[6], (CardView) objArr[1], (ConstraintLayout) objArr[0], (LoadingBaseBinding) objArr[3], (ProgressBaseBinding) objArr[5], (StatusBinding) objArr[4]);
        this.mDirtyFlags = -1L;
        this.frame.setTag(null);
        this.card.setTag(null);
        this.container.setTag(null);
        ViewDataBinding viewDataBinding = this.headerBinding;
        // Each included binding is attached as a child so its rebind requests go through this
        // binding; a null slot is skipped.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.footerBinding;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ViewDataBinding viewDataBinding3 = this.qrLayout;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        view.setTag(R.id.dataBinding, this);
        // Id 2 goes to the frame and id 1 to the card, as onClick expects.
        this.mCallback19 = new ClickHandler(this, 2);
        this.mCallback18 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen is pending when this binding has dirty bits or any of the three included
        // bindings reports pending work.
        return this.headerBinding.hasPendingBindings() || this.qrLayout.hasPendingBindings() || this.footerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        // Invalidating the includes as well makes the next pass rebuild the whole screen, not only
        // this binding's views.
        this.headerBinding.invalidateAll();
        this.qrLayout.invalidateAll();
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(View view, int i) {
        // Id 1 (card) asks the model to emit a payment event, and id 2 (frame) emits the current
        // brightnessEnabled value on brightnessToggleClicks. Without a model, or for any other id,
        // nothing happens.
        if (i != 1) {
            if (i != 2) {
                return;
            }
            PaymentCardViewModel model = this.viewModel;
            if (!(((model != null ? 1 : 0) & 1) != 0)) {
                return;
            }
            Boolean brightnessEnabled = model.brightnessEnabled.get();
            model.brightnessToggleClicks.emit(brightnessEnabled);
            return;
        }
        PaymentCardViewModel model2 = this.viewModel;
        if (!(((model2 != null ? 1 : 0) & 1) != 0)) {
            return;
        }
        model2.emitPaymentEvent();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // Local ids 0 to 2 are the included loading, lock and QR bindings, and ids 3 to 5 are the
        // cardElevated, isProcessing and brightnessButtonHidden observables. Each sets its own
        // bit, and only for a whole-object change.
        if (i2 != 0) {
            if (i2 == 1) {
                ProgressBaseBinding lockBinding = (ProgressBaseBinding) obj;
                if (i3 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            } else if (i2 != 2) {
                if (i2 == 3) {
                    ObservableBoolean elevatedField = (ObservableBoolean) obj;
                    if (i3 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                } else if (i2 == 4) {
                    ObservableBoolean clickableField = (ObservableBoolean) obj;
                    if (i3 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                } else if (i2 != 5) {
                    return false;
                } else {
                    ObservableBoolean hiddenField = (ObservableBoolean) obj;
                    if (i3 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    return true;
                }
            } else {
                StatusBinding qrViewBinding = (StatusBinding) obj;
                if (i3 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
        } else {
            LoadingBaseBinding loadingBinding = (LoadingBaseBinding) obj;
            if (i3 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final void invalidateHeader() {}

    @Override
    public final void invalidateFooter() {}

    @Override
    public final void setViewModel(PaymentCardViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            // Bit 128 is in every view-model mask (648, 656, 672 and 640), so a new model reruns
            // every step except attaching the frame listener.
            this.mDirtyFlags |= 128;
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
        PaymentCardViewModel model = this.viewModel;
        float f2 = 0.0f;
        float f;
        boolean z;
        int i;
        // Mask 696 is any of bits 8, 16, 32, 128 or 512, meaning at least one model-derived value
        // must be recomputed.
        if ((j & 696) != 0) {
            long j2 = j & 648;
            if (j2 != 0) {
                ObservableBoolean elevatedField = model != null ? model.cardElevated : null;
                updateRegistration(3, elevatedField);
                // Example: cardElevated true picks the high card and brightness elevations; false
                // or a missing model picks the low ones.
                boolean z3 = elevatedField != null ? elevatedField.get() : false;
                if (j2 != 0) {
                    if (z3) {
                        j = j | 2048 | 8192;
                    } else {
                        j = j | 1024 | 4096;
                    }
                }
                f = this.card.getResources().getDimension(z3 ? R.dimen.lib_payment_card_elevation_high : R.dimen.lib_payment_card_elevation_low);
                Resources resources = this.frame.getResources();
                f2 = z3 ? resources.getDimension(R.dimen.lib_payment_brightness_elevation_high) : resources.getDimension(R.dimen.lib_payment_brightness_elevation_low);
            } else {
                f = 0.0f;
            }
            if ((j & 656) != 0) {
                ObservableBoolean clickableField = model != null ? model.isProcessing() : null;
                updateRegistration(4, clickableField);
                // The card is clickable only while isProcessing reports true; a missing model or
                // field leaves it unclickable.
                z = clickableField != null ? clickableField.get() : false;
            } else {
                z = false;
            }
            long j3 = j & 672;
            if (j3 != 0) {
                ObservableBoolean hiddenField = model != null ? model.brightnessButtonHidden : null;
                updateRegistration(5, hiddenField);
                boolean z4 = hiddenField != null ? hiddenField.get() : false;
                if (j3 != 0) {
                    j = z4 ? j | 32768 : j | 16384;
                }
                // 8 and 0 are View.GONE and View.VISIBLE, so a hidden brightness button removes
                // the frame from the layout.
                i = z4 ? 8 : 0;
            } else {
                i = 0;
            }
        } else {
            f = 0.0f;
            z = false;
            i = 0;
        }
        // f2 stays 0 when the elevation step is skipped, but this block runs under the same mask,
        // so both values are fresh whenever they are applied. Below API 21 no elevation is set.
        if ((j & 648) != 0 && android.os.Build.VERSION.SDK_INT >= 21) {
            this.frame.setElevation(f2);
            this.card.setElevation(f);
        }
        // The frame listener is attached only on a full rebind; onClick looks the model up at
        // click time.
        if ((512 & j) != 0) {
            this.frame.setOnClickListener(this.mCallback19);
        }
        if ((j & 672) != 0) {
            this.frame.setVisibility(i);
        }
        if ((j & 656) != 0) {
            ViewBindingAdapter.setOnClick(this.card, this.mCallback18, z);
        }
        if ((j & 640) != 0) {
            // The same model goes to the header and footer states and to the QR binding's view
            // model.
            this.headerBinding.setState(model);
            this.footerBinding.setState(model);
            this.qrLayout.setViewModel(model);
        }
        // The included bindings are flushed last, in the same pass, so they show the model just
        // handed to them.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.qrLayout);
        executeBindingsOn(this.footerBinding);
    }
}
