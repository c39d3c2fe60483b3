/*
 * Implements the start-up steps by looking up shared model instances and delegating each step to
 * one of them. Most models come from ModelManager.getInstance() keyed by ModelKey, and the
 * user-info model comes from ModelStore instead. The availability checks read the same shared
 * models that the loaders and requests fill, so they turn true once a cache load or request has
 * stored a result there. The two settings checks read only the UserSettingsModel they are given.
 */
package com.dorritor.global.models.start_up_sequences;

import android.content.Context;

import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.GetIconInfoModel;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.models.global.GetSessionIdModel;
import com.dorritor.global.models.global.InitAppModel;
import com.dorritor.global.models.global.LoginModel;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UserInfoModel;
import com.dorritor.global.models.global.UserSettingsModel;

import java.io.IOException;

import org.json.JSONException;

public class UniqloAppliStartUpSequenceActionsImpl implements UniqloAppliStartUpSequenceActions {
	public static final String TAG = "UniqloAppliStartUpService";

	private final Context context_;

	public UniqloAppliStartUpSequenceActionsImpl(Context context) {
		context_ = context;
	}

	@Override
	public boolean isStartUpSequenceRequired(UserSettingsModel pref) {
		// True unless all four credentials are present: a device id above zero and a non-empty
		// user id, user secret and session id. For example, a device id of 0 with all three
		// strings set still returns true.
		return !(pref.getDeviceId() > 0L &&
		         pref.getUserId() != null && pref.getUserId().length() > 0 &&
		         pref.getUserSecret() != null && pref.getUserSecret().length() > 0 &&
		         pref.getSessionId() != null && pref.getSessionId().length() > 0);
	}

	@Override
	public boolean isInitAppRequired(UserSettingsModel pref) {
		// Only a user status of exactly 2 skips initialisation; any other value, including 0 or a
		// negative one, returns true.
		return pref.getUserStatus() != 2;
	}

	@Override
	public boolean isStartApiDataAvailable() {
		// The cast relies on ModelKey.START mapping to a StartModel; any other type there throws
		// ClassCastException.
		StartModel m = (StartModel) ModelManager.getInstance().get(ModelKey.START);
		// True as soon as any result object is held, whether it came from the cache or from a
		// request.
		return m.getResult() != null;
	}
	
	@Override
	public void loadStartCache(AsyncRequestHandler handler) {
		StartModel startModel = (StartModel) ModelManager.getInstance().get(ModelKey.START);
		startModel.loadCache(handler);
	}

	@Override
	public boolean isLayoutInfoAvailable() {
		GetLayoutInfoModel m = (GetLayoutInfoModel) ModelManager.getInstance().get(ModelKey.GET_LAYOUT_INFO);
		return m.getResult() != null;
	}

	@Override
	public void loadLayoutCache(AsyncRequestHandler handler) {
		GetLayoutInfoModel m = (GetLayoutInfoModel) ModelManager.getInstance().get(ModelKey.GET_LAYOUT_INFO);
		m.loadCache(handler);
	}

	@Override
	public boolean isIconInfoAvailable() {
		GetIconInfoModel m = (GetIconInfoModel) ModelManager.getInstance().get(ModelKey.GET_ICON_INFO);
		return m.getResult() != null;
	}

	@Override
	public void loadIconCache(AsyncRequestHandler handler) {
		GetIconInfoModel m = (GetIconInfoModel) ModelManager.getInstance().get(ModelKey.GET_ICON_INFO);
		m.loadCache(handler);
	}

	@Override
	public void login(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException {
		LoginModel model = (LoginModel) ModelManager.getInstance().get(ModelKey.LOGIN);
		model.asyncRequest(handler);
	}

	@Override
	public void getUserInfo(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException {
		// Unlike the other steps, this model is fetched from ModelStore rather than ModelManager
		// and uses its start-up specific call instead of asyncRequest.
		UserInfoModel model = (UserInfoModel) ModelStore.get(ModelKey.USER_INFO);
		model.asyncGetUserInfoOnStartUp(handler);
	}

	@Override
	public void initApp(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException {
		InitAppModel model = (InitAppModel) ModelManager.getInstance().get(ModelKey.INIT_APP);
		model.asyncRequest(handler);
	}

	@Override
	public void getSessionId(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException {
		GetSessionIdModel m = (GetSessionIdModel) ModelManager.getInstance().get(ModelKey.GET_SESSION_ID);
		m.asyncRequest(handler);
	}

	@Override
	public void start(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException {
		StartModel m = (StartModel) ModelManager.getInstance().get(ModelKey.START);
		m.asyncRequest(handler);
	}

	@Override
	public void getLayoutInfo(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException {
		GetLayoutInfoModel m = (GetLayoutInfoModel) ModelManager.getInstance().get(ModelKey.GET_LAYOUT_INFO);
		// Layout and icon info are fetched through startRequest, whereas login, initApp,
		// getSessionId and start use asyncRequest.
		m.startRequest(handler);
		
	}

	@Override
	public void getIconInfo(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException {
		GetIconInfoModel m = (GetIconInfoModel) ModelManager.getInstance().get(ModelKey.GET_ICON_INFO);
		m.startRequest(handler);
	}
}
