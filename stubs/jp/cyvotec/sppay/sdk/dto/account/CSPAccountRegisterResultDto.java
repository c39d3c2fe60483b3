// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: no payment account
// is reached, so every call fails as unregistered; only the calls that the app makes are here.
package jp.cyvotec.sppay.sdk.dto.account;

import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase;

/** The registered account; empty, since no registration goes through here. */
public class CSPAccountRegisterResultDto extends CSPResultDtoBase {
    private String accountNum;
    private String branchCode;
    private String limitType;
    private String accountMethod;

    public String getAccountNum() { return accountNum; }
    public String getBranchCode() { return branchCode; }
    public String getLimitType() { return limitType; }
    public String getAccountMethod() { return accountMethod; }
}
