/*
 * Wires the store locator feature into the app when the module loads. It builds the store locator
 * model over the configured database file, registers it and its companion models with the model
 * manager, and hooks into activities, story URLs and fragment attachment. A store locator URL
 * carrying an id returns the search list page and also starts a search by store id. The manager's
 * later notification reaches StoreItemObserver, which opens that store's detail as a modal.
 * Per-activity plugins refresh nearby stores from a fresh location after each item update. Static
 * fields hold settings and UI hooks that every caller shares.
 */
package com.dorritor.global.modules.store_locator;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.MainActivityBase;
import com.dorritor.global.R;
import com.dorritor.global.activities.ActivityPlugin;
import com.dorritor.global.activities.ActivityPluginFactory;
import com.dorritor.global.activities.SimpleActivityPlugIn;
import com.dorritor.global.common.EnumUtil;
import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.fragments.UQFragmentObserver;
import com.dorritor.global.geolocation.GeolocationController;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;
import com.dorritor.global.modules.my_store.MyStoreModel;
import com.dorritor.global.modules.store_locator.my_store.FavoriteStoreModel;
import com.dorritor.global.modules.store_locator.my_store.MyStoreListFragment;
import com.dorritor.global.modules.store_locator.my_store.MyStoreRegistrationCampaignModel;
import com.dorritor.global.modules.store_locator.search_list.ScrollViewPositionMemorizerPlugin;
import com.dorritor.global.modules.store_locator.search_list.StoreLocatorDetailSearchModel;
import com.dorritor.global.modules.store_locator.search_list.StoreLocatorSearchListFragment;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorDetailTileContainer;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorDialogListener;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorStoreDetailFragment;
import com.dorritor.global.story.StoryManager;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

public class StoreLocatorModule extends SimpleModule {
    /**
     * Shared StoreMasterItemBuilder instance; because the field is public and static, one
     * assignment replaces it for all code that reads this field.
     */
    public static StoreMasterItemBuilder storeMasterItemBuilder = new StoreMasterItemBuilder();

    public static StoreLocatorDetailTileContainer.StoreLocatorDetailItemViewBuilder storeLocatorDetailItemViewBuilder;
    public static StoreLocatorDetailTileContainer.ButtonOnclickListener tripleButtonOnClickListener;
    public static MyStoreListFragment.StoreItemClickListener storeItemClickListener = null;

    /**
     * Added as an observer of StoreLocatorManager in onLoadModule; it opens store detail for the
     * searches started by callStoreItemSearch.
     */
    private StoreItemObserver storeItemObserver_ = new StoreItemObserver();


    public static StoreLocatorDialogListener storeLocatorDialogListener;

    /**
     * Static but set by the constructor, so the module constructed last decides whether the
     * my-store URL first demands a zip code.
     */
    private static boolean userRegistrationRequired_;

    /**
     * Default map zoom, 14 unless changed through the static setter.
     */
    private static float googleMapDefaultZoomLevel_ = 14.0f;

    /**
     * Fallback for whether the search list hides its search box when a store locator URL has no
     * non-empty search_box_hide value.
     */
    private static boolean defaultSearchBoxHidden_ = false;

    /**
     * Resource IDs for store locator layouts and views, kept as static ints; none are assigned
     * here, so each reads 0 until it is set.
     */
    public static class ResourceConfig {
        public static int store_locator_search_list_fragment;
        public static int store_locator_prefecture_selection_item;
        public static int store_locator_prefecture_selection_fragment;
        public static int store_locator_tile_layout;
        public static int store_locator_map_tile_container;
        public static int store_locator_search_button;
        public static int store_locator_map_fragment;
        public static int store_locator_search_selecter_item_large;
        public static int store_locator_search_selecter_item_huge;
        public static int store_locator_search_selecter_item_park;
        public static int store_locator_search_selecter_item_kids;
        public static int store_locator_search_selecter_item_baby;
        public static int store_locator_search_selecter_item_news;
        public static int map_balloon;
        public static int navigation_done = 0;

