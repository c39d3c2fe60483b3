// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: no payment account
// is reached, so every call fails as unregistered; only the calls that the app makes are here.
package jp.cyvotec.sppay.sdk.dto.account.token;

import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase;

/** The one-time payment token; none without a registered account. */
public class CSPAccountOTATokenRequestResultDto extends CSPResultDtoBase {
    private String token;

    public String getToken() { return token; }
}
