/*
 * Module whose lifecycle hooks do nothing: loading and creation are empty, and both the new-intent
 * and push-notification handlers return false for every input.
 */
package com.dorritor.global.common.image_tile;

import android.content.Intent;
import android.os.Bundle;

import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;

public class ImageUrlTileModule implements Module {

	@Override
	public void onLoadModule(ModuleManager manager) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public boolean onNewIntent(Intent intent) {

		return false;
	}

	@Override
	public boolean onPushNotificationReceived(Bundle payload) {

		return false;
	}

}
