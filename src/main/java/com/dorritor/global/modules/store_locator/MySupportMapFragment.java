/*
 * Wraps the Google Maps support fragment to show store pins, keep them across recreation, and
 * frame the camera around them. Stores passed to setMapAnnotations are kept in mapAnnotations_ and
 * drawn as half-size pin markers. Each marker is linked to its store in a map that
 * getMasterItemFromMarker reads. The store list and the MapState are written to the instance-state
 * Bundle and read back in onCreate. After the activity is created, the pins are redrawn, and a
 * layout listener fits the camera to the leading markers in a way chosen by MapState, but only
 * while the dirty flag is set. A custom info window adapter renders each balloon and forwards its
 * two buttons, along with create, resume and pause events, to an optional MapViewCreatedListener.
 */
package com.dorritor.global.modules.store_locator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.models.gen.StoreMasterItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * MapViewのラッパークラス
 */
public class MySupportMapFragment extends SupportMapFragment {

    /**
     * Keys inside the nested Bundle that is stored under MAP_BUNDLE in the fragment's saved state;
     * onSaveInstanceState writes them and onCreate reads them back.
     */
    private static final String MAP_BUNDLE = "MAP_BUNDLE";
    private static final String MAP_ANNOTATIONS = "MAP_ANNOTATIONS";
    private static final String MAP_STATE = "MAP_STATE";

    private final DebugLogger debugLogger_ = new DebugLogger(MySupportMapFragment.class, "MySupportMapFragment debug log");

    /** コンテナ側のリスナークラス */
    public static abstract class MapViewCreatedListener {
        /**
         * Called from onCreateView right after the base class has built the map view, and before
         * the view is returned.
         */
        public abstract void onMapCreated();

        public abstract void onMapResumed();

        protected abstract void onInfoWindowLeftButtonClicked(Marker marker);

        protected abstract void onInfoWindowRightButtonClicked(Marker marker);

        public abstract void onMapPaused();
    }

    /** リスナーインスタンス */
    private MapViewCreatedListener mapViewCreatedListener_;

    /** マーカ情報格納用 */
    private List<Marker> mapMarkerList_ = new ArrayList<Marker>();

    /** マーカ情報格納用 */
    private HashMap<Marker, StoreMasterItem> storeMasterItemHashMap_ = new HashMap<>();

    /** ピン表示用 */
    private final ArrayList<StoreMasterItem> mapAnnotations_ = new ArrayList<StoreMasterItem>();

    /**
     * Chooses how onGlobalLayoutListener_ frames the markers; while it is null, the listener never
     * moves the camera.
     */
    private StoreLocatorMapTileContainer.MapState mapState_ ;

    public StoreLocatorMapTileContainer.MapState getMapState() {
        return mapState_;
    }
    public void setMapState(StoreLocatorMapTileContainer.MapState mapState) {
        this.mapState_ = mapState;
    }
    /**
     * The options travel in the arguments Bundle rather than in a field, so they are still there
     * when the system recreates the fragment.
     */
    public static MySupportMapFragment create(GoogleMapOptions options) {
        MySupportMapFragment map = new MySupportMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MapOptions", options);
        map.setArguments(bundle);
        return map;
    }


