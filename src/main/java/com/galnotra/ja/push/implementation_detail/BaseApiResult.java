/*
 * Collects the key/value lines of an API response, records "code" and "message", and copies every
 * pair into the caller's bundle. After setHttpStatusCode, isSuccess checks the HTTP status, then
 * parse errors, then the body code. On failure it fills feedbackCode and feedbackMessage, which
 * shouldNotify and createErrorFeedbackIntent expose afterwards.
 */
package com.galnotra.ja.push.implementation_detail;

import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;

class BaseApiResult implements PushApiClient.ApiParseListener {

    protected int bodyCode;

    protected String bodyMessage;

    private int httpStatusCode;

    protected int feedbackCode;

    protected String feedbackMessage;

    protected boolean parseErrorFlag;

    private boolean feedbackFlag;

    private final Bundle bundleOut_;

    public BaseApiResult(Bundle bundleOut) {
        // The bundle is required up front because onKeyValue writes into it for every parsed pair.
        if (bundleOut == null) throw new NullPointerException();

        parseErrorFlag = false;
        feedbackFlag = false;
        bundleOut_ = bundleOut;
    }

    public void setCode(String code) {
        try {
            // A non-numeric code sets parseErrorFlag; a code that never arrives leaves bodyCode at
            // 0, which isSuccess treats as success.
            bodyCode = Integer.parseInt(code);

        } catch (NumberFormatException ex) {
            parseErrorFlag = true;
        }
    }

    public void setMessage(String message) {
        bodyMessage = message;

        if (bodyMessage == null)
            parseErrorFlag = true;
    }

    @Override
    public void onKeyValue(String key, String value) {
        if ("code".equals(key)) setCode(value);
        else if ("message".equals(key)) setMessage(value);

        // Every pair, including code and message, also goes into the bundle as a string.
        bundleOut_.putString(key, value);
    }

    /**
     * Checks run in a fixed order, and only the first failing one sets the feedback fields. For
     * example, status 500 yields 30500 even if the body also failed to parse. Call this before
     * shouldNotify or createErrorFeedbackIntent.
     */
    public boolean isSuccess() {
        if (httpStatusCode != 200) {
            // HttpStatusコードが200以外の場合

            handleHttpStatusFailure();
            return false;
        }

        if (parseErrorFlag) {
            // 解析処理に失敗した場合

            handleParseFailure();
            return false;
        }

        if (bodyCode != 0) {
            // APIから異常終了コードが返ってきた場合

            handleBodyCodeFailure();
            return false;
        }

        return true;
    }

    public boolean shouldNotify() {
        return feedbackFlag;
    }

    protected void handleHttpStatusFailure() {
        feedbackCode = 30000 + httpStatusCode;
        feedbackMessage = "サーバとの通信に失敗しました";
        feedbackFlag = false;
    }

    protected void handleParseFailure() {
        feedbackCode = 50900;
        feedbackMessage = "サーバからの応答を正常に処理できませんでした";
        feedbackFlag = false;
    }

    protected void handleBodyCodeFailure() {
        // Only body codes 30, 40 and 50 set the notify flag. For example, HTTP 200 with code 40
        // gives 40200 and shouldNotify true, while code 10 gives 50200 and false; both keep the
        // server's message.
        feedbackFlag = Arrays
                .asList(30, 40, 50)
                .contains(bodyCode);

        if (feedbackFlag) {
            feedbackCode = 40000 + httpStatusCode;
            feedbackMessage = bodyMessage;
        }
        else {
            feedbackCode = 50000 + httpStatusCode;
            feedbackMessage = bodyMessage;
        }
    }

    /**
     * Carries whatever the last failing isSuccess call set; before one, the code is 0 and the
     * message null.
     */
    public Intent createErrorFeedbackIntent(String action) {
        final Intent itt = new Intent(action);
        itt.putExtra("code", feedbackCode);
        itt.putExtra("message", feedbackMessage);
        return itt;
    }

    public void setHttpStatusCode(int code) {
        this.httpStatusCode = code;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public Bundle getBundle() {
        return bundleOut_;
    }

}
