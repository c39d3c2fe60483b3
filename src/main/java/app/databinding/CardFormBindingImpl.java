/*
 * Binds a card registration form to a RegisterCardViewModel. The form has four text inputs with
 * their error layouts, a card brand icon, a register button and two navigation buttons. Changes to
 * the model's observable fields set bits in dirtyFlags, and executeBindings reads only the fields
 * whose bits are set and pushes them into the views. Typed text flows back through four
 * InverseBindingListeners into the same fields. Clicks and focus changes arrive through listener
 * objects that call onClick or onFocusChange with a small integer id; losing focus validates a
 * field, and the register click resets state and starts the registration request.
 */
package app.databinding;

import app.events.AnalyticsEvent;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorritor.ja.catalogue.R;

import callback.ClickHandler;
import callback.FocusListenerImpl;
import app.forms.CompletionHandler;
import forms.RegisterCardAction;
import app.forms.RegisterCardViewModel;
import app.forms.RegisterErrorHandler;
import functions.RxConsumerAdapter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import views.ViewVisibilityUtils;
import app.util.RxUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CardFormBindingImpl extends FormBinding implements ClickHandler.ClickCallback, FocusListenerImpl.OnFocusChangeHandler {

    /**
     * Maps layout view ids to slots 13 to 19 of the bindings array, for views found by id rather
     * than by binding tag; of these, only the toolbar slot, 14, is passed on to the superclass.
     */
    public static final SparseIntArray viewIds;

    /**
     * Runs from the text watcher on cardholderNameInput and copies the typed text into the model's
     * cardholderName field, doing nothing when the model or that field is null.
     */
    public final androidx.databinding.InverseBindingListener cardholderNameChanged;
    public final androidx.databinding.InverseBindingListener cardNumberChanged;
    public final androidx.databinding.InverseBindingListener expiryDateChanged;
    public final androidx.databinding.InverseBindingListener securityCodeChanged;
    /**
     * Bit set of pending work. Bits 0 to 10 mark the observable fields registered under the same
     * index in executeBindings, bit 11 (2048) marks a new model, and bit 12 (4096) marks a full
     * rebind. Every read and write is under the instance lock, since field changes can arrive from
     * other threads.
     */
    public long dirtyFlags;
    public final ImageButton navigateButton;
    /**
     * Each of these listeners calls back into this object with a fixed id, clicks into onClick and
     * focus changes into onFocusChange.
     */
    public final ClickHandler registerClickListener;
    public final FocusListenerImpl expiryDateFocusListener;
    public final FocusListenerImpl cardNumberFocusListener;
    public final ClickHandler navigateClickListener;
    public final FocusListenerImpl securityCodeFocusListener;
    public final FocusListenerImpl cardholderNameFocusListener;
    public final ClickHandler finishClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 13);
        sparseIntArray.put(R.id.toolbar, 14);
        sparseIntArray.put(R.id.form_credit_card_number_title, 15);
        sparseIntArray.put(R.id.form_expiry_date_title, 16);
        sparseIntArray.put(R.id.guidelineHalf, 17);
        sparseIntArray.put(R.id.form_security_code_title, 18);
        sparseIntArray.put(R.id.form_card_holder_title, 19);
    }

    /**
     * mapBindings walks the inflated view tree and fills a 20-slot array, with tagged views in
     * slots 0 to 12 and the ids from viewIds in slots 13 to 19.
     */
    public CardFormBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, viewIds));
    }

    private CardFormBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The views are passed to FormBinding in its parameter order, so each slot number has to
        // match both the layout's tag and the parameter it fills.
        super(bindingComponent, view, (ImageView) bindings[3], (TextInputEditText) bindings[11], (TextInputLayout) bindings[10], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (TextView) bindings[12], (TextInputEditText) bindings[8], (TextInputLayout) bindings[7], (ImageView) bindings[4], (Toolbar) bindings[14]);
        this.cardholderNameChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                RegisterCardViewModel viewModel;
                // The field's set notifies its listeners, which marks bit 16 through onFieldChange
                // index 4 and schedules a rebind; that rebind's setText finds the same text and
                // leaves the input alone.
                final String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardholderNameInput);
                androidx.databinding.ObservableField<String> cardholderName = null;
                boolean hasModel = true;
                viewModel = model;
                if ((viewModel != null ? hasModel : false)) {
                    cardholderName = viewModel.getCardholderName();
                    if ((cardholderName == null ? false : hasModel)) {
                        cardholderName.set(text);
                    }
                }
            }
        };
        // Same pattern for the card number input, writing to cardNumber, which is registered at
        // index 6, bit 64.
        this.cardNumberChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                RegisterCardViewModel viewModel;
                final String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberInput);
                androidx.databinding.ObservableField<String> cardNumber = null;
                boolean hasModel = true;
                viewModel = model;
                if ((viewModel != null ? hasModel : false)) {
                    cardNumber = viewModel.getCardNumber();
                    if ((cardNumber == null ? false : hasModel)) {
                        cardNumber.set(text);
                    }
                }
            }
        };
        // Same pattern for the expiry input, writing to expiryDate, which is registered at index
        // 5, bit 32.
        this.expiryDateChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                RegisterCardViewModel viewModel;
                final String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expiryInput);
                androidx.databinding.ObservableField<String> expiryDate = null;
                boolean hasModel = true;
                viewModel = model;
                if ((viewModel != null ? hasModel : false)) {
                    expiryDate = viewModel.getExpiryDate();
                    if ((expiryDate == null ? false : hasModel)) {
                        expiryDate.set(text);
                    }
                }
            }
        };
        // Same pattern for the security code input, writing to securityCode, which is registered
        // at index 9, bit 512.
        this.securityCodeChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                RegisterCardViewModel viewModel;
                final String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(securityCodeInput);
                androidx.databinding.ObservableField<String> securityCode = null;
                boolean hasModel = true;
                viewModel = model;
                if ((viewModel != null ? hasModel : false)) {
                    securityCode = viewModel.getSecurityCode();
                    if ((securityCode == null ? false : hasModel)) {
                        securityCode.set(text);
                    }
                }
            }
        };
        // Every bit is set until invalidateAll at the end of the constructor replaces the value
        // with the full-rebind bit alone.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings matched these views by.
        this.iconView.setTag(null);
        this.cardholderNameInput.setTag(null);
        this.firstInputLayout.setTag(null);
        this.cardNumberInput.setTag(null);
        this.secondInputLayout.setTag(null);
        this.expiryInput.setTag(null);
        this.thirdInputLayout.setTag(null);
        this.countText.setTag(null);
        this.securityCodeInput.setTag(null);
        this.fourthInputLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The navigate button is not among the views handed to FormBinding, so it is taken from
        // slot 9 and kept here.
        this.navigateButton = (ImageButton) bindings[9];
        this.navigateButton.setTag(null);
        this.endIcon.setTag(null);
        // Stores the binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        // The numbers passed here are the ids that onClick and onFocusChange
        // switch on. Each one must match a branch there.
        this.registerClickListener = new ClickHandler(this, 7);
        this.expiryDateFocusListener = new FocusListenerImpl(this, 3);
        this.cardNumberFocusListener = new FocusListenerImpl(this, 1);
        this.navigateClickListener = new ClickHandler(this, 5);
        this.securityCodeFocusListener = new FocusListenerImpl(this, 4);
        this.cardholderNameFocusListener = new FocusListenerImpl(this, 6);
        this.finishClickListener = new ClickHandler(this, 2);
        // Requests the first pass, which binds every value and attaches the listeners above.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once; a null model leaves every value below at its default.
        final RegisterCardViewModel viewModel = model;
        int maxCardNumberLengthRead;
        int registerButtonColor;
        int cardBrandImageResRead;
        String cardNumberError;
        String cardholderNameRead;
        String expiryDateRead;
        String cardNumberRead;
        String expiryDateError;
        String cardholderNameError;
        String securityCodeError;
        String securityCodeRead;
        boolean registerEnabledRead;
        // 0x1fff covers bits 0 to 12; when none of them is set, the else branch fills in defaults
        // and no view is touched.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            // Each mask joins one field's bit with the model bit 2048 and the full-rebind bit
            // 4096; 0x1801 is 4096 + 2048 + 1, the max-length field at index 0.
            if ((dirtyFlags & 0x1801L) != 0L) {
                final androidx.databinding.ObservableField maxCardNumberLength = viewModel != null ? viewModel.getMaxCardNumberLength() : null;
                // Registers under index 0 so a change to this field calls onFieldChange with index
                // 0; passing null drops any earlier registration at that index.
                updateRegistration(0, maxCardNumberLength);
                // safeUnbox turns a null Integer into 0, so a missing model or value yields a
                // length limit of 0.
                maxCardNumberLengthRead = ViewDataBinding.safeUnbox(maxCardNumberLength != null ? (Integer) maxCardNumberLength.get() : null);
            } else {
                maxCardNumberLengthRead = 0;
            }
            final long registerEnabledDirty = dirtyFlags & 0x1802L;
            if (registerEnabledDirty != 0L) {
                final androidx.databinding.ObservableBoolean registerEnabled = viewModel != null ? viewModel.getRegisterEnabled() : null;
                updateRegistration(1, registerEnabled);
                // A missing model or field counts as disabled.
                registerEnabledRead = registerEnabled != null ? registerEnabled.get() : false;
                if (registerEnabledDirty != 0L) {
                    dirtyFlags |= registerEnabledRead ? 65536L : 32768L;
                }
                // countText serves as the register button: it is dark when enabled and light gray
                // when not, with both colors resolved through countText's context.
                registerButtonColor = registerEnabledRead ? ViewDataBinding.getColorFromResource(this.countText, R.color.lib_payment_primary_black_900) : ViewDataBinding.getColorFromResource(this.countText, R.color.lib_payment_tertiary_gray_150);
            } else {
                registerButtonColor = 0;
                registerEnabledRead = false;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                final androidx.databinding.ObservableField cardBrandImageRes = viewModel != null ? viewModel.getCardBrandImageRes() : null;
                updateRegistration(2, cardBrandImageRes);
                cardBrandImageResRead = ViewDataBinding.safeUnbox(cardBrandImageRes != null ? (Integer) cardBrandImageRes.get() : null);
            } else {
                cardBrandImageResRead = 0;
            }
            final long cardNumberInvalidDirty = dirtyFlags & 0x1808L;
            if (cardNumberInvalidDirty != 0L) {
                final androidx.databinding.ObservableBoolean cardNumberInvalid = viewModel != null ? viewModel.getCardNumberInvalid() : null;
                updateRegistration(3, cardNumberInvalid);
                final boolean cardNumberInvalidRead = cardNumberInvalid != null ? cardNumberInvalid.get() : false;
                if (cardNumberInvalidDirty != 0L) {
                    dirtyFlags |= cardNumberInvalidRead ? 1048576L : 524288L;
                }
                // Valid input gives an empty string rather than null, which
                // TextInputLayout.setError treats as no error.
                cardNumberError = cardNumberInvalidRead ? this.secondInputLayout.getResources().getString(R.string.text_uqpay_error_input) : "";
            } else {
                cardNumberError = null;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                final androidx.databinding.ObservableField cardholderName = viewModel != null ? viewModel.getCardholderName() : null;
                updateRegistration(4, cardholderName);
                cardholderNameRead = cardholderName != null ? (String) cardholderName.get() : null;
            } else {
                cardholderNameRead = null;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                final androidx.databinding.ObservableField expiryDate = viewModel != null ? viewModel.getExpiryDate() : null;
                updateRegistration(5, expiryDate);
                expiryDateRead = expiryDate != null ? (String) expiryDate.get() : null;
            } else {
                expiryDateRead = null;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                final androidx.databinding.ObservableField cardNumber = viewModel != null ? viewModel.getCardNumber() : null;
                updateRegistration(6, cardNumber);
                cardNumberRead = cardNumber != null ? (String) cardNumber.get() : null;
            } else {
                cardNumberRead = null;
            }
            final long securityCodeInvalidDirty = dirtyFlags & 0x1880L;
            if (securityCodeInvalidDirty != 0L) {
                final androidx.databinding.ObservableBoolean securityCodeInvalid = viewModel != null ? viewModel.getSecurityCodeInvalid() : null;
                updateRegistration(7, securityCodeInvalid);
                final boolean securityCodeInvalidRead = securityCodeInvalid != null ? securityCodeInvalid.get() : false;
                if (securityCodeInvalidDirty != 0L) {
                    dirtyFlags |= securityCodeInvalidRead ? 262144L : 131072L;
                }
                securityCodeError = securityCodeInvalidRead ? this.fourthInputLayout.getResources().getString(R.string.text_uqpay_error_title) : "";
            } else {
                securityCodeError = null;
            }
            final long expiryInvalidDirty = dirtyFlags & 0x1900L;
            if (expiryInvalidDirty != 0L) {
                final androidx.databinding.ObservableBoolean expiryInvalid = viewModel != null ? viewModel.getExpiryInvalid() : null;
                updateRegistration(8, expiryInvalid);
                final boolean expiryInvalidRead = expiryInvalid != null ? expiryInvalid.get() : false;
                if (expiryInvalidDirty != 0L) {
                    dirtyFlags |= expiryInvalidRead ? 4194304L : 2097152L;
                }
                expiryDateError = expiryInvalidRead ? this.thirdInputLayout.getResources().getString(R.string.text_uqpay_error_input) : "";
            } else {
                expiryDateError = null;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                final androidx.databinding.ObservableField securityCode = viewModel != null ? viewModel.getSecurityCode() : null;
                updateRegistration(9, securityCode);
                securityCodeRead = securityCode != null ? (String) securityCode.get() : null;
            } else {
                securityCodeRead = null;
            }
            // 0x1c00 is 4096 + 2048 + 1024, which covers the cardholderNameInvalid bit at index
            // 10.
            final long cardholderNameInvalidDirty = dirtyFlags & 0x1c00L;
            if (cardholderNameInvalidDirty != 0L) {
                final androidx.databinding.ObservableBoolean cardholderNameInvalid = viewModel != null ? viewModel.getCardholderNameInvalid() : null;
                updateRegistration(10, cardholderNameInvalid);
                final boolean cardholderNameInvalidRead = cardholderNameInvalid != null ? cardholderNameInvalid.get() : false;
                if (cardholderNameInvalidDirty != 0L) {
                    dirtyFlags |= cardholderNameInvalidRead ? 16384L : 8192L;
                }
                cardholderNameError = cardholderNameInvalidRead ? this.firstInputLayout.getResources().getString(R.string.text_uqpay_error_title) : "";
            } else {
                cardholderNameError = null;
            }
        } else {
            // Nothing is dirty, so these defaults are never applied to a view.
            cardholderNameError = null;
            securityCodeError = null;
            expiryDateError = null;
            maxCardNumberLengthRead = 0;
            securityCodeRead = null;
            cardNumberError = null;
            registerButtonColor = 0;
            registerEnabledRead = false;
            cardBrandImageResRead = 0;
            cardholderNameRead = null;
            expiryDateRead = null;
            cardNumberRead = null;
        }
        // Example: a brand change arrives as onFieldChange index 2, sets bit 4, and matches
        // 0x1804, so only the icon is redrawn in that pass.
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.iconView.setImageResource(cardBrandImageResRead);
        }
        // Only a full rebind attaches listeners and text watchers; a new model alone, bit 2048,
        // keeps the ones already attached.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.cardholderNameInput.setOnFocusChangeListener(this.cardholderNameFocusListener);
            // The three null arguments skip the before, on and after text callbacks, so only the
            // inverse listener runs after each edit and feeds the text back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardholderNameInput, null, null, null, this.cardholderNameChanged);
            this.cardNumberInput.setOnFocusChangeListener(this.cardNumberFocusListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, null, null, null, this.cardNumberChanged);
            this.expiryInput.setOnFocusChangeListener(this.expiryDateFocusListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expiryInput, null, null, null, this.expiryDateChanged);
            ViewVisibilityUtils.setOnClick(this.countText, this.registerClickListener);
            this.securityCodeInput.setOnFocusChangeListener(this.securityCodeFocusListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.securityCodeInput, null, null, null, this.securityCodeChanged);
            this.navigateButton.setOnClickListener(this.navigateClickListener);
            this.endIcon.setOnClickListener(this.finishClickListener);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            // TextViewBindingAdapter.setText returns early when the text already matches, so
            // writing back the value just typed does not reset the input or its cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardholderNameInput, cardholderNameRead);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            this.firstInputLayout.setError(cardholderNameError);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            // Replace the first length filter of the card number input, or append one
            TextView view = this.cardNumberInput;
            InputFilter[] filters = view.getFilters();
            if (filters != null) {
                boolean hasLengthFilter = false;
                for (int i = 0; i < filters.length; i++) {
                    InputFilter filter = filters[i];
                    if (filter instanceof InputFilter.LengthFilter) {
                        // Only a differing max is replaced: with a limit of 19 and an existing
                        // LengthFilter(16), slot i gets LengthFilter(19) and the other filters
                        // keep their order.
                        if (((InputFilter.LengthFilter) filter).getMax() != maxCardNumberLengthRead) {
                            filters[i] = new InputFilter.LengthFilter(maxCardNumberLengthRead);
                        }
                        hasLengthFilter = true;
                        break;
                    }
                }
                // With no length filter present, the array grows by one, so filters [A, B] become
                // [A, B, LengthFilter(max)].
                if (!hasLengthFilter) {
                    InputFilter[] extendedFilters = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, extendedFilters, 0, filters.length);
                    extendedFilters[filters.length] = new InputFilter.LengthFilter(maxCardNumberLengthRead);
                    filters = extendedFilters;
                }
            } else {
                filters = new InputFilter[]{new InputFilter.LengthFilter(maxCardNumberLengthRead)};
            }
            // setFilters runs on every pass through this branch, even when no filter changed.
            view.setFilters(filters);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberInput, cardNumberRead);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            this.secondInputLayout.setError(cardNumberError);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryInput, expiryDateRead);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            this.thirdInputLayout.setError(expiryDateError);
        }
        // The enabled flag drives both the color and whether countText takes clicks and focus, so
        // once rebound a disabled button no longer reaches onClick with id 7.
        if ((dirtyFlags & 0x1802L) != 0L) {
            this.countText.setBackground(new ColorDrawable(registerButtonColor));
            this.countText.setClickable(registerEnabledRead);
            this.countText.setFocusable(registerEnabledRead);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.securityCodeInput, securityCodeRead);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            this.fourthInputLayout.setError(securityCodeError);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every mask in executeBindings includes 4096, so
            // this bit alone rereads every value.
            this.dirtyFlags = 4096L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public final void onClick(View view, int i) {
        boolean enabledRead = true;
        if (i == 2) {
            final RegisterCardViewModel viewModel = this.model;
            if (viewModel != null ? enabledRead : false) {
                // Emits the shared event instance on the model's finish stream; what happens next
                // is up to its subscribers.
                viewModel.getFinishEvent().onNext(AnalyticsEvent.INSTANCE);
            }
        } else if (i == 5) {
            final RegisterCardViewModel viewModel2 = this.model;
            if (viewModel2 != null ? enabledRead : false) {
                viewModel2.getNavigateEvent().onNext(AnalyticsEvent.INSTANCE);
            }
        } else if (i == 7) {
            final RegisterCardViewModel viewModel3 = this.model;
            if (viewModel3 != null ? enabledRead : false) {
                Timber.d("onRegisterButtonClicked clicked");
                // Disables the button and marks the model as submitting before the request starts,
                // so the next rebind makes countText unclickable. All four invalid flags are
                // cleared so old errors disappear.
                viewModel3.getRegisterEnabled().set(false);
                viewModel3.submitting.set(true);
                viewModel3.getCardNumberInvalid().set(false);
                viewModel3.getExpiryInvalid().set(false);
                viewModel3.getSecurityCodeInvalid().set(false);
                viewModel3.getCardholderNameInvalid().set(false);

                // The retry event fires before the request chain is built.
                viewModel3.getRetryEvent().onNext(AnalyticsEvent.INSTANCE);
                // createRegistration returns a Completable, and nothing runs until the chain below
                // is subscribed.
                io.reactivex.Completable createRegistration = viewModel3.accountManager.createRegistration(true);
                // CompletionHandler, wrapped as a consumer, runs when the chain is subscribed,
                // before the request does any work.
                RxConsumerAdapter onSubscribe = new RxConsumerAdapter(new CompletionHandler(viewModel3), 3);
                io.reactivex.Completable subscription = createRegistration.doOnSubscribe(onSubscribe);
                // RegisterCardAction runs through doFinally, after completion, error or disposal.
                RegisterCardAction action = new RegisterCardAction(viewModel3, 0);
                // The request is subscribed on the io scheduler and its results are observed on
                // the main thread. onErrorComplete turns an upstream error into normal completion
                // before the hand-off to the main thread.
                RxUtils.addTo(vr.a_2.g(subscription.doFinally(action).subscribeOn(Schedulers.io()).onErrorComplete().observeOn(AndroidSchedulers.mainThread()), new RegisterErrorHandler(viewModel3), null, 2), viewModel3.getDisposables());
            }
        }
    }

    @Override
    public final void onFocusChange(int returnValue, boolean hasFocus) {
        boolean z = true;
        if (returnValue == 1) {
            RegisterCardViewModel viewModel = this.model;
            if ((viewModel != null ? z : false)) {
                if (!hasFocus) {
                    String cardNumber = (String) viewModel.getCardNumber().get();
                    if ((cardNumber != null ? cardNumber : "").length() > 0) {
                        // The flag is the negation of the model's check. If isCardNumberValid
                        // returns false, cardNumberInvalid becomes true, bit 8 is set, and the
                        // next rebind shows the error text.
                        viewModel.getCardNumberInvalid().set(!viewModel.isCardNumberValid());
                    }
                }
            }
        } else if (returnValue == 3) {
            RegisterCardViewModel viewModel2 = this.model;
            if ((viewModel2 != null ? z : false)) {
                if (!hasFocus) {
                    String expiryDate = (String) viewModel2.getExpiryDate().get();
                    if ((expiryDate != null ? expiryDate : "").length() > 0) {
                        viewModel2.getExpiryInvalid().set(!viewModel2.isExpiryValid());
                    }
                }
            }
        } else if (returnValue == 4) {
            RegisterCardViewModel viewModel3 = this.model;
            if ((viewModel3 != null ? z : false)) {
                if (!hasFocus) {
                    String securityCode = (String) viewModel3.getSecurityCode().get();
                    if ((securityCode != null ? securityCode : "").length() > 0) {
                        viewModel3.getSecurityCodeInvalid().set(!viewModel3.isSecurityCodeValid());
                    }
                }
            }
        } else if (returnValue == 6) {
            RegisterCardViewModel viewModel4 = this.model;
            if ((viewModel4 != null ? z : false)) {
                if (!hasFocus) {
                    // Trim the cardholder name and flag it when nothing is left
                    androidx.databinding.ObservableField<String> cardholderName = viewModel4.getCardholderName();
                    String cardholderName1 = (String) cardholderName.get();
                    if (cardholderName1 == null) {
                        cardholderName1 = "";
                    }
                    String trimmed = kotlin.text.StringsKt.trim((CharSequence) cardholderName1).toString();
                    // Writing back only when trimming changed the text avoids an extra field
                    // notification and rebind; "  A B " is stored as "A B".
                    if (!Intrinsics.areEqual(cardholderName1, trimmed)) {
                        cardholderName.set(trimmed);
                    }
                    if (trimmed.length() > 0) {
                        String current = (String) viewModel4.getCardholderName().get();
                        viewModel4.getCardholderNameInvalid().set(!((current != null ? current : "").length() > 0));
                    }
                }
            }
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int observed) {
        switch (index) {
            case 0:
                if (observed == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;

            case 1:
                if (observed == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;

            case 2:
                if (observed == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (observed == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;

            case 4:
                if (observed == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    return true;
                }

                return false;

            case 5:
                if (observed == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                    return true;
                }

                return false;

            case 6:
                if (observed == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                    return true;
                }

                return false;

            case 7:
                if (observed == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                    return true;
                }
                return false;

            case 8:
                if (observed == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256L;
                    }
                    return true;
                }
                return false;

            case 9:
                if (observed == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512L;
                    }
                    return true;
                }
                return false;

            case 10:
                if (observed == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024L;
                    }
                    return true;
                }
                return false;

            default:
                // Unknown indexes are ignored and cause no rebind.
                return false;
        }
    }

    @Override
    public final void setModel(RegisterCardViewModel model) {
        // The model is stored before its bit is set, so any pass that sees bit 2048 reads this
        // model.
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        notifyPropertyChanged(160);
        // Bit 2048 is in every field mask, so the next pass rereads all values from the new model,
        // while the listeners attached earlier stay in place.
        requestRebind();
    }
}
