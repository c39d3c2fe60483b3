/*
 * Shows a small map tile for the store locator. Each animation start puts a new
 * MySupportMapFragment into store_locator_layout, and each animation end removes it. The fragment
 * gets the MapState and the store items before commit. Once its map resumes,
 * MyMapViewCreatedListener turns off gestures, centres on the saved user location, loads markers
 * and sets the click, camera and info-window listeners. mapState_ chooses the path at every step:
 * STORES shows nearby stores from the model store and opens the store-locator item window on tap.
 * STOREDETAIL and SEARCH show masterItems_ and push a full StoreLocatorMapFragment.
 * isFirstMoveCamera_ is reset on each animation start and links onMapResumed to the first
 * onCameraChange, which fits the camera to the markers.
 */
package com.dorritor.global.modules.store_locator;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.global.GPSRequestModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorStoreDetailFragment;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.TileContainer;

import java.util.ArrayList;

public class StoreLocatorMapTileContainer extends TileContainer
{

    /**
     * Display mode of the tile. It decides which stores get markers, how the camera is fitted
     * after its first move, and what a tap or info-window click opens. Each constant carries an
     * int code from Const, which getMapState returns.
     */
    public enum MapState
    {
        STORES(Const.MAP_STATE_STORES),
        STOREDETAIL(Const.MAP_STATE_STORE_DETAIL),
        SEARCH(Const.MAP_STATE_SEARCH);

        private int mapState_;

        MapState(int mapState)
        {
            mapState_ = mapState;
        }

        private int getMapState()
        {
            return mapState_;
        }
    }

    /**
     * Int codes for the three MapState constants: 0, 1 and 2 in declaration order.
     */
    static class Const
    {
        static int MAP_STATE_STORES = 0;
        static int MAP_STATE_STORE_DETAIL = 1;
        static int MAP_STATE_SEARCH = 2;
    }

    private final DebugLogger debugLogger_ = new DebugLogger(
            StoreLocatorMapTileContainer.class, "StoreLocatorMapTileContainer(MySupportMapFragment)");

    /**
     * Set true on each animation start and stays true until that map's first onCameraChange. While
     * true, onMapResumed centres on the stored user location, so a resume after that keeps the
     * fitted framing.
     */
    private boolean isFirstMoveCamera_ = true;
    private MapState mapState_ = MapState.STORES;
    /**
     * Stores shown and passed on in STOREDETAIL and SEARCH modes, and handed to the fragment as
     * its first annotations in every mode. The one-argument constructor keeps this empty list and
     * the default STORES mode.
     */
    private ArrayList<StoreMasterItem> masterItems_ = new ArrayList<StoreMasterItem>();

    public StoreLocatorMapTileContainer(Fragment f) {
        super(f, Color.TRANSPARENT, 0.5f);
    }

    /**
     * The list is kept by reference, not copied. Later changes made by the caller show up in the
     * markers and in the full map opened on tap.
     */
    public StoreLocatorMapTileContainer(final Fragment parentFragment, final ArrayList<StoreMasterItem> items,MapState state) {
        super(parentFragment, Color.TRANSPARENT, 0.5f);
        masterItems_ = items;
        mapState_ = state;
    }

    /*
         * 
         * TileContainer
         * 
         */
    @Override
    public void onAnimationStart()
    {
        super.onAnimationStart();
        debugLogger_.log("onAnimationStart", "StoreLocatorMapTile[" + this + "]#onAnimationStart()");
        // Re-armed for the fragment created below. Its onMapResumed then centres on the user
        // location, and its first onCameraChange fits the markers.
        isFirstMoveCamera_ = true;

        // The map lives in the parent fragment's child manager under the class-name tag.
        // onAnimationEnd finds it again by that tag.
        final FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();

        final FragmentTransaction tf = fragmentManager.beginTransaction();
        final String fragmentTag = MySupportMapFragment.class.getName();
        final MySupportMapFragment fragment = new MySupportMapFragment();

        // replace drops any map fragment already in the layout, so repeated animation starts leave
        // only one map in store_locator_layout.
        tf.replace(R.id.store_locator_layout, fragment, fragmentTag);

        // Listener, mode and annotations are set before commit, so they are already on the
        // fragment when the transaction runs.
        fragment.setMapViewCreatedListener(new MyMapViewCreatedListener(fragment));
        fragment.setMapState(mapState_);
        fragment.setMapAnnotations(masterItems_);
        tf.commit();
    }

