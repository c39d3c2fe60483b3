// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.dto;

/** The outcome of an SDK call: its status code and messages. */
public class CSPResultDtoBase {
    private Integer statusCode;
    private String errorMessage;
    private String developmentMessage;
    private String moreInfo;

    public Integer getStatusCode() { return statusCode; }
    public String getErrorMessage() { return errorMessage; }
    public String getDevelopmentMessage() { return developmentMessage; }
    public String getMoreInfo() { return moreInfo; }

    public void setError(Integer statusCode, String errorMessage, String developmentMessage, String moreInfo) {
        this.statusCode = statusCode;
        this.errorMessage = errorMessage;
        this.developmentMessage = developmentMessage;
        this.moreInfo = moreInfo;
    }
}
