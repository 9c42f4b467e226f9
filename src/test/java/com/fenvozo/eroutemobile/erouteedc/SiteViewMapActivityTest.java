/*
 * Tests the station map screen, opened with the extras that the station list's "view on map"
 * sends. It checks the info window texts, that the directions button is hidden, that the marker is
 * titled with the station id, and that the route runs from the source point to the station.
 * drawPath is also fed a route reply directly and a reply with no routes.
 */
package com.fenvozo.eroutemobile.erouteedc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SiteViewMapActivityTest extends TestSupport {

	/** The site map as the station list's "view on map" opens it. */
	private SiteViewMapActivity openSiteMap() {
		// The station coordinates are sent as strings and the source coordinates as floats.
		Intent intent = new Intent(app, SiteViewMapActivity.class).putExtra("lat", "51.395")
				.putExtra("long", "5.446").putExtra("title", "WAALRE NOORD").putExtra("subbrand", "Express")
				.putExtra("address", "Eindhovenseweg 12, Waalre").putExtra("facilities", "HGV, Shop")
				.putExtra("id", "101").putExtra("sourceLat", 51.3619f).putExtra("sourceLon", 5.4576f)
				.putExtra("icon_url", "http://localhost:8080/icons/fleetcard.png");
		return Robolectric.buildActivity(SiteViewMapActivity.class, intent).setup().get();
	}

	private static void assertPoint(double latitude, double longitude, LatLng point) {
		assertEquals(latitude, point.latitude, 1e-5);
		assertEquals(longitude, point.longitude, 1e-5);
	}

	@Test
	public void showsTheStationWindowAndDrawsTheRouteFromTheSource() throws Exception {
		SiteViewMapActivity site = openSiteMap();
		View window = infoWindow(site, R.id.sitemapview);
		assertEquals("WAALRE NOORD", text(window, R.id.txtInfoTitle));
		assertEquals("Express", text(window, R.id.txtSubBrand));
		assertEquals("Eindhovenseweg 12, Waalre", text(window, R.id.txtAddress));
		assertEquals("HGV, Shop", text(window, R.id.txtFacilities));
		// The directions button is hidden because this screen already shows the route.
		assertEquals(View.GONE, window.findViewById(R.id.btnGetDirection).getVisibility());

		GoogleMap map = mapFragment(site, R.id.sitemapview).getMap();
		assertEquals("101", map.markers.get(0).getTitle());
		// The route appears later, so the test waits for its four segments. The first must start
		// at the source point and the last must end at the station.
		waitFor(() -> map.polylines.size() == 4);
		assertPoint(51.3619, 5.4576, map.polylines.get(0).points.get(0));
		assertPoint(51.395, 5.446, map.polylines.get(3).points.get(1));
	}

	@Test
	public void drawPathDecodesTheOverviewPolylineIntoSegments() {
		SiteViewMapActivity site = openSiteMap();
		GoogleMap map = mapFragment(site, R.id.sitemapview).getMap();
		// Cleared so that only the segments drawn by this drawPath call are counted.
		map.polylines.clear();
		site.drawPath("{\"routes\":[{\"overview_polyline\":{\"points\":\"_p~iF~ps|U_ulLnnqC_mqNvxq`@\"}}]}");
		assertEquals(2, map.polylines.size());
		PolylineOptions second = map.polylines.get(1);
		assertPoint(40.7, -120.95, second.points.get(0));
		assertPoint(43.252, -126.453, second.points.get(1));

		map.polylines.clear();
		// A reply with no routes draws nothing.
		site.drawPath("{\"routes\":[],\"status\":\"ZERO_RESULTS\"}");
		assertEquals(0, map.polylines.size());
	}
}
