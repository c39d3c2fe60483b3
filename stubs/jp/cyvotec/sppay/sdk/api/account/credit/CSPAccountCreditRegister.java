// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.api.account.credit;

import jp.cyvotec.sppay.sdk.api.CSPApi;
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountRegisterResultDto;
import jp.cyvotec.sppay.sdk.dto.account.credit.CSPAccountCreditDto;

public class CSPAccountCreditRegister extends CSPApi<CSPAccountCreditDto, CSPAccountRegisterResultDto> {
    public CSPAccountCreditRegister() {
        super(new CSPAccountCreditDto(), new CSPAccountRegisterResultDto());
    }
}
