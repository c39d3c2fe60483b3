/*
 * Completion action that carries a ProvisionState for PaymentDataManager. Mode 0 saves the state's
 * text through local storage; any other mode logs the state and publishes it on
 * paymentFeatureSubject. The constructor used fixes the mode. The manager's local storage, or its
 * subject, must be set before run; otherwise run throws an uninitialized-property exception.
 */
package payment3;

import app.domain.ProvisionState;
import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class PayStatusRunnable implements io.reactivex.functions.Action {
    public final int mode;

    public final PaymentDataManager dataManager;
    public final ProvisionState payStatus;

    /**
     * The manager-first argument order selects mode 0, the saving job.
     */
    public PayStatusRunnable(PaymentDataManager paymentDataManager, ProvisionState provisionState) {
        this.mode = 0;
        this.dataManager = paymentDataManager;
        this.payStatus = provisionState;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PaymentDataManager paymentDataManager = this.dataManager;
                Intrinsics.checkNotNullParameter(paymentDataManager, "this$0");
                ProvisionState provisionState = this.payStatus;
                Intrinsics.checkNotNullParameter(provisionState, "$payStatus");
                PaymentLocalStorage paymentLocalStorage = paymentDataManager.local;
                if (paymentLocalStorage != null) {
                    // Only the text form of the state is stored, so storage keeps whatever getText
                    // returns, not the ProvisionState object.
                    paymentLocalStorage.savePayStatus(provisionState.getText());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("local");
                    throw null;
                }
            default:
                ProvisionState provisionState2 = this.payStatus;
                PaymentDataManager paymentDataManager2 = this.dataManager;
                Intrinsics.checkNotNullParameter(provisionState2, "$payStatus");
                Intrinsics.checkNotNullParameter(paymentDataManager2, "this$0");
                Logger2 logger2 = Logger2.instance;
                StringBuilder sb = new StringBuilder("[PaymentDataManager] putPayStatus status = ");
                sb.append(provisionState2);
                logger2.debug(sb.toString());
                io.reactivex.subjects.BehaviorSubject<ProvisionState> subject = paymentDataManager2.paymentFeatureSubject;
                if (subject != null) {
                    // paymentFeatureSubject is a BehaviorSubject, so later subscribers also
                    // receive this state as the latest value.
                    subject.onNext(provisionState2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentFeatureSubject");
                    throw null;
                }
        }
    }

    /**
     * The state-first argument order selects mode 1, the publishing job; the two constructors
     * differ only in argument order.
     */
    public PayStatusRunnable(ProvisionState provisionState, PaymentDataManager paymentDataManager) {
        this.mode = 1;
        this.payStatus = provisionState;
        this.dataManager = paymentDataManager;
    }
}
