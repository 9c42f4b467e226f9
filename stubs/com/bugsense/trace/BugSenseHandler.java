package com.bugsense.trace;

import android.content.Context;

/** Stand-in for BugSense crash reporting, which can't be had here: it does nothing. */
public class BugSenseHandler {

	public static void initAndStartSession(Context context, String apiKey) {
	}
}
