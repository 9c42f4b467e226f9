/*
 * Entry screen that sets up the language and waits for the user to tap either the splash image or
 * the station-finder area. InitControl restores the saved language into the shared application
 * state, wires both views to onClick and warns when there is no connection. A tap while online
 * calls CallNewtwork, which fetches network data and has AppFunction store it in the shared state.
 * It then opens HomeMapActivity and finishes the splash.
 */
package com.fenvozo.eroutemobile.erouteedc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.bugsense.trace.BugSenseHandler;
import com.fenvozo.eroutemobile.erouteedc.extra.AppConstant;
import com.fenvozo.eroutemobile.erouteedc.extra.AppFunction;
import com.fenvozo.eroutemobile.erouteedc.extra.AppSingelTon;

import java.util.Locale;

import org.json.JSONObject;

public class SplashActivity extends Activity implements View.OnClickListener {

	private AQuery objQuery;
	private LinearLayout linearLayoutStationFinder;
	private AppFunction objFunction;
	private ImageView imageViewSplash;
	private TextView txtAppTitle;
	private SharedPreferences sharedpreferences;
	private AppSingelTon appState;
	private final String TAG = "SplashActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// Starts the crash-reporting session before any other setup.
		BugSenseHandler.initAndStartSession(this, "YOUR_BUGSENSE_API_KEY");
		InitControl();

	}

	// Init Control
	private void InitControl() {
		try {

			objFunction = new AppFunction(getApplicationContext(), this);
			objFunction.SendDataToGA("SplashActivity", this);
			objQuery = new AQuery(getApplicationContext());
			appState = (AppSingelTon) getApplicationContext();

			sharedpreferences = getSharedPreferences("tks_pref", MODE_PRIVATE);
			// The device language is the fallback when no language has been saved.
			String mDefaultLanguage = Locale.getDefault().getLanguage();

			// Stored in the application-wide state so other screens read the same language.
			appState.setLanguageType(sharedpreferences.getString(
					"selectedLanguage", mDefaultLanguage));

			linearLayoutStationFinder = (LinearLayout) findViewById(R.id.layoutStationFinder);
			linearLayoutStationFinder.setVisibility(View.VISIBLE);

			linearLayoutStationFinder.setOnClickListener(SplashActivity.this);

			imageViewSplash = (ImageView) findViewById(R.id.imageViewSplash);
			imageViewSplash.setOnClickListener(SplashActivity.this);

			txtAppTitle = (TextView) findViewById(R.id.txtAppTitle);
			txtAppTitle.setText(objFunction.lblStationFinder());

			// This only warns: the screen stays open, and the check is repeated on each tap.
			if (!objFunction.isNetworkAvailable()) {
				objFunction.ShowOk(getString(R.string.app_name),
						getString(objFunction.msgInternetIssue()));
			}

		} catch (Exception e) {

			Log.e("log_tag", TAG + " " + e);
		}
	}

	private void CallNewtwork() {
		try {

			objFunction.ProgressDialog(getResources().getString(
					objFunction.msgLoading()));
			// The request URL joins two string resources, and AQuery shows the loading dialog
			// while it runs.
			objQuery.progress(objFunction.dialog)
					.ajax(getString(R.string.url_root_domain)
							+ getString(R.string.url_network_finder),
							JSONObject.class,
							new AjaxCallback<JSONObject>() {
								@Override
								public void callback(String url,
										JSONObject jsonObject, AjaxStatus status) {

									if (jsonObject != null) {
										// The response is parsed into appState before the next
										// screen starts, so the data is in place when
										// HomeMapActivity opens.
										objFunction
												.ResponseNetworkFinder(
														jsonObject.toString(),
														appState);

										AppConstant.CALLING_FROM = TAG;

										final Intent splashIntent = new Intent(
												SplashActivity.this,
												HomeMapActivity.class);

										startActivity(splashIntent);

										// Finishing removes the splash from the back stack, so
										// Back from the map does not return here.
										finish();
									} else {
										// A null response is treated as a connection problem.
										objFunction
												.ShowOk(getString(R.string.app_name),
														getString(objFunction
																.msgInternetIssue()));
									}
								}
							});

		} catch (Exception e) {

			// Errors while starting the request are only logged, and the user sees no message.
			Log.e(AppConstant.LOG_TAG, "CallNewtwork " + e);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both views fall through to the same action.
		case R.id.layoutStationFinder:
		case R.id.imageViewSplash:
			if (objFunction.isNetworkAvailable()) {
				CallNewtwork();
			} else {
				objFunction.ShowOk(getString(R.string.app_name),
						getString(objFunction.msgInternetIssue()));
			}
			break;
		default:
			break;
		}

	}

}
