/*
 * Shows stores as markers on a map inside a child map fragment and reacts to taps on their info
 * windows. The store list and a map mode come from the fragment arguments; each new view builds a
 * fresh MySupportMapFragment and hands it a listener. When the map resumes, that listener moves
 * the camera to the user's saved location the first time, sets the my-location layer, loads
 * markers from the argument list or from the near-stores model, and installs the map listeners.
 * The isFirstMoveCamera_ flag is shared across these steps: it is set true again in onDestroyView
 * and cleared by the first camera change. In store-detail mode an info-window tap opens a dialog,
 * while in store list or search mode it pushes a store detail screen.
 */
package com.dorritor.global.modules.store_locator;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.fragments.DisableMultiTouchPreventation;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.fragments.UQNavigationFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.global.GPSRequestModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.store_locator.MySupportMapFragment.MapViewCreatedListener;
import com.dorritor.global.modules.store_locator.StoreLocatorMapTileContainer.MapState;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorStoreDetailFragment;
import com.dorritor.global.story.StoryManager;

import java.util.ArrayList;

@DisableMultiTouchPreventation
public class StoreLocatorMapFragment extends UQFragment {

    /**
     * Replaced by a new instance on every onCustomCreateView; null until the first view is
     * created.
     */
    private MySupportMapFragment mapFragment;

    private DebugLogger logger_ = new DebugLogger(StoreLocatorMapFragment.class, "StoreLocatorMapFragment");

    /**
     * Null when the no-argument factory was used, which makes onMapResumed take markers from the
     * near-stores model instead.
     */
    private ArrayList<StoreMasterItem> masterItems_ = null;
    private MapState mapState_ = MapState.STORES;
    /**
     * Gates the initial camera move in onMapResumed and the store-centering in onCameraChange, so
     * both happen once per created view.
     */
    private boolean isFirstMoveCamera_ = true;

    /**
     * Passed to every dialog the store locator dialog listener opens from this screen.
     */
    private final DialogFragmentHelper dialogFragmentHelper_ = new DialogFragmentHelper(this, StoreLocatorMapFragment.class);

    /**
     * Only the map state is stored here, so reading the list argument later returns null.
     */
    public static StoreLocatorMapFragment newInstance() {
        StoreLocatorMapFragment fragmentView = new StoreLocatorMapFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_KEY_MAP_STATE", MapState.STORES);
        fragmentView.setArguments(bundle);
        return fragmentView;
    }

    /**
     * masterItems may be null, which gives the same near-stores behaviour as the no-argument
     * factory.
     */
    public static StoreLocatorMapFragment newInstance(ArrayList<StoreMasterItem> masterItems, MapState mapState) {
        StoreLocatorMapFragment fragmentView = new StoreLocatorMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("BUNDLE_KEY_STORE_MASTER_ITEM_LIST", masterItems);
        bundle.putSerializable("BUNDLE_KEY_MAP_STATE", mapState);
        fragmentView.setArguments(bundle);
        return fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCustomCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logger_.log("onCustomCreateView");

        View view = inflater.inflate(StoreLocatorModule.ResourceConfig.store_locator_map_fragment, container, false);

        // パラメータ取得
        masterItems_ = getArguments().getParcelableArrayList("BUNDLE_KEY_STORE_MASTER_ITEM_LIST");
        // getArguments() must be non-null here; both factories set it, but an instance built with
        // the bare constructor would throw a NullPointerException on the line above.
        mapState_ = (MapState) getArguments().getSerializable("BUNDLE_KEY_MAP_STATE");


        UQFragmentManager.getInstance().setCurrentNavigation(getParentNavigationFragment());

        // タイトル表示
        setNavigationTitle((String) view.getTag());

        // State, annotations and listener are set before the commit, so the child fragment has
        // them before its map view exists; replace drops any earlier child in store_locator_view.
        mapFragment = new MySupportMapFragment();
        mapFragment.setMapState(mapState_);
        mapFragment.setMapAnnotations(masterItems_);
        mapFragment.setMapViewCreatedListener(new MyMapViewCreatedListener());
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.store_locator_view, mapFragment);
        ft.commit();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Reset so the next view created for this fragment repeats the initial camera move.
        isFirstMoveCamera_ = true;
        logger_.log("onDestroyView");
        if (mapFragment != null) {
            // Detached so the map fragment being torn down no longer calls back into this
            // listener.
            mapFragment.setMapViewCreatedListener(null);
            mapFragment.clearMap();
        }
        // The reference is dropped without emptying the list, so the list handed in through the
        // arguments stays intact for a recreated view.
        if(masterItems_ != null) {
            masterItems_ = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        logger_.log("onDestroy");
        super.onDestroy();
    }


    /**
     * Each callback reads the outer fragment's current mapFragment, masterItems_ and mapState_,
     * not copies taken at construction.
     */
    private final class MyMapViewCreatedListener extends MapViewCreatedListener {

        /**
         * Set by each info-window click and read only by the map-click logging.
         */
        Marker lastMarker_;

