package com.fenvozo.eroutemobile.erouteedc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenvozo.eroutemobile.erouteedc.extra.AppConstant;
import com.fenvozo.eroutemobile.erouteedc.model.SitesSearchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StationListActivityTest extends TestSupport {

	/** The list as the home map opens it. */
	private StationListActivity openList(String selectedIndex, int distanceType, String dialogTitle)
			throws Exception {
		Intent intent = new Intent(app, StationListActivity.class).putExtra("selectedIndex", selectedIndex)
				.putExtra("directionLat", AppConstant.DE_LAT.floatValue())
				.putExtra("directionLon", AppConstant.DE_LONG.floatValue())
				.putExtra("distanceType", distanceType).putExtra("DialogTitle", dialogTitle);
		StationListActivity list = Robolectric.buildActivity(StationListActivity.class, intent).setup().get();
		waitFor(() -> list(list).isGroupExpanded(Integer.parseInt(selectedIndex)));
		return list;
	}

	private static ExpandableListView list(StationListActivity activity) {
		return activity.findViewById(R.id.expandableListView1);
	}

	/** The first shown view with the id. */
	private static View shown(View view, int id) {
		return firstView(view, v -> v.getId() == id && v.isShown());
	}

	private static String step(ExpandableListView list, int index) {
		return ((TextView) ((ViewGroup) shown(list, R.id.linearLayoutDmView)).getChildAt(index))
				.getText().toString();
	}

	@Test
	public void oneRowPerStationAndGetDirectionShowsNumberedSteps() throws Exception {
		loadNetworks();
		searchNear("Waalre");
		StationListActivity activity = openList("0", 0, "");
		ExpandableListView list = list(activity);
		assertEquals(app.getSitesSearch().size(), list.getExpandableListAdapter().getGroupCount());
		SitesSearchModel first = app.getSitesSearch().get(0);
		View row = list.getExpandableListAdapter().getGroupView(0, true, null, list);
		assertEquals("WAALRE NOORD", text(row, R.id.customeTextViewBoldParentListTitle));
		assertEquals("Express", text(row, R.id.customeTextLabelParentListSubTitle));
		assertEquals(first.getSite_distance() + " Km", text(row, R.id.customeTextLabelParentListDistance));

		shown(list, R.id.buttonChildListDirection).performClick();
		waitFor(() -> shown(list, R.id.linearLayoutDmView) != null
				&& ((ViewGroup) shown(list, R.id.linearLayoutDmView)).getChildCount() == 2);
		assertTrue(step(list, 0), step(list, 0).matches("1 \\.\\s+Head\\s+north\\s+for 0\\.9 km"));
		assertTrue(step(list, 1).startsWith("2 . "));

		shown(list, R.id.imgClose).performClick();
		assertEquals(null, shown(list, R.id.linearLayoutDmView));
	}

	@Test
	public void fromTheInfoWindowItOpensThatStationWithItsDirectionsAndDistanceToThePhone()
			throws Exception {
		loadNetworks();
		searchNear("Waalre");
		StationListActivity activity = openList("2", 1, "Show directions from");
		ExpandableListView list = list(activity);
		waitFor(() -> shown(list, R.id.linearLayoutDmView) != null);
		assertTrue(step(list, 0).startsWith("1 . "));

		SitesSearchModel third = app.getSitesSearch().get(2);
		assertTrue(third.getEstimateDistance() > 0);
		View row = list.getExpandableListAdapter().getGroupView(2, true, null, list);
		assertEquals(third.getEstimateDistance() + " Km", text(row, R.id.customeTextLabelParentListDistance));
		assertFalse(list.isGroupExpanded(0));
	}

	@Test
	public void onlyOneGroupIsOpenAtATime() throws Exception {
		loadNetworks();
		searchNear("Waalre");
		ExpandableListView list = list(openList("0", 0, ""));
		list.expandGroup(3);
		waitFor(() -> !list.isGroupExpanded(0));
		assertTrue(list.isGroupExpanded(3));
	}

	@Test
	public void viewOnMapOpensTheSiteMapAndTheTabsLeave() throws Exception {
		loadNetworks();
		searchNear("Waalre");
		StationListActivity activity = openList("0", 0, "");
		shown(list(activity), R.id.buttonChildListMap).performClick();
		Intent map = shadowOf(activity).getNextStartedActivity();
		assertEquals(SiteViewMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("WAALRE NOORD", map.getStringExtra("title"));
		assertEquals("51.395", map.getStringExtra("lat"));
		assertEquals("http://localhost:8080/icons/fleetcard.png", map.getStringExtra("icon_url"));
		assertEquals(AppConstant.DE_LAT, map.getFloatExtra("sourceLat", 0), 0);

		activity.findViewById(R.id.linearLayoutSearchMenu).performClick();
		assertEquals("start_full_netowrk", shadowOf(activity).getNextStartedActivity().getStringExtra("Search_View"));
		assertTrue(activity.isFinishing());

		StationListActivity other = openList("0", 0, "");
		other.findViewById(R.id.linearLayoutMapView).performClick();
		assertTrue(other.isFinishing());
		assertEquals(null, shadowOf(other).getNextStartedActivity());
	}

	@Test
	public void withoutAConnectionDirectionsAndMapShowTheInternetMessage() throws Exception {
		loadNetworks();
		searchNear("Waalre");
		StationListActivity activity = openList("0", 0, "");
		shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		shown(list(activity), R.id.buttonChildListDirection).performClick();
		assertEquals("No internet connection. Please check your connection and try again.", dialogMessage());
		shown(list(activity), R.id.buttonChildListMap).performClick();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
