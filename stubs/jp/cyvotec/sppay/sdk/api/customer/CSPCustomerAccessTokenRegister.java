// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.api.customer;

import jp.cyvotec.sppay.sdk.api.CSPApi;
import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase;
import jp.cyvotec.sppay.sdk.dto.customer.CSPCustomerAccessTokenRegisterDto;

public class CSPCustomerAccessTokenRegister extends CSPApi<CSPCustomerAccessTokenRegisterDto, CSPResultDtoBase> {
    public CSPCustomerAccessTokenRegister() {
        super(new CSPCustomerAccessTokenRegisterDto(), new CSPResultDtoBase());
    }

    /** The SDK's customer is the one whose access token its server issued; later calls act for it. */
    @Override
    public boolean execute() {
        String token = getDto().getcAccessToken();
        if (ask("GET", "customer", null, token) == null) return false;
        customerToken = token;
        return true;
    }
}
