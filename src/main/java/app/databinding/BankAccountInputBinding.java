/*
 * Binds a bank-account registration form to a BankAccountInputViewModel through Android data
 * binding. Observable view-model fields are watched through numbered registrations, and each
 * change sets one bit in a shared dirty mask. executeBindings later reads only the fields whose
 * bits are set and pushes them into the inputs, error labels, section visibility and register
 * button. Typed text flows back through four inverse listeners into the view model, while
 * focus-loss and click callbacks, dispatched by numeric id, normalise and validate fields and
 * start registration. The dirty mask is read and written only under the binding's own lock.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto;

import app.events.AnalyticsEvent;
import app.bank.registration.AccountNumberError;
import app.bank.registration.BankAccountInputViewModel;
import app.bank.registration.BranchCodeError;
import app.bank.registration.DepositType;
import app.bank.registration.BankAccountRegisterAction;
import app.bank.registration.BankRegisterErrorHandler;
import app.bank.registration.RegisterBankAccountHandler;
import adapters.BindingAdapters;
import callback.ClickHandler;
import callback.FocusListenerImpl;
import adapters.TextBindingUtils;
import app.text.KanaFormatter;
import functions.RxConsumerAdapter;
import timber.log.Timber;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Serves as both the focus and the click target for its callback objects, which call back with the
 * numeric id they were created with.
 */
public final class BankAccountInputBinding extends CardFormBinding implements FocusListenerImpl.OnFocusChangeHandler, ClickHandler.ClickCallback {
    /**
     * Describes 24 bound view slots; the include table is filled in by the static block.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(24);
    /**
     * Views that have ids but take part in no binding expression; mapBindings places them at the
     * given slot indices.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Inverse binding for nameInput: on every text change the current text is copied into
     * viewModel.lastNameKana, and nothing happens if the view model or that field is null.
     */
    public final InverseBindingListener field1FocusListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            CardFormBinding binding = BankAccountInputBinding.this;
            String text = TextBindingUtils.getText(binding.nameInput);
            BankAccountInputViewModel viewModel = binding.viewData;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableField<String> lastNameKana = viewModel.lastNameKana;
                if ((lastNameKana == null ? 0 : 1) != 0) {
                    lastNameKana.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for numberInput, which feeds viewModel.firstNameKana with the same null
     * checks.
     */
    public final InverseBindingListener field2FocusListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            CardFormBinding binding = BankAccountInputBinding.this;
            String text = TextBindingUtils.getText(binding.numberInput);
            BankAccountInputViewModel viewModel = binding.viewData;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableField<String> firstNameKana = viewModel.firstNameKana;
                if ((firstNameKana == null ? 0 : 1) != 0) {
                    firstNameKana.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding that copies accountNumberInput's text into viewModel.accountNumber.
     */
    public final InverseBindingListener field3FocusListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            CardFormBinding binding = BankAccountInputBinding.this;
            String text = TextBindingUtils.getText(binding.accountNumberInput);
            BankAccountInputViewModel viewModel = binding.viewData;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableField<String> accountNumber = viewModel.accountNumber;
                if ((accountNumber == null ? 0 : 1) != 0) {
                    accountNumber.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding that copies branchCodeInput's text into viewModel.branchCode. Setting that
     * field fires onFieldChange for registration 12, so the next rebind writes the value back into
     * the same input.
     */
    public final InverseBindingListener field4FocusListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            CardFormBinding binding = BankAccountInputBinding.this;
            String text = TextBindingUtils.getText(binding.branchCodeInput);
            BankAccountInputViewModel viewModel = binding.viewData;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableField<String> branchCode = viewModel.branchCode;
                if ((branchCode == null ? 0 : 1) != 0) {
                    branchCode.set(text);
                }
            }
        }
    };
    /**
     * Bit mask of pending updates. Bits 0 to 12 mirror registrations 0 to 12, 0x2000 marks a new
     * view model and 0x4000 marks a full invalidation. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;
    /**
     * Binding of the included progress bar layout in slot 20; its loading state follows
     * viewModel.isProgressVisible.
     */
    public final ProgressBinding mboundView1;
    /**
     * Image in slot 12 whose visibility follows the deposit type section.
     */
    public final ImageView mboundView12;
    public final FocusListenerImpl field2FocusCallback;
    public final FocusListenerImpl field3FocusCallback;
    public final ClickHandler clickCallback;
    public final ClickHandler registerClickCallback;
    public final FocusListenerImpl field1FocusCallback;
    public final FocusListenerImpl field4FocusCallback;

