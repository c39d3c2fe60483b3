// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.api.account.instant;

import com.google.gson.JsonObject;
import jp.cyvotec.sppay.sdk.api.CSPApi;
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryDto;
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto;

public class CSPAccountInstantInputInformationQuery
        extends CSPApi<CSPAccountInstantInputInformationQueryDto, CSPAccountInstantInputInformationQueryResultDto> {
    public CSPAccountInstantInputInformationQuery() {
        super(new CSPAccountInstantInputInformationQueryDto(), new CSPAccountInstantInputInformationQueryResultDto());
    }

    /** Which fields the bank's account form needs, as the SDK's server gives them. */
    @Override
    public boolean execute() {
        JsonObject answer = ask("GET", "banks/" + getDto().getBankCode() + "/input-information", null, customerToken);
        if (answer == null) return false;
        CSPAccountInstantInputInformationQueryResultDto result = getResultDto();
        result.setBankCode(answer.get("bankCode").getAsString());
        result.setAccountNameFlag(answer.get("accountNameFlag").getAsBoolean());
        result.setDepositTypeFlag(answer.get("depositTypeFlag").getAsBoolean());
        result.setBranchCodeFlag(answer.get("branchCodeFlag").getAsBoolean());
        result.setAccountNumFlag(answer.get("accountNumFlag").getAsBoolean());
        return true;
    }
}
