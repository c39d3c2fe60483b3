/*
 * Registers a bank account through the payment SDK as a Callable task. The constructor captures
 * the account fields, an instant input-information query result and a delegate. call() fills the
 * SDK's register DTO, runs it, and then either returns the register result or logs the failure and
 * throws CspRegisterBankException. The input-information field has the same type that BankInfoCall
 * returns for kind 0.
 */
package app.payment2;

import app.payment.error.ErrorCodes;

import com.quamenix.uqpay.exceptions.CspRegisterBankException;

import java.util.concurrent.Callable;

import jp.cyvotec.sppay.sdk.api.account.bankpay.CSPAccountBankPayDelegate;
import jp.cyvotec.sppay.sdk.api.account.bankpay.CSPAccountBankPayRegister;
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountRegisterResultDto;
import jp.cyvotec.sppay.sdk.dto.account.bankpay.CSPAccountBankPayDto;
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto;
import jp.cyvotec.sppay.sdk.factory.CSPApiFactory;

import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class BankAccountRegisterCall implements Callable {
    public final ApiClient owner;
    public final String accountNum;
    public final String branchCode;
    public final String depositType;
    public final String bankCode;
    public final String accountName;
    /**
     * Passed unchanged into the register DTO.
     */
    public final CSPAccountInstantInputInformationQueryResultDto inputInformation;
    /**
     * Handed to the DTO so the SDK can call back during registration.
     */
    public final CSPAccountBankPayDelegate delegate;

    public BankAccountRegisterCall(ApiClient owner, String accountNum, String branchCode, String depositType, String bankCode, String accountName, CSPAccountInstantInputInformationQueryResultDto inputInformation, CSPAccountBankPayDelegate delegate) {
        this.owner = owner;
        this.accountNum = accountNum;
        this.branchCode = branchCode;
        this.depositType = depositType;
        this.bankCode = bankCode;
        this.accountName = accountName;
        this.inputInformation = inputInformation;
        this.delegate = delegate;
    }

    @Override
    public final Object call() throws CspRegisterBankException {
        ApiClient apiClient = this.owner;
        // These checks throw before any SDK call, so a null required value fails with nothing
        // sent. accountNum, branchCode and depositType are not checked here because the code below
        // accepts them as null.
        Intrinsics.checkNotNullParameter(apiClient, "this$0");
        String bankCode = this.bankCode;
        Intrinsics.checkNotNullParameter(bankCode, "$bankCode");
        String accountName = this.accountName;
        Intrinsics.checkNotNullParameter(accountName, "$accountName");
        CSPAccountInstantInputInformationQueryResultDto inputInformation = this.inputInformation;
        Intrinsics.checkNotNullParameter(inputInformation, "$inputInformation");
        CSPAccountBankPayDelegate delegate = this.delegate;
        Intrinsics.checkNotNullParameter(delegate, "$delegate");

        // A fresh API object is taken from the factory on each call, and its DTO is filled in
        // place before execute().
        CSPAccountBankPayRegister cspApi = (CSPAccountBankPayRegister) CSPApiFactory.getApi(CSPAccountBankPayRegister.class);

        CSPAccountBankPayDto cspApiDto = (CSPAccountBankPayDto) cspApi.getDto();
        String accountNum = this.accountNum;
        // A null or empty account number, branch code or deposit type is skipped and left unset on
        // the DTO. For example, a branchCode of "" never reaches setBranchCode.
        if (!(accountNum == null || accountNum.length() == 0)) {
            cspApiDto.setAccountNum(accountNum);
        }
        String branchCode = this.branchCode;
        if (!(branchCode == null || branchCode.length() == 0)) {
            cspApiDto.setBranchCode(branchCode);
        }
        String depositType = this.depositType;
        if (!(depositType == null || depositType.length() == 0)) {
            cspApiDto.setDepositType(depositType);
        }
        // The account type and limit type are fixed literals on every bank registration and are
        // never derived from the inputs.
        cspApiDto.setAccountType("03");
        cspApiDto.setBankCode(bankCode);
        cspApiDto.setAccountName(accountName);
        cspApiDto.setInputInformationQueryResultDto(inputInformation);
        cspApiDto.setDelegate(delegate);
        cspApiDto.setLimitType("1");

        // execute() reports success as a boolean. On true, the SDK's result DTO is returned as the
        // call's Object result.
        if (cspApi.execute()) {
            CSPAccountRegisterResultDto cspResultDto = (CSPAccountRegisterResultDto) cspApi.getResultDto();
            return cspResultDto;
        }
        // On failure, the status code, error message and development message from the result DTO
        // are logged. The exception below then carries the error message, an ErrorCodes built from
        // the development message, and the describeApiError text.
        Logger2.instance.error("CSPAccountBankPayRegister:: error statusCode : " + ((CSPAccountRegisterResultDto) cspApi.getResultDto()).getStatusCode() + ", message : " + ((CSPAccountRegisterResultDto) cspApi.getResultDto()).getErrorMessage() + ", type = " + ((CSPAccountRegisterResultDto) cspApi.getResultDto()).getDevelopmentMessage());
        throw new CspRegisterBankException(((CSPAccountRegisterResultDto) cspApi.getResultDto()).getErrorMessage(), new ErrorCodes(((CSPAccountRegisterResultDto) cspApi.getResultDto()).getDevelopmentMessage()), ApiClient.describeApiError("CSPAccountBankPayRegister", cspApi.getResultDto()));
    }
}
