/*
 * Robolectric tests of the home map screen. Each test builds the shared state it needs through the
 * TestSupport helpers before starting the screen: loaded networks, a search, or a preset
 * CALLING_FROM. The assertions follow the screen's paths: opening network selection once, drawing
 * markers and info windows, opening the directions dialog and the list, the footer buttons, and
 * exit.
 */
package com.fenvozo.eroutemobile.erouteedc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenvozo.eroutemobile.erouteedc.extra.AppConstant;
import com.fenvozo.eroutemobile.erouteedc.model.SitesSearchModel;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeMapActivityTest extends TestSupport {

	@Test
	public void afterLoadingItOpensNetworkSelectionOnce() throws Exception {
		// loadNetworks returns the home screen it ends on; that screen's first resume must have
		// started the search screen.
		HomeMapActivity home = loadNetworks();
		Intent search = shadowOf(home).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		// The started search must not be the full search view.
		assertNotEquals("start_full_netowrk", search.getStringExtra("Search_View"));
		assertEquals(home, HomeMapActivity.Mapactivity);

		// A second home screen now sees CALLING_FROM already set to the home TAG, so nothing
		// further must be started.
		Robolectric.buildActivity(HomeMapActivity.class).setup();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void searchResultsBecomeMarkersWhoseInfoWindowLeadsToTheDirections() throws Exception {
		loadNetworks();
		searchNear("Waalre");
		// searchNear leaves CALLING_FROM at "SearchActivity", so this setup's resume draws the
		// markers.
		HomeMapActivity home = Robolectric.setupActivity(HomeMapActivity.class);
		GoogleMap map = mapFragment(home, R.id.homemapview).getMap();
		assertEquals(app.getSitesSearch().size(), map.markers.size());
		// The camera target is the searched place, not the device position.
		assertEquals(51.387, map.camera.target.latitude, 1e-4);

		// The second marker, titled "1", opens the info window for the site at index 1.
		map.markers.get(1).showInfoWindow();
		View window = infoWindow(home, R.id.homemapview);
		SitesSearchModel site = app.getSitesSearch().get(1);
		assertEquals(site.getTitleCaseName().toUpperCase(), text(window, R.id.txtInfoTitle));
		assertEquals(site.getAddress_string_plain(), text(window, R.id.txtAddress));
		assertEquals("Get directions", text(window, R.id.btnGetDirection));

		// Clicking the shown window must open the directions dialog, as the title check confirms.
		window.performClick();
		assertEquals("Show directions from", String.valueOf(shadowOf(dialog()).getTitle()));
		// Item 0 means the current location: distance type 1 and the stored current latitude.
		shadowOf(dialog()).clickOnItem(0);
		Intent list = shadowOf(home).getNextStartedActivity();
		assertEquals(StationListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("1", list.getStringExtra("selectedIndex"));
		assertEquals(1, list.getIntExtra("distanceType", -1));
		assertEquals(app.getCurrent_Latitude(), list.getFloatExtra("directionLat", 0), 0);
		assertEquals("Show directions from", list.getStringExtra("DialogTitle"));
	}

	@Test
	public void theFooterOpensSearchAndListAndTurnsTrafficOnAndOff() throws Exception {
		// No search has run, so the result list is empty.
		HomeMapActivity home = Robolectric.setupActivity(HomeMapActivity.class);
		home.findViewById(R.id.linearLayoutListStation).performClick();
		assertEquals("Result not found.", dialogMessage());
		assertNull(shadowOf(home).getNextStartedActivity());

		home.findViewById(R.id.linearLayoutSearch).performClick();
		assertEquals("start_full_netowrk", shadowOf(home).getNextStartedActivity().getStringExtra("Search_View"));

		// The first toggle turns traffic on, so the label offers "Traffic off"; the second toggle
		// restores "Traffic on".
		home.findViewById(R.id.linearLayoutViewTraffic).performClick();
		assertEquals("Traffic off", text(home, R.id.txtViewTraffic));
		home.findViewById(R.id.linearLayoutViewTraffic).performClick();
		assertEquals("Traffic on", text(home, R.id.txtViewTraffic));

		// The footer's info icon opens the about screen.
		home.findViewById(R.id.imgInfo).performClick();
		assertEquals(InfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theListOpensAtTheFirstStationFromTheSearchPoint() throws Exception {
		loadNetworks();
		searchNear("Waalre");
		HomeMapActivity home = Robolectric.setupActivity(HomeMapActivity.class);
		home.findViewById(R.id.linearLayoutListStation).performClick();
		Intent list = shadowOf(home).getNextStartedActivity();
		assertEquals("0", list.getStringExtra("selectedIndex"));
		// The footer list always starts from the search point, with distance type 0 and an empty
		// title.
		assertEquals(AppConstant.DE_LAT, list.getFloatExtra("directionLat", 0), 0);
		assertEquals(0, list.getIntExtra("distanceType", -1));
		assertEquals("", list.getStringExtra("DialogTitle"));
	}

	@Test
	public void exitFromTheSearchClosesIt() {
		// Set before setup, so the first onResume finishes the screen.
		AppConstant.CALLING_FROM = "Exit";
		ActivityController<HomeMapActivity> home = Robolectric.buildActivity(HomeMapActivity.class).setup();
		assertEquals(true, home.get().isFinishing());
	}
}