    static {
        String[] layouts = {"lib_payment_view_progressbar"};
        // The include in slot 1 holds the progress bar layout, and its binding is placed in slot
        // 20.
        includes.setIncludes(1, layouts, new int[]{20}, new int[]{com.dorritor.ja.catalogue.R.layout.lib_payment_view_progressbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.dorritor.ja.catalogue.R.id.toolbar, 21);
        viewsWithIds.put(com.dorritor.ja.catalogue.R.id.container, 22);
        viewsWithIds.put(com.dorritor.ja.catalogue.R.id.form_bank_name_title, 23);
    }

    /**
     * Public entry point. mapBindings walks the view tree once and returns the 24 slot objects,
     * which the private constructor casts into the named view fields.
     */
    public BankAccountInputBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 24, includes, viewsWithIds));
    }

    /**
     * Slot indices must match the layout, otherwise the casts fail with ClassCastException. Slot 0
     * is the root CoordinatorLayout, which gets no named field.
     */
    private BankAccountInputBinding(View view, DataBindingComponent bindingComponent, Object[] data) {
        super(bindingComponent, view, (AppBarLayout) data[1], (ConstraintLayout) data[22], (TextInputEditText) data[5], (TextInputLayout) data[4], (TextInputEditText) data[8], (TextInputLayout) data[7], (TextView) data[3], (TextInputEditText) data[18], (TextInputLayout) data[17], (TextView) data[16], (TextView) data[2], (TextInputEditText) data[15], (TextInputLayout) data[14], (TextView) data[13], (TextInputEditText) data[11], (TextInputLayout) data[10], (TextView) data[9], (TextView) data[19], (Guideline) data[6], (Toolbar) data[21]);
        // The layout tags that mapBindings uses to locate views are cleared once the views are in
        // hand.
        appBar.setTag(null);
        nameInput.setTag(null);
        nameInputLayout.setTag(null);
        numberInput.setTag(null);
        numberInputLayout.setTag(null);
        nameTitle.setTag(null);
        accountNumberInput.setTag(null);
        accountNumberInputLayout.setTag(null);
        accountNumberTitle.setTag(null);
        bankNameView.setTag(null);
        branchCodeInput.setTag(null);
        branchCodeInputLayout.setTag(null);
        branchCodeTitle.setTag(null);
        depositTypeInput.setTag(null);
        depositTypeInputLayout.setTag(null);
        depositTypeTitle.setTag(null);
        registerButton.setTag(null);
        nameGuideline.setTag(null);
        ((CoordinatorLayout) data[0]).setTag(null);
        mboundView1 = (ProgressBinding) data[20];
        if (mboundView1 != null) {
            // Registering the include as a contained binding ties its rebinds to this binding.
            setContainedBinding(mboundView1);
        }
        mboundView12 = (ImageView) data[12];
        mboundView12.setTag(null);
        // Tagging the root view with this binding lets the data binding library find the binding
        // again from the view.
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        // The numbers given to the callbacks are the ids that onFocusChange and
        // onClick switch on: 1 last name, 2 first name, 4 branch code, 5 account number, 3
        // deposit type, 6 register.
        field2FocusCallback = new FocusListenerImpl(this, 2);
        field3FocusCallback = new FocusListenerImpl(this, 5);
        clickCallback = new ClickHandler(this, 3);
        registerClickCallback = new ClickHandler(this, 6);
        field1FocusCallback = new FocusListenerImpl(this, 1);
        field4FocusCallback = new FocusListenerImpl(this, 4);
        // invalidateAll runs last, after every callback field is set, because the first
        // executeBindings attaches those callbacks to the views. It also replaces the initial -1
        // mask with the single full-invalidation bit.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if any dirty bit is set here, or otherwise if the included progress bar
        // binding has its own.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return mboundView1.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4000 is enough. Every update mask in executeBindings includes that
            // bit, so all fields are re-read and all views refreshed, and the one-time listener
            // wiring also keys on it.
            dirtyFlags = 16384L;
        }
        // The include is invalidated too, so both refresh on the next pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onClick(View view, int callbackId) {
        // Id 3 is the deposit type field and id 6 the register button; any other id is ignored.
        if (callbackId != 3) {
            if (callbackId == 6) {
                BankAccountInputViewModel viewModel = viewData;
                if (viewModel != null) {
                    Timber.d("onClickRegisterButton clicked");
                    // Registration only starts once a bank has been chosen; otherwise the click
                    // has no effect.
                    if (viewModel.selectedBank != null) {
                        // Clearing registerEnabled makes the next rebind give the button its
                        // disabled colour and make it unclickable.
                        viewModel.registerEnabled.set(false);
                        viewModel.registering.set(true);
                        viewModel.screenEvents.c(AnalyticsEvent.INSTANCE);
                        // registerAccount(true) returns a Completable, which does no work until it
                        // is subscribed below.
                        io.reactivex.Completable request = viewModel.repository.registerAccount(true);
                        RegisterBankAccountHandler subscribeHandler = new RegisterBankAccountHandler(viewModel);
                        RxConsumerAdapter onSubscribe = new RxConsumerAdapter(subscribeHandler, 26);
                        // The request is subscribed on the io scheduler and observed on the main
                        // thread, so the error handler and the completion action run on the UI
                        // thread. The doOnSubscribe hook runs RegisterBankAccountHandler through
                        // RxConsumerAdapter when the subscription starts. The resulting Disposable
                        // is added to the view model's disposables so that it is disposed along
                        // with them.
                        DisposableKt.addTo(SubscribersKt.subscribeBy(request.doOnSubscribe(onSubscribe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), new BankRegisterErrorHandler(viewModel),
                                new BankAccountRegisterAction(viewModel)), viewModel.getDisposables());
                    }
                }
            }
        } else {
            BankAccountInputViewModel viewModel = viewData;
            if (viewModel != null) {
                // A null deposit type is sent as DepositType.NONE, so the selection stream never
                // receives null; for example, before any choice is made the picker gets NONE.
                DepositType selected = viewModel.depositType.get();
                DepositType depositType = selected == null ? DepositType.NONE : selected;
                viewModel.depositTypeSelection.c(depositType);
            }
        }
    }

    @Override
    public final void onFocusChange(int callbackId, boolean hasFocus) {
        String empty = "";
        BankAccountInputViewModel viewModel = viewData;
        // Work happens only when a field loses focus; gaining focus, or having no view model,
        // returns at once.
        if (viewModel == null || hasFocus) {
            return;
        }
        if (callbackId == 1) {
            ObservableField<String> lastNameKana = viewModel.lastNameKana;
            String value = lastNameKana.get();
            // The raw text, or an empty string when it is null, is normalised and then made
            // full-width. The result is written back into the same field, which through
            // onFieldChange updates the input on the next rebind.
            String converted = KanaFormatter.Normalizer.toFullWidth(KanaFormatter.Normalizer.normalize(value != null ? value : empty));
            lastNameKana.set(converted);
            CSPAccountInstantInputInformationQueryResultDto information = viewModel.inputInformation.get();
            // The error flag is recomputed only when the input rules in inputInformation have been
            // loaded; it is set to the negation of isKatakanaNameValid for those rules.
            if (information != null) {
                viewModel.lastNameKanaError.set(!BankAccountInputViewModel.isKatakanaNameValid(information, converted));
            }
            // Form validity is updated even when the rules are not loaded yet.
            viewModel.updateFormValidity();
        } else if (callbackId == 2) {
            ObservableField<String> firstNameKana = viewModel.firstNameKana;
            String value = firstNameKana.get();
            String converted = KanaFormatter.Normalizer.toFullWidth(KanaFormatter.Normalizer.normalize(value != null ? value : empty));
            // Same normalisation and validation as in the last-name case, applied to firstNameKana
            // and its error flag.
            firstNameKana.set(converted);
            CSPAccountInstantInputInformationQueryResultDto information = viewModel.inputInformation.get();
            if (information != null) {
                viewModel.firstNameKanaError.set(!BankAccountInputViewModel.isKatakanaNameValid(information, converted));
            }
            viewModel.updateFormValidity();
        } else if (callbackId == 4) {
            String branchCode = viewModel.branchCode.get();
            // Only validate once something has been entered
            if ((branchCode != null ? branchCode : empty).length() > 0) {
                CSPAccountInstantInputInformationQueryResultDto information = viewModel.inputInformation.get();
                if (information != null) {
                    // A branch code that fails isBranchCodeValid is reported as MISSING_DIGITS,
                    // and a valid one clears the error with NONE. Nothing is set while the rules
                    // are not loaded.
                    BranchCodeError error = viewModel.isBranchCodeValid(information) ? BranchCodeError.NONE : BranchCodeError.MISSING_DIGITS;
                    viewModel.branchCodeError.set(error);
                }
            }
        } else if (callbackId == 5) {
            String accountNumber = viewModel.accountNumber.get();
            // An empty account number gets no new error state. Otherwise the check runs against
            // the loaded rules and writes NONE or MISSING_DIGITS into accountStatus.
            if ((accountNumber != null ? accountNumber : empty).length() > 0) {
                CSPAccountInstantInputInformationQueryResultDto information = viewModel.inputInformation.get();
                if (information != null) {
                    AccountNumberError error = viewModel.isAccountNumberValid(information) ? AccountNumberError.NONE : AccountNumberError.MISSING_DIGITS;
                    viewModel.accountStatus.set(error);
                }
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        // Maps each local registration id to its own dirty bit, 1 shifted left by the id; for
        // example lastNameKana, registration 5, gives 0x20. Ids outside 0 to 12 do not belong to
        // this binding and return false.
        switch (localFieldId) {
            case 0:
                flag = 1L;
                break;
            case 1:
                flag = 2L;
                break;
            case 2:
                flag = 4L;
                break;
            case 3:
                flag = 8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            case 6:
                flag = 0x40L;
                break;
            case 7:
                flag = 0x80L;
                break;
            case 8:
                flag = 0x100L;
                break;
            case 9:
                flag = 0x200L;
                break;
            case 10:
                flag = 0x400L;
                break;
            case 11:
                flag = 0x800L;
                break;
            case 12:
                flag = 0x1000L;
                break;
            default:
                return false;
        }
        // Only fieldId 0, meaning the whole observable changed, marks the bit; other property ids
        // are declined.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= flag;
        }
        // Returning true tells the library that a rebind is needed.
        return true;
    }

    @Override
    public final void setViewData(BankAccountInputViewModel viewModel) {
        // The view model is stored before its bit is set, so any rebind triggered afterwards sees
        // the new object.
        viewData = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        // Listeners on this binding are told that its variable changed before a rebind is
        // requested.
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a field change that arrives during
        // this pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BankAccountInputViewModel viewModel = viewData;
        boolean depositTypeVisible;
        String lastNameKanaErrorText;
        boolean loading;
        int depositTypeResId;
        boolean branchCodeVisible;
        String firstNameKanaErrorText;
        String accountNumber;
        int registerColor;
        int accountNumberErrorResId;
        boolean accountNumberVisible;
        boolean accountNameVisible;
        String lastNameKana;
        String firstNameKana;
        int branchCodeErrorResId;
        String branchCode;
        String bankName;
        boolean registerEnabled;
        // Each bit of the dirty flags marks one observed view model field; 0x2000 is the view model itself
        if ((0x7fffL & dirtyFlags) != 0L) {
            // Each block below reads one field when its own bit, the view-model bit or the
            // full-invalidate bit 0x4000 is set; for example 0x6001 is 0x0001 | 0x2000 | 0x4000
            // for accountNumber. updateRegistration points registration 0 at the current view
            // model's field, or drops it when there is no view model, so an old observable stops
            // reporting.
            if ((dirtyFlags & 0x6001L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.accountNumber : null;
                updateRegistration(0, field);
                accountNumber = field != null ? (String) field.get() : null;
            } else {
                accountNumber = null;
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.lastName : null;
                updateRegistration(1, field);
                // The value shown in bankNameView is taken from viewModel.lastName.
                bankName = field != null ? (String) field.get() : null;
            } else {
                bankName = null;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.accountStatus : null;
                updateRegistration(2, field);
                AccountNumberError error = field != null ? (AccountNumberError) field.get() : null;
                // An absent error gives resource id 0, which later clears the layout's error text.
                accountNumberErrorResId = error != null ? error.getResId() : 0;
            } else {
                accountNumberErrorResId = 0;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableBoolean field = viewModel != null ? viewModel.isProgressVisible : null;
                updateRegistration(3, field);
                // An ObservableBoolean is read as false when the view model is missing.
                loading = field != null && field.get();
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.depositType : null;
                updateRegistration(4, field);
                DepositType depositType = field != null ? (DepositType) field.get() : null;
                depositTypeResId = depositType != null ? depositType.getResId() : 0;
            } else {
                depositTypeResId = 0;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.lastNameKana : null;
                updateRegistration(5, field);
                lastNameKana = field != null ? (String) field.get() : null;
            } else {
                lastNameKana = null;
            }
            long registerDirty = dirtyFlags & 0x6040L;
            if (registerDirty != 0L) {
                ObservableBoolean field = viewModel != null ? viewModel.registerEnabled : null;
                updateRegistration(6, field);
                registerEnabled = field != null && field.get();
                if (registerDirty != 0L) {
                    dirtyFlags |= registerEnabled ? 65536L : 32768L;
                }
                // The button colour is resolved from resources according to registerEnabled: the
                // primary black resource when enabled, the tertiary grey one when not.
                registerColor = ViewDataBinding.getColorFromResource(registerButton,
                        registerEnabled ? com.dorritor.ja.catalogue.R.color.lib_payment_primary_black_900
                        : com.dorritor.ja.catalogue.R.color.lib_payment_tertiary_gray_150);
            } else {
                registerEnabled = false;
                registerColor = 0;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.firstNameKana : null;
                updateRegistration(7, field);
                firstNameKana = field != null ? (String) field.get() : null;
            } else {
                firstNameKana = null;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.branchCodeError : null;
                updateRegistration(8, field);
                BranchCodeError error = field != null ? (BranchCodeError) field.get() : null;
                branchCodeErrorResId = error != null ? error.getResId() : 0;
            } else {
                branchCodeErrorResId = 0;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.inputInformation : null;
                updateRegistration(9, field);
                CSPAccountInstantInputInformationQueryResultDto information = field != null
                        ? (CSPAccountInstantInputInformationQueryResultDto) field.get() : null;
                Boolean depositTypeFlag;
                Boolean branchCodeFlag;
                Boolean accountNumFlag;
                Boolean accountNameFlag;
                // A null inputInformation leaves all four flags null, and safeUnbox turns null
                // into false, so every optional section stays hidden until the rules arrive.
                if (information != null) {
                    depositTypeFlag = information.getDepositTypeFlag();
                    branchCodeFlag = information.getBranchCodeFlag();
                    accountNumFlag = information.getAccountNumFlag();
                    accountNameFlag = information.getAccountNameFlag();
                } else {
                    accountNameFlag = null;
                    depositTypeFlag = null;
                    branchCodeFlag = null;
                    accountNumFlag = null;
                }
                depositTypeVisible = ViewDataBinding.safeUnbox(depositTypeFlag);
                branchCodeVisible = ViewDataBinding.safeUnbox(branchCodeFlag);
                accountNumberVisible = ViewDataBinding.safeUnbox(accountNumFlag);
                accountNameVisible = ViewDataBinding.safeUnbox(accountNameFlag);
            } else {
                accountNameVisible = false;
                depositTypeVisible = false;
                branchCodeVisible = false;
                accountNumberVisible = false;
            }
            long firstNameErrorDirty = dirtyFlags & 0x6400L;
            if (firstNameErrorDirty != 0L) {
                ObservableBoolean field = viewModel != null ? viewModel.firstNameKanaError : null;
                updateRegistration(10, field);
                boolean hasError = field != null && field.get();
                if (firstNameErrorDirty != 0L) {
                    dirtyFlags |= hasError ? 1048576L : 524288L;
                }
                // An error shows the full-width kana message. No error gives an empty string, and
                // an empty error text clears the error on a TextInputLayout.
                if (hasError) {
                    firstNameKanaErrorText = numberInputLayout.getResources()
                            .getString(com.dorritor.ja.catalogue.R.string.text_uqpay_error_full_width_kana);
                } else {
                    firstNameKanaErrorText = "";
                }
            } else {
                firstNameKanaErrorText = null;
            }
            long lastNameErrorDirty = dirtyFlags & 0x6800L;
            if (lastNameErrorDirty != 0L) {
                ObservableBoolean field = viewModel != null ? viewModel.lastNameKanaError : null;
                updateRegistration(11, field);
                boolean hasError = field != null && field.get();
                if (lastNameErrorDirty != 0L) {
                    dirtyFlags |= hasError ? 262144L : 131072L;
                }
                // Same as for the first name, driven by lastNameKanaError and shown on
                // nameInputLayout.
                lastNameKanaErrorText = hasError ? nameInputLayout.getResources().getString(com.dorritor.ja.catalogue.R.string.text_uqpay_error_full_width_kana)
                        : "";
            } else {
                lastNameKanaErrorText = null;
            }
            // The branch code mask is 0x7000 because its own bit, 0x1000, sits next to 0x2000 and
            // 0x4000.
            if ((dirtyFlags & 0x7000L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.branchCode : null;
                updateRegistration(12, field);
                branchCode = field != null ? (String) field.get() : null;
            } else {
                branchCode = null;
            }
        } else {
            // With no relevant bit set every value keeps its default, and none of the view updates
            // below run, because they test the same masks.
            branchCode = null;
            lastNameKanaErrorText = null;
            firstNameKanaErrorText = null;
            accountNumber = null;
            branchCodeErrorResId = 0;
            accountNameVisible = false;
            bankName = null;
            accountNumberVisible = false;
            branchCodeVisible = false;
            accountNumberErrorResId = 0;
            firstNameKana = null;
            lastNameKana = null;
            depositTypeVisible = false;
            registerColor = 0;
            depositTypeResId = 0;
            registerEnabled = false;
            loading = false;
        }
        // Focus, text-watcher and click listeners are attached only on a full invalidation.
        // setTextWatcher gets only the inverse listener, so typed text reaches the view model.
        if ((dirtyFlags & 0x4000L) != 0L) {
            nameInput.setOnFocusChangeListener(field1FocusCallback);
            TextBindingUtils.setTextWatcher(nameInput, null, field1FocusListener);
            numberInput.setOnFocusChangeListener(field2FocusCallback);
            TextBindingUtils.setTextWatcher(numberInput, null, field2FocusListener);
            accountNumberInput.setOnFocusChangeListener(field3FocusCallback);
            TextBindingUtils.setTextWatcher(accountNumberInput, null, field3FocusListener);
            branchCodeInput.setOnFocusChangeListener(field4FocusCallback);
            TextBindingUtils.setTextWatcher(branchCodeInput, null, field4FocusListener);
            depositTypeInput.setOnClickListener(clickCallback);
            views.ViewVisibilityUtils.setOnClick(registerButton, registerClickCallback);
        }
        // The name input shows lastNameKana; further down, the number input shows firstNameKana.
        if ((dirtyFlags & 0x6020L) != 0L) {
            TextBindingUtils.setText(nameInput, lastNameKana);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            // accountNameFlag governs both kana inputs, their layouts, the title and the
            // guideline. Each other flag governs its own input, layout and title, and the image in
            // slot 12 follows the deposit type flag.
            BindingAdapters.setVisible(nameInput, accountNameVisible, null, null);
            BindingAdapters.setVisible(nameInputLayout, accountNameVisible, null, null);
            BindingAdapters.setVisible(numberInput, accountNameVisible, null, null);
            BindingAdapters.setVisible(numberInputLayout, accountNameVisible, null, null);
            BindingAdapters.setVisible(nameTitle, accountNameVisible, null, null);
            BindingAdapters.setVisible(accountNumberInput, accountNumberVisible, null, null);
            BindingAdapters.setVisible(accountNumberInputLayout, accountNumberVisible, null, null);
            BindingAdapters.setVisible(accountNumberTitle, accountNumberVisible, null, null);
            BindingAdapters.setVisible(branchCodeInput, branchCodeVisible, null, null);
            BindingAdapters.setVisible(branchCodeInputLayout, branchCodeVisible, null, null);
            BindingAdapters.setVisible(branchCodeTitle, branchCodeVisible, null, null);
            BindingAdapters.setVisible(depositTypeInput, depositTypeVisible, null, null);
            BindingAdapters.setVisible(depositTypeInputLayout, depositTypeVisible, null, null);
            BindingAdapters.setVisible(depositTypeTitle, depositTypeVisible, null, null);
            BindingAdapters.setVisible(nameGuideline, accountNameVisible, null, null);
            BindingAdapters.setVisible(mboundView12, depositTypeVisible, null, null);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            nameInputLayout.setError(lastNameKanaErrorText);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            TextBindingUtils.setText(numberInput, firstNameKana);
        }
        if ((0x6400L & dirtyFlags) != 0L) {
            numberInputLayout.setError(firstNameKanaErrorText);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            TextBindingUtils.setText(accountNumberInput, accountNumber);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            TextInputLayout layout = accountNumberInputLayout;
            // A resource id of 0 passes null, which clears the error; any other id is resolved
            // through the layout's context.
            layout.setError(accountNumberErrorResId == 0 ? null : layout.getContext().getString(accountNumberErrorResId));
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            TextBindingUtils.setText(bankNameView, bankName);
        }
        if ((0x7000L & dirtyFlags) != 0L) {
            TextBindingUtils.setText(branchCodeInput, branchCode);
        }
        if ((0x6100L & dirtyFlags) != 0L) {
            TextInputLayout layout = branchCodeInputLayout;
            layout.setError(branchCodeErrorResId == 0 ? null : layout.getContext().getString(branchCodeErrorResId));
        }
        if ((0x6010L & dirtyFlags) != 0L) {
            // The deposit type label is set from the string resource that its enum value carries.
            depositTypeInput.setText(depositTypeResId);
        }
        if ((0x6040L & dirtyFlags) != 0L) {
            // A new ColorDrawable holds the resolved colour, and clickable and focusable follow
            // registerEnabled, so a disabled button takes no taps.
            registerButton.setBackground(new ColorDrawable(registerColor));
            registerButton.setClickable(registerEnabled);
            registerButton.setFocusable(registerEnabled);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            // Shows or hides the included progress bar.
            mboundView1.setLoading(loading);
        }
        // The include is bound last, so its own pending changes, including the loading flag just
        // set, reach its views in the same pass.
        executeBindingsOn(mboundView1);
    }
}
