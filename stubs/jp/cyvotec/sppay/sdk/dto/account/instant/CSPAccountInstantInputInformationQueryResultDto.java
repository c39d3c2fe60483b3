// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.dto.account.instant;

import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase;

/** Which fields a bank's account form needs. */
public class CSPAccountInstantInputInformationQueryResultDto extends CSPResultDtoBase {
    private String bankCode;
    private Boolean accountNameFlag;
    private Boolean depositTypeFlag;
    private Boolean branchCodeFlag;
    private Boolean accountNumFlag;

    public String getBankCode() { return bankCode; }
    public void setBankCode(String bankCode) { this.bankCode = bankCode; }
    public Boolean getAccountNameFlag() { return accountNameFlag; }
    public void setAccountNameFlag(Boolean flag) { this.accountNameFlag = flag; }
    public Boolean getDepositTypeFlag() { return depositTypeFlag; }
    public void setDepositTypeFlag(Boolean flag) { this.depositTypeFlag = flag; }
    public Boolean getBranchCodeFlag() { return branchCodeFlag; }
    public void setBranchCodeFlag(Boolean flag) { this.branchCodeFlag = flag; }
    public Boolean getAccountNumFlag() { return accountNumFlag; }
    public void setAccountNumFlag(Boolean flag) { this.accountNumFlag = flag; }
}
