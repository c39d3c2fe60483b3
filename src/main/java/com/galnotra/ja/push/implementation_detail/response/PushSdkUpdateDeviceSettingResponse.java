/*
 * Callback that receives only an integer result code from a device-setting update.
 */
package com.galnotra.ja.push.implementation_detail.response;

public interface PushSdkUpdateDeviceSettingResponse {
  void onReceiveResult(int resultCode);
}
