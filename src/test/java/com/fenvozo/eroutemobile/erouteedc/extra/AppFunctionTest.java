package com.fenvozo.eroutemobile.erouteedc.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenvozo.eroutemobile.erouteedc.R;
import com.fenvozo.eroutemobile.erouteedc.TestSupport;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppFunctionTest extends TestSupport {

	private AppFunction function;

	@Before
	public void makeFunction() {
		function = new AppFunction(app, Robolectric.buildActivity(Activity.class).setup().get());
	}

	private static String site(String siteDistance, String phoneDistance) {
		return "{\"get_address_string_plain\":\"Markt 3, Valkenswaard\",\"getFacilitiesString\":\"Shop\","
				+ "\"name\":\"VALKENSWAARD\",\"zone\":\"20\",\"getTitleCaseName\":\"Valkenswaard\","
				+ "\"sprite_ident\":\"1\",\"icon_url\":\"x.png\",\"id\":\"102\",\"site_distance\":\""
				+ siteDistance + "\",\"lat\":51.351,\"lon\":5.46,\"estimated_distance_to_phone\":"
				+ phoneDistance + ",\"directions\":\"\",\"subBrand\":\"Service\",\"getAddressString\":\"Markt 3\"}";
	}

	@Test
	public void postsToAUrlAndBuffersTheReply() throws Exception {
		function.SendSimpleDetailToServer(app.getString(R.string.url_root_domain)
				+ app.getString(R.string.url_network_finder));
		function.BufferResponse();
		assertTrue(function.BufferStringResponse.endsWith("\n"));
		assertEquals(3, new JSONObject(function.BufferStringResponse).getJSONArray("cardtypes").length());
		assertTrue(function.BufferStringResponse.contains("\"Motorway \u2013 A2\""));

		AppFunction failing = new AppFunction(app, Robolectric.buildActivity(Activity.class).get());
		failing.SendSimpleDetailToServer("http://localhost:1/");
		failing.BufferResponse();
		assertNull(failing.BufferStringResponse);
	}

	@Test
	public void theNetworkFinderParseFailsOnAMissingKey() {
		function.ResponseNetworkFinder("{\"cardtypes\":[{\"id\":\"1\",\"icon\":\"a.png\",\"name\":\"A\"}],"
				+ "\"facilities\":[]}", app);
		assertFalse(AppConstant.IS_SUCCESS);
	}

	@Test
	public void theSearchParseTakesFalseAsNoPhoneDistanceAndFailsOnAText() {
		function.ResponseSearch("{\"success\":true,\"sites\":[" + site("2.5", "false") + "]}", app);
		assertTrue(AppConstant.IS_SUCCESS);
		assertEquals(0f, app.getSitesSearch().get(0).getEstimateDistance(), 0);
		assertEquals(2.5f, app.getSitesSearch().get(0).getSite_distance(), 0);

		function.ResponseSearch("{\"success\":true,\"sites\":[" + site("2.5", "4.25") + "]}", app);
		assertEquals(4.25f, app.getSitesSearch().get(0).getEstimateDistance(), 0);

		function.ResponseSearch("{\"success\":true,\"sites\":[" + site("near", "false") + "]}", app);
		assertFalse(AppConstant.IS_SUCCESS);
		assertEquals(0, app.getSitesSearch().size());
	}

	@Test
	public void anEmptyGeocodingResultFails() {
		function.GetLatLong("{\"results\":[{\"formatted_address\":\"Weert\",\"geometry\":{\"location\":"
				+ "{\"lat\":51.251,\"lng\":5.706}}}]}");
		assertTrue(AppConstant.IS_SUCCESS);
		assertEquals(Arrays.asList(51.251f), AppFunction.arrayListCurrentSourceLat);

		function.GetLatLong("{\"results\":[],\"status\":\"ZERO_RESULTS\"}");
		assertFalse(AppConstant.IS_SUCCESS);
		assertEquals(0, AppFunction.arrayListCurrentSourceLat.size());
		function.GetLatLong2("{\"results\":[]}");
		assertFalse(AppConstant.IS_SUCCESS);
	}

	@Test
	public void directionStepsOfEveryLegAreFlattenedInOrder() {
		function.DirectionMapResponse("{\"routes\":[{\"legs\":[{\"steps\":[{\"html_instructions\":\"a\"},"
				+ "{\"html_instructions\":\"b\"}]},{\"steps\":[{\"html_instructions\":\"c\"}]}]}]}", app);
		assertEquals(Arrays.asList("a", "b", "c"), app.getDirection_Way_List());
	}

	@Test
	public void languageLookupsMatchInTheirOrderAndFallBackToEnglish() {
		app.setLanguageType("fr_FR");
		assertEquals(R.string.fr_lbl_station_finder, function.lblStationFinder());
		app.setLanguageType("sv");
		assertEquals(R.string.sv_msg_result_not_found, function.msgResultNotFound());
		assertEquals(R.drawable.sv_btn_go, function.imgGO());
		app.setLanguageType("ja");
		assertEquals(R.string.en_lbl_txt_view_traffic_on, function.lblTrafficON());
		assertEquals("Station Finder", app.getString(function.lblStationFinder()));
	}
}
