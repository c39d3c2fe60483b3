/*
 * Fetches a web token by posting a single "getWebToken" API call to the common API endpoint and
 * hands the raw response to the caller's handler. The call is wrapped as a one-element JSON array
 * with a random UUID as api_id and sent as the form field request_params. The same serialized
 * string goes to ModelUtils.addCommonHeaders along with the manager's context and user settings.
 */
package com.dorritor.global.modules.web_api.web_token;

import android.content.Context;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.global.UserSettingsModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebTokenModel extends ModelBase {
    
    public void asyncRequest(final AsyncRequestHandler handler){
        try {
            JSONArray arr = new JSONArray();
            JSONObject params = new JSONObject();
            params.put("api", "getWebToken");
            // Each call gets its own random id, so two token requests do not share an api_id.
            params.put("api_id", UUID.randomUUID().toString());
            arr.put(params);
            String requestParams = arr.toString();
            
            // リクエストパラメータの作成
            ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
            parameters.add(new BasicNameValuePair("request_params", requestParams));
            
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(parameters);
            HttpPost request = new HttpPost(GlobalConfig.API_URL_BASE);
            request.setEntity(entity);
            ModelUtils.addCommonHeaders(getContext(), request, requestParams, getSharedPreferences());
            getClient().asyncRequest(request, null, new AsyncRequestHandler() {
                @Override
                public void onComplete(int statusCode, String body, String newReleaseUrl, Object passvalue) {
                    // Status, body, release URL and pass value are forwarded unchanged.
                    handler.onComplete(statusCode, body, newReleaseUrl, passvalue);
                }
            });
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    private UserSettingsModel getSharedPreferences() {
        return getManager().getUserPreferences();
    }

    private Context getContext(){
        return getManager().getApplicationContext();
    }

}
