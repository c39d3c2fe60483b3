// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.dto.account.bankpay;

import jp.cyvotec.sppay.sdk.api.account.bankpay.CSPAccountBankPayDelegate;
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountDto;
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto;

/** A bank account to register. */
public class CSPAccountBankPayDto extends CSPAccountDto {
    private String branchCode;
    private String depositType;
    private String bankCode;
    private String accountName;
    private CSPAccountInstantInputInformationQueryResultDto inputInformationQueryResultDto;
    private CSPAccountBankPayDelegate delegate;

    public String getBranchCode() { return branchCode; }
    public String getDepositType() { return depositType; }
    public String getBankCode() { return bankCode; }
    public String getAccountName() { return accountName; }
    public void setBranchCode(String branchCode) { this.branchCode = branchCode; }
    public void setDepositType(String depositType) { this.depositType = depositType; }
    public void setBankCode(String bankCode) { this.bankCode = bankCode; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public void setInputInformationQueryResultDto(CSPAccountInstantInputInformationQueryResultDto dto) {
        this.inputInformationQueryResultDto = dto;
    }
    public void setDelegate(CSPAccountBankPayDelegate delegate) { this.delegate = delegate; }
}
