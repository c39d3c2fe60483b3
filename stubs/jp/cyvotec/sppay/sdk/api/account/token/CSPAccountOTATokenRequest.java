// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.api.account.token;

import jp.cyvotec.sppay.sdk.api.CSPApi;
import jp.cyvotec.sppay.sdk.dto.account.token.CSPAccountOTATokenRequestDto;
import jp.cyvotec.sppay.sdk.dto.account.token.CSPAccountOTATokenRequestResultDto;

public class CSPAccountOTATokenRequest extends CSPApi<CSPAccountOTATokenRequestDto, CSPAccountOTATokenRequestResultDto> {
    public CSPAccountOTATokenRequest() {
        super(new CSPAccountOTATokenRequestDto(), new CSPAccountOTATokenRequestResultDto());
    }
}
