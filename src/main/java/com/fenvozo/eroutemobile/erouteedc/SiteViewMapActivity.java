/*
 * Shows one site on a map together with the driving route to it. onCreate reads from the Intent
 * the site's coordinates, text fields and icon URL, plus a source position. setUpMapIfNeeded then
 * gets the map, and UpdateMapUI places the site marker with a custom info window and calls
 * CallDirectionAPI. That request runs asynchronously, and its callback hands the JSON to drawPath,
 * which decodes the route's overview polyline with decodePoly and draws it segment by segment.
 * Fields set in onCreate are read later by the info window adapter and by the request.
 */
package com.fenvozo.eroutemobile.erouteedc;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.fenvozo.eroutemobile.erouteedc.extra.AppConstant;
import com.fenvozo.eroutemobile.erouteedc.extra.AppFunction;
import com.fenvozo.eroutemobile.erouteedc.imageloder.ImageLoader;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("InflateParams")
public class SiteViewMapActivity extends BaseActivity {

	private AppFunction objFunction;
	private GoogleMap googleMap;

	private double siteLatitude = 0.0;
	private double siteLongitude = 0.0;

	private double sourceLat = 0.0;
	private double sourceLon = 0.0;
	private String stringTitle, stringSubBrand, stringFacilities,
	stringAddress, stringID, stringIcon_url;

