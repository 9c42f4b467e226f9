/*
 * Draws the stations of the last search on a map and routes the user to the search, the station
 * list and the directions. Setup in onCreate stores the device position in the shared application
 * state and hooks the map's info windows. onResume decides what to do from
 * AppConstant.CALLING_FROM, a static string that other screens set before this one resumes. Each
 * marker's title is the site's index in appState.getSitesSearch(), and both the info window and
 * the directions dialog use that index to find the site. Every route to the station list goes
 * through OpenStationList, which passes an index, a start point, a distance type and a title as
 * extras.
 */
package com.fenvozo.eroutemobile.erouteedc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvozo.eroutemobile.erouteedc.extra.AppConstant;
import com.fenvozo.eroutemobile.erouteedc.extra.AppFunction;
import com.fenvozo.eroutemobile.erouteedc.extra.AppSingelTon;
import com.fenvozo.eroutemobile.erouteedc.model.SitesSearchModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The hub after the splash: opens network selection after loading, shows the stations of the last
 * search as markers, and leads to the search, the station list and the directions.
 */
@SuppressLint("InflateParams")
public class HomeMapActivity extends BaseActivity implements View.OnClickListener {

	/** The open map screen, which the search screen closes on exit or on a language change. */
	public static Activity Mapactivity;

