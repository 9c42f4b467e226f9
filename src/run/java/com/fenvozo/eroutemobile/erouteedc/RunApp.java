/*
 * Serves the stub station files on localhost:8080 and points the directions and geocode URLs at
 * that server, so the requests made by the launched screen are answered locally. It then starts
 * the manifest's launcher activity, runs its pending main-thread work, draws the whole window into
 * a PNG and prints the visible texts, depth first.
 */
package com.fenvozo.eroutemobile.erouteedc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvozo.eroutemobile.erouteedc.extra.AppConstant;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stationserver.StationServer;

/**
 * The run example (mvn -q -B -Prun test): Robolectric, the app's Android host here, launches the
 * manifest's launcher activity with the station server replacement on localhost:8080, saves the
 * window as target/screen.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void run() throws Exception {
		StationServer server = new StationServer(8080, new File("stubs/stationserver"));
		// Set before any activity is built, so every request the screens make goes to the local
		// server.
		AppConstant.URL_GOOGLE_DIRECTION = "http://localhost:8080/maps/api/directions/json?";
		AppConstant.URL_GOOGLE_GEOCODE = "http://localhost:8080/maps/api/geocode/json?address=";

		Context context = RuntimeEnvironment.getApplication();
		// The launcher class is looked up by name, so the run follows whichever activity the
		// manifest declares as launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// Runs the tasks posted to the main looper, so the captured screen shows the state after
		// that work.
		shadowOf(Looper.getMainLooper()).idle();

		View root = activity.getWindow().getDecorView();
		// Sized from the laid-out decor view; a zero width or height would make createBitmap
		// throw.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(activity.getClass().getSimpleName() + " saved as " + png);
		printTexts(root);
		server.stop();
	}

	private static void printTexts(View view) {
		// A hidden view skips its whole subtree, including every child of a hidden group.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out of the printout.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
