/*
 * Error-mapping function for two PaymentDataManager streams, chosen by mode: it logs the Throwable
 * and turns it into a plain value. Mode 0 handles promotion-coupon fetch errors and yields FALSE.
 * Any other mode handles access-token errors, may forward the mapped error code to
 * paymentErrorSubject, and yields a string marker.
 */
package payment3;

import app.consent.MediaUtils;
import app.payment.cvv.AccountSelection;
import app.payment.cvv.PaymentErrorMapper;
import logging.Logger2;
import app.response.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler implements io.reactivex.functions.Function {
    public final int mode;
    public final PaymentDataManager dataManager;

    public ErrorHandler(PaymentDataManager paymentDataManager, int i) {
        this.mode = i;
        this.dataManager = paymentDataManager;
    }

    @Override
    public final Object apply(Object obj) {
        // isNetworkError starts true and is cleared below unless the failure type is the
        // network-unavailable case.
        boolean isNetworkError = true;
        AccountSelection accountSelection = null;
        switch (this.mode) {
            case 0:
                Throwable th = (Throwable) obj;
                PaymentDataManager paymentDataManager = this.dataManager;
                Intrinsics.checkNotNullParameter(paymentDataManager, "this$0");
                Logger2.instance.error(MediaUtils.concatThrowable("PaymentDataManager::ERROR :: fetchPromotionCoupon :", th));
                Intrinsics.checkNotNullExpressionValue(th, "it");
                // When the error maps to the per-customer coupon limit, the coupon is recorded as
                // already issued; the result is FALSE either way.
                if (PaymentErrorMapper.INSTANCE.mapToErrorCode(th) == AccountSelection.COUPON_DISTRIBUTION_MAX_PER_CUSTOMER) {
                    PaymentLocalStorage paymentLocalStorage = paymentDataManager.local;
                    if (paymentLocalStorage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("local");
                        throw null;
                    }
                    paymentLocalStorage.saveRegistrationCouponIssued(true);
                }
                return Boolean.FALSE;
            default:
                Throwable error = (Throwable) obj;
                PaymentDataManager paymentDataManager2 = this.dataManager;
                Intrinsics.checkNotNullParameter(paymentDataManager2, "this$0");
                Logger2.instance.error(MediaUtils.concatThrowable("PaymentDataManager::ERROR :: getCustomerAccessToken :", error));
                SchedulerProvider schedulerProvider = new SchedulerProvider(new com.google.gson.Gson());
                Intrinsics.checkNotNullExpressionValue(error, "it");
                // The raw error goes through SchedulerProvider.mapError before it is classified,
                // so the error code reflects the mapped Throwable.
                Throwable mappedError = schedulerProvider.mapError(error);
                AccountSelection accountSelection2 = AccountSelection.DEFAULT;
                Intrinsics.checkNotNullParameter(accountSelection2, "failureType");
                AccountSelection failureType = PaymentErrorMapper.INSTANCE.mapToErrorCode(mappedError);
                // Publishing to paymentErrorSubject depends on shouldEmitErrors, but the return
                // value below is computed either way.
                if (paymentDataManager2.shouldEmitErrors()) {
                    paymentDataManager2.paymentErrorSubject.onNext(failureType);
                }
                // The result is "error" only for PAYMENT_NETWORK_NOT_AVAILABLE and an empty string
                // for every other failure type; for example, a DEFAULT failure yields "".
                if (failureType == AccountSelection.PAYMENT_NETWORK_NOT_AVAILABLE) {
                    accountSelection = AccountSelection.PAYMENT_NETWORK_NOT_AVAILABLE;
                }
                if (accountSelection == null) {
                    isNetworkError = false;
                }
                return isNetworkError ? "error" : "";
        }
    }
}
