package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Analytics' HitBuilders: builds an empty hit. */
public class HitBuilders {

	public static class AppViewBuilder {

		public AppViewBuilder setNewSession() {
			return this;
		}

		public Map<String, String> build() {
			return new HashMap<String, String>();
		}
	}
}