    /** Fragmentの onAttachを呼び出す */
    @Override
    public void onAttach(Activity activity) {
        debugLogger_.log("onAttach");
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restores only what onSaveInstanceState wrote; the stores are appended here and drawn
        // later, in onActivityCreated.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 保存したアノテーションと地図の状態をリストアする
            Bundle bundle = savedInstanceState.getBundle(MAP_BUNDLE);
            if (bundle != null) {
                // The class loader must be set before the parcelable list is read, or the
                // StoreMasterItem entries cannot be unmarshalled.
                bundle.setClassLoader(StoreMasterItem.class.getClassLoader());
                if (bundle.containsKey(MAP_ANNOTATIONS)) {
                    ArrayList<StoreMasterItem> mapAnnotations = bundle.getParcelableArrayList(MAP_ANNOTATIONS);
                    mapAnnotations_.addAll(mapAnnotations);
                }
                if (bundle.containsKey(MAP_STATE)) {
                    mapState_ = (StoreLocatorMapTileContainer.MapState) bundle.getSerializable(MAP_STATE);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        debugLogger_.log("onCreateView");

        // The listener is told after the base view exists, so it can already reach the map.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // リスナーに地図の生成を通知する
        if(getMapViewCreatedListener() != null) {
            getMapViewCreatedListener().onMapCreated();
        }

        // Walks the whole view tree returned by the base class.
        setMapTransparent((ViewGroup)view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A copy is passed because setMapAnnotations clears mapAnnotations_ before adding from its
        // argument; passing the field itself would empty the list and draw no pins.
        setMapAnnotations(new ArrayList<StoreMasterItem>(mapAnnotations_));

        View view = getView();
        // 非同期なので Map の現在の状態がわからない。レイヤアウト完了のイベントを受け取る
        if (view != null) {
            // Camera fitting waits for layout, because bounds with padding need a measured map
            // view; the listener then acts once per dirty flag.
            view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener_);
        }
    }

    @Override
    public void onDestroyView() {
        debugLogger_.log("onDestroyView");

        View view = getView();
        if (view != null) {
            // Removes the same listener instance that onActivityCreated added, so it does not
            // outlive this view.
            removeOnGlobalLayoutListener(view.getViewTreeObserver(), onGlobalLayoutListener_);
        }
        // Marks the fragment as past its usable state; onResume clears the flag again.
        setCallSavedInstanceState_(true);
        super.onDestroyView();
    }

    private void removeOnGlobalLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        // onGlobalLayoutリスナーを削除する（API 16未満は旧メソッド）
        if (Build.VERSION.SDK_INT < 16) {
            viewTreeObserver.removeGlobalOnLayoutListener(onGlobalLayoutListener);
        }
        else {
            viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    @Override
    public void onDestroy() {
        debugLogger_.log("onDestroy");

        // Removes every marker and the info window adapter, and empties both marker collections
        // before the map is torn down.
        clearMap();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        debugLogger_.log("onResume");

        super.onResume();

        if (getMapViewCreatedListener() != null) {
            getMapViewCreatedListener().onMapResumed();
        }

        // Reset after resuming, so isCallSavedInstanceState_ reports false while the fragment is
        // active.
        setCallSavedInstanceState_(false);
    }

    @Override
    public void onPause() {
        debugLogger_.log("onPause");

        super.onPause();

        if (getMapViewCreatedListener() != null) {
            getMapViewCreatedListener().onMapPaused();
        }
    }

    /** バンドルに情報を保持する */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        debugLogger_.log("onSaveInstanceState");

        super.onSaveInstanceState(outState);

        Bundle mapBundle = new Bundle();
        // Everything goes into one nested Bundle; mapState_ may be null, and onCreate then
        // restores null.
        mapBundle.setClassLoader(StoreMasterItem.class.getClassLoader());
        mapBundle.putParcelableArrayList(MAP_ANNOTATIONS, mapAnnotations_);
        mapBundle.putSerializable(MAP_STATE, mapState_);
        outState.putBundle(MAP_BUNDLE, mapBundle);

        // Set last, so callers checking isCallSavedInstanceState_ see true from this point until
        // the next onResume.
        setCallSavedInstanceState_(true);
    }

    @Override
    public void onDetach() {
        debugLogger_.log("onDetach");

        super.onDetach();

        // Fragment の childFragmentManager を強制的にリセットする
        try {
            // Clears, through reflection, the child fragment manager reference the base Fragment
            // keeps, so it is not carried into a later attach; a missing or inaccessible field is
            // rethrown unchecked.
            Field childFragmentManagerField = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManagerField.setAccessible(true);
            childFragmentManagerField.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


    /** onSaveInstanceStateメソッドを呼び出したかどうかのフラグ */
    private boolean isCallSavedInstanceState_;

    /**
     * True after onSaveInstanceState or onDestroyView, and false after onResume.
     */
    public boolean isCallSavedInstanceState_() {
        return isCallSavedInstanceState_;
    }

    public void setCallSavedInstanceState_(boolean callSavedInstanceState_) {
        this.isCallSavedInstanceState_ = callSavedInstanceState_;
    }

    /** デフォルトのピンを表示 */
    public void setMapAnnotations(final ArrayList<StoreMasterItem> annotations) {
        // A null list changes nothing; an empty list still clears mapAnnotations_ and sets the
        // dirty flag.
        if(annotations != null) {

            // The stored list is replaced before the map check, so it is saved and redrawn later
            // even when no map exists yet.
            mapAnnotations_.clear();
            mapAnnotations_.addAll(annotations);

            // Asks the next layout pass to fit the camera to the new markers.
            setDirty(true);

            if (getMap() == null) {
                Log.d("MySupportMapFragment",
                        "setMapAnnotation : map is null");
            } else {
                getMap().setInfoWindowAdapter(new MySupportMapInfoAdapter());

                if (annotations.size() > 0) {
                    // Starts a fresh marker list that setMapAnnotation fills; removing markers
                    // already on the map is left to clearMap.
                    mapMarkerList_ = new ArrayList<Marker>();
                    for (StoreMasterItem annotation : annotations) {
                        setMapAnnotation(annotation);
                    }

                    Log.d("MySupportMapFragment",
                        "setMapAnnotations : setMarkers count " + mapMarkerList_.size());
                }
            }
        }
    }

    /**
     * Consumed by onGlobalLayoutListener_, which resets it before fitting, so each call to
     * setMapAnnotations fits the camera at most once.
     */
    private boolean dirty_ = false;

    public boolean isDirty() {
        return dirty_;
    }

    public void setDirty(boolean dirty) {
        this.dirty_ = dirty;
    }

    /** ピンアノテーションの設定 */
    public void setMapAnnotation(final StoreMasterItem annotation) {
        // Expects a non-null annotation and an existing map, since getMap() is dereferenced
        // without a check.
        debugLogger_.log("setMapAnnotation", annotation.getName());

        Drawable realImage = getResources().getDrawable(R.drawable.map_place);
        //リサイズ
        BitmapDrawable bd1 = (BitmapDrawable) realImage.getCurrent();
        Bitmap bb = bd1.getBitmap();
        // Integer division halves both sides, so an 81 by 100 pixel pin becomes 40 by 50;
        // filtering is off.
        Bitmap bitmapOrgUp = Bitmap.createScaledBitmap(bb, bb.getWidth() / 2, bb.getHeight() / 2, false);

        MarkerOptions marker = new MarkerOptions();
        marker.position(new LatLng(annotation.getLat(), annotation.getLng()));
        marker.title(annotation.getName());
        marker.icon(BitmapDescriptorFactory.fromBitmap(bitmapOrgUp));
        // Anchor fractions are measured in icon sizes from the top-left, so 3.0 places the
        // balloon's anchor point two icon heights below the pin's bottom edge.
        marker.infoWindowAnchor(0.5f, 3.0f); // 吹き出しの位置の調整
        // マーカ情報取得
        Marker markerInfo = getMap().addMarker(marker);

        if (markerInfo != null) {
            // Each marker added here is recorded in both collections, which the zoom-fitting
            // methods and getMasterItemFromMarker read.
            mapMarkerList_.add(markerInfo);
            storeMasterItemHashMap_.put(markerInfo, annotation);
            getMap().setInfoWindowAdapter(new MySupportMapInfoAdapter());
        }
    }
    /**
     * Mapクリア
     */
    public void clearMap() {
        // Without a map, only the two collections are emptied.
        if (getMap() != null) {
            getMap().clear();
            getMap().setInfoWindowAdapter(null);
        }
        if (mapMarkerList_ != null) {
            mapMarkerList_.clear();
        }

        if (storeMasterItemHashMap_ != null) {
            storeMasterItemHashMap_.clear();
        }
    }

    /** 指定した縮尺に地図をズーム */
    public void setMapZoomPosition(final float zoomMap) {
        if (getMap() == null) {
            Log.d("MySupportMapFragment", "setMapZoomPosition : map is null");
        } else {
            getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().zoom(zoomMap).build()));
        }
    }

    /** 地図の中心位置変更 */
    public void setMapCenterPosition(double latitude, double longitude) {
        if (getMap() == null) {
            Log.d("MySupportMapFragment", "setMapCenterPosition : map is null");
        } else {
            LatLng loc = new LatLng(latitude, longitude);
            // The camera is given only a target here; the zoom is left to the builder's default.
            getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(loc).build()));
        }
    }

