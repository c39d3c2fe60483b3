// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: no payment account
// is reached, so every call fails as unregistered; only the calls that the app makes are here.
package jp.cyvotec.sppay.sdk.api.customer;

import jp.cyvotec.sppay.sdk.api.CSPApi;
import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase;
import jp.cyvotec.sppay.sdk.dto.customer.CSPCustomerAccessTokenRegisterDto;

public class CSPCustomerAccessTokenRegister extends CSPApi<CSPCustomerAccessTokenRegisterDto, CSPResultDtoBase> {
    public CSPCustomerAccessTokenRegister() {
        super(new CSPCustomerAccessTokenRegisterDto(), new CSPResultDtoBase());
    }
}
