package com.dorritor.global.models.global;

import android.content.Context;
import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.GetSessionId;

import java.io.IOException;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;

/**
 * Get session ID and persist it in the user preferences.
 */

public class GetSessionIdModel extends ModelBase {

    private GetSessionId entity_;

    private static final String API_NAME = "getSessionId";

    /**
     * Make HTTP request.
     * 
     * @param callback AsyncRequestHandler
     * @throws IllegalStateException when parsing JSON object from HttpPost.
     * @throws JSONException when parsing JSON object from HttpPost.
     * @throws IOException when HTTP error occurs.
     */
    public void asyncRequest(final AsyncRequestHandler callback)
            throws IllegalStateException, JSONException, IOException {
       
        Context context = getManager().getApplicationContext();
        UserSettingsModel pref = getManager().getUserPreferences();
        HttpPost request = ModelUtils.getMobileAppApiRequest(
                context,
                API_NAME,
                pref);

        // A null path means the session response is never cached.
        String cachePath = null;
        // This model never sets or checks busy, so overlapping session requests are allowed.
        getClient().asyncRequest(request, cachePath, new AsyncRequestHandler() {
            public void onComplete(int responseCode, String location, String contentType, Object rawResponse) {
                // Type checks guard against an unexpected payload instead of throwing
                // ClassCastException.
                if (rawResponse instanceof Object[]) {
                    Object[] response = (Object[]) rawResponse;
                    if (response.length > 0 && response[0] instanceof GetSessionId) {
                        GetSessionId entity = (GetSessionId) response[0];
                        setEntity(entity);
                    }
                }

                if (callback != null) {
                    callback.onComplete(responseCode, location, contentType, rawResponse);
                }
            }
        });
    }

    /**
     * Make HTTP request.
     * 
     * @throws IOException when HTTP error occurs.
     * @throws IllegalStateException when parsing JSON object from HttpPost.
     * @throws JSONException when parsing JSON object from HttpPost.
     */
    public void asyncRequest() throws IllegalStateException, JSONException, IOException {
        asyncRequest(null);
    }

    /**
     * Get result of HTTP request.
     * 
     * @return GetSessionId
     */
    public GetSessionId getEntity() {
        return entity_;
    }

    /**
     * Set result parsed from HTTP request.
     * 
     * @param entity : GetSessionId
     */
    public void setEntity(GetSessionId entity) {
        // The entity is stored even when it is null or has no ID, but only a non-empty ID is saved
        // to preferences.
        entity_ = entity;
        
        if (entity != null 
             && entity.getSessionId() != null 
             && entity.getSessionId().length() > 0) {
            UserSettingsModel pref = getManager().getUserPreferences();
            UserSettingsModel.Editor editor = pref.edit();
            pref.setSessionId(entity.getSessionId(), editor);
            editor.commit();
        }

        // Observers are notified even when nothing was saved to preferences.
        setChanged();
        notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
    }

    /**
     * Get session id is persisted.
     * 
     * @return String
     */
    public String getSessionId() {
        // Reads the value saved in preferences, which can outlive the entity held in memory.
        return getManager().getUserPreferences().getSessionId();
    }
}
