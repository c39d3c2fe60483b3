/*
 * Sends the initApp request and stores the returned identity. asyncRequest builds params with a
 * fresh random api_id and, when available, the device hash, and sends them through the model's
 * client. On completion, if the response is an array starting with an InitApp, setEntity keeps it,
 * writes device id, user id, display user id and user secret to user settings in one commit, and
 * notifies observers with msg_item. The caller's callback runs afterwards whether or not an entity
 * was found.
 */
package com.dorritor.global.models.global;

import android.content.Context;
import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.InitApp;

import java.io.IOException;
import java.util.UUID;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

public class InitAppModel extends ModelBase {
	private static final String API_NAME = "initApp";
	
	private InitApp entity_;
	
	public void asyncRequest(final AsyncRequestHandler callback)
			throws IllegalStateException, JSONException, IOException {
		JSONObject params = new JSONObject();
		params.put("api", API_NAME);
		// A new UUID for every call, so repeated requests carry distinct ids.
		params.put("api_id", UUID.randomUUID().toString());
		String deviceHash = ModelUtils.getDeviceHash(getManager().getApplicationContext());
		if (deviceHash != null) {
			params.put("device_hash", deviceHash);
		}
		Context context = getManager().getApplicationContext();
		UserSettingsModel pref = getManager().getUserPreferences();
		HttpPost request = ModelUtils.getMobileAppApiRequest(context, API_NAME, null, pref, params);
		String cachePath = null;
		getClient().asyncRequest(request, cachePath, 
				new AsyncRequestHandler() {
				@Override
				public void onComplete(int code, String message, String newReleaseUrl, Object response) {
					// Any other response shape leaves the current entity unchanged.
					if (response instanceof Object[]) {
						Object[] items = (Object[]) response;
						if (items.length > 0 && items[0] instanceof InitApp) {
							InitApp entity = (InitApp) items[0];
							setEntity(entity);
						}
					}
					if (callback != null) {
						callback.onComplete(code, message, newReleaseUrl, response);
					}
				}
			});
	}
	
	public void asyncRequest()
			throws IllegalStateException, JSONException, IOException {
		asyncRequest(null);
	}
	
	public InitApp getEntity() {
		return entity_;
	}
	
	/**
	 * entity must be non-null, since its fields are read straight away.
	 */
	public void setEntity(InitApp entity) {
		entity_ = entity;
		UserSettingsModel pref = getManager().getUserPreferences();
		UserSettingsModel.Editor editor = pref.edit();
		pref.setDeviceId(entity.getDeviceId(), editor);
		// Numeric ids are stored as strings; concatenating with "" converts them.
		pref.setUserId(entity.getUserId() + "", editor);
		pref.setDisplayUserId(entity.getDispUserId() + "", editor);
		pref.setUserSecret(entity.getUserSecret(), editor);
		// All four values share one editor and are committed together.
		editor.commit();
		setChanged();
		notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
	}
}