        @Override
        public void onMapCreated() {
        }

        @Override
        public void onMapResumed() {

            // 地図設定
            if (isFirstMoveCamera_) {
                UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();
                final double latitude = pref.getLatitude();
                final double longitude = pref.getLongitude();
                LatLng currentLoc = new LatLng(latitude, longitude);
                mapFragment.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition.Builder().target(currentLoc).zoom(14).build()));
            }
            boolean enabled = true;
            // With no GPS permission requirement the my-location layer is always on; otherwise it
            // follows the GPS model's enabled flag.
            if (GlobalConfig.isGpsPermissionRequired()) {
                GPSRequestModel gpsModel =
                        (GPSRequestModel) ModelStore.get(ModelKey.GPS_REQUIRED);
                if (!gpsModel.isGpsEnabled()) {
                    enabled = false;
                }
            }
            mapFragment.getMap().setMyLocationEnabled(enabled);
            // A store list from the arguments takes priority over the near-stores model.
            if (masterItems_ != null) {
                mapFragment.setBalloonMode(MapBalloonView.BALLOON_MODE.FULL);
                mapFragment.setMapAnnotations(masterItems_);
            } else {
                try {

                    StoreLocatorNearStoresModel storeLocatorNearStoresModel
                            = (StoreLocatorNearStoresModel) ModelStore.get(ModelKey.STORE_LOCATOR_NEAR_STORES);

                    // The items are copied into a new list, so the map fragment receives a
                    // different list object from the one the model returns.
                    ArrayList<StoreMasterItem> items = new ArrayList<StoreMasterItem>();
                    for (StoreMasterItem masterItem : storeLocatorNearStoresModel.getStoreMasterItems()) {
                        items.add(masterItem);
                    }

                    mapFragment.setBalloonMode(MapBalloonView.BALLOON_MODE.FULL);
                    mapFragment.setMapAnnotations(items);
                } catch (UnsupportedOperationException UOEe) {
                    UOEe.printStackTrace();
                }
            }


            // The first camera change clears the flag. In store-detail mode with a non-empty list
            // it then recenters on the first store at zoom 16, which overrides the zoom 14 move
            // made on resume.
            mapFragment.getMap().setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    if (isFirstMoveCamera_) {
                        isFirstMoveCamera_ = false;
                        // 店舗詳細表示の時は店舗を中心に持っていく
                        if (mapState_ == MapState.STOREDETAIL && masterItems_ != null && masterItems_.size() != 0) {
                            LatLng coordinate = new LatLng(
                                    masterItems_.get(0).getLat(),
                                    masterItems_.get(0).getLng());
                            mapFragment.setMapCenterPositionAndZoom(coordinate, 16.0f);
                        }
                    }
                }
            });

            mapFragment.getMap().setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    logger_.log("onInfoWindowClick");
                    lastMarker_ = marker;
                    // The dialog is shown only when the marker maps to a store and the parent
                    // navigation fragment is attached to an activity.
                    if (mapState_ == StoreLocatorMapTileContainer.MapState.STOREDETAIL) {
                        marker.hideInfoWindow();

                        StoreMasterItem item = mapFragment.getMasterItemFromMarker(marker);

                        UQNavigationFragment navigation = getParentNavigationFragment();
                        if (item != null && navigation != null && navigation.getActivity() != null) {
                            StoreLocatorModule.storeLocatorDialogListener.showGoogleMapDialog(getActivity(), item, marker.getPosition().latitude, marker.getPosition().longitude, dialogFragmentHelper_);
                        }
                    } else if (mapState_ == StoreLocatorMapTileContainer.MapState.STORES || mapState_ == MapState.SEARCH) {

                        StoreMasterItem item = mapFragment.getMasterItemFromMarker(marker);
                        if (item != null) {
                            FragmentFactory factory = FragmentFactory.getInstance();
                            UQFragment f = StoreLocatorStoreDetailFragment.newInstance(factory, item);
                            StoryManager.getInstance().openPushWindow(f);
                        }
                    }
                }
            });


            // Only logs the touched coordinates and the last clicked marker; it changes no state.
            mapFragment.getMap().setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    logger_.log("[Touch position] " + latLng.latitude + "/" + latLng.longitude);
                    if (lastMarker_ != null) {
                        logger_.log("[Last marker position] " + lastMarker_.getPosition().latitude + "/" + lastMarker_.getPosition().longitude);
                    }

                }
            });
        }

        @Override
        public void onMapPaused() {
        }

        @Override
        public void onInfoWindowLeftButtonClicked(Marker marker) {
            StoreLocatorModule.storeLocatorDialogListener.openMapFromPosition(marker.getPosition().latitude,
                    marker.getPosition().longitude,
                    dialogFragmentHelper_);
        }

        @Override
        public void onInfoWindowRightButtonClicked(Marker marker) {
            StoreLocatorModule.storeLocatorDialogListener.openMapFromPosition(marker.getPosition().latitude,
                    marker.getPosition().longitude,
                    dialogFragmentHelper_);
        }
    }
}
