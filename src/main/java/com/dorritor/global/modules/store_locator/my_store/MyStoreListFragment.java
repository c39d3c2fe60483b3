/*
 * Shows the user's favorite stores in a scrolling list, from which they can open a store, go to
 * add stores, or switch to an edit mode that removes them. Button and item clicks are sent to a
 * generated MyStoreListFsm, which calls back into MyStoreListActionImpl to switch mode, adjust the
 * navigation bar, open details, delete, or schedule an empty-list dialog. The shared
 * FavoriteStoreModel is requested in onStart and observed only between onResume and onPause; its
 * messages reload the list or raise a network alert, and the adapter reads its result list
 * directly. The FSM is serialized into the saved state and restored in onCreate, is started in
 * onStart and is stopped in onStop.
 */
package com.dorritor.global.modules.store_locator.my_store;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.alert_dialog.SimpleAlertDialogFragment;
import com.dorritor.global.common.dialog.alert_dialog.UQDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.fragments.UQNavigationFragment;
import com.dorritor.global.fsm.MyStoreListAction;
import com.dorritor.global.fsm.gen.MyStoreListFsm;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.FavoriteStoreNewsItem;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.StoreLocatorModule;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorStoreDetailFragment;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.views.CustomScrollView;
import com.dorritor.global.views.TutorialFrame;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class MyStoreListFragment extends UQFragment {

    /**
     * Optional hook on StoreLocatorModule; when it is set, item clicks go to it with the news flag
     * instead of opening the built-in detail screen.
     */
    public static interface StoreItemClickListener {
        void onClick(View v, StoreMasterItem item, boolean hasNews);
    }

    /**
     * Bundle key under which onSaveInstanceState stores the serialized FSM.
     */
    private static final String BUNDLE_KEY_FSM = "BUNDLE_KEY_FSM";

    /** Fsmインスタンス。<br>Fsm instance.<br> */
    private MyStoreListFsm fsm_ = null;

    /** Xmlに設定されているマイストアリストスクロールビュー。<br>My store list scroll view which is defined in XML.<br> */
    private CustomScrollView mainFlow_;

    /** マイストアリストの表示モード。<br>Display mode of my store list.<br> */
    private MyStoreListItemView.Mode mode_ = MyStoreListItemView.Mode.NORMAL;

    /** お気に入りストアモデル<br>Favorite Store model<br> */
    private FavoriteStoreModel model_ = (FavoriteStoreModel) ModelStore
            .get(ModelKey.FAVORITE_STORE);

    /** 一覧アダプタ<br>List adapter<br> */
    private MyStoreListAdapter adapter_ = null;

    /**
     * お気に入り追加ボタン。<br>Add favorite button.<br>
     */
    private View addButton_ = null;

    /**
     * 編集ボタン。<br>Edit button.<br>
     */
    private View removeButton_ = null;

    /** Progress bar. */
    private ProgressBar progressBar_ = null;

    /**
     * Store number to whether that store has news (a non-zero last news ID); rebuilt in
     * reloadContent and read by onClickItem and getView, where a missing key counts as no news.
     */
    private HashMap<String, Boolean> storeNewsCheckMap_ = new HashMap<String, Boolean>();

    /** DialogFragmentHelper **/
    private final DialogFragmentHelper dialogFragmentHelper_;

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * fragment; it runs the delayed empty dialog and the alert's result receiver.
     */
    private Handler handler_ = new Handler();

    /**
     * A success message reloads the list; an error message shows the alert only when the failed
     * request was a delete, and all other errors are ignored.
     */
    private Observer observer_ = new Observer() {
        public void update(Observable observable, Object data) {
            Message msg = (Message) data;
            if (msg.what == R.id.msg_item) {
                reloadContent();
            } else if (msg.what == R.id.msg_error) {
                if (msg.obj instanceof FavoriteStoreModel.REQUEST_TYPE) {
                    FavoriteStoreModel.REQUEST_TYPE type = (FavoriteStoreModel.REQUEST_TYPE) (msg.obj);
                    if (type == FavoriteStoreModel.REQUEST_TYPE.DELETE) {
                        showAlertDialog();
                    }
                }
            }
        }
    };

    /** 画面のクリックリスナ<br>Click listener of the screen buttons<br> */
    private final View.OnClickListener onClickListener_ = new MyStoreListOnClickListener();

    /**
     * 空ダイアログを開くためのRunnnable。<br>Runnable to open empty dialog.<br>
     */
    private Runnable emptyDialogOpener_ = new Runnable() {
        @Override
        public void run() {
            showEmptyMessageDialog();
        }
    };

    /**
     * ファクトリメソッド。<br>
     * フラグメントを生成する。<br>
     * <br>
     * Factory method.<br>
     * Makes fragment.<br>
     * <br>
     */
    public static MyStoreListFragment newInstance(FragmentFactory factory) {

        // The fragment takes no arguments, so an empty Bundle is passed.
        return factory.createFragment(MyStoreListFragment.class, new Bundle());

    }

    @Override
    protected void writeActionLog() {
        super.writeActionLog();

        AnalyticsManager.ALOG("/favorite_store/list/", null, getTransitionContext());
        AnalyticsManager.ATSN("favorite_store_list");
    }

    public MyStoreListFragment() {
        super();

        // The helper is tagged with this class's name when it shows dialogs for this fragment.
        dialogFragmentHelper_ = new DialogFragmentHelper(this, MyStoreListFragment.class.getName());
    }

    /**
     * フラグメントが作成された時に呼び出される。<br>
     * Called when the fragment is created.<br>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get fsm from bundle.
        if (savedInstanceState != null
                && savedInstanceState.containsKey(MyStoreListFragment.BUNDLE_KEY_FSM)) {
            fsm_ = (MyStoreListFsm) savedInstanceState.getSerializable(MyStoreListFragment.BUNDLE_KEY_FSM);
        }
        // construct fsm
        if (fsm_ == null) {
            fsm_ = createFsm();
            fsm_.enterStartState();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The FSM is stored as a Serializable, so its state has to be serializable for recreation
        // to work.
        outState.putSerializable(MyStoreListFragment.BUNDLE_KEY_FSM, fsm_);
    }

    @Override
    public View onCustomCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Nav bar
        setNavigationTitle(getResources().getString(
                StoreLocatorModule.ResourceConfig.my_store_list_navigation_title));

        View layout = inflater.inflate(
                StoreLocatorModule.ResourceConfig.my_store_list_fragment, null);
        // The layout must contain a CustomScrollView with this ID, because the list adapter is
        // attached to it.
        mainFlow_ = (CustomScrollView) layout.findViewById(R.id.tutorial_frame_main);
        adapter_ = new MyStoreListAdapter();
        mainFlow_.setAdapter(adapter_);

        // 追加ボタン
        addButton_ = layout.findViewById(R.id.my_store_list_add_button);
        addButton_.setOnClickListener(getOnClickListener());

        // 編集ボタン
        removeButton_ = layout.findViewById(R.id.my_store_list_remove_button);
        removeButton_.setOnClickListener(getOnClickListener());

        progressBar_ = (ProgressBar) layout.findViewById(R.id.my_store_list_progress_bar);

        return layout;
    }

    @Override
    public void onDestroyView() {
        progressBar_ = null;
        addButton_ = null;
        removeButton_ = null;
        // The adapter is invalidated and detached before the references are dropped, so the scroll
        // view keeps no adapter that reads the model after the view is gone.
        adapter_.notifyDataSetInvalidated();
        mainFlow_.setAdapter(null);
        adapter_ = null;
        mainFlow_ = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        fsm_.start();
        // The list is requested again each time the fragment starts; results come back as item
        // messages once the observer is attached.
        model_.asyncRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refreshed before observing, so the screen reflects the model's current state
        // even if no new message arrives.
        reloadContent();
        model_.addObserver(observer_);
    }

    @Override
    public void onPause() {
        model_.deleteObserver(observer_);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels a pending empty-list dialog so it cannot open after the fragment has stopped.
        handler_.removeCallbacks(emptyDialogOpener_);
        fsm_.stop();
    }

    private void reloadContent() {

        // マップクリア
        if (model_.getResultOfFavoriteStoreNews() != null) {
            storeNewsCheckMap_.clear();
            for (FavoriteStoreNewsItem item : model_.getResultOfFavoriteStoreNews().getStoreData()) {
                // A store whose last news ID is 0 maps to false; one with ID 42 maps to true.
                storeNewsCheckMap_.put(item.getStoreNo(), item.getLastNewsId() != 0);
            }
        }

        progressBar_.setVisibility(model_.isBusy() ? View.VISIBLE : View.GONE);
        // The remove button is disabled only when the list is empty and no request is pending, so
        // it stays enabled while a load is still running.
        if (model_.getResult().size() == 0 && !model_.isBusy()) {
            removeButton_.setEnabled(false);
        } else {
            removeButton_.setEnabled(true);
        }
        adapter_.notifyDataSetChanged();
    }

    private void showAlertDialog() {

        // The receiver adds nothing to the base behavior, so closing the alert only dismisses it.
        ResultReceiver receiver = new ResultReceiver(handler_) {

            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
            }
        };
        // Reports a network error, which the observer raises only after a failed delete.
        SimpleAlertDialogFragment fragment = SimpleAlertDialogFragment.newInstance(
                getString(R.string.error_network), receiver);

        dialogFragmentHelper_.show(fragment);

    }

    /**
     * @return 画面のクリックリスナ<br>
     *         Click listener of the screen buttons.<br>
     */
    protected View.OnClickListener getOnClickListener() {
        return onClickListener_;
    }

    /**
     * @return 生成したFSM<br>
     *         Fsm instance<br>
     * 
     *         Constructs FSM.<br>
     */
    protected MyStoreListFsm createFsm() {
        MyStoreListFsm fsm = new MyStoreListFsm(new MyStoreListActionImpl());
        fsm.setDebugFlag(false);
        return fsm;
    }

    /**
     * 現在のモードを取得。<br>
     * Gets current mode.<br>
     * 
     * @return 現在のモード<br>
     *         Current mode<br>
     */
    public MyStoreListItemView.Mode getMode() {
        return mode_;
    }

    /**
     * モードの設定。<br>
     * Sets mode.<br>
     * 
     * @param mode モード<br>
     *            Mode<br>
     */
    public void setMode(MyStoreListItemView.Mode mode) {
        mode_ = mode;
        // While the view is destroyed the adapter is null; the mode is still recorded and getView
        // applies it when rows are next built.
        if (adapter_ != null) {
            adapter_.notifyDataSetChanged();
        }
    }

    private void showEmptyMessageDialog() {
        FragmentFactory factory = FragmentFactory.getInstance();
        // The list is checked again when the delayed call runs, so the dialog is skipped if stores
        // loaded during the one-second delay.
        if (model_.getResult() != null && model_.getResult().size() == 0) {
            String message = getResources().getString(StoreLocatorModule.ResourceConfig.my_store_list_empty);
            UQDialogFragment f = UQDialogFragment.newInstance(factory, message);
            dialogFragmentHelper_.show(f);
        }
    }

    /**
     * MyStoreListアクションの実装クラス。<br>Action implementation class of MyStoreList.<br>
     */
    protected class MyStoreListActionImpl implements MyStoreListAction {

        /**
         * 編集モードに入る。 <br>
         * Enters edit mode. <br>
         */
        @Override
        public void onEnterEditMode() {

            // setMode refreshes the adapter, so every visible row is rebound in remove mode.
            setMode(MyStoreListItemView.Mode.REMOVE);

            // 親のtutorialframeがいたら上部タブのボタンをロック、編集モードに入る
            if (mainFlow_ != null) {
                ViewParent v = mainFlow_.getParent();
                if (v instanceof TutorialFrame) {
                    ((TutorialFrame) v).setMenuAreaVisible(false);
                }
            }

            // ナビゲーションバーの調整。<br>Adjust navigation bar.<br>
            String navTitle = MyStoreListFragment.this
                    .getString(StoreLocatorModule.ResourceConfig.my_store_list_navigation_title_remove);
            if (navTitle != null) {
                getNavigation().setNavigationTitle(navTitle);
            }

            // A configured drawable wins, and zero means none is configured, so the built-in done
            // icon is used.
            int i = StoreLocatorModule.ResourceConfig.navigation_done != 0 ? StoreLocatorModule.ResourceConfig.navigation_done
                    : R.drawable.navigation_done;

            ImageView imageView = getNavigation().getNavLeftButtonImageView();
            imageView.setImageResource(i);
            // In edit mode the left navigation button becomes a done button that sends
            // clickFinishButton to the FSM.
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    fsm_.clickFinishButton();
                }
            });
            imageView.setVisibility(View.VISIBLE);
            getNavigation().setNavigationRightButton(UQNavigationFragment.NavigationButtonType.NavigationButtonTypeInvisible);
        }

        /**
         * 編集モードから抜ける <br>
         * Quits from edit mode <br>
         */
        @Override
        public void onLeaveEditMode() {

            setMode(MyStoreListItemView.Mode.NORMAL);

            // 親のtutorialframeがいたら上部タブのボタンを解除、編集モードから抜ける
            if (mainFlow_ != null) {
                ViewParent v = mainFlow_.getParent();
                if (v instanceof TutorialFrame) {
                    ((TutorialFrame) v).setMenuAreaVisible(true);
                }
            }

            // ナビゲーションバーの調整。<br>Adjust navigation bar.<br>
            String navTitle = MyStoreListFragment.this
                    .getString(StoreLocatorModule.ResourceConfig.my_store_list_navigation_title);
            if (navTitle != null) {
                getNavigation().setNavigationTitle(navTitle);
            }
            // The left button is hidden and the right becomes a close button, the navigation used
            // outside edit mode.
            getNavigation().setNavigationLeftButton(UQNavigationFragment.NavigationButtonType.NavigationButtonTypeInvisible);
            getNavigation().setNavigationRightButton(UQNavigationFragment.NavigationButtonType.NavigationButtonTypeClose);
        }

        /**
         * 親のナビゲーションを取得。<br>
         * Get navigation of parent.<br>
         * 
         * @return ナビゲーション<br>
         */
        private UQNavigationFragment getNavigation() {
            return getParentNavigationFragment();
        }

        /**
         * 編集ボタンをクリック <br>
         * Clicks edit button <br>
         */
        @Override
        public void onClickEditButton() {
            AnalyticsManager.ALOG("/favorite_store/edit/", null);
        }

        /**
         * アイテムをクリック <br>
         * Clicks item <br>
         */
        @Override
        public void onClickItem(View v, StoreMasterItem item) {

            // 詳細画面に飛ばす
            if (StoreLocatorModule.storeItemClickListener != null) {
                // The news map is looked up with the store's global ID as text, the same key
                // getView uses.
                Boolean b = storeNewsCheckMap_.get("" + item.getGlobalStoreId());
                boolean hasNews = b != null ? b.booleanValue() : false;
                StoreLocatorModule.storeItemClickListener.onClick(v, item, hasNews);
            } else {
                FragmentFactory factory = FragmentFactory.getInstance();
                UQFragment f = StoreLocatorStoreDetailFragment.newInstance(factory, item);
                getParentNavigationFragment().pushFragmentView(f, 2);
            }
        }

        /**
         * アイテムを削除 <br>
         * Removes item <br>
         */
        @Override
        public void removeItem(View v, StoreMasterItem item) {
            // The delete is asynchronous; the list refreshes when the model sends its item
            // message, and a failed delete raises the network alert through the observer.
            model_.asyncDelete("" + item.getGlobalStoreId());

            // The busy flag is read right after the request is queued, so the progress bar shows
            // while the delete is pending.
            progressBar_.setVisibility(model_.isBusy() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void showEmptyMessage() {
            // Waits 1000 ms before showing the dialog; onStop removes this callback if it has not
            // run yet.
            handler_.postDelayed(emptyDialogOpener_, 1000);
        }
    }

    /**
     * 画面のクリックリスナ<br>
     * Click listener of the screen buttons.<br>
     */
    protected class MyStoreListOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.my_store_list_alert_dialog_background) {
                // Tapping the alert background only hides it.
                v.setVisibility(View.GONE);
            } else if (v.getId() == R.id.my_store_list_add_button) {
                // The add button is disabled on the first tap, so further taps cannot push the
                // screen again.
                addButton_.setEnabled(false);

                // The destination screen is resolved from a URL through StoryManager and then
                // pushed onto the parent navigation.
                UQFragment f = StoryManager.getInstance().queryUrl("uniqloapp://storelocator");
                getParentNavigationFragment().pushFragmentView(f, 2);
            } else if (v.getId() == R.id.my_store_list_remove_button) {
                fsm_.clickEditButton();
            }
        }
    }

    /**
     * マイストアリストのアダプタ<br>
     * Adapter of my store list.<br>
     */
    protected class MyStoreListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count is read live from the model's result list, so each notifyDataSetChanged
            // picks up the model's latest results.
            return model_.getResult().size();
        }

        @Override
        public Object getItem(int position) {
            return model_.getResult().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row ID, so IDs shift when a store above is removed.
            return position;
        }

        /**
         * アイテムのViewを取得。<br>
         * Gets View of item.<br>
         * 
         * @param convertView ビュー<br>
         *            View<br>
         * @return アイテムのView。<br>
         *         View of item.<br>
         * @param position ポジション<br>
         *            Position<br>
         * @param parent 親。<br>
         *            Parent.<br>
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final int pos = position;
            View v = null;

            // A recycled row is reused and rebound below; a new one is inflated only when there is
            // none.
            if (convertView != null) {
                v = convertView;
            } else {
                v = getActivity().getLayoutInflater().inflate(
                        StoreLocatorModule.ResourceConfig.my_store_list_item, null);
            }
            // 内容設定
            final StoreMasterItem item = (StoreMasterItem) getItem(pos);
            // The item layout's root must be a MyStoreListItemView, or this cast fails.
            final MyStoreListItemView itemView = (MyStoreListItemView) v;
            itemView.setDataSource(item);

            // リスナ設定
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    fsm_.clickItem(v, item);

                }
            });

            itemView.setClickable(true);
            // The current mode is applied on each bind, which is how setMode reaches every row
            // after notifyDataSetChanged.
            itemView.setMode(getMode());

            final Boolean b = storeNewsCheckMap_.get("" + item.getGlobalStoreId());
            // A store missing from the news map shows no news marker.
            itemView.setNewsEnabledOnStore(b != null ? b.booleanValue() : false);

            return v;
        }

    }
}
