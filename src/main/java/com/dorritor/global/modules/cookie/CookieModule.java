/*
 * Wires the cookie setup plugin into the app. The constructor builds one CookieSetUpActivityPlugin
 * from the shared start model and the user preferences. onLoadModule registers a creator that
 * hands that same instance to every activity, and onCreate passes the WebView CookieManager
 * singleton to it. Intents and push bundles are not handled here and report false.
 */
package com.dorritor.global.modules.cookie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;

import com.dorritor.global.activities.ActivityPlugin;
import com.dorritor.global.activities.ActivityPluginFactory;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;

public class CookieModule implements Module{

	private final CookieSetUpActivityPlugin cookieSetUpActivityPlugin;
	
	public CookieModule(){
		cookieSetUpActivityPlugin = new CookieSetUpActivityPlugin((StartModel) ModelManager.getInstance().get(ModelKey.START), ModelManager.getInstance().getUserPreferences());
	}

	@Override
	public void onLoadModule(ModuleManager moduleManager) {
		// Every activity receives the same plugin object, so its cached values and activity count
		// are shared across all of them.
		ActivityPluginFactory.getInstance().registerCreator(new ActivityPluginFactory.Creator(){
			@Override
			public ActivityPlugin create(Activity activity) {
				return cookieSetUpActivityPlugin;
			}
		});
	}

	@Override
	public boolean onNewIntent(Intent intent) {
		return false;
	}

	@Override
	public boolean onPushNotificationReceived(Bundle bundle) {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		cookieSetUpActivityPlugin.notifyCookieManagerCreated(CookieManager.getInstance());
	}

}
