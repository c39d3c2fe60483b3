/*
 * Holds store-search results in a process-wide instance and receives them through its own Handler,
 * which is passed to the model as the reply target for lookups. Messages 1 and 2 replace the
 * stored result arrays, turning null into an empty array. Message 3 stores a single-store lookup
 * under its usage type and notifies Observable observers with a new Message that says whether
 * anything was found. initialize must be called before getInstance, and populateSearchResult turns
 * the list results into tiles.
 */
package com.dorritor.global.modules.store_locator;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.dorritor.global.R;
import com.dorritor.global.common.EnumUtil;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.controllers.StoreLocatorMyStoreRegistrationController;
import com.dorritor.global.tile.TileContainerManager;

import java.util.Observable;

/**
 * 店舗一覧の各種アクションを管理します。
 * 
 */
public class StoreLocatorManager extends Observable implements Handler.Callback {

    /**
     * signletonインスタンス.
     */
    private static StoreLocatorManager inst_ = null;

    /**
     * クラス名のログ出力用.
     */
    private static String TAG = "StoreLocatorManager";

    /**
     * A shared zero-length array stands in for null on empty or failed results.
     */
    private static final StoreMasterItem[] EMPTY_ARRAY = new StoreMasterItem[0];

    /**
     * 読み込みに成功した場合の検索結果を保持する。
     */
    private StoreMasterItem[] items_ = EMPTY_ARRAY;

    /**
     * 一覧表示に用いる検索結果。
     */
    private StoreMasterItem[] items2_ = EMPTY_ARRAY;

    /**
     * スキーマパラメータ指定時の検索結果。
     */
    private StoreMasterItem[] itemsForSchema_ = EMPTY_ARRAY;

    /**
     * キャンペーン対象店舗の詳細情報。
     */
    private StoreMasterItem[] itemsForCampaign_ = EMPTY_ARRAY;

    /**
     * データモデル.
     */
    private StoreLocatorModel model_;

    /**
     * ハンドラ。
     */
    private Handler handler_;

    /**
     * 店舗一覧モジュールの初期化をします。<br>
     * 
     * @param model データモデル
     * 
     * @return 作成されたインスタンス。
     */
    public static StoreLocatorManager initialize(StoreLocatorModel model) {
        // Each call replaces any earlier instance, along with its stored results.
        inst_ = new StoreLocatorManager(model);
        return inst_;
    }

    /**
     * コンストラクタ。
     */
    private StoreLocatorManager(StoreLocatorModel model) {
        model_ = model;
        // A Handler built without a Looper binds to the calling thread's Looper, so construction
        // must happen on a thread that has one. Replies are then handled on that thread.
        handler_ = new Handler(this);
    }

    /**
     * シングルトンインスタンスを返します。
     * 
     * @return シングルトンインスタンス
     * @throws IllegalStateException 初期化が呼ばれていない
     */
    public static StoreLocatorManager getInstance() {
        if (inst_ == null) {
            throw new IllegalStateException();
        }
        return inst_;
    }

    /**
     * 検索結果を受け取り反映します。Handlerの動作を担います。
     */
    @Override
    public boolean handleMessage(Message message) {
        // 1 fills items_, 2 fills items2_ (which populateSearchResult reads), and 3 is a store-ID
        // lookup whose usage type arrives as an ordinal in arg1.
        switch (message.what) {
        case 1:
            // エラー時はnullが渡されるため空配列とする。
            items_ = message.obj != null ? (StoreMasterItem[]) message.obj : EMPTY_ARRAY; 
            break;
        case 2:
            items2_ = message.obj != null ? (StoreMasterItem[]) message.obj : EMPTY_ARRAY;
            break;
        case 3:
            Log.d(TAG, "handle message.");
            StoreLocatorModel.UsageType usageType = EnumUtil.fromOrdinal(StoreLocatorModel.UsageType.class,
                    message.arg1);
            switch (usageType) {
            case STORE_DETAIL_SCHEMA_PARAM:
                // An empty array is treated the same as null.
                setItemsForSchema(message.obj != null
                        && ((StoreMasterItem[]) message.obj).length != 0 ? (StoreMasterItem[]) message.obj
                        : EMPTY_ARRAY);
                break;
            case MY_STORE_CAMPAIGN:
                setItemsForCampaign(message.obj != null
                        && ((StoreMasterItem[]) message.obj).length != 0 ? (StoreMasterItem[]) message.obj
                        : EMPTY_ARRAY);
                break;
            default:
                // Other usage types are consumed without storing anything or notifying observers.
                return true;
            }
            // Observable ignores notifyObservers unless setChanged was called first.
            setChanged();
            final int what = message.obj != null
                    && ((StoreMasterItem[]) message.obj).length != 0 ? R.id.msg_item
                            : R.id.msg_no_item;
            // Observers receive a fresh Message aimed at handler_, with msg_item or msg_no_item as
            // what and the original arg1 and arg2, so they can tell which usage type replied.
            notifyObservers(Message.obtain(handler_, what, message.arg1, message.arg2));
            break;
        }

        return true;
    }

    /**
     * グローバル店舗IDで店舗を検索します。
     * 
     */
    public void searchStoreWithStoreId(long globalStoreId, StoreLocatorModel.UsageType usegeType) {
        model_.searchWithGlobalStoreId(globalStoreId, handler_, usegeType);
    }

    /**
     * 検索結果からタイルを作成し、コンテナに追加します。
     *
     * @param parent この店舗一覧を所属画面とするFragment
     * @param tiles タイルを追加するコンテナ
     * @param currentStoreMasterController マイストアの現在設定状態を管理するコントローラ
     * @param dialogFragmentHelper ダイアログ表示用のヘルパー
     */
    public void populateSearchResult(Fragment parent, TileContainerManager tiles,
            StoreLocatorMyStoreRegistrationController currentStoreMasterController, DialogFragmentHelper dialogFragmentHelper) {
        // Adds one tile per entry of items2_ in array order, and adds nothing while that array is
        // empty.
        for (final StoreMasterItem me : items2_) {
            StoreLocatorTileContainer c = new StoreLocatorTileContainer(parent, me,
                    currentStoreMasterController, dialogFragmentHelper);
            tiles.add(c);
        }
    }

    public void setMasterItems(StoreMasterItem[] items) {
        // The array is stored as given; unlike handleMessage, this setter does not replace null
        // with the empty array.
        items_ = items;
    }

    public StoreMasterItem[] getItemsForSchema() {
        return itemsForSchema_;
    }

    public void setItemsForSchema(StoreMasterItem[] itemsForSchema) {
        this.itemsForSchema_ = itemsForSchema;
    }

    public StoreMasterItem[] getItemsForCampaign() {
        return itemsForCampaign_;
    }

    public void setItemsForCampaign(StoreMasterItem[] itemsForCampaign) {
        this.itemsForCampaign_ = itemsForCampaign;
    }

}
