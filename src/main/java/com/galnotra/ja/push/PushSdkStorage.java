/*
 * Declares the state the SDK keeps per install: device id, device and secret tokens, a numeric and
 * a string user id, and pending flags for analyze, user id and device-setting updates. It also
 * holds the last downloaded device setting and the transition base URL. PushApiClient reads the
 * device id and secret token from it to sign every request.
 */
package com.galnotra.ja.push;

public interface PushSdkStorage {

    String getDeviceId();

    String getStringUserId();

    void setStringUserId(String stringUserId);

    String getDeviceToken();

    String getSecretToken();

    String getLastDeviceSettingDownloaded();

    void setLastDeviceSettingDownloaded(String lastDeviceSettingDownloaded);

    int getAnalyzePushId();

    void setAnalyzePushId(int analyzePushId);

    boolean getAnalyzePending();

    void setAnalyzePending(boolean analyzePending);

    long getUserId();

    void setUserId(long userId);

    boolean getUserIdPending();

    void setUserIdPending(boolean userIdPending);

    void removeUserId();

    void setDeviceToken(String deviceToken);

    void setDeviceId(String deviceId);

    void setSecretToken(String secretToken);

    boolean getDeviceSettingPending();

    void setDeviceSettingPending(boolean deviceSettingPending);

    boolean getDeviceSetting();

    void setDeviceSetting(boolean deviceSetting);

    String getTransitionBaseUrl();

    void setTransitionBaseUrl(String transitionBaseUrl);

}
