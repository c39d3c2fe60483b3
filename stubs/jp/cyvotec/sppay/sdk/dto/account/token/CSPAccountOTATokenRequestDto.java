// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.dto.account.token;

import jp.cyvotec.sppay.sdk.dto.CSPDto;

/** Asks for a one-time payment token for an account. */
public class CSPAccountOTATokenRequestDto extends CSPDto {
    private String accountMethod;

    public String getAccountMethod() { return accountMethod; }
    public void setAccountMethod(String accountMethod) { this.accountMethod = accountMethod; }
}
