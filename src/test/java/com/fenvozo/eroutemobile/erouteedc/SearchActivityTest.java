/*
 * Robolectric tests of the search screen, run against the three networks that loadNetworks loads.
 * Network, zone and facility choices are stored in preferences as printed boolean lists, for
 * example "[false, true, true]", and the tests check that stored string together with the id lists
 * in the application state. They also cover the language switch, geocoding with one match, several
 * matches, an empty place or no station nearby, missing networks or connection, route search,
 * close and exit.
 */
package com.fenvozo.eroutemobile.erouteedc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.fenvozo.eroutemobile.erouteedc.extra.AppConstant;
import com.fenvozo.eroutemobile.erouteedc.model.SitesSearchModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends TestSupport {

	/**
	 * Keeps list order, so the assertions check the order of the results as well as their content.
	 */
	private static List<String> names(List<SitesSearchModel> sites) {
		List<String> names = new ArrayList<String>();
		for (SitesSearchModel site : sites) {
			names.add(site.getName());
		}
		return names;
	}

	private static void click(SearchActivity search, int id) {
		search.findViewById(id).performClick();
	}

	private static int visibility(SearchActivity search, int id) {
		return search.findViewById(id).getVisibility();
	}

	@Test
	public void tappingANetworkTogglesItAndKeepsItInThePreferences() throws Exception {
		loadNetworks();
		// In "select_network" mode only Next is offered; the rest of the form stays hidden until
		// the networks are confirmed.
		SearchActivity search = startSearch("select_network");
		assertEquals(View.VISIBLE, visibility(search, R.id.linearLayoutNext));
		assertEquals(View.GONE, visibility(search, R.id.linearLayoutExceptNetwork));

		click(search, R.id.relativeLayoutSelectNetwork);
		assertEquals(View.VISIBLE, visibility(search, R.id.linearLayoutListNetwork));
		ListView networks = search.findViewById(R.id.listViewNetwork);
		// Tapping position 0 turns the first network off, so its id "1" leaves the selection. A
		// second tap restores all three ids in their original order.
		networks.performItemClick(null, 0, 0);
		assertEquals("[false, true, true]", prefs().getString("network_status", null));
		assertEquals(Arrays.asList("2", "3"), app.getSelected_network_id());

		networks.performItemClick(null, 0, 0);
		assertEquals(Arrays.asList("1", "2", "3"), app.getSelected_network_id());
	}

	@Test
	public void nextNeedsAtLeastOneNetworkAndSelectAllTogglesThemAll() throws Exception {
		loadNetworks();
		SearchActivity search = startSearch("select_network");
		// With every network selected, select-all clears them all.
		click(search, R.id.buttonNetworkselectall);
		assertEquals("[false, false, false]", prefs().getString("network_status", null));
		// Next with no network selected shows a toast and keeps the form hidden.
		click(search, R.id.linearLayoutNext);
		assertEquals("Please select at least one Network", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, visibility(search, R.id.linearLayoutExceptNetwork));

		click(search, R.id.buttonNetworkselectall);
		assertEquals(Arrays.asList(true, true, true), app.getSelected_network_Status());
		// With networks chosen, Next reveals the form and the search panel and hides itself.
		click(search, R.id.linearLayoutNext);
		assertEquals(View.VISIBLE, visibility(search, R.id.linearLayoutExceptNetwork));
		assertEquals(View.VISIBLE, visibility(search, R.id.linearLayoutSearch));
		assertEquals(View.GONE, visibility(search, R.id.linearLayoutNext));
	}

	@Test
	public void aChosenZoneIsKeptAndNarrowsTheSearch() throws Exception {
		loadNetworks();
		SearchActivity search = startSearch("start_full_netowrk");
		click(search, R.id.relativeLayoutSelectNetworkZone);
		assertEquals(View.VISIBLE, visibility(search, R.id.linearLayoutListNetworkZone));
		((ListView) search.findViewById(R.id.listViewNetworkZone)).performItemClick(null, 1, 0);
		assertEquals("[false, true, false]", prefs().getString("networkzone_status", null));
		assertEquals(Arrays.asList("20"), app.getSelectedNetworkZoneId());

		searchNear("Waalre");
		// The zone limits the Waalre search to these three stations, in this order.
		assertEquals(Arrays.asList("VALKENSWAARD CENTRUM", "EERSEL", "BUDEL"), names(app.getSitesSearch()));
	}

	@Test
	public void aFacilityToggleIsKeptAndSentWithTheSearch() throws Exception {
		loadNetworks();
		SearchActivity search = startSearch("start_full_netowrk");
		click(search, R.id.relativeLayoutFacAdblue);
		// Adblue is the third of the five facility flags.
		assertEquals("[false, false, true, false, false]", prefs().getString("facilities_status", null));

		searchNear("Waalre");
		assertEquals(Arrays.asList("AALST", "LEENDE A2", "HEEZE", "MAARHEEZE A2", "WEERT OOST"),
				names(app.getSitesSearch()));
		// A search screen opened again restores the Adblue highlight from the stored flags.
		assertTrue(startSearch("start_full_netowrk").findViewById(R.id.imgAdblue).getBackground() != null);
		assertEquals(Arrays.asList(false, false, true, false, false), app.getSelected_facilities_Status());
	}

	@Test
	public void choosingALanguageSavesItReloadsTheNetworksAndRelabels() throws Exception {
		loadNetworks();
		SearchActivity search = startSearch("start_full_netowrk");
		click(search, R.id.txtLanguageType);
		// Item 1 of the language chooser is German, stored as "de". Saving reloads the networks,
		// closes the search and restarts the home screen with CALLING_FROM set to
		// "SplashActivity", so network selection opens again.
		shadowOf(dialog()).clickOnItem(1);
		assertEquals("de", prefs().getString("selectedLanguage", null));
		// The finish is waited for rather than checked at once.
		waitFor(search::isFinishing);
		assertEquals(HomeMapActivity.class.getName(),
				shadowOf(search).getNextStartedActivity().getComponent().getClassName());
		assertEquals("SplashActivity", AppConstant.CALLING_FROM);
		assertEquals(3, app.getCardTypes().size());

		SearchActivity relabelled = startSearch("start_full_netowrk");
		assertEquals("Tankstellensuche", text(relabelled, R.id.txtStationFinder));
		assertEquals("Ausstattung", text(relabelled, R.id.txtSiteFacilities));
		assertEquals("Sprache: Deutsch", text(relabelled, R.id.txtLanguageType));
	}

	@Test
	public void aPlaceWithOneMatchIsSearchedAtOnceNearestFirst() throws Exception {
		loadNetworks();
		// The lower-case place still gives one match, so the search runs at once and the screen
		// closes. CALLING_FROM becomes "SearchActivity" for the home screen, and DE_LAT becomes
		// the place's latitude.
		SearchActivity search = searchNear("waalre");
		assertEquals("SearchActivity", AppConstant.CALLING_FROM);
		assertEquals(51.387f, AppConstant.DE_LAT, 1e-4);
		List<String> names = names(app.getSitesSearch());
		assertEquals("WAALRE NOORD", names.get(0));
		assertFalse(names.contains("VENLO ZUID"));
		// Each neighbouring pair must be ordered by distance, which proves the whole list ascends.
		for (int i = 1; i < app.getSitesSearch().size(); i++) {
			assertTrue(app.getSitesSearch().get(i - 1).getSite_distance() <= app.getSitesSearch().get(i)
					.getSite_distance());
		}
		assertTrue(search.isFinishing());
	}

	@Test
	public void aPlaceWithSeveralMatchesOpensTheChooser() throws Exception {
		loadNetworks();
		SearchActivity search = startSearch("start_full_netowrk");
		type(search, R.id.editTextLocation, "Eindhoven");
		click(search, R.id.buttonLocationSearch);
		AlertDialog chooser = chooser();
		// Eindhoven gives two candidates; choosing the second one moves the search point to
		// latitude 51.4501.
		assertEquals(2, shadowOf(chooser).getItems().length);
		assertEquals("Luchthavenweg, Eindhoven, Netherlands", shadowOf(chooser).getItems()[1].toString());
		shadowOf(chooser).clickOnItem(1);
		waitFor(search::isFinishing);
		assertEquals(51.4501f, AppConstant.DE_LAT, 1e-4);
	}

	@Test
	public void anEmptyPlaceIsNotSearched() throws Exception {
		loadNetworks();
		SearchActivity search = startSearch("start_full_netowrk");
		// The dialog count is recorded first, so any dialog opened by the empty search would show
		// up.
		int dialogs = ShadowDialog.getShownDialogs().size();
		click(search, R.id.buttonLocationSearch);
		waitFor(() -> true);
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		assertFalse(search.isFinishing());
	}

	@Test
	public void withNoNetworkTheSearchOpensTheNetworkPanelWithAMessage() throws Exception {
		loadNetworks();
		SearchActivity search = startSearch("start_full_netowrk");
		// Select-all with all networks selected clears them, so the search has no network to use.
		click(search, R.id.buttonNetworkselectall);
		type(search, R.id.editTextLocation, "Waalre");
		click(search, R.id.buttonLocationSearch);
		assertEquals(View.VISIBLE, visibility(search, R.id.linearLayoutListNetwork));
		assertEquals("Please select at least one network.", dialogMessage());
		assertFalse(search.isFinishing());
	}

	@Test
	public void aPlaceWithNoStationNearSaysResultNotFound() throws Exception {
		loadNetworks();
		SearchActivity search = startSearch("start_full_netowrk");
		// The search point for Maastricht has no station near it.
		type(search, R.id.editTextLocation, "Maastricht");
		click(search, R.id.buttonLocationSearch);
		waitFor(() -> "Result not found.".equals(dialogMessage()));
		assertFalse(search.isFinishing());
	}

	@Test
	public void withoutAConnectionTheSearchShowsTheInternetMessage() throws Exception {
		loadNetworks();
		SearchActivity search = startSearch("start_full_netowrk");
		// With no active network the search shows the connection message.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		type(search, R.id.editTextLocation, "Waalre");
		click(search, R.id.buttonLocationSearch);
		assertEquals("No internet connection. Please check your connection and try again.", dialogMessage());
	}

	@Test
	public void alongARouteBothEndsAreGeocodedAndTheRouteSearched() throws Exception {
		loadNetworks();
		SearchActivity search = startSearch("start_full_netowrk");
		click(search, R.id.relativeLayoutAlongRoute);
		assertEquals(View.VISIBLE, visibility(search, R.id.linearLayoutAlongRouteData));
		// Both ends are geocoded; the chooser that appears is answered with its first item.
		type(search, R.id.EditTextFromLocation, "Eindhoven");
		type(search, R.id.editTextToLocation, "Venlo");
		click(search, R.id.buttonRouteSearch);
		shadowOf(chooser()).clickOnItem(0);
		waitFor(search::isFinishing);

		// After the route search DE_LAT is 51.4433 and DE_LAT_from is 51.3704. The results include
		// VENLO ZUID, which the single-place Waalre search leaves out.
		assertEquals(51.4433f, AppConstant.DE_LAT, 1e-4);
		assertEquals(51.3704f, AppConstant.DE_LAT_from, 1e-4);
		assertTrue(names(app.getSitesSearch()).contains("VENLO ZUID"));
	}

	@Test
	public void closeReturnsToTheMap() throws Exception {
		loadNetworks();
		SearchActivity search = startSearch("start_full_netowrk");
		click(search, R.id.imgClose);
		assertTrue(search.isFinishing());
		// "BaseActivity" matches none of the home screen's onResume branches, so the map stays as
		// it was.
		assertEquals("BaseActivity", AppConstant.CALLING_FROM);
	}

	@Test
	public void exitAsksAndOnYesClearsTheListsAndClosesSearchAndMap() throws Exception {
		HomeMapActivity home = loadNetworks();
		SearchActivity search = startSearch("start_full_netowrk");
		click(search, R.id.linearLayoutExit);
		assertEquals("Do you want to exit?", dialogMessage());
		// Answering no keeps the search open.
		clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(search.isFinishing());

		click(search, R.id.linearLayoutExit);
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertTrue(search.isFinishing());
		// Answering yes also closes the home screen through its static reference, sets "Exit", and
		// empties the card types and network flags.
		assertTrue(home.isFinishing());
		assertEquals("Exit", AppConstant.CALLING_FROM);
		assertEquals(0, app.getCardTypes().size());
		assertEquals(0, app.getSelected_network_Status().size());
	}
}
