/*
 * Runs one of two SDK calls chosen by kind. Kind 0 queries instant input information for the bank
 * code held in value, and returns the result DTO or logs and throws CspRegisterBankException. Any
 * other kind registers value as a customer access token. A failed execute on that path does not
 * throw: it passes an Exception to the owner's exceptionSubject and returns a CyvotecResultBase
 * holding the success flag and the result DTO.
 */
package app.payment2;

import app.payment.CyvotecResultBase;
import app.payment.error.ErrorCodes;

import com.quamenix.uqpay.exceptions.CspRegisterBankException;

import java.util.concurrent.Callable;

import jp.cyvotec.sppay.sdk.api.account.instant.CSPAccountInstantInputInformationQuery;
import jp.cyvotec.sppay.sdk.api.customer.CSPCustomerAccessTokenRegister;
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryDto;
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto;
import jp.cyvotec.sppay.sdk.dto.customer.CSPCustomerAccessTokenRegisterDto;
import jp.cyvotec.sppay.sdk.factory.CSPApiFactory;

import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class BankInfoCall implements Callable {
    // 0 queries the bank's input information, anything else registers the access token.
    public final int kind;
    /**
     * Holds the bank code for kind 0 and the access token for every other kind.
     */
    public final String value;
    /**
     * Used on the token path for its exceptionSubject. On the query path it is only null-checked.
     */
    public final ApiClient owner;

    public BankInfoCall(String value, ApiClient owner, int kind) {
        this.kind = kind;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final Object call() throws CspRegisterBankException {
        int kind = this.kind;
        ApiClient apiClient = this.owner;
        String value = this.value;
        // Only 0 selects the query. For example, a kind of 1 or -1 both take the token path.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "$bankCode");
                Intrinsics.checkNotNullParameter(apiClient, "this$0");
                CSPAccountInstantInputInformationQuery queryApi = (CSPAccountInstantInputInformationQuery) CSPApiFactory.getApi(CSPAccountInstantInputInformationQuery.class);
                ((CSPAccountInstantInputInformationQueryDto) queryApi.getDto()).setBankCode(value);
                // On success, the query result DTO is returned directly. This is the type
                // BankAccountRegisterCall takes as its input information.
                if (queryApi.execute()) {
                    return (CSPAccountInstantInputInformationQueryResultDto) queryApi.getResultDto();
                }
                // The failure is logged with the status code, error message and development
                // message before the throw below.
                Logger2.instance.error("CSPAccountInstantInputInformationQuery:: error statusCode : " + ((CSPAccountInstantInputInformationQueryResultDto) queryApi.getResultDto()).getStatusCode() + ", message : " + ((CSPAccountInstantInputInformationQueryResultDto) queryApi.getResultDto()).getErrorMessage() + ", type = " + ((CSPAccountInstantInputInformationQueryResultDto) queryApi.getResultDto()).getDevelopmentMessage());
                // The throw ends case 0, so control never falls into the token branch.
                throw new CspRegisterBankException(((CSPAccountInstantInputInformationQueryResultDto) queryApi.getResultDto()).getErrorMessage(), new ErrorCodes(((CSPAccountInstantInputInformationQueryResultDto) queryApi.getResultDto()).getDevelopmentMessage()), ApiClient.describeApiError("CSPAccountInstantInputInformationQuery", queryApi.getResultDto()));
            default:
                Intrinsics.checkNotNullParameter(value, "$token");
                Intrinsics.checkNotNullParameter(apiClient, "this$0");
                CSPCustomerAccessTokenRegister tokenApi = (CSPCustomerAccessTokenRegister) CSPApiFactory.getApi(CSPCustomerAccessTokenRegister.class);
                ((CSPCustomerAccessTokenRegisterDto) tokenApi.getDto()).setcAccessToken(value);
                // The result is kept because it is returned inside CyvotecResultBase whether or not
                // the call succeeded.
                boolean execute = tokenApi.execute();
                if (!execute) {
                    // The error text is built from the failed result DTO and wrapped in a plain
                    // Exception.
                    String describeApiError = ApiClient.describeApiError("CSPCustomerAccessTokenRegister", tokenApi.getResultDto());
                    Exception exception = new Exception(describeApiError);
                    apiClient.exceptionSubject.c(exception);
                }
                // Callers must check the success flag inside CyvotecResultBase, because a failed
                // token registration returns normally here.
                return new CyvotecResultBase(execute, tokenApi.getResultDto());
        }
    }
}
