/*
 * Sends an "updateDeviceInfo" request only when the device-info hash computed now differs from the
 * one saved in user settings. The new hash is saved once the server answers with result code 1.
 * startRequest computes the hash and, when the model is busy or the hash is unchanged, skips the
 * request but still posts the callback on the model's handler. Otherwise it marks the model busy
 * and sends the request with an ApiResponseHandler that carries that hash. The handler clears
 * busy, passes the first response element to setResult, and runs the callback.
 */
package com.dorritor.global.models.global;

import android.content.Context;
import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.UpdateDeviceInfo;

import java.io.IOException;

import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDeviceInfoModel extends ModelBase {

    private UpdateDeviceInfo result_ = null;

    private static final String API_NAME = "updateDeviceInfo";

    public UpdateDeviceInfoModel() {
    }

    public UpdateDeviceInfo getResult() {
        return result_;
    }

    /**
     * A null result is ignored. A non-null result is stored and observers are notified whatever
     * its code, but the hash is saved only for code 1, so after any other code the next
     * startRequest sends again. For example, with "A" saved and "B" computed now, a code-1 answer
     * saves "B", and the next call computing "B" skips.
     */
    private void setResult(UpdateDeviceInfo result, String deviceInfoHash) {
        if (result != null) {
            if (result.getResultCode() == 1) {
                // 成功時、deviceInfoHashを更新
                UserSettingsModel pref = getManager().getUserPreferences();
                UserSettingsModel.Editor editor = pref.edit();
                pref.setDeviceInfoHash(deviceInfoHash, editor);
                editor.commit();

            }
            result_ = result;
            setChanged();
            notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
        }
    }

    public void startRequest() throws ParseException, IllegalStateException, IOException, JSONException {
        startRequest(null);
    }

    public void startRequest(Runnable callback) throws ParseException, IllegalStateException, IOException,
            JSONException {
        UserSettingsModel pref = getManager().getUserPreferences();

        Context context = getManager().getApplicationContext();

        // This hash is handed to the response handler, so the value saved is the one computed when
        // the request was sent.
        String deviceInfoHash = ModelUtils.createDeviceInfoHash(context, pref);

        // 実行中 もしくは deviceInfoが同じ　→ 何もしない　callbackは処理
        if (isBusy() || deviceInfoHash.equals(pref.getDeviceInfoHash())) {
            // Even when the request is skipped, the callback still runs, posted to the model's
            // handler.
            if (callback != null) {
                getHandler().post(callback);
            }
            return;
        }
        // Busy is set before sending, so calls made while the request is in flight take the skip
        // path until onComplete clears it.
        setBusy(true);

        getClient().asyncRequest(createRequest(), null, new ApiResponseHandler(deviceInfoHash, callback));
    }

    private class ApiResponseHandler implements AsyncRequestHandler {

        private final Runnable callback_;
        private final String deviceInfoHash_;

        public ApiResponseHandler(String deviceInfoHash, Runnable callback) {
            callback_ = callback;
            deviceInfoHash_ = deviceInfoHash;
        }

        @Override
        public void onComplete(int resultCode, String message, String newReleaseUrl, Object response0) {
            setBusy(false);
            Object[] response = (Object[]) response0;
            // For a null or empty response, setResult is not called and observers are not
            // notified, but the callback still runs.
            if (response != null && response.length > 0) {
                setResult((UpdateDeviceInfo) response[0], deviceInfoHash_);
            }
            if (callback_ != null) {
                callback_.run();
            }
        }

    }

    private HttpPost createRequest() throws JSONException, IllegalStateException, IOException {
        Context context = getManager().getApplicationContext();

        // No data hash is passed to the request builder; the device hash goes in the JSON params
        // under "data_hash" instead.
        String dataHash = null;
        JSONObject params = new JSONObject();
        params.put("data_hash", ModelUtils.getDeviceHash(context));

        UserSettingsModel pref = getManager().getUserPreferences();

        HttpPost request = ModelUtils.getMobileAppApiRequest(context, API_NAME, dataHash, pref, params);
        return request;

    }

}
