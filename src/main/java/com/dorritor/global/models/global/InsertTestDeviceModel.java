/*
 * Sends the insertTestDevice request with the access token as its only parameter through the
 * shared simple-request base.
 */
package com.dorritor.global.models.global;

import com.dorritor.global.models.ModelBaseSimpleRequest;
import com.dorritor.global.models.gen.InsertTestDevice;

import org.json.JSONObject;

public class InsertTestDeviceModel extends ModelBaseSimpleRequest<InsertTestDevice> {
	@Override
	public String getApiName() {
		return "insertTestDevice";
	}
	
	public void startRequest(String accessToken) {
		try {
			JSONObject params = new JSONObject();
			params.put("access_token", accessToken);
			startRequest(null, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