        // My Store
        public static int my_store_list_navigation_title;
        public static int my_store_list_navigation_title_remove;
        public static int my_store_list_fragment;
        public static int my_store_list_item;
        public static int my_store_list_empty;
        public static int tile_container_layout;

        public static int store_locator_store_detail_fragment;
        public static int store_locator_detail_item_layout;
    }

    private final MyStoreModel myStoreModel_;

    /**
     * Runs setup in dependency order. The model is handed to StoreLocatorManager.initialize before
     * getInstance fetches the manager. Cached data is loaded before the near-stores model wraps
     * the model. The favorite model exists before the activity plugin creator captures it. The
     * campaign model is registered only when the config flag is on.
     */
    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        ModelManager mm = ModelManager.getInstance();
        File databasePath = GlobalConfig.getStoreLocatorDatabaseFile(mm.getApplicationContext());
        StartModel startModel = (StartModel)mm.get(ModelKey.START);
        final StoreLocatorModel storeLocatorModel = new StoreLocatorModel(databasePath, startModel);
        StoreLocatorManager.initialize(storeLocatorModel);
        StoreLocatorManager sm = StoreLocatorManager.getInstance();
        // Nothing here removes this observer, so it stays attached for the rest of the manager's
        // life.
        sm.addObserver(storeItemObserver_);
        mm.register(ModelKey.STORE_LOCATOR, storeLocatorModel);
        mm.register(ModelKey.STORE_LOCATOR_DETAIL_SEARCH, new StoreLocatorDetailSearchModel(databasePath));

        storeLocatorModel.loadFromCache();
        final StoreLocatorNearStoresModel storeLocatorNearStoresModel = new StoreLocatorNearStoresModel(storeLocatorModel);
        mm.register(ModelKey.STORE_LOCATOR_NEAR_STORES, storeLocatorNearStoresModel);

        // Uses the same database file as the search models, together with the MyStoreModel passed
        // to the constructor.
        final FavoriteStoreModel favoriteStoreModel = new FavoriteStoreModel(databasePath, myStoreModel_);
        mm.register(ModelKey.FAVORITE_STORE, favoriteStoreModel);

        // Each MainActivityBase gets its own update plugin over the same three shared models; any
        // other activity gets null from this creator.
        ActivityPluginFactory.getInstance().registerCreator(new ActivityPluginFactory.Creator() {
            /**
             * Activity毎にフックするActivityPlugInを生成する
             *
             * @param activity 生成するActivity
             * @return 生成したActivityPlugIn
             */
            @Override
            public ActivityPlugin create(Activity activity) {
                return activity instanceof MainActivityBase ? new StoreLocatorUpdateActivityPlugin((MainActivityBase)activity, storeLocatorModel, storeLocatorNearStoresModel, favoriteStoreModel) : null;
            }
        });