    @Override
    public void onAnimationEnd()
    {
        debugLogger_.log("onAnimationEnd", "StoreLocatorMapTile[" + this + "]#onAnimationEnd()");

        final FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();

        final String fragmentTag = MySupportMapFragment.class.getName();

        // Looked up by tag because no reference is kept. It is null when the fragment was never
        // added or was already removed, and then only the base end handling runs.
        final MySupportMapFragment fragment = (MySupportMapFragment) fragmentManager.findFragmentByTag(fragmentTag);

        if (fragment != null) {
            // The listener is cleared before removal so the departing fragment stops calling back
            // into this tile.
            fragment.setMapViewCreatedListener(null);

            final FragmentTransaction tf = fragmentManager.beginTransaction();
            tf.remove(fragment);
            tf.commit();
        }

        // The base end handling runs after the map fragment is removed. This is the reverse of
        // onAnimationStart, which calls super first.
        super.onAnimationEnd();
    }

    @Override
    public View getView(final LayoutInflater infrator, final View convertView, final ViewGroup parent)
    {
        debugLogger_.log("getView");

        View v = convertView;

        // Only a freshly inflated view is set up. A recycled convertView is returned as it is,
        // with its earlier layout params, height ratio and click listener.
        if (v == null) {
            v = infrator.inflate(StoreLocatorModule.ResourceConfig.store_locator_map_tile_container, null);
            // Width fills the parent. The WRAP_CONTENT height does not decide the size, because
            // StoreLocatorMapTileContainerView derives its height from the width and the height
            // ratio.
            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(params);

            final StoreLocatorMapTileContainerView vg = (StoreLocatorMapTileContainerView) v;
            vg.setHeightRatio(getHeightRatio());

            // A click listener is attached only when Google Play services report SUCCESS. With any
            // other status, taps on the tile do nothing.
            int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(infrator.getContext());  
            if(status == ConnectionResult.SUCCESS) {
	            v.setOnClickListener(new View.OnClickListener()
	            {
	    			@Override
	    			public void onClick(View view) {
	    				Log.d("Storelocator Tile","On Click");
	    				// STORES opens the store-locator item window by URI. STOREDETAIL and
	    				// SEARCH push a full-screen map built from the same items and mode.
	    				if(mapState_ == MapState.STORES){
			              StoryManager.getInstance().openWindow("uniqloapp://store-locator-item");
			              
	    				}else if(mapState_ == MapState.STOREDETAIL || mapState_ == MapState.SEARCH){
	    					//Open Map Full view
	    	        		final StoreLocatorMapFragment storeLocatorMapFragment = StoreLocatorMapFragment.newInstance(masterItems_, mapState_);
	    	        		StoryManager.getInstance().openPushWindow(storeLocatorMapFragment);	    

	    				}
	    				
	    			}
		    	});
            }
        }

        return v;
    }

    /**
     * Reacts to the map fragment's lifecycle. onMapResumed does all the work: it sets up the
     * camera, the markers and every map listener. The other callbacks are empty.
     */
    private final class MyMapViewCreatedListener extends MySupportMapFragment.MapViewCreatedListener
    {
        private final DebugLogger debugLogger_ = new DebugLogger(MyMapViewCreatedListener.class, "MyMapViewCreatedListener");

        private final MySupportMapFragment mapFragment;

        private MyMapViewCreatedListener(final MySupportMapFragment mapFragment) {
            this.mapFragment = mapFragment;
        }

        @Override
        public void onMapCreated()
        {
        }

