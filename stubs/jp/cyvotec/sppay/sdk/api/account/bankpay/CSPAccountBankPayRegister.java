// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: no payment account
// is reached, so every call fails as unregistered; only the calls that the app makes are here.
package jp.cyvotec.sppay.sdk.api.account.bankpay;

import jp.cyvotec.sppay.sdk.api.CSPApi;
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountRegisterResultDto;
import jp.cyvotec.sppay.sdk.dto.account.bankpay.CSPAccountBankPayDto;

public class CSPAccountBankPayRegister extends CSPApi<CSPAccountBankPayDto, CSPAccountRegisterResultDto> {
    public CSPAccountBankPayRegister() {
        super(new CSPAccountBankPayDto(), new CSPAccountRegisterResultDto());
    }
}