        // 店舗ストーリー対応部分
        StoryManager.getInstance().getUrlLookupHandlers().add(new StoryManager.UrlLookupHandler() {
            /**
             * 画面を遷移する時に店舗通しするFragmentを生成する
             *
             * @param sm story manager
             * @param title page's title
             * @param url url
             * @return uqfragment or null
             */
            @Override
            public UQFragment queryUrl(StoryManager sm, String title, String url) {
                FragmentFactory factory = FragmentFactory.getInstance();
                UQFragment fragment;
                // The two scheme prefixes differ right after "store" (a letter against a hyphen),
                // so this branch never takes the item URL handled below.
                if (url.startsWith("uniqloapp://storelocator")) {
                    Uri uri = Uri.parse(url);

                    String storeId = uri.getQueryParameter("id");
                    // storeIdにparameterをつけている場合はStoreDetailへ遷移する
                    callStoreItemSearch(storeId);

                    boolean hidden = getDefaultSearchBoxHidden();

                    // search_box_hide パラメータで検索ボックスの表示/非表示を上書きする
                    String sbHidden = uri.getQueryParameter("search_box_hide");
                    // Only a non-empty value overrides the default: "1" hides the box, and any
                    // other value, such as "0" or "true", shows it.
                    if (sbHidden != null && sbHidden.length() > 0) {
                        if (sbHidden.equals("1")) {
                            hidden = true;
                        } else {
                            hidden = false;
                        }
                    }

                    fragment = StoreLocatorSearchListFragment.newInstance(factory, hidden);
                } else if (url.startsWith("uniqloapp://store-locator-item")) {
                    fragment = StoreLocatorMapFragment.newInstance();
                } else if(url.equals("uniqloapp://mystore")) {
                    UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();
                    // When registration is required and no zip code is saved, the user
                    // registration page is returned instead of the my-store list.
                    if (userRegistrationRequired_ && pref.getZipCode() == null)
                        fragment = StoryManager.getInstance().queryUrl("uniqloapp://user_registration");
                    else {
                        fragment = MyStoreListFragment.newInstance(factory);
                    }
                }
                else {
                    fragment = null;
                }
                return fragment;
            }

        });
        // Starts an asynchronous load of cached favorites; the activity plugin reloads this cache
        // again after each item update.
        favoriteStoreModel.asyncLoadCache();

