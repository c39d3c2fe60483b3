/*
 * Hosts the store search screen: a collapsible search panel with free text, feature checkboxes and
 * a prefecture picker, above a scrolling list of result tiles held by a TileContainerManager. A
 * submit, and the first onStart, turn the panel's inputs into parameters for the shared
 * detail-search model. The model's observer then calls reloadContent, which rebuilds one map tile
 * and one tile per store from the model's result. Panel inputs are copied into fields on onPause
 * and into the saved-state Bundle, and onCustomCreateView puts them back into newly inflated
 * views. The prefecture choice returns from a pushed selection fragment through a ResultReceiver
 * run on the main-thread Handler, and the model observer is registered only between onResume and
 * onPause.
 */
package com.dorritor.global.modules.store_locator.search_list;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.MainActivityBase;
import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.UserInterfaceUtils;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.reversegeocoding.fragments.reversegeocoding.DialogGpsWarnFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.PrefectureItem;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.StoreLocatorManager;
import com.dorritor.global.modules.store_locator.StoreLocatorMapTileContainer;
import com.dorritor.global.modules.store_locator.StoreLocatorModule;
import com.dorritor.global.modules.store_locator.StoreLocatorTileContainer;
import com.dorritor.global.modules.store_locator.controllers.StoreLocatorMyStoreRegistrationController;
import com.dorritor.global.modules.store_locator.my_store.FavoriteStoreModel;
import com.dorritor.global.modules.store_locator.search_list.prefecture_selection.StoreLocatorPrefectureSelectionFragment;
import com.dorritor.global.modules.store_locator.search_list.search_panel.StoreLocatorSearchPanelController;
import com.dorritor.global.tile.TileContainerManager;
import com.dorritor.global.views.CustomScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * 店舗検索リストフラグメント
 */
public class StoreLocatorSearchListFragment extends UQFragment {

    // InstanceStateKey
    private static final String BUNDLE_KEY_SEARCH_BOX_HIDDEN = "searchBoxHidden";
    /**
     * Key for the search-condition summary text that restoreInstanceState reads back into
     * makeCondition.
     */
    private static final String BUNDLE_KEY_MAKE_CONDITION = "makeCondition";
    /**
     * Static, so it is shared by every instance in the process: once the GPS warning dialog has
     * been shown, recreated fragments do not show it again.
     */
    private static boolean locationProviderWarningSeen_ = false;
    
    private DebugLogger logger_ = new DebugLogger(StoreLocatorSearchListFragment.class, "StoreLocator");
    private BaseAdapter adapter_;
    /**
     * Bound to the activity's main looper in onAttach and passed to each
     * PrefectureSelectionResultReceiver, so onReceiveResult runs on the UI thread.
     */
    private Handler handler_;
    // view
    private StoreLocatorSearchPanelFreeTextInputView freetextView_;
    private StoreLocatorSearchPanelFreeTextInputContainerView freetextContainerView_;
    private StoreLocatorSearchPanelItemsSelectorView itemsCheckboxes_;
    private CustomScrollView mainFlow_;
    private StoreLocatorSearchPanel searchPanel_;
    private StoreLocatorSearchPanelPrefectureSelection prefectureSelectorButton_;
    private StoreLocatorSearchPanelBottomButton searchPanelOpenCloseButton_;
    private View submitButton_;

    private StoreLocatorSearchPanelController searchPanelController_;
    /**
     * Taken from ModelManager under STORE_LOCATOR_DETAIL_SEARCH when the instance is constructed;
     * search() sends queries to it and reloadContent reads its result.
     */
    private StoreLocatorDetailSearchModel storeLocatorSeachModel_ = (StoreLocatorDetailSearchModel) ModelManager.getInstance().get(
            ModelKey.STORE_LOCATOR_DETAIL_SEARCH);
    private StoreLocatorMyStoreRegistrationController myStoreRegistrationController_;
    /**
     * Cached panel values that outlive the views: onPause and restoreInstanceState fill them, and
     * onCustomCreateView pushes them into the new views, where null means the view keeps its
     * layout default.
     */
    private String freeText_ = null;
    private PrefectureItem prefectureItem_ = null;
    private boolean[] checkList_ = null;
    private String makeCondition = null;

