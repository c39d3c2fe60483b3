/*
 * Registers the scanning models with the ModelManager when the module loads. onLoadModule
 * registers them in dependency order: a PPWrapperModel under PP_WRAPPER, then a
 * GetItemInfoByProductIDModel under GET_PRODUCT_INFO. Last comes an ARPopupDialogModel, built from
 * that product-info model and the image manager, under AR_CAMERA_POPUP, the key
 * ChirashiScanFragment reads into its static popupModel_. onCreate does nothing, and both event
 * hooks return false.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan;

import android.content.Intent;
import android.os.Bundle;

import com.dorritor.global.models.ModelIdentifier;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.GetItemInfoByProductIDModel;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.popup_dialog.ARPopupDialogModel;

public class ChirashiScanModule implements com.dorritor.global.modules.Module {

	/**
	 * Key for the wrapper model registered in onLoadModule.
	 */
	public enum ArModelKey implements ModelIdentifier {

		PP_WRAPPER;

	}

	/**
	 * Layout resource ids held as public static ints; each stays 0 until assigned.
	 */
	public static class ResourceConfig {

		// FRAGMENT

		public static int chirashi_scan_fragment;

		public static int chirashi_scan_dialog_fragment;

		// LIST
		public static int chirashi_scan_content_select;
		public static int chirashi_scan_contents_item;
		public static int chirashi_scan_menu_bar;

		public static int chirashi_scan_dialog_pic_view;
	}

	private final ModelManager modelManager_;

	private final StartModel startModel_;

	public ChirashiScanModule(
			ModelManager modelManager,
			StartModel startModel) {
		modelManager_ = modelManager;
		startModel_ = startModel;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public void onLoadModule(ModuleManager moduleManager) {

		PPWrapperModel ppWrapper = new PPWrapperModel(
				startModel_);

		modelManager_.register(
				ArModelKey.PP_WRAPPER,
				ppWrapper);

		// Model
		ImageManager imageMan = (ImageManager) modelManager_
				.get(ModelKey.IMAGE_MANAGER);

		modelManager_.register(ModelKey.GET_PRODUCT_INFO,
				new GetItemInfoByProductIDModel());
		// The product-info model is read back through ModelStore right after registration and
		// passed into the popup model, so this registration must come first.
		GetItemInfoByProductIDModel itemInfoModel = (GetItemInfoByProductIDModel) ModelStore
				.get(ModelKey.GET_PRODUCT_INFO);

		// Registered last because it depends on both the product-info model and the image manager
		// fetched above.
		modelManager_.register(
				ModelKey.AR_CAMERA_POPUP, new ARPopupDialogModel(
						itemInfoModel, imageMan));

	}

	@Override
	public boolean onPushNotificationReceived(Bundle extras) {
		// Returns false for every notification, as onNewIntent does for every intent.
		return false;
	}

	@Override
	public boolean onNewIntent(Intent intent) {
		return false;
	}
}
