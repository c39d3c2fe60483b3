/*
 * Reads, registers and updates the user's profile through the API. asyncGetUserInfo, asyncInsert
 * and asyncUpdate build a JSON array of API calls and post it as the form field request_params to
 * the API base URL with common headers. Their replies go to the replaceable apiHandler_. Insert
 * and update add a getUserInfo call after their own, so the refreshed profile comes back in the
 * same response. asyncGetUserInfoOnStartUp uses ModelUtils' request builder and its own handler,
 * which feeds setEntity. Both GetUserInfo paths save the profile to user settings, may set the
 * registration-finished flag, and notify observers with msg_item.
 */
package com.dorritor.global.models.global;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.GetUserInfo;
import com.dorritor.global.models.gen.InsertUserInfo;
import com.dorritor.global.models.gen.UpdateUserInfo;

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

public class UserInfoModel extends ModelBase {

    /**
     * Maps each sex to its integer API code.
     */
    public enum Sex {
        WOMEN(2), MEN(1);
        ;
        private final int apiValue_;

        private Sex(int apiValue) {
            apiValue_ = apiValue;
        }

        public int apiValue() {
            return apiValue_;
        }

        /**
         * A code of 0 means not set and returns null. A known code returns its constant, for
         * example 1 gives MEN. Any other value, such as 3, throws IllegalArgumentException.
         */
        public static Sex fromApiValue(int apiValue) {
            if (apiValue == 0)
                return null;
            for (Sex x : values()) {
                if (x.apiValue_ == apiValue) {
                    return x;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * Default handler for the three request methods. It can be replaced through setApiHandler, and
     * each request reads it through getApiHandler when it is sent.
     */
    private AsyncRequestHandler apiHandler_ = new AsyncRequestHandler() {

        @Override
        public void onComplete(int resultCode, String message, String newReleaseUrl, Object response0) {
            Log.d("FRAGMENT", "UserInfoModel#onComplete code=" + resultCode + " message=" + message + " newReleaseUrl="
                    + newReleaseUrl + " response0=" + response0);

            // Code 1 sends msg_api_result with the message and does not look at the response
            // elements. A negative code sends msg_error with the code boxed as an Integer. Any
            // other code walks the response array.
            if (resultCode == 1) {
                setChanged();
                notifyObservers(Message.obtain(getHandler(), R.id.msg_api_result, message));
            } else if (resultCode < 0) {
                // 失敗したら、codeを格納
                setChanged();
                notifyObservers(Message.obtain(getHandler(), R.id.msg_error, Integer.valueOf(resultCode)));
            } else if (response0 != null) {
                Object[] response = (Object[]) response0;
                // Each recognised non-null element sends its own msg_item, in array order. An
                // insert reply, for example, yields one notification for InsertUserInfo and then
                // one for GetUserInfo.
                for (Object element : response) {
                    if (element == null)
                        continue;
                    if (element instanceof InsertUserInfo) {
                        setChanged();
                        notifyObservers(Message.obtain(getHandler(), R.id.msg_item, element));
                    } else if (element instanceof UpdateUserInfo) {
                        setChanged();
                        notifyObservers(Message.obtain(getHandler(), R.id.msg_item, element));
                    } else if (element instanceof GetUserInfo) {
                        GetUserInfo item = (GetUserInfo) element;
                        UserSettingsModel pref = getManager().getUserPreferences();
                        UserSettingsModel.Editor editor = pref.edit();
                        pref.setUserInfoEntity(item, editor);
                        // The birthday and zip code must be non-null, because length() is called
                        // on them. The flag is set to true only when both are non-empty and sex is
                        // above 0. Otherwise the stored flag is left as it was, whereas setEntity
                        // sets it to false.
                        if (item.getBirthday().length() > 0 && item.getSex() > 0 && item.getZipCode().length() > 0) {
                            pref.setUserRegistrationFinished(true, editor);
                        }
                        editor.commit();
                        setChanged();
                        notifyObservers(Message.obtain(getHandler(), R.id.msg_item, element));
                    }
                }
            }
        }
    };

    /**
     * Any failure while building or sending the request is only printed; the caller gets no result
     * and observers get no message.
     */
    public void asyncGetUserInfo() {
        try {
            JSONArray arr = new JSONArray();

            JSONObject params = new JSONObject();
            params.put("api", "getUserInfo");
            params.put("api_id", UUID.randomUUID().toString());
            arr.put(params);

            String requestParams = arr.toString();

            ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
            parameters.add(new BasicNameValuePair("request_params", requestParams));
            // Built without an explicit charset, whereas the insert and update requests pass
            // UTF-8.
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(parameters);

            HttpPost request = new HttpPost(GlobalConfig.API_URL_BASE);
            request.setEntity(entity);
            // The headers are computed from the same requestParams string that forms the body.
            ModelUtils.addCommonHeaders(getContext(), request, requestParams, getSharedPreferences());

            getClient().asyncRequest(request, null, getApiHandler());
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * （アプリ起動時に）ユーザー情報を取得します。
     */
    public void asyncGetUserInfoOnStartUp(final AsyncRequestHandler callback) throws IllegalStateException,
            JSONException, IOException {
        Context context = getManager().getApplicationContext();
        UserSettingsModel pref = getManager().getUserPreferences();

        // This request is not cached, and its reply goes to the handler below rather than
        // apiHandler_, so a handler set through setApiHandler never sees it.
        HttpPost request = ModelUtils.getMobileAppApiRequest(context, "getUserInfo", pref);
        String cachePath = null;
        getClient().asyncRequest(request, cachePath, new AsyncRequestHandler() {
            @Override
            public void onComplete(int resultCode, String message, String newReleaseUrl, Object response0) {
                // The result code is not checked. A GetUserInfo in the first slot is applied
                // whatever the code, and the callback always receives the raw result.
                if (response0 instanceof Object[]) {
                    Object[] response = (Object[]) response0;
                    if (response.length > 0 && response[0] instanceof GetUserInfo) {
                        GetUserInfo entity = (GetUserInfo) response[0];
                        setEntity(entity);
                    }
                }
                if (callback != null)
                    callback.onComplete(resultCode, message, newReleaseUrl, response0);
            }
        });
    }

    /** {@link #asyncGetUserInfoOnStartUp(AsyncRequestHandler)} で取得したentityを設定する */
    public void setEntity(GetUserInfo entity) {

        // The entity must be non-null, because its fields are read directly.
        UserSettingsModel pref = getManager().getUserPreferences();

        // TextUtils.isEmpty treats null and "" alike. For example, zip "" with sex 1 and a
        // birthday counts as incomplete and clears the flag, while all three fields set counts as
        // complete.
        if (TextUtils.isEmpty(entity.getZipCode()) || entity.getSex() == 0
                || TextUtils.isEmpty(entity.getBirthday())) {
            // 登録未完了
            UserSettingsModel.Editor editor = pref.edit();
            pref.setUserInfoEntity(entity, editor);
            pref.setUserRegistrationFinished(false, editor);
            editor.commit();
        } else {
            // 登録完了
            UserSettingsModel.Editor editor = pref.edit();
            pref.setUserInfoEntity(entity, editor);
            pref.setUserRegistrationFinished(true, editor);
            editor.commit();
        }

        // Observers are notified in both cases, after the settings are committed.
        setChanged();
        notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
    }

    /**
     * ユーザー情報の登録をします。
     */
    public void asyncInsert(String zipCode, int sex, String birthday) {
        asyncInsert(zipCode, sex, birthday, null, null);
    }

    /**
     * ユーザー情報の登録をします。
     */
    public void asyncInsert(String zipCode, int sex, String birthday, String country) {
        asyncInsert(zipCode, sex, birthday, country, null);
    }

    /**
     * Country and email are added only when non-empty, and sex is sent as the integer given.
     */
    public void asyncInsert(String zipCode, int sex, String birthday, String country, String email) {
        try {
            JSONArray arr = new JSONArray();

            JSONObject params = new JSONObject();
            params.put("zip_code", zipCode);
            params.put("sex", sex);
            params.put("birthday", birthday);
            if (!TextUtils.isEmpty(country)) {
                params.put("country", country);
            }
            if (!TextUtils.isEmpty(email)) {
                params.put("email", email);
            }
            params.put("api", "insertUserInfo");
            params.put("api_id", UUID.randomUUID().toString());
            arr.put(params);

            // The following getUserInfo call makes the reply carry the updated profile, which
            // apiHandler_ writes into settings.
            JSONObject params1 = new JSONObject();
            params1.put("api", "getUserInfo");
            params1.put("api_id", UUID.randomUUID().toString());
            arr.put(params1);

            String requestParams = arr.toString();

            ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
            parameters.add(new BasicNameValuePair("request_params", requestParams));
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(parameters, "UTF-8");

            HttpPost request = new HttpPost(GlobalConfig.API_URL_BASE);
            request.setEntity(entity);
            ModelUtils.addCommonHeaders(getContext(), request, requestParams, getSharedPreferences());

            getClient().asyncRequest(request, null, getApiHandler());
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * ユーザー情報の更新をします。
     */
    public void asyncUpdate(String zipCode) {
        asyncUpdate(zipCode, null, null);
    }

    /**
     * ユーザー情報の更新をします。
     */
    public void asyncUpdate(String zipCode, String country) {
        asyncUpdate(zipCode, country, null);
    }

    /**
     * Zip code is always sent, while sex and birthday are not part of an update.
     */
    public void asyncUpdate(String zipCode, String country, String email) {
        try {
            JSONArray arr = new JSONArray();

            JSONObject params = new JSONObject();
            // A null zipCode puts nothing under "zip_code", because JSONObject.put with a null
            // value removes the key.
            params.put("zip_code", zipCode);
            if (!TextUtils.isEmpty(email)) {
                params.put("email", email);
            }
            if (!TextUtils.isEmpty(country)) {
                params.put("country", country);
            }
            params.put("api", "updateUserInfo");
            params.put("api_id", UUID.randomUUID().toString());
            arr.put(params);

            JSONObject params1 = new JSONObject();
            params1.put("api", "getUserInfo");
            params1.put("api_id", UUID.randomUUID().toString());
            arr.put(params1);

            String requestParams = arr.toString();

            ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
            parameters.add(new BasicNameValuePair("request_params", requestParams));
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(parameters, "UTF-8");

            HttpPost request = new HttpPost(GlobalConfig.API_URL_BASE);
            request.setEntity(entity);
            ModelUtils.addCommonHeaders(getContext(), request, requestParams, getSharedPreferences());

            getClient().asyncRequest(request, null, getApiHandler());
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private Context getContext() {
        return getManager().getApplicationContext();
    }

    private UserSettingsModel getSharedPreferences() {
        return getManager().getUserPreferences();
    }

    public AsyncRequestHandler getApiHandler() {
        return this.apiHandler_;
    }

    /**
     * Replaces the handler used by asyncGetUserInfo, asyncInsert and asyncUpdate from the next
     * request onward.
     */
    public void setApiHandler(AsyncRequestHandler handler) {
        this.apiHandler_ = handler;
    }

}
