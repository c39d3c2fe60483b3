/*
 * Searches stores in native code against a local database file and hands the matches to observers.
 * search takes latitude and longitude from the user settings and passes them to nativeSearch along
 * with the filters, the message id msg_db_select and the model's handler. handleMessage turns a
 * msg_db_select message carrying a StoreMasterItem array into a list for setResult, which stores
 * it and notifies observers with a msg_item message. onRegister creates the API client on the same
 * handler, so it must run before that client is used.
 */
package com.dorritor.global.modules.store_locator.search_list;

import android.os.Handler;
import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.models.AsyncApiClient;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelIdentifier;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.JniHelper;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.global.UserSettingsModel;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StoreLocatorDetailSearchModel extends ModelBase {

	private static final JniHelper jniHelper_ = new JniHelper();

	UserSettingsModel userSettings_;

	private final File databasePath_;

	private AsyncApiClient apiClient_;

	/**
	 * Starts as an empty list, not null, so getResult can be iterated before any search finishes.
	 */
	private List<StoreMasterItem> result_ = Collections.emptyList();

	private Handler handler_ = new Handler(this);

	public StoreLocatorDetailSearchModel(File databasePath) {
		userSettings_ = ModelManager.getInstance().getUserPreferences();
		// Checked here because search later calls getAbsolutePath on this path with no further
		// check.
		if (databasePath == null) {
			throw new NullPointerException("databasePath is null");
		}
		databasePath_ = databasePath;
	}

	@Override
	public void onRegister(ModelManager modelManager, ModelIdentifier id) {
		super.onRegister(modelManager, id);
		apiClient_ = new AsyncApiClient(handler_);
	}

	public List<StoreMasterItem> getResult() {
		return result_;
	}

	public void setResult(List<StoreMasterItem> result) {
		// This is a reference comparison: passing the same list object again does not notify, even
		// if its contents changed.
		if (result_ != result) {
			result_ = result;
			setChanged();
			notifyObservers(Message.obtain(handler_, R.id.msg_item));
		}
	}
	
	@Deprecated
	public boolean isMyStore(final long storeId) {
		boolean b = false;
		// A linear scan that returns false for a null or empty result.
		if(result_ != null) {
			for (StoreMasterItem item : result_) {
				if (storeId == item.getGlobalStoreId()) {
					b = true;
					break;
				}
			}
		}
		return b;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case R.id.msg_db_select:
				StoreMasterItem[] items = (StoreMasterItem[])msg.obj;
				// A null array leaves the previous result and observers untouched.
				if (items != null) {
					setResult(Arrays.asList(items));
				}
				break;
		}
		return super.handleMessage(msg);
	}

	public void search(String searchText, String pcode, String tcode, String items, String parking, String myStoreFlag, String localeCode, int limit) {
		UserSettingsModel userPreferences = ModelManager.getInstance().getUserPreferences();
		final float lat = userPreferences.getLatitude();
		final float lng = userPreferences.getLongitude();
		
		// msg_db_select passed here is the same id handleMessage switches on.
		nativeSearch(databasePath_.getAbsolutePath(), lat, lng, searchText, pcode, tcode, items, parking, myStoreFlag, localeCode, limit, Message.class, R.id.msg_db_select, jniHelper_, handler_);
	}

	//
	// Native Methods
	//
	static private native void nativeSearch(String databasePath, float lat, float lng, String keyword, String pcodes, String tcodes, String items, String parking, String mystore, String lang, int maxCount, Class<? extends Message> msgClass, int msgWhat, JniHelper jniHelper, Handler handler);
}
