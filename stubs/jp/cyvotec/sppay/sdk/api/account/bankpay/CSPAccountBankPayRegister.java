// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.api.account.bankpay;

import com.google.gson.JsonObject;
import jp.cyvotec.sppay.sdk.api.CSPApi;
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountRegisterResultDto;
import jp.cyvotec.sppay.sdk.dto.account.bankpay.CSPAccountBankPayDto;

public class CSPAccountBankPayRegister extends CSPApi<CSPAccountBankPayDto, CSPAccountRegisterResultDto> {
    public CSPAccountBankPayRegister() {
        super(new CSPAccountBankPayDto(), new CSPAccountRegisterResultDto());
    }

    /** Registers the bank account with the SDK's server, which names it by its account method. */
    @Override
    public boolean execute() {
        CSPAccountBankPayDto dto = getDto();
        JsonObject body = new JsonObject();
        body.addProperty("bankCode", dto.getBankCode());
        body.addProperty("branchCode", dto.getBranchCode());
        body.addProperty("accountNum", dto.getAccountNum());
        body.addProperty("depositType", dto.getDepositType());
        body.addProperty("accountName", dto.getAccountName());
        body.addProperty("accountType", dto.getAccountType());
        body.addProperty("limitType", dto.getLimitType());
        JsonObject answer = ask("POST", "bank-accounts", body, customerToken);
        if (answer == null) return false;
        getResultDto().setRegistered(answer.get("accountMethod").getAsString(), text(answer, "accountNum"),
                text(answer, "branchCode"), text(answer, "limitType"));
        return true;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
