/*
 * Declares the dialog and map actions the store locator can delegate. Each action receives a
 * DialogFragmentHelper to show them through.
 */
package com.dorritor.global.modules.store_locator.store_detail;

import android.content.Context;
import android.os.Message;

import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.models.gen.StoreMasterItem;

public interface StoreLocatorDialogListener {

	public void showErrorDialog(Context context,Message message,DialogFragmentHelper dialogFragmentHelper);
	
	public void showMyStoreAdded(Context context,String storeName,DialogFragmentHelper dialogFragmentHelper);
	
	public void showMyStoreRemoved(Context context,String storeName,DialogFragmentHelper dialogFragmentHelper);
	
	/**
	 * Takes a store item plus a slat, slng coordinate pair; openMapFromPosition takes the pair
	 * alone.
	 */
	public void showGoogleMapDialog(Context context,StoreMasterItem item, double slat, double slng,DialogFragmentHelper dialogFragmentHelper);
	
	public void openMapFromPosition(double slat, double slng,DialogFragmentHelper dialogFragmentHelper);
	
}
