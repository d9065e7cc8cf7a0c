// Stand-in for the AMap 3D map SDK's TextureSupportMapFragment (the real map is a native
// renderer): a plain support fragment whose view is a stand-in MapView showing the fragment's
// AMap; the fragment's lifecycle and saved state reach the map through it.
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TextureSupportMapFragment extends Fragment {
    private AMap map;
    private MapView mapView;

    public AMap getMap() {
        if (map == null) {
            map = new AMap(getActivity());
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext(), getMap());
        mapView.onCreate(savedInstanceState);
        return mapView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getMap().onResume();
    }

    @Override
    public void onPause() {
        getMap().onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        getMap().onDestroy();
        super.onDestroy();
    }
}