        if (GlobalConfig.isMyStoreRegistrationCampaignEnable()) {
            MyStoreRegistrationCampaignModel campaignModel = new MyStoreRegistrationCampaignModel(sm, favoriteStoreModel);
            mm.register(ModelKey.MY_STORE_REGISTRATION_CAMPAIGN, campaignModel);
        }
    }

    /**
     * Each time a StoreLocatorSearchListFragment attaches, a new scroll-position plugin is added
     * to it; other fragments are ignored.
     */
    @Override
    public void onPostLoadModule() {
        super.onPostLoadModule();

        UQFragmentManager.getInstance().addObserver(new UQFragmentObserver() {
            @Override
            public void onAttach(Fragment fragment, Activity activity) {
                if (fragment instanceof StoreLocatorSearchListFragment) {
                    StoreLocatorSearchListFragment storeLocatorSearchListFragment = (StoreLocatorSearchListFragment) fragment;
                    storeLocatorSearchListFragment.addPlugin(new ScrollViewPositionMemorizerPlugin(storeLocatorSearchListFragment));
                }
            }
        });
    }

    /*
    店舗通し画面からストア詳細画面を呼ぶ
    */
    public void callStoreItemSearch(String storeId) {
        // A null or empty id does nothing. An id such as "abc" fails parseLong, is logged, and
        // starts no search, so no detail opens. The usage type tags the result so
        // StoreItemObserver can tell it apart from other searches.
        if (!TextUtils.isEmpty(storeId)) {
            try {
                StoreLocatorManager manager = StoreLocatorManager.getInstance();
                manager.searchStoreWithStoreId(Long.parseLong(storeId), StoreLocatorModel.UsageType.STORE_DETAIL_SCHEMA_PARAM);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The registration flag goes into a static field shared across instances; myStoreModel is kept
     * for the favorite model built in onLoadModule.
     */
    public StoreLocatorModule(boolean userRegistrationRequired, MyStoreModel myStoreModel) {
        userRegistrationRequired_ = userRegistrationRequired;
        myStoreModel_ = myStoreModel;
    }

    /**
     * Per-activity plugin that listens to the store locator model while the activity is started.
     * After an item update it waits one second, gets a fresh location and refetches nearby stores.
     */
    private static class StoreLocatorUpdateActivityPlugin extends SimpleActivityPlugIn implements Observer, Runnable {
        private final MainActivityBase activity_;
        private final StoreLocatorModel storeLocatorModel_;
        private final StoreLocatorNearStoresModel storeLocatorNearStoresModel_;
        private final Handler handler_ = new Handler();
        private FavoriteStoreModel favoriteStoreModel_;


        private StoreLocatorUpdateActivityPlugin(MainActivityBase activity, StoreLocatorModel storeLocatorModel, StoreLocatorNearStoresModel storeLocatorNearStoresModel, FavoriteStoreModel favoriteStoreModel) {
            activity_ = activity;
            storeLocatorModel_ = storeLocatorModel;
            storeLocatorNearStoresModel_ = storeLocatorNearStoresModel;
            favoriteStoreModel_ = favoriteStoreModel;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Paired with deleteObserver in onStop, so a stopped activity receives no updates.
            storeLocatorModel_.addObserver(this);
        }

        @Override
        public void onStop() {
            storeLocatorModel_.deleteObserver(this);

            // Drops any pending delayed fetch, so run never fires after stop.
            handler_.removeCallbacks(this);
            super.onStop();
        }

        @Override
        public void update(Observable observable, Object data) {
            // Only a Message payload whose what equals msg_item counts; other notifications are
            // ignored.
            if (data instanceof Message) {
                Message message = (Message)data;
                if (message.what == R.id.msg_item) {
                    fetchContent();
                    // Favorites reload right away, without the one-second delay used for the
                    // location fetch.
                    favoriteStoreModel_.asyncLoadCache();
                }
            }
        }

        private void fetchContent() {
            // Removing before posting debounces the fetch: three updates within one second give a
            // single run, one second after the last update.
            handler_.removeCallbacks(this);
            handler_.postDelayed(this, 1000);
        }

        @Override
        public void run() {
            // The location arrives asynchronously; its doubles are narrowed to float for the
            // near-stores search.
            activity_.getGeolocationController().asyncUpdateLocation(new GeolocationController.OnLocationReceivedListener() {
                @Override
                public void onLocationReceived(double latitude, double longitude) {
                    storeLocatorNearStoresModel_.asyncFetch( (float)latitude, (float)longitude );
                }
            });
        }
    }

    public static float getGoogleMapDefaultZoomLevel() {
        return googleMapDefaultZoomLevel_;
    }

    public static void setGoogleMapDefaultZoomLevel(float googleMapDefaultZoomLevel) {
        StoreLocatorModule.googleMapDefaultZoomLevel_ = googleMapDefaultZoomLevel;
    }

    public static boolean getDefaultSearchBoxHidden() {
        return StoreLocatorModule.defaultSearchBoxHidden_;
    }

    public static void setDefaultSearchBoxHidden(boolean defaultSearchBoxHidden) {
        StoreLocatorModule.defaultSearchBoxHidden_ = defaultSearchBoxHidden;
    }

    /**
     * Treats every notification from the manager as a Message and decodes arg1 as a UsageType
     * ordinal. Only detail-by-schema searches open a modal, and only when they have at least one
     * result; the modal shows the first item, and an empty result opens nothing.
     */
    public class StoreItemObserver implements Observer {
        public StoreItemObserver() {
        }

        @Override
        public void update(Observable observable, Object data) {
            Message msg = (Message)data;
            if (msg.what == R.id.msg_item) {
                StoreLocatorModel.UsageType usage = EnumUtil.fromOrdinal(StoreLocatorModel.UsageType.class, msg.arg1);
                if (usage == StoreLocatorModel.UsageType.STORE_DETAIL_SCHEMA_PARAM) {
                    StoreLocatorManager manager = StoreLocatorManager.getInstance();
                    StoreMasterItem[] item = manager.getItemsForSchema();
                    if (item.length != 0) {
                        FragmentFactory factory = FragmentFactory.getInstance();
                        UQFragment f = StoreLocatorStoreDetailFragment.newInstance(factory, item[0]);
                        StoryManager.getInstance().openModalWindow(f);
                    }
                }
            }
        }
    }
}