        @Override
        public void onMapResumed()
        {
            debugLogger_.log("onMapResumed");
            // Nothing happens until the fragment has a GoogleMap, and every call below depends on
            // getMap() being non-null.
            if (mapFragment != null && mapFragment.getMap() != null) {
                final UiSettings ui = mapFragment.getMap().getUiSettings();
                // Scrolling, zooming and the my-location button are turned off, so the user cannot
                // move the map; only taps are handled.
                ui.setScrollGesturesEnabled(false);
                ui.setZoomControlsEnabled(false);
                ui.setZoomGesturesEnabled(false);
                ui.setMyLocationButtonEnabled(false);

                // Before this fragment's first camera change, the map jumps without animation to
                // the latitude and longitude stored in user preferences, at zoom 14. A resume
                // after that first change leaves the camera where it is.
                if (isFirstMoveCamera_) {
                    UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();
                    double latitude = pref.getLatitude();
                    double longitude = pref.getLongitude();
                    debugLogger_.log("onMapResumed", "latitude="+latitude + " longitude="+longitude);
                    final LatLng currentLoc = new LatLng(latitude,longitude);

	                mapFragment.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
	                		.target(currentLoc)
	                		.zoom(14.0f)
	                		.build()));


                }

                final boolean shouldShowMyLocationPoint;
                // When GPS permission is required, the my-location layer follows the GPS_REQUIRED
                // model's enabled flag. Otherwise it is always shown.
                if (GlobalConfig.isGpsPermissionRequired()) {
                    final GPSRequestModel gpsModel = ModelStore.get(ModelKey.GPS_REQUIRED);
                    shouldShowMyLocationPoint = gpsModel.isGpsEnabled();
                } else {
                    shouldShowMyLocationPoint = true;
                }

                // 現在地
                mapFragment.getMap().setMyLocationEnabled(shouldShowMyLocationPoint);

                // 常に最寄り店情報を画面に表示させる場合
                if(mapState_ == MapState.STORES){
                	// STORES mode ignores masterItems_ and shows the near-store list from the
                	// model store, copied into a new list, with NOICON balloons. An
                	// UnsupportedOperationException on this path is printed, and the annotations
                	// from onAnimationStart stay in place.
                	try{
                		final StoreLocatorNearStoresModel storeLocatorNearStoresModel =
                				ModelStore.get(ModelKey.STORE_LOCATOR_NEAR_STORES);
                		ArrayList<StoreMasterItem> items = new ArrayList<StoreMasterItem>();
                		for(StoreMasterItem masterItem : storeLocatorNearStoresModel.getStoreMasterItems()){
                			items.add(masterItem);
                		}
                		mapFragment.setBalloonMode(MapBalloonView.BALLOON_MODE.NOICON);
                		mapFragment.setMapAnnotations(items);
                	}catch(final UnsupportedOperationException e){
                		e.printStackTrace();
                	}
                }else if(mapState_ == MapState.STOREDETAIL || mapState_ == MapState.SEARCH){
                	// A null or empty list keeps the annotations given in onAnimationStart. The
                	// balloon mode is then left unchanged.
                	if(masterItems_ != null && masterItems_.size() > 0){
                		mapFragment.setBalloonMode(MapBalloonView.BALLOON_MODE.NOICON);
                		mapFragment.setMapAnnotations(masterItems_);
                	}
                }                

