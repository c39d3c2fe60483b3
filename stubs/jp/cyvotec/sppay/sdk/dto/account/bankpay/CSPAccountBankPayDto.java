// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: no payment account
// is reached, so every call fails as unregistered; only the calls that the app makes are here.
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

    public void setBranchCode(String branchCode) { this.branchCode = branchCode; }
    public void setDepositType(String depositType) { this.depositType = depositType; }
    public void setBankCode(String bankCode) { this.bankCode = bankCode; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public void setInputInformationQueryResultDto(CSPAccountInstantInputInformationQueryResultDto dto) {
        this.inputInformationQueryResultDto = dto;
    }
    public void setDelegate(CSPAccountBankPayDelegate delegate) { this.delegate = delegate; }
}
