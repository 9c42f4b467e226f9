package com.fenvozo.eroutemobile.erouteedc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.fenvozo.eroutemobile.erouteedc.extra.AppConstant;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends TestSupport {

	private static final String INTERNET_MESSAGE = "No internet connection. Please check your connection and try again.";

	@Test
	public void savedLanguageTitlesTheSplash() {
		prefs().edit().putString("selectedLanguage", "de").commit();
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		assertEquals("Tankstellensuche", text(splash, R.id.txtAppTitle));
	}

	@Test
	public void withoutASavedLanguageTheDeviceLanguageTitlesTheSplash() {
		Locale device = Locale.getDefault();
		Locale.setDefault(Locale.ITALY);
		try {
			SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
			assertEquals("Cerca stazioni", text(splash, R.id.txtAppTitle));
		} finally {
			Locale.setDefault(device);
		}
	}

	@Test
	public void withoutAConnectionItWarnsAndATapFetchesNothing() {
		ConnectivityManager connectivity = (ConnectivityManager) app
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		assertEquals(INTERNET_MESSAGE, dialogMessage());

		dialog().dismiss();
		splash.findViewById(R.id.imageViewSplash).performClick();
		assertEquals(INTERNET_MESSAGE, dialogMessage());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void aTapLoadsTheNetworksAndOpensTheHomeMap() throws Exception {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		splash.findViewById(R.id.imageViewSplash).performClick();
		waitFor(splash::isFinishing);

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeMapActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("SplashActivity", AppConstant.CALLING_FROM);
		assertEquals("Truck Pass", app.getCardTypes().get(2).getName());
		assertEquals("http://localhost:8080/icons/fleetcard.png", app.getCardTypes().get(0).getIcon());
		assertEquals(5, app.getFacilities().size());
		assertEquals("Zone South", app.getNetworkZone().get(1).getName());
		assertEquals(Arrays.asList(true, true, true), app.getSelected_network_Status());
		assertEquals(Arrays.asList(false, false, false, false, false), app.getSelected_facilities_Status());
	}

	@Test
	public void aFailedFetchShowsTheInternetMessage() throws Exception {
		stopServer();
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		splash.findViewById(R.id.layoutStationFinder).performClick();
		waitFor(() -> INTERNET_MESSAGE.equals(dialogMessage()));
		assertFalse(splash.isFinishing());
		assertEquals(0, app.getCardTypes().size());
	}
}
