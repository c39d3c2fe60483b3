/*
 * Handles the buttons on a store's detail tile. The add and remove buttons pass the store's global
 * id, as a decimal string, to the favorite store model, which is looked up from ModelManager on
 * each call. The route and phone buttons each show a confirmation AlertDialog through
 * StoryManager. Each positive button is an inner listener holding the store data copied when the
 * dialog was built. On confirm it opens the route finder or the dialer and logs an analytics event
 * with the store number. Both Cancel buttons share NULL_LISTENER.
 */
package com.dorritor.ja.catalogue.modules.store_locator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.store_locator.my_store.FavoriteStoreModel;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorDetailTileContainer;
import com.dorritor.global.story.StoryManager;
import com.dorritor.ja.catalogue.R;

public class LocalStoreLocatorTripleButtonListener implements StoreLocatorDetailTileContainer.ButtonOnclickListener {
    /**
     * The listener holds no state, so a single static instance serves every dialog's Cancel
     * button. The AlertDialog closes itself after the click.
     */
    private static final DialogInterface.OnClickListener NULL_LISTENER = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    };

    @Override
    public void clickAddMyStore(View v, StoreMasterItem item) {
        // Concatenating with an empty string turns the long id into text. For example, 12345
        // becomes "12345", the same key format that clickRemoveMyStore uses.
        getMyStoreModel().asyncInsert(item.getGlobalStoreId() + "");
    }

    @Override
    public void clickRemoveMyStore(View v, StoreMasterItem item) {
        getMyStoreModel().asyncDelete(item.getGlobalStoreId() + "");
    }

    @Override
    public void clickRouteFinder(View v, StoreMasterItem item, DialogFragmentHelper dialogFragmentHelper) {
        String storeName = item.getName();
        long storeNo = item.getGlobalStoreId();
        // These float coordinates are copied into the listener now. Later changes to the item do
        // not affect a dialog that is already open.
        float lat = item.getLat();
        float lon = item.getLng();

        Resources res = v.getResources();
        // The button labels come from the app's own alert_dialog strings, not from the platform's
        // ok and cancel strings.
        String okBtn_ = res.getString(R.string.alert_dialog_ok);
        String cancelBtn_ = res.getString(R.string.alert_dialog_cancel);
        String message = res.getString(R.string.store_locator_map_root_alert_dialog, storeName);
        AlertDialog.Builder ab = new AlertDialog.Builder(v.getContext());
        ab.setMessage(message);
        ab.setPositiveButton(okBtn_, new RouteFinderDialogListener(storeNo, lat, lon));
        ab.setNegativeButton(cancelBtn_, NULL_LISTENER);
        AlertDialog dialog = ab.create();
        dialog.setCanceledOnTouchOutside(true);
        StoryManager.getInstance().openDialog(dialog);
    }

    @Override
    public void clickCallTel(View v, StoreMasterItem item, DialogFragmentHelper dialogFragmentHelper) {
        String tel = item.getPhone();
        long storeNo = item.getGlobalStoreId();

        Resources res = v.getResources();
        String okBtn_ = res.getString(R.string.alert_dialog_ok);
        String cancelBtn_ = res.getString(R.string.alert_dialog_cancel);
        // The phone number is formatted into the confirmation message so the user sees which
        // number will be dialed.
        String message = res.getString(R.string.store_locator_detail_phone_call_alert_dialog, item.getPhone());
        AlertDialog.Builder ab = new AlertDialog.Builder(v.getContext());
        ab.setMessage(message);
        ab.setPositiveButton(okBtn_, new CallTelDialogListener(tel, storeNo));
        ab.setNegativeButton(cancelBtn_, NULL_LISTENER);
        AlertDialog dialog = ab.create();
        dialog.setCanceledOnTouchOutside(true);
        StoryManager.getInstance().openDialog(dialog);
    }

    public FavoriteStoreModel getMyStoreModel() {
        // The model is fetched from ModelManager on every call and cast to FavoriteStoreModel.
        return (FavoriteStoreModel) ModelManager.getInstance().get(ModelKey.FAVORITE_STORE);
    }

    private class CallTelDialogListener implements DialogInterface.OnClickListener {
        private final String tel_;
        private final long storeNo_;

        public CallTelDialogListener(String tel, long storeNo) {
            tel_ = tel;
            storeNo_ = storeNo;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // Any exception from the launch or the logging is caught and printed, so a failed
            // confirm does not crash. The analytics event is sent only if the launch did not
            // throw.
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel_));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                StoryManager.getInstance().openExternalApp(intent);
                AnalyticsManager.ALOG("/store_detail/call/",
                        AnalyticsParams.create()
                                .add("store_no", storeNo_));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private class RouteFinderDialogListener implements DialogInterface.OnClickListener {
        private final long storeNo_;
        private final float lat_;
        private final float lon_;

        public RouteFinderDialogListener(long storeNo, float lat, float lon) {
            storeNo_ = storeNo;
            lat_ = lat;
            lon_ = lon;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // The user's preferences and the store coordinates go to GlobalConfig.openRouteFinder.
            // This call is not wrapped in a try block, unlike the call listener.
            UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();

            GlobalConfig.openRouteFinder(pref, lat_, lon_);

            AnalyticsManager.ALOG("/store_detail/route/",
                    AnalyticsParams.create()
                            .add("store_no", storeNo_));
        }
    }

}