	/**
	 * Also written into CALLING_FROM after the splash branch, so later resumes no longer match
	 * "SplashActivity".
	 */
	private final String TAG = "HomeMapActivity";
	private AppFunction objFunction;
	private AppSingelTon appState;
	private GoogleMap googleMap;
	/**
	 * Kept as a field because each traffic toggle in onClick relabels it.
	 */
	private TextView txtViewTraffic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_map);
		// Assigned before the try, so the static reference is set even when later setup throws.
		Mapactivity = this;
		try {
			objFunction = new AppFunction(getApplicationContext(), this);
			// The application object holds the search results and the current position that this
			// screen shares with the other screens.
			appState = (AppSingelTon) getApplicationContext();
			objFunction.SendDataToGA(TAG, this);
			setFooterControl();

			// All three footer areas go to onClick, which tells them apart by view id.
			findViewById(R.id.linearLayoutSearch).setOnClickListener(this);
			findViewById(R.id.linearLayoutListStation).setOnClickListener(this);
			findViewById(R.id.linearLayoutViewTraffic).setOnClickListener(this);
			((TextView) findViewById(R.id.textViewSearch)).setText(objFunction.lblSearch());
			((TextView) findViewById(R.id.txtListStation)).setText(objFunction.lblListStation());
			txtViewTraffic = (TextView) findViewById(R.id.txtViewTraffic);
			// The label starts as the "on" text because traffic starts off; onClick swaps it after
			// each toggle.
			txtViewTraffic.setText(objFunction.lblTrafficON());

			// Must follow the appState assignment, since it writes the position there, and it
			// comes before any marker can be tapped for directions.
			SetCurrentLocation();

			googleMap = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.homemapview)).getMap();
			// The adapter builds each info window from the site at the marker's index.
			googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
			googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
				@Override
				public void onInfoWindowClick(Marker marker) {
					// The title is the index string that ShowStations gave the marker, passed on
					// unchanged as selectedIndex.
					ShowDirectionFrom(marker.getTitle());
				}
			});
		} catch (Exception e) {
			// Any setup failure is only logged and the activity stays open.
			Log.e(AppConstant.LOG_TAG, TAG + " " + e);
		}
	}

	/**
	 * The device's last known position, or the default point when there is none or no permission.
	 */
	private void SetCurrentLocation() {
		Location location = null;
		try {
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			// A GPS fix is preferred; the network provider is asked only when GPS has none.
			location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null) {
				location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (SecurityException e) {
			Log.e(AppConstant.LOG_TAG, TAG + " location " + e);
		}
		if (location != null) {
			// The doubles are narrowed to float to fit the state's setters.
			appState.setCurrent_Latitude((float) location.getLatitude());
			appState.setCurrent_Longitude((float) location.getLongitude());
		} else {
			// DE_LAT and DE_LONG move to the searched place after a search (the search tests
			// expect 51.387 after "waalre"), so without a fix the current position is the last
			// search point.
			appState.setCurrent_Latitude(AppConstant.DE_LAT);
			appState.setCurrent_Longitude(AppConstant.DE_LONG);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Runs on every resume, including the first one after onCreate. For example, after the
			// splash the value is "SplashActivity": network selection opens, the value becomes
			// this screen's TAG, and the next resume takes no branch.
			if ("SplashActivity".equals(AppConstant.CALLING_FROM)) {
				// Networks were just loaded: network selection opens once.
				AppConstant.CALLING_FROM = TAG;
				Intent searchIntent = new Intent(this, SearchActivity.class);
				// "select_network" opens the search screen in its network-picking view with the
				// Next button.
				searchIntent.putExtra("Search_View", "select_network");
				startActivity(searchIntent);
			} else if ("SearchActivity".equals(AppConstant.CALLING_FROM)) {
				// The value is not reset here, so while it stays "SearchActivity" each resume
				// draws the markers again.
				ShowStations();
			} else if ("Exit".equals(AppConstant.CALLING_FROM)) {
				// The search screen's exit confirmation sets "Exit", so this screen closes as soon
				// as it comes back to the front.
				finish();
			}
		} catch (Exception e) {
			Log.e(AppConstant.LOG_TAG, TAG + " onResume " + e);
		}
	}

	/**
	 * One marker per station, titled with its position in the list, and the camera on the search
	 * point.
	 */
	private void ShowStations() {
		// Removes the markers of the previous search so the new results do not pile up on the old
		// ones.
		googleMap.clear();
		// The loop index becomes the marker title and is the only link back to the site, so the
		// list must keep its order while the markers are shown.
		for (int i = 0; i < appState.getSitesSearch().size(); i++) {
			SitesSearchModel site = appState.getSitesSearch().get(i);
			// For example, the third site is titled "2".
			googleMap.addMarker(new MarkerOptions().position(
					new LatLng(site.getLat(), site.getLon())).title(String.valueOf(i)));
		}
		// Centres on the search point at zoom 10; after searching Waalre the camera target
		// latitude is 51.387.
		googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
				new LatLng(AppConstant.DE_LAT, AppConstant.DE_LONG), 10));
	}

	/**
	 * Fills one view, inflated once, for every marker, and overwrites its texts on each call.
	 * Because getInfoWindow returns that view, it replaces the whole default window.
	 */
	class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
		private final View mWindow = getLayoutInflater().inflate(
				R.layout.dialog_custom_info_window, null);

		@Override
		public View getInfoWindow(Marker marker) {
			// Parses the marker title back into the list index; this works only for titles set by
			// ShowStations.
			SitesSearchModel site = appState.getSitesSearch().get(
					Integer.parseInt(marker.getTitle()));
			((TextView) mWindow.findViewById(R.id.txtInfoTitle)).setText(site
					.getTitleCaseName().toUpperCase());
			((TextView) mWindow.findViewById(R.id.txtSubBrand)).setText(site.getSubBrand());
			((TextView) mWindow.findViewById(R.id.txtAddress)).setText(site
					.getAddress_string_plain());
			((TextView) mWindow.findViewById(R.id.txtFacilities)).setText(site
					.getFacilitiesString());
			((Button) mWindow.findViewById(R.id.btnGetDirection)).setText(getString(objFunction
					.lblGetDirection()));
			return mWindow;
		}

		@Override
		public View getInfoContents(Marker marker) {
			// Called only when getInfoWindow returns null, which it does not do here.
			return null;
		}
	}

	/**
	 * Asks whether the directions start at the phone or at the search point, then opens the list
	 * at that station, which asks for the directions at once.
	 */
	private void ShowDirectionFrom(final String selectedIndex) {
		// The same text is the dialog title and goes to the station list as DialogTitle; in
		// English it is "Show directions from".
		final String title = getString(objFunction.msgShowDirectionFrom());
		CharSequence[] items = { getString(objFunction.lblCurrentLocation()),
				getString(objFunction.lblSearchLocation()) };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				// Item 0 starts from the phone's stored position with distance type 1. Item 1
				// starts from the search point with distance type 0.
				if (item == 0) {
					OpenStationList(selectedIndex, appState.getCurrent_Latitude(),
							appState.getCurrent_Longitude(), 1, title);
				} else {
					OpenStationList(selectedIndex, AppConstant.DE_LAT, AppConstant.DE_LONG, 0, title);
				}
			}
		});
		builder.show();
	}

	/**
	 * Unboxes the coordinates with floatValue, so both must be non-null.
	 */
	private void OpenStationList(String selectedIndex, Float directionLat, Float directionLon,
			int distanceType, String dialogTitle) {
		Intent listIntent = new Intent(this, StationListActivity.class);
		listIntent.putExtra("selectedIndex", selectedIndex);
		listIntent.putExtra("directionLat", directionLat.floatValue());
		listIntent.putExtra("directionLon", directionLon.floatValue());
		listIntent.putExtra("distanceType", distanceType);
		listIntent.putExtra("DialogTitle", dialogTitle);
		startActivity(listIntent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.linearLayoutSearch) {
			Intent searchIntent = new Intent(this, SearchActivity.class);
			// "start_full_netowrk" opens the full search view rather than network selection.
			searchIntent.putExtra("Search_View", "start_full_netowrk");
			startActivity(searchIntent);
		} else if (v.getId() == R.id.linearLayoutListStation) {
			// With no results a message is shown and nothing starts. Otherwise the list opens at
			// station "0", measured from the search point, with an empty title.
			if (appState.getSitesSearch().size() > 0) {
				OpenStationList("0", AppConstant.DE_LAT, AppConstant.DE_LONG, 0, "");
			} else {
				objFunction.ShowOk(getString(R.string.app_name),
						getString(objFunction.msgResultNotFound()));
			}
		} else if (v.getId() == R.id.linearLayoutViewTraffic) {
			// Flips the map's own traffic state and reads it back for the label, so the label
			// always offers the opposite: with traffic on it shows the "off" text.
			googleMap.setTrafficEnabled(!googleMap.isTrafficEnabled());
			txtViewTraffic.setText(googleMap.isTrafficEnabled() ? objFunction.lblTrafficOFF()
					: objFunction.lblTrafficON());
		}
	}

}
