/*
 * Keeps the cached list of favourite stores and sends the API requests that add, remove or reload
 * them. Each request posts a JSON array of API calls as the form field "request_params" and is
 * handled by one of two inner handlers. These handlers clear per-store busy flags and notify
 * observers about errors, inserts and deletes. They also start a native cache update from any
 * returned store numbers. That native call answers through handler_ with msg_db_select, and
 * handleMessage stores the array and notifies msg_item. Requests use apiClient_ and the API name
 * chosen in onRegister, so registration must come first.
 */
package com.dorritor.global.modules.store_locator.my_store;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.models.AsyncApiClient;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelIdentifier;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.DeleteFavoriteStore;
import com.dorritor.global.models.gen.FavoriteStoreNewsItem;
import com.dorritor.global.models.gen.GetFavoriteStore;
import com.dorritor.global.models.gen.GetFavoriteStoreNews;
import com.dorritor.global.models.gen.InsertFavoriteStore;
import com.dorritor.global.models.gen.JniHelper;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.my_store.MyStoreModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteStoreModel extends ModelBase {

	public static final String API_NAME_GET_FAVORITE_STORE = "getFavoriteStore";
	public static final String API_NAME_GET_FAVORITE_STORE_NEWS = "getFavoriteStoreNews";

	/**
	 * One shared instance, passed to every native cache call.
	 */
	private final static JniHelper jniHelper_ = new JniHelper();
	
	/**
	 * Maps a store number string to its in-flight flag; entries are created on first use and kept
	 * afterwards.
	 */
	private final HashMap<String, SubModel> storeStateTable_ = new HashMap<String, SubModel>();
	
	/**
	 * Starts as an empty list, so isMyStore answers false before any cache load.
	 */
	private List<StoreMasterItem> result_ = Collections.emptyList();
	private GetFavoriteStoreNews resultOfFavoriteStoreNews_;
	private final File databasePath_;
	private AsyncApiClient apiClient_;
	/**
	 * Uses this model as the callback, so native results arrive in handleMessage.
	 */
	private Handler handler_ = new Handler(this);
	private MyStoreModel myStoreModel_;
	UserSettingsModel userSettings_ = ModelManager.getInstance().getUserPreferences();
	/**
	 * Set in onRegister to the news variant or the plain fetch, depending on
	 * GlobalConfig.isStoreNewsAvailable(); it is null before registration.
	 */
	private String apiGetFavoriteStore_;
	
	public FavoriteStoreModel(File databasePath_,MyStoreModel myStoreModel) {
		if (databasePath_ == null) {
			throw new NullPointerException("databasePath is null");
		}
		this.databasePath_ = databasePath_;
		myStoreModel_ = myStoreModel;
	}

	@Override
	public void onRegister(ModelManager manager, ModelIdentifier id) {
		super.onRegister(manager, id);
		apiClient_ = new AsyncApiClient(handler_);
		if(GlobalConfig.isStoreNewsAvailable()){
			apiGetFavoriteStore_ = API_NAME_GET_FAVORITE_STORE_NEWS;
		}else{
			apiGetFavoriteStore_ = API_NAME_GET_FAVORITE_STORE;
		}
	}
	
	public GetFavoriteStoreNews getResultOfFavoriteStoreNews(){
		return resultOfFavoriteStoreNews_;
	}
	
	public void setResultOfFavoriteStoreNews(GetFavoriteStoreNews result){
		resultOfFavoriteStoreNews_ = result;
	}
	
	public List<StoreMasterItem> getResult() {
		return result_;
	}
	
	/**
	 * A null list is ignored and sends no notification. Otherwise observers get msg_item, which
	 * makes the controller refresh every registered view.
	 */
	public void setResult(List<StoreMasterItem> result) {
		if (result != null) {
			this.result_ = result;
			
			setChanged();
			notifyObservers(Message.obtain(handler_, R.id.msg_item));
		}
	}
	
	/**
	 * Linear scan of the cached list comparing global store ids; empty list or no match gives
	 * false.
	 */
	public boolean isMyStore(long globalStoreId) {
		if (result_ != null) {
			for (StoreMasterItem favoriteStore : result_) {
				if (globalStoreId == favoriteStore.getGlobalStoreId()) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == R.id.msg_db_select) {
			final StoreMasterItem[] result = (StoreMasterItem[]) msg.obj;
			if (result != null) {
				setResult(Arrays.asList(result));
			}			
		}
		return super.handleMessage(msg);
	}
	
	/**
	 * Per-store busy flag that keeps a second insert for the same store from starting while one is
	 * in flight.
	 */
	private class SubModel {
		private boolean isBusy_ = false;
		
		public boolean isBusy() {
			return isBusy_;
		}
		
		public void setBusy(boolean isBusy) {
			isBusy_ = isBusy;
		}
	}
	
	public enum REQUEST_TYPE {
		
		GET, INSERT, DELETE
	}
	
	/**
	 * Sends only the favourite-store fetch, with no store SubModel, so nothing is marked busy. The
	 * GET handler then feeds the returned store numbers to the native cache update.
	 */
	public void asyncRequest() {
		try {
			final JSONArray ja = new JSONArray();

			final JSONObject jo3 = new JSONObject();
			jo3.put("api", apiGetFavoriteStore_);
			jo3.put("api_id", UUID.randomUUID().toString());
			ja.put(jo3);

			final String requestBody = ja.toString();

			final List<NameValuePair> nvp = new ArrayList<NameValuePair>();
			nvp.add(new BasicNameValuePair("request_params", requestBody));

			final UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nvp);

			final HttpPost request = new HttpPost(GlobalConfig.API_URL_BASE);
			request.setEntity(entity);
			ModelUtils.addCommonHeaders(getContext(), request, requestBody, getSharedPreferences());
			apiClient_.asyncRequest(request, null, new MyStoreApiResponseHandler(null, null, REQUEST_TYPE.GET));
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the existing flag for the store or creates and stores a new one, so later calls for
	 * the same number share it.
	 */
	private SubModel getSubModel(String storeNo) {
		SubModel m = storeStateTable_.get(storeNo);
		if (m == null) {
			m = new SubModel();
		}
		storeStateTable_.put(storeNo, m);
		return m;
	}
	
	public void asyncInsert(String storeNo){
		asyncInsert(storeNo, null);
	}
	
	/**
	 * Skipped silently while this store's insert is in flight. The batch asks for the insert, a
	 * favourite-store fetch so the cache refreshes, and a one-item news list with an empty store
	 * number. Each call gets a fresh UUID as api_id.
	 */
	public void asyncInsert(String storeNo, AsyncRequestHandler asyncRequestHandler) {
		final SubModel m = getSubModel(storeNo);
		if (!m.isBusy()) {
			try {
				final JSONArray ja = new JSONArray();
				
				final JSONObject jo2 = new JSONObject();
				jo2.put("store_no", storeNo);
				jo2.put("api", "insertFavoriteStore");
				jo2.put("api_id", UUID.randomUUID().toString());
				ja.put(jo2);
				
				final JSONObject jo3 = new JSONObject();
				jo3.put("api", apiGetFavoriteStore_);
				jo3.put("api_id", UUID.randomUUID().toString());
				ja.put(jo3);
				
				final JSONObject jo = new JSONObject();
				jo.put("api", "getStoreNewsList");
				jo.put("store_no", "");
				jo.put("limit", 1);
				ja.put(jo);
				
				final String requestBody = ja.toString();
				
				final List<NameValuePair> nvp = new ArrayList<NameValuePair>();
				nvp.add(new BasicNameValuePair("request_params", requestBody));
				
				final UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nvp);
				
				final HttpPost request = new HttpPost(GlobalConfig.API_URL_BASE);
				request.setEntity(entity);
				ModelUtils.addCommonHeaders(getContext(), request, requestBody, getSharedPreferences());
				// Marked busy only after every step that can throw, so a failure while building
				// the request cannot leave the store stuck busy.
				m.setBusy(true);
				// super runs first, so busy clearing, observer notifications and the cache update
				// all happen before the caller's own handler sees the result.
				apiClient_.asyncRequest(request, null, new MyStoreApiResponseHandler(storeNo, m, REQUEST_TYPE.INSERT) {
					@Override
					public void onComplete(int result, String responseString, String newReleaseUrl, Object response) {
						super.onComplete(result, responseString, newReleaseUrl, response);
						if(asyncRequestHandler != null)
							asyncRequestHandler.onComplete(result, responseString, newReleaseUrl, response);
					}
				});
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same lookup-or-create as getSubModel, applied to each number in order; an empty array gives
	 * an empty result.
	 */
	private SubModel[] getSubModels(String[] storesNo) {
		List<SubModel> mList = new ArrayList<SubModel>();
		for (String storeNo : storesNo) {
			SubModel m = storeStateTable_.get(storeNo);
			if (m != null) { 
				mList.add(m);
			} else {
				m = new SubModel();
				storeStateTable_.put(storeNo, m);
				mList.add(m);
			}
		}
		return mList.toArray(new SubModel[mList.size()]);
	}
	
	/**
	 * Does nothing if any listed store is busy. The batch holds one insert per store plus the news
	 * call but no favourite-store fetch, so no cache update starts from this path.
	 */
	public void asyncInsertMultiply(String[] storesNo){
		SubModel[] subModels = getSubModels(storesNo);
		for(SubModel m : subModels){
			if(m.isBusy())
				return;
		}
		try {
			final List<JSONObject> array = new ArrayList<JSONObject>();
			for (String storeNo : storesNo) {
				final JSONObject jo2 = new JSONObject();
				jo2.put("store_no", storeNo);
				jo2.put("api", "insertFavoriteStore");
				jo2.put("api_id", UUID.randomUUID().toString());
				array.add(jo2);
			}
			final JSONObject jo = new JSONObject();
			jo.put("api", "getStoreNewsList");
			jo.put("store_no", "");
			jo.put("limit", 1);
			array.add(jo);
			
			// For {"7","9"} the array holds insert 7, insert 9, then getStoreNewsList.
			final JSONArray ja = new JSONArray(array);
			
			final String requestBody = ja.toString();
			
			final List<NameValuePair> nvp = new ArrayList<NameValuePair>();
			nvp.add(new BasicNameValuePair("request_params", requestBody));
		
			final UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nvp);
			
			final HttpPost request = new HttpPost(GlobalConfig.API_URL_BASE);
			request.setEntity(entity);
			ModelUtils.addCommonHeaders(getContext(), request, requestBody, getSharedPreferences());
			
			// Flags are set only after the request is fully built, so an exception above leaves no
			// store marked busy.
			for (SubModel m : subModels) {
				m.setBusy(true);
			}
			
			apiClient_.asyncRequest(request, null, new MyStoreMultiplyRequestApiResponseHandler(storesNo, subModels));
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the same three-call batch as a single insert, but with deleteFavoriteStore. It is
	 * skipped only when this store's flag is already set.
	 */
	public void asyncDelete(String deleteStoreNo) {
		final SubModel m = getSubModel(deleteStoreNo);
		if (!m.isBusy()) {
			try {
				final JSONArray ja = new JSONArray();

				final JSONObject jo2 = new JSONObject();
				jo2.put("store_no", deleteStoreNo);
				jo2.put("api", "deleteFavoriteStore");
				jo2.put("api_id", UUID.randomUUID().toString());
				ja.put(jo2);
				
				final JSONObject jo3 = new JSONObject();
				jo3.put("api", apiGetFavoriteStore_);
				jo3.put("api_id", UUID.randomUUID().toString());
				ja.put(jo3);

				final JSONObject jo = new JSONObject();
				jo.put("api", "getStoreNewsList");
				jo.put("store_no", "");
				jo.put("limit", 1);
				ja.put(jo);

				final String requestBody = ja.toString();

				final List<NameValuePair> nvp = new ArrayList<NameValuePair>();
				nvp.add(new BasicNameValuePair("request_params", requestBody));

				final UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nvp);

				final HttpPost request = new HttpPost(GlobalConfig.API_URL_BASE);
				request.setEntity(entity);
				ModelUtils.addCommonHeaders(getContext(), request, requestBody, getSharedPreferences());
				
				apiClient_.asyncRequest(request, null, new MyStoreApiResponseHandler(deleteStoreNo, m, REQUEST_TYPE.DELETE));
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shared response handler for GET, INSERT and DELETE. subModel_ and storeNo are null for GET,
	 * and requestType_ rides along in error notifications.
	 */
	private class MyStoreApiResponseHandler implements AsyncRequestHandler {

		private final String storeNo;
		private final SubModel subModel_;
		private REQUEST_TYPE requestType_;

		public MyStoreApiResponseHandler(String storeNo, SubModel subModel, REQUEST_TYPE requestType) {
			this.storeNo = storeNo;
			this.subModel_ = subModel;
			this.requestType_ = requestType;
		}

		@Override
		public void onComplete(int result, String responseString, String newReleaseUrl, Object response) {
			// Cleared before any notification, so observers reacting to the result can start a new
			// request for the same store.
			if (subModel_ != null)
				subModel_.setBusy(false);
			// On a negative result the code goes in arg1 and the request type in obj, and the
			// response array is not examined.
			if (result < 0) {
				setChanged();
				notifyObservers(Message.obtain(getHandler(), R.id.msg_error, result, 0, requestType_));
			} else {
				// Results 1 to 9 also notify msg_api_result with the raw response string; the
				// response array is still processed after that.
				if (result > 0 && result < 10) {
					setChanged();
					notifyObservers(Message.obtain(getHandler(), R.id.msg_api_result, responseString));
				}
				if (response != null) {
					final Object[] ary = (Object[]) response;
					for (final Object item_ : ary) {
						if (item_ != null) {
							// Insert and delete notifications carry the server message only when
							// the result code is 0, otherwise null; the controller shows its
							// dialog either way.
							if (item_ instanceof InsertFavoriteStore) {

								final InsertFavoriteStore item = (InsertFavoriteStore) item_;
								setChanged();
								notifyObservers(Message.obtain(getHandler(), R.id.msg_db_insert, item
										.getResultCode() == 0 ? item.getResultMessage() : null));
							} else if (item_ instanceof DeleteFavoriteStore) {

								final DeleteFavoriteStore item = (DeleteFavoriteStore) item_;
								setChanged();
								notifyObservers(Message.obtain(getHandler(), R.id.msg_db_delete, item
										.getResultCode() == 0 ? item.getResultMessage() : null));
							}else if (item_ instanceof GetFavoriteStore) {
								// Store numbers from the plain fetch go straight to the native
								// cache update.
								final GetFavoriteStore item = (GetFavoriteStore) item_;
								String[] storeNumbers = item.getStoreNoDatas();
								if(storeNumbers != null) {
									asyncUpdateCache(storeNumbers);
								}
							}else if (item_ instanceof GetFavoriteStoreNews) {
								// The news result is kept whole for getResultOfFavoriteStoreNews.
								// Its store numbers are copied into a new array, e.g. two items
								// give a two-element array, and sent to the same cache update.
								final GetFavoriteStoreNews item = (GetFavoriteStoreNews) item_;
								setResultOfFavoriteStoreNews(item);
								FavoriteStoreNewsItem[] storeData = item.getStoreData();
								if(storeData != null) {
									String[] storeNumbers = new String[storeData.length];
									for (int i = 0; i < storeData.length; i++) {
										storeNumbers[i] = storeData[i].getStoreNo();
									}
									asyncUpdateCache(storeNumbers);
								}
							}
							
						}
					}
					// The whole response array, including items this handler ignores, is handed on
					// to the MyStoreModel given at construction.
					myStoreModel_.acceptResponseArray(ary);
				}
			}
		}
	}

	/**
	 * Uses the user's saved latitude and longitude. The native code reports back as a
	 * msg_db_select Message to handler_, which handleMessage turns into setResult.
	 */
	private void  asyncUpdateCache(String[] storeNumbers) {
		float lat = userSettings_.getLatitude();
		float lng = userSettings_.getLongitude();
		nativeAsyncUpdateCache(databasePath_.getAbsolutePath(), storeNumbers, lat, lng, Message.class, R.id.msg_db_select, jniHelper_, handler_);
	}

	/**
	 * Loads the cached favourite list from the database file without any network request,
	 * reporting through the same msg_db_select path.
	 */
	public void asyncLoadCache() {
		float lat = userSettings_.getLatitude();
		float lng = userSettings_.getLongitude();
		nativeAsyncLoadCache(databasePath_.getAbsolutePath(), lat, lng, Message.class, R.id.msg_db_select, jniHelper_, handler_);
	}

	private Context getContext() {
		return getManager().getApplicationContext();
	}

	private UserSettingsModel getSharedPreferences() {
		return getManager().getUserPreferences();
	}

	/**
	 * Handler for asyncInsertMultiply. It frees every store's flag, notifies inserts only, and
	 * forwards the array to MyStoreModel.
	 */
	private class MyStoreMultiplyRequestApiResponseHandler implements AsyncRequestHandler {

		private final SubModel[] subModels_;
		private final String[] storesNo_;

		public MyStoreMultiplyRequestApiResponseHandler(String[] storesNo, SubModel[] subModels) {
			this.storesNo_ = storesNo;
			this.subModels_ = subModels;
		}

		@Override
		public void onComplete(int result, String responseString, String newReleaseUrl, Object response) {
			if (subModels_ != null) {
				for (int i = 0; i < subModels_.length; i++) {
					subModels_[i].setBusy(false);
				}
			}
			if (result < 0) {
				setChanged();
				// Unlike the single-store handler, the error code is sent as a boxed Integer in
				// obj and arg1 stays 0.
				notifyObservers(Message.obtain(getHandler(), R.id.msg_error, result));
			} else {
				if (result > 0 && result < 10) {
					setChanged();
					notifyObservers(Message.obtain(getHandler(), R.id.msg_api_result, responseString));
				}
				if (response != null) {
					Object[] ary = (Object[]) response;
					for (final Object item_ : ary) {
						if (item_ != null) {
							if (item_ instanceof InsertFavoriteStore) {
								final InsertFavoriteStore item = (InsertFavoriteStore) item_;
								setChanged();
								notifyObservers(Message.obtain(getHandler(), R.id.msg_db_insert, item
										.getResultCode() == 0 ? item.getResultMessage() : null));
							}
						}
					}
					myStoreModel_.acceptResponseArray(ary);
				}
			}
		}
	}

	/**
	 * Implemented in native code; both calls pass the Message class, reply code, helper and
	 * handler so the result can be posted back to this model.
	 */
	private native void nativeAsyncLoadCache(String databasePath, float lat, float lng,
			Class<? extends Message> messageClass, int what, JniHelper jniHelper, Handler handler);

	private native void nativeAsyncUpdateCache(String databasePath, String[] storeNumbers, float lat, float lng,
			Class<? extends Message> messageClass, int what, JniHelper jniHelper,Handler handler);

}
