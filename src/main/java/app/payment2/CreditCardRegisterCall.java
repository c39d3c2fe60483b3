/*
 * Registers a credit card through the payment SDK as a Callable task. All five inputs and the
 * delegate are required, and each is null-checked before the SDK is touched. call() fills the
 * credit register DTO: the holder name goes into optional data 1, the expiration date is sent both
 * as the expiry date and as optional data 2, and 3-D Secure is requested. On success the result's
 * account number, limit type and account method are packed into a CreditCardRegistrationResult. On
 * failure it logs and throws CspRegisterCardException.
 */
package app.payment2;

import app.payment.CreditCardRegistrationResult;
import app.payment.error.ErrorCodes;

import com.quamenix.uqpay.exceptions.CspRegisterCardException;

import java.util.concurrent.Callable;

import jp.cyvotec.sppay.sdk.api.account.credit.CSPAccountCreditDelegate;
import jp.cyvotec.sppay.sdk.api.account.credit.CSPAccountCreditRegister;
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountRegisterResultDto;
import jp.cyvotec.sppay.sdk.dto.account.credit.CSPAccountCreditDto;
import jp.cyvotec.sppay.sdk.factory.CSPApiFactory;

import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardRegisterCall implements Callable {
    public final ApiClient owner;
    public final String number;
    public final String expirationDate;
    public final String cvv;
    public final String name;
    /**
     * Handed to the DTO so the SDK can call back during registration.
     */
    public final CSPAccountCreditDelegate delegate;

    public CreditCardRegisterCall(ApiClient owner, String number, String expirationDate, String cvv, String name, CSPAccountCreditDelegate delegate) {
        this.owner = owner;
        this.number = number;
        this.expirationDate = expirationDate;
        this.cvv = cvv;
        this.name = name;
        this.delegate = delegate;
    }

    @Override
    public final Object call() throws CspRegisterCardException {
        ApiClient apiClient = this.owner;
        // Unlike the bank registration, no field is optional here. A null in any one of them
        // throws before an API object is created.
        Intrinsics.checkNotNullParameter(apiClient, "this$0");
        String number = this.number;
        Intrinsics.checkNotNullParameter(number, "$number");
        String expirationDate = this.expirationDate;
        Intrinsics.checkNotNullParameter(expirationDate, "$expirationDate");
        String cvv = this.cvv;
        Intrinsics.checkNotNullParameter(cvv, "$cvv");
        String name = this.name;
        Intrinsics.checkNotNullParameter(name, "$name");
        CSPAccountCreditDelegate delegate = this.delegate;
        Intrinsics.checkNotNullParameter(delegate, "$delegate");
        // A fresh API object comes from the factory on each call, and its DTO is filled in place.
        CSPAccountCreditRegister cspApi = (CSPAccountCreditRegister) CSPApiFactory.getApi(CSPAccountCreditRegister.class);
        CSPAccountCreditDto cspApiDto = (CSPAccountCreditDto) cspApi.getDto();
        // The account type and limit type are fixed literals for every card registration.
        cspApiDto.setAccountType("01");
        cspApiDto.setAccountNum(number);
        cspApiDto.setExpiryDate(expirationDate);
        cspApiDto.setCvv(cvv);
        cspApiDto.setOptionalData1(name);
        // The same expiration string is sent a second time in this optional field.
        cspApiDto.setOptionalData2(expirationDate);
        // 3-D Secure is always requested for card registration through this call.
        cspApiDto.setIsThreeDSecure(Boolean.TRUE);
        cspApiDto.setDelegate(delegate);
        cspApiDto.setLimitType("1");

        // execute() returns whether registration succeeded. Only then are the result fields read.
        if (cspApi.execute()) {
            String accountNum = ((CSPAccountRegisterResultDto) cspApi.getResultDto()).getAccountNum();
            // Each result field is null-checked. A null field throws even though registration
            // succeeded, rather than returning a partial result.
            Intrinsics.checkNotNullExpressionValue(accountNum, "api.resultDto.accountNum");
            String limitType = ((CSPAccountRegisterResultDto) cspApi.getResultDto()).getLimitType();
            Intrinsics.checkNotNullExpressionValue(limitType, "api.resultDto.limitType");
            String accountMethod = ((CSPAccountRegisterResultDto) cspApi.getResultDto()).getAccountMethod();
            Intrinsics.checkNotNullExpressionValue(accountMethod, "api.resultDto.accountMethod");
            return new CreditCardRegistrationResult(accountNum, limitType, accountMethod);
        }
        // The failure is logged with the status code, error message and development message. The
        // exception below carries the error message, an ErrorCodes built from the development
        // message, and the describeApiError text.
        Logger2.instance.error("CSPAccountCreditRegister:: error statusCode : " + ((CSPAccountRegisterResultDto) cspApi.getResultDto()).getStatusCode() + ", message : " + ((CSPAccountRegisterResultDto) cspApi.getResultDto()).getErrorMessage() + ", type = " + ((CSPAccountRegisterResultDto) cspApi.getResultDto()).getDevelopmentMessage());
        throw new CspRegisterCardException(((CSPAccountRegisterResultDto) cspApi.getResultDto()).getErrorMessage(), new ErrorCodes(((CSPAccountRegisterResultDto) cspApi.getResultDto()).getDevelopmentMessage()), ApiClient.describeApiError("CSPAccountCreditRegister", cspApi.getResultDto()));
    }
}
