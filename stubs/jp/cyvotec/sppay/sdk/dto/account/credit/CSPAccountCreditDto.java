// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.dto.account.credit;

import jp.cyvotec.sppay.sdk.api.account.credit.CSPAccountCreditDelegate;
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountDto;

/** A credit card to register. */
public class CSPAccountCreditDto extends CSPAccountDto {
    private String expiryDate;
    private String cvv;
    private String optionalData1;
    private String optionalData2;
    private Boolean isThreeDSecure;
    private CSPAccountCreditDelegate delegate;

    public String getExpiryDate() { return expiryDate; }
    public String getCvv() { return cvv; }
    public String getOptionalData1() { return optionalData1; }
    public void setExpiryDate(String expiryDate) { this.expiryDate = expiryDate; }
    public void setCvv(String cvv) { this.cvv = cvv; }
    public void setOptionalData1(String data) { this.optionalData1 = data; }
    public void setOptionalData2(String data) { this.optionalData2 = data; }
    public void setIsThreeDSecure(Boolean isThreeDSecure) { this.isThreeDSecure = isThreeDSecure; }
    public void setDelegate(CSPAccountCreditDelegate delegate) { this.delegate = delegate; }
}
