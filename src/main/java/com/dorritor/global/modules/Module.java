/*
 * Callbacks a pluggable module gets from ModuleManager; returning true from a boolean hook stops
 * further dispatch.
 */
package com.dorritor.global.modules;

import android.content.Intent;
import android.os.Bundle;

public interface Module {
	void onLoadModule(ModuleManager manager);
	boolean onNewIntent(Intent intent);
	boolean onPushNotificationReceived(Bundle extras);
	void onCreate(Bundle savedInstanceState);
}
