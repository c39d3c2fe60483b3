// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.dto.account;

import jp.cyvotec.sppay.sdk.dto.CSPDto;

/** The fields every account registration sends. */
public class CSPAccountDto extends CSPDto {
    private String accountType;
    private String accountNum;
    private String limitType;

    public String getAccountType() { return accountType; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public String getAccountNum() { return accountNum; }
    public void setAccountNum(String accountNum) { this.accountNum = accountNum; }
    public String getLimitType() { return limitType; }
    public void setLimitType(String limitType) { this.limitType = limitType; }
}
