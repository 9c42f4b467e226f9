package com.fenvozo.eroutemobile.erouteedc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvozo.eroutemobile.erouteedc.extra.AppConstant;
import com.fenvozo.eroutemobile.erouteedc.extra.AppSingelTon;
import com.google.android.gms.maps.SupportMapFragment;

import java.io.File;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stationserver.StationServer;

/**
 * Runs the station server replacement in the test JVM, points the two Google settings at it and
 * drives the app the way it joins itself.
 */
public abstract class TestSupport {

	static StationServer server;

	protected AppSingelTon app;

	@Before
	public void startApp() throws Exception {
		if (server == null) {
			server = new StationServer(8080, new File("stubs/stationserver"));
		}
		AppConstant.URL_GOOGLE_DIRECTION = "http://localhost:8080/maps/api/directions/json?";
		AppConstant.URL_GOOGLE_GEOCODE = "http://localhost:8080/maps/api/geocode/json?address=";
		AppConstant.CALLING_FROM = null;
		AppConstant.IS_SUCCESS = false;
		AppConstant.DE_LAT = AppConstant.DE_LAT_from = 51.361897f;
		AppConstant.DE_LONG = AppConstant.DE_LONG_from = 5.45757f;
		HomeMapActivity.Mapactivity = null;
		app = (AppSingelTon) RuntimeEnvironment.getApplication();
	}

	protected static void stopServer() {
		server.stop();
		server = null;
	}

	/** Idles the main looper until done holds, while AQuery's and the loader's threads work. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** The splash's tap loads the networks; the home map it opens comes up. */
	protected HomeMapActivity loadNetworks() throws Exception {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		splash.findViewById(R.id.layoutStationFinder).performClick();
		waitFor(splash::isFinishing);
		Intent home = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(HomeMapActivity.class, home).setup().get();
	}

	protected SearchActivity startSearch(String searchView) {
		return Robolectric.buildActivity(SearchActivity.class,
				new Intent(app, SearchActivity.class).putExtra("Search_View", searchView)).setup().get();
	}

	/** A near-location search for the place, from the full search screen. */
	protected SearchActivity searchNear(String place) throws Exception {
		SearchActivity search = startSearch("start_full_netowrk");
		type(search, R.id.editTextLocation, place);
		search.findViewById(R.id.buttonLocationSearch).performClick();
		waitFor(search::isFinishing);
		while (shadowOf(search).getNextStartedActivity() != null) {
			// the activities started so far are forgotten
		}
		return search;
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	protected static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The latest dialog, once it is a chooser (a list). */
	protected static AlertDialog chooser() throws InterruptedException {
		waitFor(() -> dialog() != null && dialog().getListView() != null);
		return dialog();
	}

	protected static void clickDialogButton(int which) {
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String dialogMessage() {
		AlertDialog dialog = dialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	protected SharedPreferences prefs() {
		return app.getSharedPreferences("tks_pref", 0);
	}

	protected static SupportMapFragment mapFragment(FragmentActivity activity, int id) {
		return (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(id);
	}

	/** The info window the map shows (the view in its area that answers a tap), or null. */
	protected static View infoWindow(FragmentActivity activity, int id) {
		return firstView(mapFragment(activity, id).getView(), View::hasOnClickListeners);
	}

	/** The first view of the tree, depth first, that matches, or null. */
	protected static View firstView(View view, Predicate<View> matches) {
		if (matches.test(view)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = firstView(((ViewGroup) view).getChildAt(i), matches);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