    /**
     * Stays true until the first onStart has run the initial search; while it is true,
     * reloadContent clears the list but adds no tiles.
     */
    private boolean firstTime_ = true;

    /**
     * Owns the tile containers; its adapter backs mainFlow_, and onDestroyView clears it and marks
     * it detached.
     */
    private final TileContainerManager manager_ = new TileContainerManager();
    private final DialogFragmentHelper dialogFragmentHelper_ = new DialogFragmentHelper(this, StoreLocatorSearchListFragment.class);

    /**
     * インスタンス生成
     */

    public static StoreLocatorSearchListFragment newInstance(FragmentFactory factory, boolean searchBoxHidden) {
        // onCreate uses this argument only when the saved state holds no hidden flag.
        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_KEY_SEARCH_BOX_HIDDEN, searchBoxHidden);
        return factory.createFragment(StoreLocatorSearchListFragment.class, args);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        handler_ = new Handler(activity.getMainLooper());

        FavoriteStoreModel myStoreModel = (FavoriteStoreModel) ModelStore.get(ModelKey.FAVORITE_STORE);
        // Rebuilt on every attach with the application context, so the controller does not hold
        // the activity itself.
        myStoreRegistrationController_ = new StoreLocatorMyStoreRegistrationController(activity.getApplicationContext(), myStoreModel,
                StoreLocatorModule.storeLocatorDialogListener, dialogFragmentHelper_);
    }

    @Override
    protected void writeActionLog() {
        super.writeActionLog();
        AnalyticsManager.ALOG("/store_locator/", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is created only once per fragment instance, so the hidden state is chosen
        // once, with saved state first, then arguments, then the module default.
        if (searchPanelController_ == null) {
            boolean searchBoxHidden = StoreLocatorModule.getDefaultSearchBoxHidden();
            if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_KEY_SEARCH_BOX_HIDDEN)) {
                searchBoxHidden = savedInstanceState.getBoolean(BUNDLE_KEY_SEARCH_BOX_HIDDEN);
            } else if (getArguments() != null && getArguments().containsKey(BUNDLE_KEY_SEARCH_BOX_HIDDEN)) {
                searchBoxHidden = getArguments().getBoolean(BUNDLE_KEY_SEARCH_BOX_HIDDEN);
            }
            searchPanelController_ = new StoreLocatorSearchPanelController(searchBoxHidden);
        }
        // Runs after the controller exists, and fills the cached fields before onCustomCreateView
        // reads them.
        restoreInstanceState(savedInstanceState);
    }

    @Override
    public View onCustomCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logger_.log("onCustomCreateView");
        // Hands the tile manager and both controllers to StoreLocatorManager before the layout is
        // inflated.
        StoreLocatorManager.getInstance().populateSearchResult(this, manager_, myStoreRegistrationController_, dialogFragmentHelper_);
        View layout = inflater.inflate(StoreLocatorModule.ResourceConfig.store_locator_search_list_fragment, null);
        // The navigation title is read from the inflated root view's tag, which must be a String.
        setNavigationTitle((String) layout.getTag());

        // init views
        searchPanel_ = (StoreLocatorSearchPanel) layout.findViewById(R.id.store_locator_search_panel);
        submitButton_ = searchPanel_.findViewById(R.id.store_locator_search_panel_submit);
        prefectureSelectorButton_ = (StoreLocatorSearchPanelPrefectureSelection) searchPanel_
                .findViewById(R.id.store_locator_search_panel_prefecture_select_button);
        searchPanelOpenCloseButton_ = (StoreLocatorSearchPanelBottomButton) searchPanel_
                .findViewById(R.id.store_locator_search_panel_open_close_button);
        freetextView_ = (StoreLocatorSearchPanelFreeTextInputView) searchPanel_
                .findViewById(R.id.store_locator_search_panel_free_input_editbox);
        freetextContainerView_ = (StoreLocatorSearchPanelFreeTextInputContainerView) searchPanel_
                .findViewById(R.id.store_locator_search_panel_free_input_editbox_container);
        itemsCheckboxes_ = (StoreLocatorSearchPanelItemsSelectorView) searchPanel_.findViewById(R.id.store_locator_search_panel_checkboxes);
        mainFlow_ = (CustomScrollView) layout.findViewById(R.id.main_flow);

        // Reapplies checkbox states cached by onPause or restored from the Bundle.
        if (checkList_ != null) {
            itemsCheckboxes_.setCheckStatus(checkList_);
        }

        // The same adapter instance is notified by reloadContent and invalidated in onDestroyView.
        adapter_ = manager_.createAdapter(inflater);

        // init contents
        mainFlow_.setAdapter(adapter_);
        mainFlow_.setOnScrollListener(createOnScrollListener());

        freetextContainerView_.setOnClearButtonClickedListener(createFreeTextClearButtonOnClickListener());  
        if (freeText_ != null) {
            freetextView_.setText(freeText_);
        }
        
        // When the input view asks for focus to be cleaned, focus is cleared on its container.
        freetextView_.setFocusCleaner(new StoreLocatorSearchPanelFreeTextInputView.FocusCleaner() {
            @Override
            public void requestFocus() {
                if (freetextContainerView_ != null) {
                    freetextContainerView_.clearFocus();
                }
            }
        });

        // touching the checkboxes takes focus away from the free text input
        itemsCheckboxes_.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false, so the checkboxes still receive and handle the touch after focus
                // is taken away from the text input.
                freetextView_.clearFocus();     
                freetextContainerView_.clearFocus();
                return false;
            }
        });

        // The prefecture button may be absent from the layout, so every use of it in this class is
        // null-checked.
        if (prefectureSelectorButton_ != null) {
            prefectureSelectorButton_.setSelectedPrefecture(prefectureItem_);
            prefectureSelectorButton_.setClickable(true);
            prefectureSelectorButton_.setOnClickListener(createPrefectureSelectorButtonOnClickListener());
            prefectureSelectorButton_.setOnClearButtonClickedListener(createPrefectureSelectionOnClearListener());
        }
        if (makeCondition != null) {
            searchPanelOpenCloseButton_.setSearchCondition(makeCondition);
        }
        submitButton_.setOnClickListener(createSearchSubmitButtonOnClickListener());

        // The controller animates this panel until onDestroyView passes it null.
        searchPanelController_.setView(searchPanel_);

        return layout;
    }

    /**
     * レストア処理
     * 
     * @param savedInstanceState
     */
    protected void restoreInstanceState(Bundle savedInstanceState) {
        // Each key is read only when present, so a missing key leaves the field's current value in
        // place.
        if (savedInstanceState != null) {
            logger_.log("savedInstanceState = " + savedInstanceState);
            if (savedInstanceState.containsKey("freetext")) {
                freeText_ = savedInstanceState.getString("freetext");
            }
            if (savedInstanceState.containsKey("checklist")) {
                checkList_ = savedInstanceState.getBooleanArray("checklist");
            }
            if (savedInstanceState.containsKey("prefecture")) {
                prefectureItem_ = savedInstanceState.getParcelable("prefecture");
            }
            if (savedInstanceState.containsKey(BUNDLE_KEY_MAKE_CONDITION)) {
                makeCondition = savedInstanceState.getString(BUNDLE_KEY_MAKE_CONDITION);
            }
        }
    }

    /**
     * OnClickListenerCreator フリーテキスト用クリアボタン
     */
    protected View.OnClickListener createFreeTextClearButtonOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the view is cleared; freeText_ picks up the empty text at the next onPause.
                freetextView_.setText("");
            }
        };
    }

    /**
     * OnClickListenerCreator 検索実行ボタン押下時
     */
    protected View.OnClickListener createSearchSubmitButtonOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The order matters: hide the keyboard, send the search with the current inputs,
                // close the panel, then build the summary from the same inputs and show it on the
                // open/close button.
                UserInterfaceUtils.hideSoftwareKeyboard(v.getContext(), v.getWindowToken());
                search();
                searchPanelController_.close(true);
                makeCondition = makeSearchCondition();
                searchPanelOpenCloseButton_.setSearchCondition(makeCondition);
                AnalyticsManager.getInstance().setSimpleAction("/store_locator/search/", null);
            }
        };
    }

    /**
     * @see StoreLocatorSearchPanelPrefectureSelection.OnClearButtonClickedListener
     */
    protected StoreLocatorSearchPanelPrefectureSelection.OnClearButtonClickedListener createPrefectureSelectionOnClearListener() {
        return new StoreLocatorSearchPanelPrefectureSelection.OnClearButtonClickedListener() {

            @Override
            public void onClick(StoreLocatorSearchPanelPrefectureSelection v) {
                // Only the button's display is reset; search() reads the button directly, and
                // prefectureItem_ follows at the next onPause.
                v.setSelectedPrefecture(null);
            }
        };
    }

    /**
     * OnScrollListenerCreator メインフローのリストビューへのスクロールリスナー
     */
    protected CustomScrollView.OnScrollListener createOnScrollListener() {
        return new CustomScrollView.OnScrollListener() {

            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY) {
                // Any scroll of the result list closes the panel with animation.
                searchPanelController_.close(true);
            }

            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
            }

            @Override
            public void onBounceTop(float height, float offset) {
                // Opens the panel when offset divided by height exceeds 110; for example, height 2
                // and offset 230 gives 115 and opens it, while offset 200 gives 100 and does not.
                if (110.0F < (offset / height)) {
                    searchPanelController_.open(true);
                }
            }

            @Override
            public void onBounceBottom(float height, float offset) {
            }
        };
    }

    /**
     * OnClickListenerCreator 都道府県選択ボタンへのクリックリスナー
     */
    protected View.OnClickListener createPrefectureSelectorButtonOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentFactory factory = FragmentFactory.getInstance();
                Bundle args = new Bundle();
                // The receiver is Parcelable, so it travels in the arguments under "out_result"
                // and the selection fragment can send its result back through it.
                args.putParcelable("out_result", createPrefectureSelectionResultReceiver());
                UQFragment f = factory.createFragment(StoreLocatorPrefectureSelectionFragment.class, args);
                // The selection screen is pushed on the parent navigation fragment rather than
                // replacing this one, so this fragment's fields survive until the result arrives.
                getParentNavigationFragment().pushFragmentView(f, 3);
            }
        };
    }

    /**
     * create prefecture selection result callback.
     */
    protected Parcelable createPrefectureSelectionResultReceiver() {
        // Each click makes a new receiver bound to the current handler and a weak reference to
        // this fragment.
        return new PrefectureSelectionResultReceiver(handler_, this);
    }

    /**
     * 状態保存
     * 
     * @param outState
     **/
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        logger_.log("onSaveInstanceState");
        // Writes the cached fields filled by onPause, not the live views.
        outState.putString("freetext", freeText_);
        outState.putBooleanArray("checklist", checkList_);
        outState.putParcelable("prefecture", prefectureItem_);
        // The hidden state comes from the controller, so after recreation it takes priority over
        // the arguments in onCreate.
        outState.putBoolean(BUNDLE_KEY_SEARCH_BOX_HIDDEN, searchPanelController_.isSearchBoxHidden());
    }

    /**
     * Viewを破棄する
     **/
    @Override
    public void onDestroyView() {
        logger_.log("onDestroyView");
        // Invalidated before it is dropped, so the list stops using its stale rows.
        if (adapter_ != null) {
            adapter_.notifyDataSetInvalidated();
            adapter_ = null;
        }
        // Unhooks listeners and drops every view reference, so the destroyed view hierarchy is not
        // kept alive by this fragment, which may outlive it.
        myStoreRegistrationController_.clearViews();
        searchPanelController_.setView(null);
        searchPanel_.clearAnimation();
        searchPanel_ = null;
        searchPanelOpenCloseButton_.setFocusable(false);
        searchPanelOpenCloseButton_.setFocusableInTouchMode(false);
        searchPanelOpenCloseButton_.setOnClickListener(null);
        searchPanelOpenCloseButton_.setOnTouchListener(null);
        searchPanelOpenCloseButton_ = null;
        submitButton_.setOnClickListener(null);
        submitButton_.setOnTouchListener(null);
        submitButton_ = null;
        itemsCheckboxes_ = null;
        if (prefectureSelectorButton_ != null) {
            prefectureSelectorButton_.setSelectedPrefecture(null);
            prefectureSelectorButton_.setClickable(false);
            prefectureSelectorButton_.setOnClickListener(null);
            prefectureSelectorButton_.setOnClearButtonClickedListener(null);
            prefectureSelectorButton_ = null;
        }
        freetextContainerView_.setOnClearButtonClickedListener(null);
        freetextContainerView_ = null;
        freetextView_.setFocusable(false);
        freetextView_.setFocusableInTouchMode(false);
        freetextView_.setOnFocusChangeListener(null);
        freetextView_ = null;
        // Tiles are discarded here and rebuilt by reloadContent at the next onResume.
        manager_.clear();
        manager_.setAttached(false);

        mainFlow_.setAdapter(null);
        mainFlow_.setOnScrollListener(null);
        mainFlow_.setScrollContainer(false);
        mainFlow_ = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Drops the cached prefecture when the fragment itself is destroyed, not just its view.
        prefectureItem_ = null;
        super.onDestroy();
    }

    /**
     * 開始
     **/
    @Override
    public void onStart() {
        super.onStart();
        // Paired with stop() in onStop.
        searchPanelController_.start();
        // The initial search runs once per instance, using whatever values were restored into the
        // views; clearing firstTime_ afterwards lets reloadContent build tiles.
        if (firstTime_) {
            search();
            makeCondition = makeSearchCondition();
            searchPanelOpenCloseButton_.setSearchCondition(makeCondition);
            firstTime_ = false;
        }
        // The cast requires the hosting activity to be a MainActivityBase; a location update is
        // requested on every start.
        freetextContainerView_.clearFocus();
        ((MainActivityBase) getActivity()).getGeolocationController().asyncUpdateLocation();
    }

    /**
     * 再開
     **/
    @Override
    public void onResume() {
        logger_.log("onResume");
        super.onResume();
        // A device counts as having location only if some provider other than the passive one is
        // returned by getProviders(true) and also reports itself enabled.
        LocationManager locationMan = (LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean locationProviderFound = false;
        for(String providerKey : locationMan.getProviders(true)){
            if(!providerKey.equals(LocationManager.PASSIVE_PROVIDER)){
                boolean enabled = locationMan.isProviderEnabled(providerKey);
                if(enabled){
                    locationProviderFound = true;
                }
            }
        }
        
        // The warning shows only when no such provider exists and it has not yet been shown in
        // this process.
        if(!locationProviderFound && !locationProviderWarningSeen_){
            locationProviderWarningSeen_ = true;
            DialogGpsWarnFragment f = DialogGpsWarnFragment.newInstance();
            f.show(getChildFragmentManager(), null);
        }
        // Reloads before the observer is added, so the list reflects any result produced while the
        // fragment was paused.
        reloadContent();
        // Paired with deleteObserver in onPause, so model updates reach this fragment only while
        // it is resumed.
        storeLocatorSeachModel_.addObserver(observer_);
        myStoreRegistrationController_.onResume();
        manager_.setResumed(true);
        manager_.setActive(true);
        // Initial focus goes to the open/close button rather than the free text field.
        searchPanelOpenCloseButton_.requestFocus();
        AnalyticsManager.ATSN("store_locator");
    }

    /**
     * 停止
     **/
    @Override
    public void onPause() {
        logger_.log("onPause");
        if (freetextView_ != null) {
            UserInterfaceUtils.hideSoftwareKeyboard(freetextView_.getContext(), freetextView_.getWindowToken());
        }

        myStoreRegistrationController_.onPause();
        storeLocatorSeachModel_.deleteObserver(observer_);
        manager_.setActive(false);
        manager_.setResumed(false);
        // Snapshots the live panel values into the cached fields used by onSaveInstanceState and
        // by the next onCustomCreateView.
        checkList_ = itemsCheckboxes_.getCheckStatus();
        freeText_ = freetextView_.getText().toString();
        if (prefectureSelectorButton_ != null) {
            prefectureItem_ = prefectureSelectorButton_.getSelectedPrefecture();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        searchPanelController_.stop();
        super.onStop();
    }

    /** コンテンツ更新 **/
    protected void reloadContent() {
        // When the model has no result yet, the current tiles are left untouched.
        if (storeLocatorSeachModel_.getResult() != null) {
            manager_.clear();
            // Before the first search, the list is cleared and left empty.
            if(!firstTime_){
                ArrayList<StoreMasterItem> items = new ArrayList<StoreMasterItem>();
                int j = 0;
                for (StoreMasterItem masterItem : storeLocatorSeachModel_.getResult()) {
                    // Breaks only once j exceeds 30, so at most 31 items are taken; with 50
                    // results, items 0 to 30 are added.
                    if(j>30){
                        break;
                    }
                    items.add(masterItem);
                    j++;
                }
                // One map tile comes first, followed by one store tile per result in the same
                // order, with the same 31-item cap.
                manager_.add(new StoreLocatorMapTileContainer(this, items, StoreLocatorMapTileContainer.MapState.SEARCH));
                int i = 0;
                for (StoreMasterItem item : storeLocatorSeachModel_.getResult()) {
                    if(i>30){
                        break;
                    }
                    manager_.add(new StoreLocatorTileContainer(this, item, myStoreRegistrationController_, dialogFragmentHelper_));
                    i++;
                }
                // Only reached from onResume or from the observer registered there, so adapter_ is
                // set at this point.
                adapter_.notifyDataSetChanged();
            }
        }
    }

    /**
     * set selected prefecture item.
     * 
     * @param selectedPrefectureItem
     */
    public void setSelectedPrefectureItem(PrefectureItem selectedPrefectureItem) {
        // selectedPrefectureItem must be non-null because its name is logged.
        logger_.log("setSelectedPrefectureItem : " + selectedPrefectureItem.getName());
        prefectureItem_ = selectedPrefectureItem;
        // If the view is gone, the value is still kept in prefectureItem_ and applied to the
        // button in onCustomCreateView.
        if (prefectureSelectorButton_ != null) {
            prefectureSelectorButton_.setSelectedPrefecture(selectedPrefectureItem);
            prefectureSelectorButton_.invalidate();
        }
    }

    /** 検索向け **/
    protected void search() {

        // Reads the live views rather than the cached fields, so the views must exist when this
        // runs.
        String freetext = freetextView_.getText().toString();
        String pcode;
        String tcode;
        String tstat = null;
        String castpc = null;
        String castgc = null;
        String locale = null;

        // Empty text is sent as null, like any other unset filter.
        if (TextUtils.isEmpty(freetext)) {
            freetext = null;
        }

        tcode = null;
        // Only one tcode is sent: when both boxes are checked, the large item wins over the huge
        // one.
        if (itemsCheckboxes_.isCheckedFromId(StoreLocatorModule.ResourceConfig.store_locator_search_selecter_item_large)) {
            tcode = "1001";
        } else if (itemsCheckboxes_.isCheckedFromId(StoreLocatorModule.ResourceConfig.store_locator_search_selecter_item_huge)) {
            tcode = "1005";
        }

        castgc = null;
        if (itemsCheckboxes_.isCheckedFromId(StoreLocatorModule.ResourceConfig.store_locator_search_selecter_item_news)) {
            castgc = "1";
        }

        tstat = null;
        if (itemsCheckboxes_.isCheckedFromId(StoreLocatorModule.ResourceConfig.store_locator_search_selecter_item_park)) {
            tstat = "1";
        }

        // The baby and kids boxes combine into one castpc value: both checked gives "10001:10002",
        // one gives its own code, and neither leaves null.
        if (itemsCheckboxes_.isCheckedFromId(StoreLocatorModule.ResourceConfig.store_locator_search_selecter_item_baby)) {
            if (itemsCheckboxes_.isCheckedFromId(StoreLocatorModule.ResourceConfig.store_locator_search_selecter_item_kids)) {
                castpc = "10001:10002";
            } else {
                castpc = "10001";
            }
        } else if (itemsCheckboxes_.isCheckedFromId(StoreLocatorModule.ResourceConfig.store_locator_search_selecter_item_kids)) {
            castpc = "10002";
        }

        // 都道府県
        PrefectureItem prefecture = null;
        if (prefectureSelectorButton_ != null) {
            prefecture = prefectureSelectorButton_.getSelectedPrefecture();
        }
        pcode = (prefecture != null) ? prefecture.getPcode() : null;
        // A locale code is sent only together with a prefecture code.
        locale = (pcode != null) ? GlobalConfig.getLocaleCode() : null;

        // Unchecked filters go as null, and the result count is capped by GlobalConfig's store
        // locator limit.
        storeLocatorSeachModel_.search(freetext, pcode, tcode, castpc, tstat, castgc, locale, GlobalConfig.getStoreLocatorSearchLimit());
    }

    /**
     * 検索条件の表示文字列を作成する
     */

    protected String makeSearchCondition() {
        // Built from the live views: free text, then prefecture name, then the label of each
        // checked box, each followed by a space. For example, text "abc", no prefecture and boxes
        // 0 and 2 checked give "abc " + label0 + " " + label2 + " ", with a trailing space.
        StringBuffer sb = new StringBuffer();
        // freetext;
        String freetext = freetextView_.getText().toString();
        // 都道府県
        PrefectureItem prefecture = null;
        if (prefectureSelectorButton_ != null) {
            prefecture = prefectureSelectorButton_.getSelectedPrefecture();
        }
        boolean[] checklist = itemsCheckboxes_.getCheckStatus();

        if (freetext != null && freetextView_.length() > 0){ // key word
            sb.append(freetext).append(" ");
            }
        if (prefecture != null) // state
            {
            sb.append(prefecture.getName()).append(" ");
            }
        for (int i = 0; i < checklist.length; i++) { // condition;
            if (checklist[i] == true) {
                sb.append(itemsCheckboxes_.getSearchItemText(i)).append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * Custom ResultReceiver.
     */
    protected static class PrefectureSelectionResultReceiver extends ResultReceiver {
        /**
         * A weak reference, so a pending receiver does not keep a destroyed fragment alive; a
         * result arriving after the fragment has been collected is dropped.
         */
        private WeakReference<StoreLocatorSearchListFragment> selfRef_;

        /**
         * constructor.
         * 
         * @param handler
         * @param self 
         */
        public PrefectureSelectionResultReceiver(Handler handler, StoreLocatorSearchListFragment self) {
            super(handler);
            selfRef_ = new WeakReference<StoreLocatorSearchListFragment>(self);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            StoreLocatorSearchListFragment self = selfRef_.get();
            if (self != null) {
                // resultData must be non-null and carry the chosen item under "PrefectureItem".
                PrefectureItem prefectureItem = resultData.getParcelable("PrefectureItem");
                self.setSelectedPrefectureItem(prefectureItem);
            }
        }
    }

    /**
     * The cast requires the model to notify with an android.os.Message as data; only msg_item
     * triggers a reload, and other messages are ignored.
     */
    private Observer observer_ = new Observer() {

        @Override
        public void update(Observable observable, Object data) {
            Message msg = (Message) data;
            if (msg.what == R.id.msg_item) {
                reloadContent();
            }
        }
    };

}
