/*
 * No-op base Module that also adds onPostLoadModule; subclasses override only what they need, and
 * the false returns let dispatch move on to later modules.
 */
package com.dorritor.global.modules;

import android.content.Intent;
import android.os.Bundle;

public class SimpleModule implements Module {

	@Override
	public void onLoadModule(ModuleManager moduleManager) {

	}

	public void onPostLoadModule(){

	}
	
	@Override
	public boolean onNewIntent(Intent intent){
		return false;
	}

	@Override
	public boolean onPushNotificationReceived(Bundle extras) {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
	}

}
