/*
 * A Module whose hooks do nothing and report intents and push data as unhandled, plus static
 * holders for layout resource ids.
 */
package com.dorritor.global.common.dialog;

import android.content.Intent;
import android.os.Bundle;

import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;

public class CommonDialogModule implements Module {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onLoadModule(ModuleManager moduleManager) {
	}

	@Override
	public boolean onNewIntent(Intent intent) {
		return false;
	}

	@Override
	public boolean onPushNotificationReceived(Bundle data) {
		return false;
	}

	public static class ResourceConfig {
		/**
		 * Each id stays 0 until assigned; PopupMenuFragment passes popup_menu to setContentView.
		 */
		public static int alert_dialog;
		public static int alert_three_button_dialog;
		public static int up_update_upp_system_dialog;
		public static int popup_menu;
		public static int uq_dialog_fragment;
	};
	
}
