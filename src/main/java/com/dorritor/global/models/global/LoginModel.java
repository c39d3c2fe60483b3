/*
 * Sends a "login" API request and stores the returned Login entity, copying its account fields
 * into the user settings. asyncRequest builds the POST through ModelUtils, adding a fresh request
 * id and, when one is available, the device hash, and passes it to the client. The inner handler
 * takes the first Login in the response array and passes it to setEntity, then forwards the
 * unchanged result to the caller's callback. setEntity writes the user status, the credentials or
 * registration flag, the device id and a recomputed device-info hash in one editor commit, and
 * then notifies observers with msg_item.
 */
package com.dorritor.global.models.global;

import android.content.Context;
import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.Login;

import java.io.IOException;
import java.util.UUID;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel extends ModelBase {

    /**
     * Last entity passed to setEntity; null until a login response has been applied.
     */
    private Login entity_ = null;

    private static final String API_NAME = "login";

    public LoginModel() {
    }

    public void asyncRequest(final AsyncRequestHandler callback) throws IllegalStateException, JSONException, IOException {
        final JSONObject params = new JSONObject();
        params.put("api", API_NAME);
        // A new random UUID for every call gives each request its own api_id.
        params.put("api_id", UUID.randomUUID().toString());

        // device info
        String deviceHash = ModelUtils.getDeviceHash(getManager().getApplicationContext());
        // The device hash is optional: when getDeviceHash returns null, the key is left out rather
        // than sent empty.
        if (deviceHash != null) {
            params.put("device_hash", deviceHash);
        }
        // device info

        Context context = getManager().getApplicationContext();
        UserSettingsModel pref = getManager().getUserPreferences();

        HttpPost request = ModelUtils.getMobileAppApiRequest(context, API_NAME, null, pref, params);
        String cachePath = null;
        getClient().asyncRequest(request, cachePath, new AsyncRequestHandler() {
            @Override
            public void onComplete(int resultCode, String message, String newReleaseUrl, Object response0) {
                // The entity is stored only when the response is an Object[] whose first element
                // is a Login. The result code is not checked here, so any response of that shape
                // is applied, and any other shape leaves entity_ as it was.
                if (response0 instanceof Object[]) {
                    Object[] response = (Object[]) response0;
                    if (response.length > 0 && response[0] instanceof Login) {
                        Login entity = (Login) response[0];
                        setEntity(entity);
                    }
                }
                // The callback is null when the no-argument overload is used, and it is then
                // skipped.
                if (callback != null)
                    callback.onComplete(resultCode, message, newReleaseUrl, response0);
            }
        });
    }

    public void asyncRequest() throws IllegalStateException, JSONException, IOException {
        asyncRequest(null);
    }

    public Login getEntity() {
        return entity_;
    }

    public void setEntity(Login entity) {
        this.entity_ = entity;
        if (entity != null) {
            UserSettingsModel pref = getManager().getUserPreferences();
            int user_status = entity.getUserStatus();
            UserSettingsModel.Editor editor = pref.edit();
            pref.setUserStatus(user_status, editor);
            // Only status 2 carries an id, display id and secret. For example, status 1 skips
            // these and clears the registration-finished flag instead.
            if (user_status == 2) { // ID所持者のみ
                pref.setUserId("" + entity.getUserId(), editor);
                pref.setDisplayUserId("" + entity.getDispUserId(), editor);
                pref.setUserSecret(entity.getUserSecret(), editor);
            } else {
                pref.setUserRegistrationFinished(false, editor);
            }

            // Commonな情報
            if (user_status == 1 || user_status == 2) {
                // The device id is stored for status 1 or 2 only, so any other status leaves the
                // saved device id untouched.
                pref.setDeviceId(entity.getDeviceId(), editor);
            }
            // Saving the current device-info hash here means UpdateDeviceInfoModel.startRequest
            // finds a matching hash and skips its request until the device info changes.
            pref.setDeviceInfoHash(ModelUtils.createDeviceInfoHash(getManager().getApplicationContext(), pref), editor);

            editor.commit();
        }
        // Observers are notified even when entity is null, though nothing is written in that case.
        setChanged();
        notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
    }

}
