// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.dto.account.token;

import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase;

/** The one-time payment token; none without a registered account. */
public class CSPAccountOTATokenRequestResultDto extends CSPResultDtoBase {
    private String token;

    public String getToken() { return token; }
}
