package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Maps' SupportMapFragment, which can't be had here: its view is a plain
 * coloured area that draws no map; the info window of a marker is shown in it.
 */
public class SupportMapFragment extends Fragment {

	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout area = new FrameLayout(inflater.getContext());
		area.setBackgroundColor(0xFFCFE8C8);
		map = new GoogleMap(area);
		return area;
	}

	/** Null until the view is made, as with the real map. */
	public GoogleMap getMap() {
		return map;
	}
}