    /** 地図の中心位置と縮尺の変更 */
    public void setMapCenterPositionAndZoom(LatLng coordinate, float zoom) {
        debugLogger_.log("setMapCenterPositionAndZoom", "coordinate=" + coordinate + " zoom=" + zoom);
        if (getMap() == null) {
            Log.d("MySupportMapFragment", "setMapCenterPositionAndZoom : map is null");
        } else {
            // A null coordinate is only logged, and the camera stays where it is.
            if (coordinate == null) {
                Log.d("MySupportMapFragment", "setMapCenterPositionAndZoom : coordinate is null");
            } else {
                getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                				.target(coordinate).zoom(zoom).build()));
            }
        }
    }

    /** map上の先頭5件までのアノテーションがちょうど入るような縮尺 */
    public void setZoomToFitMapAnnotations() {
        // Nothing happens without a map or without markers.
        if (getMap() == null) {
            debugLogger_.log("setZoomToFitMapAnnotations : map is null");
            return;
        } else if (mapMarkerList_.size() == 0) {
            debugLogger_.log("setZoomToFitMapAnnotations : marker array is empty");
            return;
        } else if (mapMarkerList_.size() == 1) {
            // A single point gives bounds with no extent, so the configured default zoom is used
            // around that marker instead.
            LatLng latLng = mapMarkerList_.get(0).getPosition();
            float zoom = StoreLocatorModule.getGoogleMapDefaultZoomLevel();
            getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            debugLogger_.log("setZoomToFitMapAnnotations", "latLng=" + latLng + " zoom=" + zoom + " [mapMarkerList_.size() == 1]");
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        int count = 0;
        for (Marker markers : mapMarkerList_) {
            // Only the first five markers count; with eight markers, indexes 0 to 4 define the
            // bounds.
            if (count < 5) {
                builder.include(markers.getPosition());
                count++;
            } else {
                break;
            }
        }

        LatLngBounds bounds = builder.build();
        try {
            // Padding is 40 pixels on each side; newLatLngBounds throws IllegalStateException if
            // the map has no size yet, and the catch leaves the camera unchanged.
            getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 40));
            debugLogger_.log("setZoomToFitMapAnnotations", "bounds=" + bounds);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the camera like setZoomToFitMapAnnotations, but skips the first marker and has no
     * single-marker case.
     */
    public void setZoomToFitMapAnnotationsForSearch() {
        if (getMap() == null) {
            debugLogger_.log("setZoomToFitMapAnnotationsForSearch : map is null");
            return;
        } else if (mapMarkerList_.size() == 0) {
            debugLogger_.log("setZoomToFitMapAnnotationsForSearch : marker array is empty");
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        // 先頭のマーカーは範囲に含めない
        for (int i = 1; i < mapMarkerList_.size(); i++) {
            // The check comes after the include, so indexes 1 to 6 are used: up to six markers,
            // and with ten markers index 7 onward is ignored.
            Marker markers = mapMarkerList_.get(i);
            builder.include(markers.getPosition());
            if (i > 5) {
                break;
            }
        }

        // With only one marker nothing is included, build throws IllegalStateException, and the
        // catch leaves the camera as it was.
        LatLngBounds bounds = null;
        try {
            bounds = builder.build();
            getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 40));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /** マーカーをクリックした時のイベントをセット */
    private class MySupportMapInfoAdapter implements GoogleMap.InfoWindowAdapter {

        /**
         * One balloon view is inflated per adapter and reused for every marker; it stays null if
         * no activity is attached.
         */
        private View mWindow;
        public MySupportMapInfoAdapter() {
            if(getActivity() != null) {
                // viewの作成
                mWindow = getActivity().getLayoutInflater().inflate(StoreLocatorModule.ResourceConfig.map_balloon, null);
            }
        }
        /**
         * マーカタップ時に呼ばれるメソッド
         */
        @Override
        public View getInfoContents(final Marker marker) {
            // Returns the same view as getInfoWindow; because getInfoWindow already returns a
            // view, the map draws it as the whole window.
            render(marker, mWindow);
            return mWindow;
        }

        @Override
        public View getInfoWindow(final Marker marker) {
            render(marker, mWindow);
            return mWindow;
        }

        /**
         * The inflated layout's root must be a MapBalloonView for these casts to hold.
         */
        private void render(final Marker marker, final View view) {

            /* 店舗名をカスタムビューに設定 */
            String title = marker.getTitle();
            ((MapBalloonView) view).setTitle(title);

            /* ボタンモードをカスタムビューに設定 */
            ((MapBalloonView) view).setBalloonMode(balloonMode_);

            // balloonMode_ is read when the balloon renders, so setBalloonMode affects balloons
            // drawn afterwards; in any other mode, button listeners set earlier stay on the reused
            // view.
            if (balloonMode_ == MapBalloonView.BALLOON_MODE.FULL) {
                /* 左ボタンイベント設定 */
                ((MapBalloonView) view).setOnclickLeftButtonEventListener(new MapBalloonView.OnClickButtonEventListener() {
                    @Override
                    public void onClick() {
                        // Each handler keeps the marker it was rendered for, so the listener
                        // learns which pin's button was tapped.
                        if (getMapViewCreatedListener() != null) {
                            getMapViewCreatedListener().onInfoWindowLeftButtonClicked(marker);
                        }
                    }
                });

                /* 右ボタンイベント設定 */
                ((MapBalloonView) view).setOnclickRightButtonEventListener(new MapBalloonView.OnClickButtonEventListener() {
                    @Override
                    public void onClick() {
                        if (getMapViewCreatedListener() != null) {
                            getMapViewCreatedListener().onInfoWindowRightButtonClicked(marker);
                        }
                    }
                });
            }
        }
    }

    /** マーカーに対応する店舗情報を返す */
    public StoreMasterItem getMasterItemFromMarker(Marker marker) {

        // Returns null for a marker that setMapAnnotation did not record, or after clearMap has
        // emptied the map.
        StoreMasterItem masterItem = storeMasterItemHashMap_.get(marker);

        return masterItem;
    }

    // レイアウト完了時に地図の状態に合わせて縮尺を調整する
    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener_ = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Acts only once both a state and the dirty flag are set; other layout passes, such as
            // rotation or resizing, do not move the camera.
            if (mapState_ != null) {
                if (isDirty()) {
                    setDirty(false);

                    // STORES frames the first five markers; SEARCH and STOREDETAIL frame the
                    // following ones, leaving out the first.
                    switch (mapState_) {
                        case STORES:
                            setZoomToFitMapAnnotations();
                            break;
                        case SEARCH:
                        case STOREDETAIL:
                            setZoomToFitMapAnnotationsForSearch();
                            break;
                    }
                }
            }
        }
    };

    // Make the Map transparent
    private void setMapTransparent(ViewGroup group) {
        // Recurses through nested groups, so a SurfaceView at any depth gets a transparent
        // background.
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                setMapTransparent((ViewGroup) child);
            } else if (child instanceof SurfaceView) {
                child.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    //ボタンモード
    private MapBalloonView.BALLOON_MODE balloonMode_ = MapBalloonView.BALLOON_MODE.FULL;
    /** 表示するボタンの種類 */
    public void setBalloonMode(MapBalloonView.BALLOON_MODE mode) {
        // Read by MySupportMapInfoAdapter each time a balloon renders; the default is FULL, which
        // wires both buttons.
        this.balloonMode_ = mode;
    }

    /**
     * May return null; every call site in this class checks for null before notifying.
     */
    public MapViewCreatedListener getMapViewCreatedListener() {
        return mapViewCreatedListener_;
    }

    /**
     * Replaces any earlier listener; null stops all callbacks.
     */
    public void setMapViewCreatedListener(MapViewCreatedListener mapViewCreatedListener) {
        mapViewCreatedListener_ = mapViewCreatedListener;
    }
}
