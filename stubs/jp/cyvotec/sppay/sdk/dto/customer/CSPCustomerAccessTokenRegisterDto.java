// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.dto.customer;

import jp.cyvotec.sppay.sdk.dto.CSPDto;

/** Hands the customer's access token to the SDK. */
public class CSPCustomerAccessTokenRegisterDto extends CSPDto {
    private String cAccessToken;

    public String getcAccessToken() { return cAccessToken; }
    public void setcAccessToken(String token) { this.cAccessToken = token; }
}
