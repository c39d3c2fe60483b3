/*
 * Shows the scan history list and keeps it in step with the scan model and the image manager.
 * While the fragment is resumed, two observers listen. Model messages refresh the list and the
 * progress bar, and image-manager messages put downloaded drawables into matching rows. Each row
 * is tagged with its item's info URL for clicks, and its image view with the extra map parsed from
 * the item's image data. onResume registers the observers and starts a cache load; onPause
 * unregisters them and drops the tracked image views.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode;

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
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.GetItemInfo;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModel;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModule;
import com.dorritor.global.story.StoryManager;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class BarcodeHistoryFragment extends UQFragment implements AdapterView.OnItemClickListener {

    private ListView listView_;
    private BarcodeListAdapter adapter_;
    /**
     * Expects each notification's data to be a Message. Only msg_item refreshes the rows, but
     * every message updates the progress bar.
     */
    private Observer observer_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            Message message = (Message) data;
            if(message.what==R.id.msg_item){
                adapter_.notifyDataSetChanged();
            }
            configureActivityIndicator();
        }
    };

    private ProgressBar activityIndicator_;
    private UniqloScanModel model_;

    private ImageManager imageManager_;
    private SimpleDateFormat sdf = null;
    /**
     * Gains one weak entry per getView call, including repeats for recycled rows, and is emptied
     * in onPause. Weak references let rows be collected while still listed.
     */
    private final ArrayList<WeakReference<ImageView>> imageViews_ = new ArrayList<WeakReference<ImageView>>();

    public static BarcodeHistoryFragment newInstance(FragmentFactory factory) {
        return (BarcodeHistoryFragment) factory.createFragment(
                BarcodeHistoryFragment.class, new Bundle());
    }
    
    protected void writeActionLog () {
        super.writeActionLog();
        AnalyticsManager.ALOG("/uniqlo_scan/history/", null);
    }

    /**
     * Reads the models in the constructor, so the scan module must have registered UNIQLO_SCAN
     * before this fragment is created.
     */
    public BarcodeHistoryFragment() {
        model_ = (UniqloScanModel) ModelManager.getInstance().get(ModelKey.UNIQLO_SCAN);
        imageManager_ = (ImageManager) ModelManager.getInstance().get(ModelKey.IMAGE_MANAGER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter_ = new BarcodeListAdapter();
    }

    @Override
    public View onCustomCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(UniqloScanModule.ResourceConfig.barcode_history, container, false);
        listView_ = (ListView) view.findViewById(R.id.barcodeListView);
        listView_.setAdapter(adapter_);
        activityIndicator_ = (ProgressBar) view.findViewById(R.id.progressBar1);
        listView_.setOnItemClickListener(this);
        listView_.setEmptyView(view.findViewById(R.id.barcode_history_empty));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigation title is the tag set on the inflated layout's root view.
        setNavigationTitle((String) getView().getTag());
        // Observers are attached only after the view exists, because both callbacks touch views
        // created in onCustomCreateView.
        model_.addObserver(observer_);
        configureActivityIndicator();
        imageManager_.addObserver(imageObserver_);

        configureImages();

        // Starts loading cached history; the model's later notifications refresh the list and
        // indicator through observer_.
        model_.asyncLoadCache();
        adapter_.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        model_.deleteObserver(observer_);
        imageManager_.deleteObserver(imageObserver_);
        // Clearing here keeps this view hierarchy's image views out of the list while paused; rows
        // are added again as getView runs.
        imageViews_.clear();
        super.onPause();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reacts only to msg_drawable messages whose arg1 is image_uniqlo_scan; the downloaded URL
     * travels in the bundle under barcode_image_url.
     */
    private final Observer imageObserver_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {

            final Message message = (Message) data;
            switch (message.what) {
                case R.id.msg_drawable:
                    switch (message.arg1) {
                        case R.id.image_uniqlo_scan:
                            String imageUrl = message.getData().getString("barcode_image_url");
                            final Drawable drawable = (Drawable) message.obj;
                            // Matches by each view's current tag map rather than by position, so a
                            // recycled row gets the image only if it now shows that URL. The first
                            // match wins and the loop stops.
                            for(WeakReference<ImageView> weakReference: imageViews_) {
                                ImageView imageView = weakReference.get();
                                if(imageView!=null) {
                                    final HashMap<String, String> extra = (HashMap<String, String>) imageView.getTag();
                                    if(TextUtils.equals(imageUrl, extra.get("image_url"))) {
                                        imageView.setImageDrawable(drawable);
                                        break;
                                    }
                                }

                            }
                            break;
                    }
                    break;
            }

        }
    };


    private void configureImages() {
        adapter_.notifyDataSetChanged();
    }

     private void configureActivityIndicator() {
        activityIndicator_.setVisibility(model_.isBusy() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's tag is the item info URL set in getView; a null or empty URL makes the click
        // do nothing.
        String url = (String) view.getTag();

        if(!TextUtils.isEmpty(url)){
            StoryManager.getInstance().openPushWindow(getString(R.string.barcode_history_webview_title), url);
            AnalyticsManager.ALOGS("/uniqlo_scan/history/",
                    null,
                    GlobalConfig.APP_SCHEMA_WebSchema(getString(R.string.barcode_history_webview_title),url));
        }


    }

    class BarcodeListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Row count and items come straight from the model's current result list, so
            // notifyDataSetChanged must follow any change to it.
            return model_.getResult().size();
        }

        @Override
        public GetItemInfo getItem(int position) {
            return (GetItemInfo) model_.getResult().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView==null){
                convertView = View.inflate(parent.getContext(), UniqloScanModule.ResourceConfig.barcode_history_item, null);
            }
            // The cast requires the barcode_history_item layout root to be a
            // BarcodeHistoryItemView.
            BarcodeHistoryItemView itemView = (BarcodeHistoryItemView) convertView;
            GetItemInfo data = getItem(position);
            itemView.setDataSource(data);
            TextView name = (TextView) convertView.findViewById(R.id.article_name);
                name.setText(data.getItemName());
                itemView.setTag(data.getItemInfoUrl());
            TextView timestamp = (TextView) convertView.findViewById(R.id.item_timestamp);
                // The stored time is in seconds. The 1000L factor converts it to milliseconds in
                // long arithmetic, so 1450000000 becomes 1450000000000.
                timestamp.setText(getSdf().format(new Date(data.getGetDatetime() *1000L)));
            ImageView itemImage = (ImageView) itemView.findViewById(R.id.article_image);

            imageViews_.add(new WeakReference<ImageView>(itemImage));
            // The extra map supplies the label text (marker_type), the row kind (item_type) and
            // the image URL (image_url) that imageObserver_ later matches.
            final HashMap<String, String> extra = model_.convertJsonToItemExtra(data.getItemImgUrl());
            itemView.setItemLabel(extra.get("marker_type"));
            itemImage.setTag(extra);

            // QR rows hide the image but keep its space, since an INVISIBLE view still takes part
            // in layout.
            if(TextUtils.equals("qr", extra.get("item_type"))) {
                itemImage.setVisibility(View.INVISIBLE);
            }else{
                itemImage.setVisibility(View.VISIBLE);
                ImageManager.ImageDescriptor descriptor = model_.getImage(extra.get("image_url"));
                Drawable drawable = descriptor.getDrawable();
                if(drawable != null){
                    itemImage.setImageDrawable(drawable);
                }else{
                    // A transparent placeholder replaces whatever a recycled view showed. When
                    // there is a URL, the download finishes through imageObserver_.
                    itemImage.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                    if(!TextUtils.isEmpty(descriptor.getUrl()))descriptor.startDownload();
                }
            }
            return convertView;
        }
    }

    /**
     * Created lazily from the date-format string resource, so the first call needs the fragment
     * attached; later calls reuse the same instance.
     */
    public SimpleDateFormat getSdf() {
        if(sdf==null) {
            sdf = new SimpleDateFormat(getString(UniqloScanModule.ResourceConfig.barcode_history_date_format));
        }
        return sdf;
    }
}