	private AQuery aQuery;
	private ImageLoader objLoader;
	private SupportMapFragment mapFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sitemap_view);

		try {

			objFunction = new AppFunction(getApplicationContext(), this);
			aQuery = new AQuery(this);
			objLoader = new ImageLoader(getApplicationContext());

			objFunction.SendDataToGA("SiteViewMapActivity", this);

			// parseDouble throws if the extra is missing or not numeric, and the catch below then
			// skips map setup entirely.
			siteLatitude = Double
					.parseDouble(getIntent().getStringExtra("lat"));
			siteLongitude = Double.parseDouble(getIntent()
					.getStringExtra("long"));
			stringTitle = getIntent().getStringExtra("title");
			stringSubBrand = getIntent().getStringExtra("subbrand");
			stringFacilities = getIntent().getStringExtra("facilities");
			stringAddress = getIntent().getStringExtra("address");
			stringID = getIntent().getStringExtra("id");

			// Source coordinates arrive as float extras. Bundle.getFloat returns 0 for an absent
			// key, so a missing source becomes origin 0,0.
			sourceLat = getIntent().getExtras().getFloat("sourceLat");
			sourceLon = getIntent().getExtras().getFloat("sourceLon");

			stringIcon_url = getIntent().getStringExtra("icon_url");

			setUpMapIfNeeded();

		} catch (Exception e) {
			Log.e(AppConstant.LOG_TAG, "SiteViewMap >> onResume" + e);
		}

	}

	private void setUpMapIfNeeded() {

		// getMap can return null while the map is not ready, and then no marker or route is drawn.
		// On a later call the stored map is reused.
		if (googleMap == null) {
			mapFragment = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.sitemapview));
			googleMap = mapFragment.getMap();
			if (googleMap != null) {
				UpdateMapUI();
			}
		} else {
			UpdateMapUI();
		}
	}

	class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
		/**
		 * One view is inflated per adapter and refilled by render for every marker, so each call
		 * must set every field again.
		 */
		private final View mWindow = getLayoutInflater().inflate(
				R.layout.dialog_custom_info_window, null);

		@Override
		public View getInfoWindow(Marker marker) {
			render(marker, mWindow);
			return mWindow;
		}

		@Override
		public View getInfoContents(Marker marker) {
			// This is not used for content, because getInfoWindow returns a non-null view for
			// every marker.
			return null;
		}

		private void render(Marker marker, View view) {
			TextView txtInfoTitle = (TextView) view
					.findViewById(R.id.txtInfoTitle);
			TextView txtSubBrand = (TextView) view
					.findViewById(R.id.txtSubBrand);
			TextView txtAddress = (TextView) view.findViewById(R.id.txtAddress);
			TextView txtFacilities = (TextView) view
					.findViewById(R.id.txtFacilities);
			Button btnGetDirection = (Button) view
					.findViewById(R.id.btnGetDirection);

			// The site marker is titled with the site id, so this branch runs only when a marker's
			// title equals "Your Location", ignoring case.
			if (marker.getTitle().equalsIgnoreCase("Your Location")) {
				txtInfoTitle.setText("Your Location");
				txtInfoTitle.setTextColor(Color.BLACK);
				txtSubBrand.setText("");
				txtAddress.setText("");
				txtFacilities.setText("");
			} else {

				btnGetDirection.setVisibility(View.GONE);
				txtInfoTitle.setTextColor(Color.BLACK);
				txtInfoTitle.setText(stringTitle);
				txtSubBrand.setText(stringSubBrand);
				txtAddress.setText(stringAddress);
				txtFacilities.setText(stringFacilities);

			}
		}

	}

	private void UpdateMapUI() {

		try {

			// Clearing first stops repeated calls from stacking markers and routes.
			googleMap.clear();

			BitmapDescriptor largeIcon = BitmapDescriptorFactory.fromBitmap(objLoader.getBitmap((stringIcon_url
					.replaceAll(" ", "%20").toString().trim())));

			// The camera centres on the site at zoom level 15.
			CameraUpdate yourLocation = CameraUpdateFactory.newLatLngZoom(
					new LatLng(siteLatitude, siteLongitude), 15);

			googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());

			googleMap.animateCamera(yourLocation);

			Marker site_marker = googleMap.addMarker(new MarkerOptions()
					.position(new LatLng(siteLatitude, siteLongitude))
					.title(stringID).icon(largeIcon));

			// Opening the info window at once shows the site details without a tap.
			site_marker.showInfoWindow();

			// The route's origin is the source position from the Intent, and its destination is
			// the site.
			CallDirectionAPI(sourceLat, sourceLon, siteLatitude, siteLongitude);

		} catch (Exception e) {
			Log.e(AppConstant.LOG_TAG, " setUpMap" + e);
		}
	}

	public void drawPath(String result) {

		try {

			JSONObject json = new JSONObject(result);

			JSONArray routeArray = json.getJSONArray("routes");
			// Only the first route is drawn. An empty routes array makes getJSONObject throw
			// JSONException, which is logged, and nothing is drawn.
			JSONObject routes = routeArray.getJSONObject(0);

			JSONObject overviewPolylines = routes
					.getJSONObject("overview_polyline");
			String encodedString = overviewPolylines.getString("points");
			List<LatLng> list = decodePoly(encodedString);

			// Draws n-1 red two-point segments for n decoded points, e.g. 3 points give 2
			// segments. Zero or one point draws nothing.
			for (int z = 0; z < list.size() - 1; z++) {
				LatLng src = list.get(z);
				LatLng dest = list.get(z + 1);
				googleMap.addPolyline(
						new PolylineOptions()
								.add(new LatLng(src.latitude, src.longitude),
										new LatLng(dest.latitude, dest.longitude))
								.width(5).color(Color.RED).geodesic(true));
			}

		} catch (JSONException e) {

			Log.e(AppConstant.LOG_TAG, "JSONException" + e);
		}
	}

	// Decodes an encoded polyline string into a list of coordinates.
	private List<LatLng> decodePoly(String encoded) {

		List<LatLng> poly = new ArrayList<LatLng>();
		int index = 0;
		int len = encoded.length();
		int lat = 0;
		int lng = 0;

		// Each pass decodes one latitude delta and then one longitude delta. Input cut off in the
		// middle of a value makes charAt throw StringIndexOutOfBoundsException.
		while (index < len) {

			int shift = 0;
			int result = 0;
			while (true) {
				// After subtracting 63, each character carries 5 payload bits, added lowest chunk
				// first. A value of 0x20 or more means another chunk follows. Example: 'A' is 65,
				// so b is 2, result becomes 2 and the loop stops.
				int b = encoded.charAt(index++) - 63;
				result |= (b & 0x1f) << shift;
				shift += 5;
				if (b < 0x20)
					break;
			}
			// The low bit marks the sign: result 2 gives dlat 1, and result 3 gives ~1, which is
			// -2.
			int dlat = (((result & 1) != 0) ? ~(result >> 1) : result >> 1);
			// Values are deltas from the previous point, so lat and lng accumulate across
			// iterations.
			lat += dlat;
			shift = 0;
			result = 0;

			while (true) {
				int b = encoded.charAt(index++) - 63;
				result |= (b & 0x1f) << shift;
				shift += 5;
				if (b < 0x20)
					break;
			}
			int dlng = (((result & 1) != 0) ? ~(result >> 1) : result >> 1);
			lng += dlng;

			// Coordinates are held as integers scaled by 100000, so a lat of 1 becomes 0.00001
			// degrees.
			LatLng p = new LatLng((((double) lat / 1E5)),
					(((double) lng / 1E5)));
			poly.add(p);

		}
		return poly;
	}

	private void CallDirectionAPI(Double origin_lat, Double origin_lon,
			Double site_lat, Double site_long) {

		try {

			// The loading dialog is handed to AQuery, which shows it while the request runs.
			objFunction.ProgressDialog(getResources().getString(
					objFunction.msgLoading()));
			// The query string carries origin and destination as "lat,lon", a language from a
			// string resource, and driving mode. The Double values print in Java's default form,
			// e.g. 12.5.
			aQuery.progress(objFunction.dialog)
					.ajax(AppConstant.URL_GOOGLE_DIRECTION
							+ "origin="
							+ origin_lat
							+ ","
							+ origin_lon
							+ "&destination="
							+ site_lat
							+ ","
							+ site_long
							+ "&sensor=true&language="
							+ getString(objFunction
									.lblGoogleDirectionLanguage()) + "&mode=driving",
							JSONObject.class,
							new AjaxCallback<JSONObject>() {
								@Override
								public void callback(String url,
										JSONObject jsonObject, AjaxStatus status) {

									// A null object means the request or its parsing failed; then
									// nothing is drawn and no message is shown.
									if (jsonObject != null) {
										drawPath(jsonObject.toString());
									}
								}
							});

		} catch (Exception e) {

			Log.e(AppConstant.LOG_TAG, " CallDirectionAPI" + e);
			// Only exceptions thrown while building or starting the request reach here, not
			// failures reported to the callback.
			objFunction.AlertMsg = getResources().getString(
					objFunction.msgInternetIssue());
			objFunction.ShowToast(objFunction.AlertMsg);

		}
	}

}
