/*
 * Decides whether a campaign url should offer to add a store to the user's my-stores, and carries
 * that offer through to opening the url in a modal window. isCampaignApplicable checks the url's
 * query flags. If the store is already saved, it opens the url right away; otherwise it asks the
 * store-locator manager to look the store up. The two inner observers react to the lookup and to
 * the insert, with createPopup in between, and the url_, title_ and storeId_ fields carry the
 * request across these asynchronous steps. The busy flag is set at the start and cleared on each
 * path that finishes, so a second url arriving meanwhile is turned away.
 */
package com.dorritor.global.modules.store_locator.my_store;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.common.EnumUtil;
import com.dorritor.global.common.UrlFormatUtil;
import com.dorritor.global.common.dialog.alert_dialog.UQAlertDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.StoreLocatorManager;
import com.dorritor.global.modules.store_locator.StoreLocatorModel;
import com.dorritor.global.story.StoryManager;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MyStoreRegistrationCampaignModel extends ModelBase {
    private static final String TAG = MyStoreRegistrationCampaignModel.class.getSimpleName();
    /**
     * Query keys of the campaign url: add_mystore holds the store id, popup_add_mystore_msg holds
     * the popup text, and pf and sii are flags that count as set only when equal to 1.
     */
    private static String URL_PARAM_ADD_MY_STORE = "add_mystore";
    private static String URL_PARAM_USER_MY_STORE = "user_mystore";
    private static String URL_PARAM_POPUP_MESSAGE = "popup_add_mystore_msg";
    private static String URL_PARAM_POPUP_FINISHED = "pf";
    private static String URL_PARAM_STORE_ID_INVALIDATED = "sii";

    private final StoreLocatorManager storeLocatorManager_;
    private FavoriteStoreModel myStoreModel_;

    private String url_;
    private String popupMessage_ = "";
    private String title_ = "";
    private long storeId_ = 0;
    private boolean handleInsertEnabled_ = false;

    public MyStoreRegistrationCampaignModel(StoreLocatorManager storeLocatorManager, FavoriteStoreModel myStoreModel) {
        super();
        storeLocatorManager_ = storeLocatorManager;
        // Both observers are registered at construction, so results of the lookup and of the
        // insert reach this model without further setup.
        storeLocatorManager_.addObserver(new StoreItemObserver());
        myStoreModel_ = myStoreModel;
        myStoreModel_.addObserver(new InsertFavoriteStoreObserver());
    }

    /**
     * Checks the url for a my-store campaign and, when applicable, starts the
     * registration popup or opens the url with the user's my-stores.
     */
    public boolean isCampaignApplicable(String title, String url) {

        boolean flg = false;
        Uri uri = Uri.parse(url);

        // While busy, the call returns false without looking at the url, so only one campaign
        // request runs at a time.
        if (!isBusy()) {
            setBusy(true);

            // An invalidated id, a missing popup message or an already-finished popup each end the
            // request with false and the busy flag cleared.
            if (isStoreIdInvalidated(uri)) {
                setBusy(false);

            } else if (!isMessageEnable(uri)) {
                setBusy(false);

            } else if (isPopupFinished(uri)) {
                setBusy(false);

            } else {
               
                try {
                    // A missing add_mystore parameter makes parseLong throw NumberFormatException,
                    // which the catch turns into a false result with busy cleared.
                    long storeId = Long.parseLong(uri.getQueryParameter(URL_PARAM_ADD_MY_STORE));
                    
                    if (!isMyStoreRegistered(storeId)) {
                        storeId_ = storeId;
                        url_ = url;
                        title_ = title;

                        setPopupMessage(uri);
                        
                        // Busy stays set here; StoreItemObserver finishes the request when the
                        // lookup reports back.
                        storeLocatorManager_.searchStoreWithStoreId(storeId, StoreLocatorModel.UsageType.MY_STORE_CAMPAIGN);                    
                        flg = true;

                    } else {
                        List<StoreMasterItem> items = myStoreModel_.getResult();
                        // The store is already saved: the url gets the user's store ids and pf=1
                        // and opens at once, with no popup.
                        url_ = replaceOrAddUserMyStoreToUrl(url, items);
                        url_ = addPopupFinishedToUrl(url_);
                        StoryManager.getInstance().openModalWindow(title, url_);
                        setBusy(false);
                        flg = true;
                    }
                } catch (java.lang.NumberFormatException nfe) {
                    nfe.printStackTrace();
                    setBusy(false);
                }
            }
        }

        return flg;
    }

    protected boolean isMessageEnable(Uri uri) {
        return !TextUtils.isEmpty(uri.getQueryParameter(URL_PARAM_POPUP_MESSAGE));
    }

    public boolean isPopupFinished(Uri uri) {
        String finishPopup = uri.getQueryParameter(URL_PARAM_POPUP_FINISHED);
        // For example, pf=1 gives true, while pf=0, pf=true or an absent pf give false.
        return !TextUtils.isEmpty(finishPopup) && finishPopup.equals("1");
    }

    public boolean isMyStoreRegistered(long storeId) {
        return myStoreModel_.isMyStore(storeId);
    }

    public boolean isStoreIdInvalidated(Uri uri) {
        String storeId = uri.getQueryParameter(URL_PARAM_STORE_ID_INVALIDATED);
        return !TextUtils.isEmpty(storeId) && storeId.equals("1");
    }

    protected void setPopupMessage(Uri uri) {
        popupMessage_ = uri.getQueryParameter(URL_PARAM_POPUP_MESSAGE);
    }

    public String getPopupMessage() {
        return popupMessage_;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String title) {
        title_ = title;
    }

    public long getStoreId() {
        return storeId_;
    }

    public void setStoreId(long storeId) {
        storeId_ = storeId;
    }

    public boolean isHandleInsertEnabled() {
        return handleInsertEnabled_;
    }

    public void setHandleInsertEnabled(boolean handleInsertEnabled) {
        this.handleInsertEnabled_ = handleInsertEnabled;
    }

    protected void createPopup() {
        final FragmentFactory fragmentFactory = FragmentFactory.getInstance();
        final UQAlertDialogFragment popup = UQAlertDialogFragment.newInstance(fragmentFactory, null, getPopupMessage());
        String buttonYes = getManager().getApplicationContext().getString(R.string.my_store_registration_campaign_popup_yes);

        popup.setPositiveButtonClickListener(buttonYes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String storeId = "" + getStoreId();
                // Busy is not cleared on this path; setting the insert flag lets
                // InsertFavoriteStoreObserver open the url once the insert reports its result.
                myStoreModel_.asyncInsert(storeId);
                setHandleInsertEnabled(true);
                popup.dismiss();
            }
        });

        String buttonNo = getManager().getApplicationContext().getString(R.string.my_store_registration_campaign_popup_no);

        popup.setNegativeButtonClickListener(buttonNo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<StoreMasterItem> item = myStoreModel_.getResult();
                url_ = replaceOrAddUserMyStoreToUrl(url_, item);
                StoryManager.getInstance().openModalWindow(getTitle(), url_);
                setBusy(false);
                popup.dismiss();
            }
        });

        popup.setDialogCancelListener(new UQAlertDialogFragment.DialogCancelListener() {

            @Override
            public void onCancel() {
                setBusy(false);
            }
        });

        // This runs before the dialog shows, so every later opening of url_, after yes or no,
        // already carries pf=1 and will not trigger the popup again.
        url_ = addPopupFinishedToUrl(url_);
        StoryManager.getInstance().openDialogFragment(popup, null);
    }

    public String addPopupFinishedToUrl(String url) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put(URL_PARAM_POPUP_FINISHED, "1");
        return UrlFormatUtil.replaceOrAddParamForUrl(url, param);
    }

    public String replaceOrAddUserMyStoreToUrl(String url, List<StoreMasterItem> items) {
        // An empty list leaves the url unchanged; otherwise the global ids are joined with commas,
        // e.g. ids 101 and 205 give user_mystore=101,205, which is passed to UrlFormatUtil.
        if (items.size() != 0) {
            HashMap<String, String> param = new HashMap<String, String>();
            String strStoreNo = "";

            for (StoreMasterItem item : items) {
                strStoreNo += (strStoreNo.length() == 0 ? "" : ",") + item.getGlobalStoreId();
            }
            param.put(URL_PARAM_USER_MY_STORE, strStoreNo);
            url = UrlFormatUtil.replaceOrAddParamForUrl(url, param);
        }
        return url;
    }

    public String addInvalidStoreIdToUrl(String url) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put(URL_PARAM_STORE_ID_INVALIDATED, "1");
        return UrlFormatUtil.replaceOrAddParamForUrl(url, param);
    }

    public class InsertFavoriteStoreObserver implements Observer {

        @Override
        public void update(Observable observable, Object data) {
            Message msg = (Message) data;
            // This acts only when the insert was started from the popup's yes button; the flag is
            // cleared first so a later item message from the favorite model does not open the url
            // again.
            if (msg.what == R.id.msg_item && isHandleInsertEnabled()) {
                setHandleInsertEnabled(false);
                List<StoreMasterItem> item = myStoreModel_.getResult();
                url_ = replaceOrAddUserMyStoreToUrl(url_, item);
                StoryManager.getInstance().openModalWindow(getTitle(), url_);
                setBusy(false);
            }
        }

    }

    public class StoreItemObserver implements Observer {

        @Override
        public void update(Observable observable, Object data) {
            Message msg = (Message) data;

            // arg1 carries the ordinal of the usage type the search was started with, so lookups
            // made for other usage types are ignored.
            if (EnumUtil.fromOrdinal(StoreLocatorModel.UsageType.class, msg.arg1) == StoreLocatorModel.UsageType.MY_STORE_CAMPAIGN) {

                if (msg.what == R.id.msg_item) {
                    createPopup();
                } else if (msg.what == R.id.msg_no_item) {
                    // No store was found: the url is marked with sii=1, so passing it back to
                    // isCampaignApplicable ends at once, and the page is opened without the popup.
                    url_ = addInvalidStoreIdToUrl(url_);
                    setBusy(false);
                    StoryManager.getInstance().openModalWindow(getTitle(), url_);
                }
            }
        }
    };
}
