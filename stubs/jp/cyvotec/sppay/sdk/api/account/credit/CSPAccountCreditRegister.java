// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.api.account.credit;

import com.google.gson.JsonObject;
import jp.cyvotec.sppay.sdk.api.CSPApi;
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountRegisterResultDto;
import jp.cyvotec.sppay.sdk.dto.account.credit.CSPAccountCreditDto;

public class CSPAccountCreditRegister extends CSPApi<CSPAccountCreditDto, CSPAccountRegisterResultDto> {
    public CSPAccountCreditRegister() {
        super(new CSPAccountCreditDto(), new CSPAccountRegisterResultDto());
    }

    /** Registers the card with the SDK's server, which names it by its account method and answers its masked number. */
    @Override
    public boolean execute() {
        CSPAccountCreditDto dto = getDto();
        JsonObject body = new JsonObject();
        body.addProperty("accountType", dto.getAccountType());
        body.addProperty("accountNum", dto.getAccountNum());
        body.addProperty("expiryDate", dto.getExpiryDate());
        body.addProperty("cvv", dto.getCvv());
        body.addProperty("holderName", dto.getOptionalData1());
        body.addProperty("limitType", dto.getLimitType());
        JsonObject answer = ask("POST", "credit-cards", body, customerToken);
        if (answer == null) return false;
        getResultDto().setRegistered(answer.get("accountMethod").getAsString(), answer.get("accountNum").getAsString(), null,
                answer.get("limitType").getAsString());
        return true;
    }
}
