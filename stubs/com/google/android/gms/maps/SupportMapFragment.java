// Stand-in for the old Google Maps Android API's SupportMapFragment (a support-library Fragment with a synchronous getMap()); no map is drawn.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    /** The map once this fragment's view exists, else null. */
    public final GoogleMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty layout takes the place of the Maps API's drawn map view.
        FrameLayout view = new FrameLayout(inflater.getContext());
        if (map == null) map = new GoogleMap();
        map.view = view;
        return view;
    }
}
