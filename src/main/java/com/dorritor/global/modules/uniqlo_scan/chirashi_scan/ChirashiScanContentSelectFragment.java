/*
 * Shows a list of content items held by the shared PP wrapper model and reacts to taps on them.
 * The adapter reads items straight from the model on each call and fills in titles and thumbnails.
 * It keys each row's ImageView by thumbnail URL so ImageObserver can put downloaded drawables into
 * the right row. Tapping an item with one schema updates the scan cache and opens its link in a
 * web page. Tapping an item with several schemas asks ARPopupDialogController for a popup and
 * shows the progress bar until the dialog listener reports back. Observers are registered in
 * onResume and removed in onPause, where the URL map is also emptied.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.GetItemInfo;
import com.dorritor.global.models.gen.PPContentItem;
import com.dorritor.global.models.gen.PPMarkerItem;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.modules.generic_webview.WebFragment;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModel;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.popup_dialog.ARPopupDialogController;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.popup_dialog.ARPopupDialogModel;
import com.dorritor.global.story.StoryManager;

import java.util.Observable;
import java.util.Observer;
import java.util.WeakHashMap;

public class ChirashiScanContentSelectFragment extends UQFragment {
	private static final String BUNDLE_KEY_CHIRASHI_SCAN_CONTENT_SELECT_TITLE = "chirashi_scan_content_select";
	
	/**
	 * Maps each thumbnail URL to the row ImageView currently showing it. It is filled in getView,
	 * read by ImageObserver and cleared in onPause. Each URL maps to one view, so when two rows
	 * share a thumbnail URL the later row holds the key.
	 */
	private final WeakHashMap<String, ImageView> imageViewsMap_ = new WeakHashMap<String, ImageView>();

	private ListView listView_;
	private ProgressBar activityIndicator_;
	/**
	 * These models are fetched from ModelStore when the fragment object is constructed, not in a
	 * lifecycle callback.
	 */
	private PPWrapperModel ppWrapper_ = (PPWrapperModel) ModelStore.get(ChirashiScanModule.ArModelKey.PP_WRAPPER);
	private ImageManager imageManager_ = (ImageManager)ModelStore.get(ModelKey.IMAGE_MANAGER);
	private UniqloScanModel scanModel_ = (UniqloScanModel)ModelStore.get(ModelKey.UNIQLO_SCAN);
	
	private ARPopupDialogController dialogController_;
	private ARPopupDialogModel popupModel_ = (ARPopupDialogModel)ModelStore.get(ModelKey.AR_CAMERA_POPUP);
	private final DialogFragmentHelper dialogFragmentHelper_ = new DialogFragmentHelper(
			this, ChirashiScanContentSelectFragment.class);
	
	private PPWrapperObserver observer_ = new PPWrapperObserver();
	private ImageObserver imageObserver_ = new ImageObserver();
	
	ContentListAdapter adapter_ = new ContentListAdapter();
	private AdapterView.OnItemClickListener itemClickListener_ = new ItemClickListener();
	
	// ---------------------------------------------------------------------------------------------
	class ContentListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// The count and items come from the model on every call, so after the model changes,
			// notifyDataSetChanged is what refreshes the rows.
			return ppWrapper_.getPPContent().length;
		}

		@Override
		public Object getItem(int index) {
			return ppWrapper_.getPPContent()[index];
		}

		@Override
		public long getItemId(int index) {
			return index;
		}

		@Override
		public View getView(int index, View reuseView, ViewGroup parent) {

			if (reuseView == null) {
				reuseView = View.inflate(parent.getContext(), R.layout.chirashi_scan_contents_item, null);
			}
			
			PPContentItem item = (PPContentItem)getItem(index);
			TextView articleView = (TextView) reuseView.findViewById(R.id.article_name);
			articleView.setText(item.getTitle());

			ImageView imageView = (ImageView)reuseView.findViewById(R.id.article_image);
			// A recycled row is first unkeyed from its previous URL, so a late image for the old
			// item is not drawn on it.
			imageViewsMap_.values().remove(imageView);
			imageViewsMap_.put(item.getThumbnailUrl(), imageView);
			imageView.setVisibility(View.VISIBLE);
			// A cached drawable is shown at once. Otherwise a transparent placeholder is set and,
			// if the descriptor has a URL, a download starts whose result arrives through
			// ImageObserver.
			ImageManager.ImageDescriptor desc = scanModel_.getImage(item.getThumbnailUrl());
			Drawable drawable = desc.getDrawable();
			if (drawable != null) {
				imageView.setImageDrawable(drawable);
			} else {
				imageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
				if (!TextUtils.isEmpty(desc.getUrl())) {
					desc.startDownload();
				}
			}
			
			return reuseView;
		}
	}

	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

			PPContentItem item = ppWrapper_.getPPContent()[position];
			if (item != null) {
				PPMarkerItem[] schemas = item.getSchemas();
				// An item with no schemas falls through both branches, so the tap does nothing.
				if (schemas.length == 1){
					FragmentFactory f = FragmentFactory.getInstance();
					final PPMarkerItem marker = schemas[0];
					
					// キャッシュアップデート
					UniqloScanModel m = (UniqloScanModel)ModelStore.get(ModelKey.UNIQLO_SCAN);
					// The cache entry carries the item title, link URL and thumbnail URL, with the
					// timestamp in whole seconds since the epoch.
					GetItemInfo i = new GetItemInfo(0, "", item.getTitle(), marker.getLinkUrl(), "", "",item.getThumbnailUrl(), System.currentTimeMillis() / 1000l);
					ChirashiScanMarkerInfoUtil.markerType code = ChirashiScanMarkerInfoUtil.getMarkerTypeByTypeId(marker.getType());
					String markerTypeName = ChirashiScanMarkerInfoUtil.getNameByMarkerType(code);
					m.asyncUpdateCache(i, "ar", markerTypeName);
					WebFragment fragment = WebFragment.newInstance(f, item.getTitle(), marker.getLinkUrl(), false);
					StoryManager.getInstance().openPushWindow(fragment);
					AnalyticsManager.ALOGS("/ar/", null, GlobalConfig.APP_SCHEMA_WebSchema(item.getTitle(), marker.getLinkUrl()));
				} else if (schemas.length > 1){
					// The progress bar shown here is hidden again by dialogListener_ once the
					// popup model stops being busy.
					activityIndicator_.setVisibility(ProgressBar.VISIBLE);
					dialogController_.requestPopup(ARPopupDialogModel.PopupAt.CONTENT_SELECT, item);
				}
			}
		}
	};
	
	/**
	 * Every callback only re-evaluates the progress bar from the popup model's busy state.
	 */
	ARPopupDialogController.DialogListener dialogListener_ = new ARPopupDialogController.DialogListener() {

		@Override
		public void onReady() {
			updateActiveIndicator();
		}

		@Override
		public void onCancel() {
			updateActiveIndicator();
		}

		@Override
		public void onDismiss() {
			updateActiveIndicator();
		}
	};
	
	// ---------------------------------------------------------------------------------------------
	public static ChirashiScanContentSelectFragment newInstance(FragmentFactory factory, String title) {
		// The title travels in the arguments bundle and is read back in onCustomCreateView to set
		// the navigation title.
		Bundle args = new Bundle();
		args.putString(BUNDLE_KEY_CHIRASHI_SCAN_CONTENT_SELECT_TITLE, title);
		return factory.createFragment(ChirashiScanContentSelectFragment.class, args);
	}
	
	// ---------------------------------------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//ARポップウィンドウフラグクリア
		popupModel_.clear();
		
		//セレクトからダイアログ関係
		if (this.dialogController_ == null) {
			// The controller is created only once per fragment object. dialogListener_ is attached
			// so that popup state changes reach the progress bar.
			this.dialogController_ = 
				new ARPopupDialogController(popupModel_, ModelManager.getInstance(), dialogFragmentHelper_);
			this.dialogController_.setDialogListener(dialogListener_);
		}
	}
	
	@Override
	protected View onCustomCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.chirashi_scan_content_select, null);

		listView_ = (ListView) v.findViewById(R.id.chirashi_scan_list_view);
		listView_.setAdapter(adapter_);
		listView_.setOnItemClickListener(itemClickListener_);
		listView_.setEmptyView(v.findViewById(R.id.chirashi_scan_content_empty));
		
		activityIndicator_ = (ProgressBar) v.findViewById(R.id.progressBar1);
		
		getParentNavigationFragment().setNavigationBarHidden(false, false);
		
		String title = getArguments().getString(BUNDLE_KEY_CHIRASHI_SCAN_CONTENT_SELECT_TITLE);
		setNavigationTitle(title);
		
		return v;
	}
	
	@Override
	public void onStart(){
		super.onStart();
		// Passes the CONTENT_SELECT location, the same one this screen uses when it requests
		// popups.
		dialogController_.onStart(ARPopupDialogModel.PopupAt.CONTENT_SELECT);
	}
	
	@Override
	public void onResume(){
		super.onResume();

		// Both indicator updates drive the same progress bar. configureActivityIndicator runs
		// second, so after resume the wrapper model's busy state decides its visibility.
		updateActiveIndicator();
		ppWrapper_.addObserver(observer_);
		configureActivityIndicator();
		imageManager_.addObserver(imageObserver_);
		// Rebinding all rows registers their ImageViews in imageViewsMap_ again, since onPause
		// emptied it.
		configureImages();
	}
	
	@Override
	public void onPause(){
		// With the observers removed, the emptied map is refilled only when onResume rebinds the
		// rows.
		ppWrapper_.deleteObserver(observer_);
		imageManager_.deleteObserver(imageObserver_);
		imageViewsMap_.clear();
		
		super.onPause();
	}
	
	// ---------------------------------------------------------------------------------------------
	private void configureImages() {
		adapter_.notifyDataSetChanged();
	}
	
	private void configureActivityIndicator() {
		activityIndicator_.setVisibility(ppWrapper_.isBusy() ? View.VISIBLE : View.GONE);
	}
	
	private void updateActiveIndicator() {
		// The null check makes listener callbacks that arrive before onCustomCreateView has set
		// the field do nothing.
		if (activityIndicator_ != null) {
			activityIndicator_.setVisibility(popupModel_.isBusy() ? View.VISIBLE : View.GONE);
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	class ImageObserver implements Observer {
		@Override
		public void update(Observable observable, Object data) {
			// Notifications from the image manager carry a Message. Only drawable messages tagged
			// for this scan image set with a non-empty URL under the bundle key are applied, and a
			// URL with no current row is ignored.
			Message msg = (Message)data;
			if (msg.what == R.id.msg_drawable && msg.arg1 == R.id.image_uniqlo_scan) {
				Bundle bundle = msg.getData();
				String key = bundle.getString("barcode_image_url");
				if (!TextUtils.isEmpty(key)) {
					Drawable drawable = (Drawable)msg.obj;
					ImageView iv = imageViewsMap_.get(key);
					if (iv != null) {
						iv.setImageDrawable(drawable);
					}
				}
			}
		}
	}
	
	class PPWrapperObserver implements Observer {
		
		@Override
		public void update(Observable observable, Object data) {
			Message msg = (Message)data;
			// Only an item message changes the list, but every notification re-evaluates the
			// progress bar from the wrapper's busy state.
			if (msg.what == R.id.msg_item) {
				adapter_.notifyDataSetChanged();
			}
			configureActivityIndicator();
		}
	}
}
