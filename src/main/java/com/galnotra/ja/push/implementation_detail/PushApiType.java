/*
 * Lists each server API with its HTTP method and path segment. PushApiClient dispatches on
 * getMethod, and getApiUrl builds the endpoint under the fixed "/api/100/" prefix.
 */
package com.galnotra.ja.push.implementation_detail;

public enum PushApiType {

    START("POST", "start"),

    INSERT_DEVICE_TOKEN("POST", "insert-device-token"),

    UPDATE_DEVICE_TOKEN("POST", "update-device-token"),

    DELETE_DEVICE_TOKEN("POST", "delete-device-token"),

    GET_DEVICE_SETTING("POST", "get-device-setting"),

    UPDATE_DEVICE_SETTING("POST", "update-device-setting"),

    ANALYZE("GET", "analyze"),

    UPDATE_USER_ID("POST", "update-user-id"),

    GET_TRANSITION("GET", null),

    ;

    private final String method_;

    private final String apiName_;

    PushApiType(String method, String apiName) {
        this.method_ = method;
        this.apiName_ = apiName;
    }

    public String getApiUrl(String apiHost, boolean usesSSL) {
        return (usesSSL ? "https://" : "http://") + apiHost + "/api/100/" + apiName_;
    }

    public String getMethod() {
        return method_;
    }
}
