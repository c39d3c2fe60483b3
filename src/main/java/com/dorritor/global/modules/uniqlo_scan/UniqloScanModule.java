/*
 * Wires the scan feature into the app when the module loads. It registers a scan model built from
 * the barcode database file, the shared image manager and the WebView's default user agent. It
 * also registers a tile creator for the barcode-scan gadget and adds a URL handler that maps
 * app-scheme links to scan fragments. The handler uses isBackCameraEnabled to choose between a
 * scanner screen and the scan menu. ResourceConfig carries resource ids that the module's
 * fragments and views inflate and read.
 */
package com.dorritor.global.modules.uniqlo_scan;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.uniqlo_scan.barcode.BarcodeScanFragment;
import com.dorritor.global.modules.uniqlo_scan.barcode.BarcodeTile;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.ChirashiScanFragment;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.TileFactory;

import java.io.File;

public class UniqloScanModule implements Module {

    private static final String QUERY_TITLE = "uniqloapp_title";


    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onLoadModule(ModuleManager manager) {
        // Reads the image manager from the same ModelManager, so it must already be registered
        // under IMAGE_MANAGER. The model registered below is the one the history fragment's
        // constructor later fetches.
        ModelManager models = ModelManager.getInstance();
        ImageManager imageManager = (ImageManager) models.get(ModelKey.IMAGE_MANAGER);
        final File database_file = GlobalConfig.getDatabaseFileBarcode(models.getApplicationContext());
        models.register(ModelKey.UNIQLO_SCAN, new UniqloScanModel(database_file,imageManager, this.getUserAgentString(models.getApplicationContext())));

        TileFactory.getInstance().register(GetLayoutInfoModel.GadgetId.BARCODE_SCAN.getGadgetId(), new BarcodeTile.Creator());
        // Matches by prefix in a fixed order and returns null when no prefix matches.
        StoryManager.getInstance().getUrlLookupHandlers().add(new StoryManager.UrlLookupHandler() {
            @Override
            public UQFragment queryUrl(StoryManager manager, String siteName, String url) {
                FragmentFactory factory = FragmentFactory.getInstance();
                if (url.startsWith("uniqloapp://uniqlo_scan")) {
                    return UniqloScanMenuFragment.newInstance(factory);
                }
                if (url.startsWith("uniqloapp://barcodescan")) {
                    // Without a back camera, both scanner links fall back to the menu fragment
                    // instead of opening a camera view.
                    if (isBackCameraEnabled()){
                        final Uri uri = Uri.parse(url);
                        // The title comes from the uniqloapp_title query parameter and is null
                        // when the link lacks it.
                        String rTitle = uri.getQueryParameter(QUERY_TITLE);
                        return BarcodeScanFragment.newInstance(factory, false, rTitle);                        
                    }else{
                        return UniqloScanMenuFragment.newInstance(factory);
                    }                    
                }
                if (url.startsWith("uniqloapp://arcamera")) {
                    if (isBackCameraEnabled()){
                        final Uri uri = Uri.parse(url);
                        String chirashiScanTitle = uri.getQueryParameter(QUERY_TITLE);
                        // For the camera link, a missing or empty title is replaced with the
                        // chirashi scan title from the start model's result, so that result must
                        // be loaded by then.
                        if (TextUtils.isEmpty(chirashiScanTitle)) {
                            StartModel startModel = (StartModel) ModelStore.get(ModelKey.START);
                            chirashiScanTitle = startModel.getResult().getChirashiScanTitle();
                        }
                        return ChirashiScanFragment.newInstance(factory, chirashiScanTitle);    
                    }else{
                        return UniqloScanMenuFragment.newInstance(factory);
                    }   
                }
                return null;
            }
        });
    }

    /**
     * Creates a throwaway WebView only to read its default user agent; the finally block destroys
     * it even if reading the settings throws.
     */
    private String getUserAgentString(Context context) {
        WebView webview = new WebView(context);
        try {
            return webview.getSettings().getUserAgentString();
        } finally {
            webview.destroy();
        }
    }

    @Override
    public boolean onNewIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean onPushNotificationReceived(Bundle payload) {
        return false;
    }

    /**
     * Checks only camera index 0. Returns true when it faces back, and false when the device
     * reports no cameras or camera 0 faces front, even if a later camera faces back.
     */
    public static boolean isBackCameraEnabled() {
        final String TAG = "BarcodeMenuFragment";
        
        if(Camera.getNumberOfCameras()==0) {
            Log.i(TAG, "No Camera");
        } else {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            if(info.facing==Camera.CameraInfo.CAMERA_FACING_BACK) { 
                Log.i(TAG, "Have a back Camera"); 
                return true;
            } else {
                Log.i(TAG, "No Back Camera");
        }}
        return false;
    }
    
    /**
     * Holds resource ids as static ints, each 0 until assigned. The history fragment inflates
     * barcode_history and barcode_history_item and reads barcode_history_date_format as a string
     * resource.
     */
    public static class ResourceConfig {
        public static int barcode_scan;
        public static int barcode_input;
        public static int barcode_history;
        public static int barcode_history_item;
        public static int tile_barcode;
        public static int tutorial_fragment;
        
        public static int barcode_history_date_format;
        public static int error_network;
        public static int barcode_tutorial_fragment_button_title_cancel;
        
    }
}
