/*
 * Declares the steps of the app's start-up sequence: two checks on the saved user settings decide
 * whether the sequence and app initialisation must run, cache checks and loaders restore start,
 * layout and icon data, and request methods issue the calls. Loaders and requests return nothing,
 * so their outcome reaches the caller only through the AsyncRequestHandler passed in.
 */
package com.dorritor.global.models.start_up_sequences;

import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.global.UserSettingsModel;

import java.io.IOException;

import org.json.JSONException;

public interface UniqloAppliStartUpSequenceActions {
	boolean isStartUpSequenceRequired(UserSettingsModel pref);
	boolean isInitAppRequired(UserSettingsModel pref);
	
	// Startモデルにキャッシュが有るか
	boolean isStartApiDataAvailable();
	//StartModelキャッシュをロード
	void loadStartCache(AsyncRequestHandler handler);
	//レイアウト情報があるか
	boolean isLayoutInfoAvailable();
	//レイアウト情報のキャッシュをロード
	void loadLayoutCache(AsyncRequestHandler handler);
	//アイコン情報があるか
	boolean isIconInfoAvailable();
	//アイコン情報のキャッシュをロード
	void loadIconCache(AsyncRequestHandler handler);
	
	/**
	 * The request methods also declare IllegalStateException, JSONException and IOException, so a
	 * caller must handle failures thrown directly as well as those reported to the handler.
	 */
	void login(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException;
	void getUserInfo(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException;
	void initApp(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException;
	
	void getSessionId(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException;
	
	void start(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException;
	void getLayoutInfo(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException;
	void getIconInfo(AsyncRequestHandler handler) throws IllegalStateException, JSONException, IOException;
}
