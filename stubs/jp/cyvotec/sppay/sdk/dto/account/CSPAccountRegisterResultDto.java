// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.dto.account;

import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase;

/** The registered account, as the SDK's server names it. */
public class CSPAccountRegisterResultDto extends CSPResultDtoBase {
    private String accountNum;
    private String branchCode;
    private String limitType;
    private String accountMethod;

    public String getAccountNum() { return accountNum; }
    public String getBranchCode() { return branchCode; }
    public String getLimitType() { return limitType; }
    public String getAccountMethod() { return accountMethod; }

    public void setRegistered(String accountMethod, String accountNum, String branchCode, String limitType) {
        this.accountMethod = accountMethod;
        this.accountNum = accountNum;
        this.branchCode = branchCode;
        this.limitType = limitType;
    }
}