                // Set the map click listener
                mapFragment.getMap().setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng point) {
                        // To perform a map click
                        Log.d("Storelocator Tile","Map On Click");
                        // Taps on the map follow the same routing as the tile click listener in
                        // getView.
                        if(mapState_ == MapState.STORES){
                        	
                        	 final StoryManager storyManager_ = StoryManager.getInstance();
                        	 storyManager_.openWindow("uniqloapp://store-locator-item");
                        	 
                        }else if(mapState_ == MapState.STOREDETAIL || mapState_ == MapState.SEARCH){
                        	
                    		final StoreLocatorMapFragment storeLocatorMapFragment = StoreLocatorMapFragment.newInstance(masterItems_, mapState_);
                    		StoryManager.getInstance().openPushWindow(storeLocatorMapFragment);                                        	
                        }
                    }
                });

                mapFragment.getMap().setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener()
                {
                    @Override
                    public void onMyLocationChange(final Location location)
                    {
                    }
                });

                mapFragment.getMap().setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener()
                {
                    @SuppressLint("NewApi")
                    @Override
                    public void onCameraChange(final CameraPosition cameraPosition)
                    {
                        // Runs once per map fragment. This is the first point at which the marker
                        // coordinates are ready.
                        if (isFirstMoveCamera_) {
                        	
                                isFirstMoveCamera_ = false;
                                // 最初のカメラ移動後のみ行う。
                                // このタイミングなら座標ができているはず
                              
                                if(mapState_ == MapState.STORES){
                                	// If setZoomToFitMapAnnotations throws IllegalStateException,
                                	// the fit is retried once after the next global layout. The
                                	// layout listener removes itself before fitting, so the retry
                                	// happens only once.
                                	try{
	                                	mapFragment.setZoomToFitMapAnnotations();
	                                } catch (final IllegalStateException e) {
	                                	final View view = mapFragment.getView();
	                                	// When the observer is no longer alive, no retry is
	                                	// registered. The camera then keeps the zoom-14
	                                	// user-location framing.
	                                	if (view.getViewTreeObserver().isAlive()) {
	                                		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
	                                		{
	                                			@Override
	                                			public void onGlobalLayout()
	                                			{
	                                				// Below API 16 the older
	                                				// removeGlobalOnLayoutListener name is used.
	                                				// removeOnGlobalLayoutListener exists only from API
	                                				// 16, which is why NewApi is suppressed.
	                                				if (Build.VERSION.SDK_INT < 16) {
	                                					view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	                                				} else {
	                                					view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	                                				}
	                                				mapFragment.setZoomToFitMapAnnotations();
	                                			}
	                                		});
	                                	}
	                                }
                                }else if(mapState_ == MapState.STOREDETAIL || mapState_ == MapState.SEARCH){
                                	
                                	if(masterItems_ != null && masterItems_.size() > 0){
                                		// A single store is centred rather than fitted. For
                                		// example, one store at (35.0, 139.0) becomes the camera
                                		// target at zoom 16.
                                		if(masterItems_.size() == 1){
                                			
                                			final StoreMasterItem item = masterItems_.get(0);
                                			final LatLng coordinate = new LatLng(item.getLat(),item.getLng());
                                			
											mapFragment.setMapCenterPositionAndZoom(coordinate, 16.0f);
                                			
                                		}else if(mapState_ == MapState.STOREDETAIL){
                                			// With several stores, STOREDETAIL fits all markers
                                			// and SEARCH uses the search-specific fit. An empty or
                                			// null list leaves the camera on the user location.
                                			mapFragment.setZoomToFitMapAnnotations();
                                		}else if(mapState_ == MapState.SEARCH){
                                			mapFragment.setZoomToFitMapAnnotationsForSearch();
                                		}
                                	}
                                }                             

                        }
                    }
                });
                mapFragment.getMap().setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

					@Override
					public void onInfoWindowClick(final Marker marker) {
						Log.d("StoreLocatorTile", "onInfoWindowClick");
                        // In STOREDETAIL, a tapped info window just closes. In STORES and SEARCH
                        // it pushes a store detail screen with the marker's store as the
                        // "StoreMasterItem" parcelable argument, and does nothing when the marker
                        // maps to no item.
                        if(mapState_ == MapState.STOREDETAIL){
                            // STORE DETAIL なら情報を非表示
                            marker.hideInfoWindow();
                        }else if(mapState_ == MapState.STORES || mapState_ == MapState.SEARCH){
							final StoreMasterItem item = mapFragment.getMasterItemFromMarker(marker);
							if (item != null) {

	                            final Bundle args = new Bundle();
	                            args.putParcelable("StoreMasterItem", item);

	                            final UQFragment f = new StoreLocatorStoreDetailFragment();
	                            f.setArguments(args);
	                            StoryManager.getInstance().openPushWindow(f, false);
							}
                        }
					}
				});
            }
        }

        @Override
        public void onMapPaused()
        {
        }

        @Override
        protected void onInfoWindowLeftButtonClicked(final Marker marker)
        {
        }

        @Override
        protected void onInfoWindowRightButtonClicked(final Marker marker)
        {
        }
    }
}
