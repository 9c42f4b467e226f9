/*
 * Sends requests to the server, turns its JSON replies into model lists, and drives common UI for
 * the app's activities. A request takes two calls on one instance: SendSimpleDetailToServer keeps
 * the POST response stream in a field, and BufferResponse reads it into BufferStringResponse and
 * closes it. The parsing methods take such a string, fill this object's lists or the static
 * coordinate lists, and hand results to the app-wide AppSingelTon; all of them except
 * DirectionMapResponse report the outcome through the global AppConstant.IS_SUCCESS flag. The
 * remaining methods show dialogs, toasts and alerts, check connectivity, send an analytics screen
 * view, and map the stored language code to a localized string or drawable resource id. Which
 * methods work depends on the constructor used, because each constructor sets a different mix of
 * the act, ctx and appState fields.
 */
package com.fenvozo.eroutemobile.erouteedc.extra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fenvozo.eroutemobile.erouteedc.R;
import com.fenvozo.eroutemobile.erouteedc.model.ClassCardTypeModel;
import com.fenvozo.eroutemobile.erouteedc.model.ClassFacilitiesTypeModel;
import com.fenvozo.eroutemobile.erouteedc.model.ClassNetworkModel;
import com.fenvozo.eroutemobile.erouteedc.model.SitesSearchModel;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance fields hold one request's stream, one dialog and the lists built by the parsers. The
 * public static lists are shared by every instance, so a GetLatLong call on any instance replaces
 * what all the others see.
 */
public class AppFunction {

	/**
	 * Set only by the (Context, Activity) constructor and null otherwise. ClearAllList and every
	 * lbl, msg and img method dereference it, so those methods need that constructor.
	 */
	private AppSingelTon appState;
	/**
	 * Holds the body read by BufferResponse, with one "\n" after each line. BufferResponse resets
	 * it to null at the start of each call, and it stays null if reading fails.
	 */
	public String BufferStringResponse = null;
	/**
	 * Filled by GetLatLong together with the two lists below. The three lists are parallel, so
	 * index i in each describes the same result. Because they are static, they outlive this
	 * instance and are shared by all instances.
	 */
	public static ArrayList<Float> arrayListCurrentSourceLat = new ArrayList<Float>();
	public static ArrayList<Float> arrayListCurrentSourceLon = new ArrayList<Float>();
	public static ArrayList<String> arrayListCurrentSourceAddress = new ArrayList<String>();
	/**
	 * Destination counterparts of the lists above, filled only by GetLatLong2 and parallel by
	 * index in the same way. GetLatLong never touches them, so origin and destination results can
	 * be held at the same time.
	 */
	public static ArrayList<Float> arrayListDestinationSourceLat = new ArrayList<Float>();
	public static ArrayList<Float> arrayListDestinationSourceLon = new ArrayList<Float>();
	public static ArrayList<String> arrayListDestinationSourceAddress = new ArrayList<String>();
	/**
	 * Prefix for the log tags in ResponseSearch, GetLatLong and GetLatLong2. The other methods log
	 * under their own literal tags or under AppConstant.LOG_TAG.
	 */
	public static String TAG = "Function";
	public String AlertMsg;
	public ArrayList<NameValuePair> URLParams = new ArrayList<NameValuePair>();
	/**
	 * Response stream passed from SendSimpleDetailToServer to BufferResponse. It keeps its last
	 * value until the next successful send; BufferResponse closes it but does not clear it.
	 */
	private InputStream is;
	/**
	 * Set by the two constructors that take a Context. ShowToast and isNetworkAvailable use it,
	 * and the three-argument constructor casts it to AppSingelTon.
	 */
	private Context ctx;
	/**
	 * Set by the two constructors that take an Activity. ShowOk, SendDataToGA and doGetWidth read
	 * it, so they need one of those constructors.
	 */
	private Activity act;
	/**
	 * Rebuilt by each DirectionMapResponse call. This same list object is the one passed to
	 * appState.setDirection_Way_List.
	 */
	private final ArrayList<String> DirectionList = new ArrayList<String>();
	/**
	 * Created by every constructor, so ShowLoader, ProgressDialog and HideLoader can use it
	 * directly. There is one dialog per instance, shared by those three methods.
	 */
	public ProgressDialog dialog;
	/**
	 * These four lists are reused across calls. ResponseNetworkFinder clears all four before
	 * parsing, and the parsers then pass them to appState's setters.
	 */
	private final ArrayList<ClassCardTypeModel> arrayListClassCardTypeDetails = new ArrayList<ClassCardTypeModel>();
	private final ArrayList<ClassFacilitiesTypeModel> arrayListFacilitiesTypeDetails = new ArrayList<ClassFacilitiesTypeModel>();
	private final ArrayList<ClassNetworkModel> arrayListNetworkTypeDetails = new ArrayList<ClassNetworkModel>();
	private final ArrayList<SitesSearchModel> arrayListSitesSearchDetails = new ArrayList<SitesSearchModel>();
	public long DialogTimeLimit = 3000L;
	/**
	 *********************************************************
	 * @param act
	 *            Description Assign Context activity to local object
	 **********************************************************
	 */
	public AppFunction(Activity act) {
		// Sets only act and the dialog. ctx and appState stay null, so ShowToast,
		// isNetworkAvailable, ClearAllList and the resource-id lookups cannot be used on such an
		// instance.
		this.act = act;
		dialog = new ProgressDialog(act);
	}

	/**
	 * Sets only ctx and the dialog. act and appState stay null, which rules out ShowOk,
	 * SendDataToGA, doGetWidth, ClearAllList and the resource-id lookups.
	 */
	public AppFunction(Context ctx) {
		this.ctx = ctx;
		dialog = new ProgressDialog(ctx);
	}

	public AppFunction(Context ctx, Activity act) {
		this.ctx = ctx;
		this.act = act;
		// The cast requires ctx to be the AppSingelTon object itself, which is the app's
		// Application (SendDataToGA casts getApplication() the same way). Any other Context throws
		// ClassCastException here.
		appState = (AppSingelTon) this.ctx;
		// The dialog is built on the Activity rather than on ctx because a dialog needs an
		// activity window to show in, and ctx may be the application object here.
		dialog = new ProgressDialog(act);

	}

	/**
	 ************************************************************
	 * @param URL
	 *            Description Send simple http post request and store response
	 *            to local object
	 ************************************************************
	 */

	public void SendSimpleDetailToServer(String URL) {
		// Each call builds a fresh DefaultHttpClient and sends a POST with no body, so any
		// parameters must already be in URL. The call blocks until the response arrives but does
		// not read the body; it only stores the entity's stream for BufferResponse. Failures are
		// logged and swallowed, and nothing is returned. The HTTP status code is never checked, so
		// an error page is kept like any other body.
		try {
			HttpClient httpclient = new DefaultHttpClient();
			// A malformed URL string makes the HttpPost constructor throw
			// IllegalArgumentException, which falls into the last catch.
			HttpPost httppost = new HttpPost(URL);
			// Network I/O happens here on the calling thread. On Android, a call from the main
			// thread throws NetworkOnMainThreadException, which is also only logged, so this
			// method must run on a background thread.
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			// Keep the response stream for BufferResponse
			is = entity.getContent();

		} catch (ConnectTimeoutException e) {
			// The two timeout catches must stay above the general Exception catch, because Java
			// rejects a catch block that an earlier, broader catch already covers.
			Log.e(AppConstant.LOG_TAG, "Timeout Exception: " + e.toString());
		} catch (SocketTimeoutException ste) {
			Log.e(AppConstant.LOG_TAG, "Timeout Exception: " + ste.toString());
		} catch (Exception e) {

			// Covers every other failure, such as an unknown host or a runtime exception. After
			// any failure, the stream field still holds whatever the previous successful call
			// stored.
			Log.e(AppConstant.LOG_TAG,
					"HTTP_Execption Error in http connection " + e.toString());
		}
	}

	/**
	 ***************************************************************************
	 * @param web_response
	 *            Description The web_response from the web service is parsed as
	 *            Json string using JSON parser and iteratee
	 **************************************************************************
	 */

	public void ResponseNetworkFinder(String web_response, AppSingelTon appState) {
		// Clears state before parsing: appState's card type and facility lists and all four of
		// this instance's lists. The three arrays are then read in a fixed order, and the appState
		// setters run only after all three succeed. A JSONException midway therefore leaves
		// appState's card and facility lists cleared and this instance's lists partly filled.
		try {

			appState.getCardTypes().clear();
			appState.getFacilities().clear();
			arrayListClassCardTypeDetails.clear();
			arrayListFacilitiesTypeDetails.clear();
			arrayListSitesSearchDetails.clear();
			arrayListNetworkTypeDetails.clear();

			// The reply must be one JSON object. getJSONArray throws JSONException when a key is
			// absent or holds something other than an array, so each of the three arrays is
			// required, even if it is empty.
			JSONObject jsonObject = new JSONObject(web_response);
			
			// get card types details value here...
			JSONArray JACardTypes = jsonObject.getJSONArray(AppConstant.KEY_CARDTYPE);
			for (int i = 0; i < JACardTypes.length(); i++) {
				JSONObject jsonObject2 = JACardTypes.getJSONObject(i);
				ClassCardTypeModel cardTypeDetail = new ClassCardTypeModel();
				// getString throws when a key is absent and converts a numeric value to its text,
				// so an id sent as 7 is stored as "7".
				cardTypeDetail.setId(jsonObject2.getString(AppConstant.KEY_CARD_TYPES_ID));
				cardTypeDetail.setIcon(jsonObject2.getString(AppConstant.KEY_CARD_TYPES_ICON));
				cardTypeDetail.setName(jsonObject2.getString(AppConstant.KEY_CARD_TYPES_NAME));
				// One true flag is appended per card type, giving a flag list parallel to the card
				// list; three card types append true three times. Nothing here clears these flags,
				// so a second call appends after the first call's flags unless the caller clears
				// them in between.
				appState.addSelected_network_Status(true);
				arrayListClassCardTypeDetails.add(cardTypeDetail);
			}

			// get facilities details value here..
			JSONArray JAFacilities = jsonObject.getJSONArray(AppConstant.KEY_FACILITIES);
			for (int i = 0; i < JAFacilities.length(); i++) {
				JSONObject jsonObject2 = JAFacilities.getJSONObject(i);
				ClassFacilitiesTypeModel classFacilitiesTypeDetail = new ClassFacilitiesTypeModel();
				classFacilitiesTypeDetail.setId(jsonObject2.getString(AppConstant.KEY_FACILITIES_ID));
				classFacilitiesTypeDetail.setName(jsonObject2.getString(AppConstant.KEY_FACILITIES_NAME));
				// Facility flags start false. One flag is appended per facility, in the same order
				// as the facility list, so two facilities append two false flags.
				appState.addSelected_facilities_Status(false);
				arrayListFacilitiesTypeDetails.add(classFacilitiesTypeDetail);
			}
			// get networks details value here..
			JSONArray JANetworks = jsonObject.getJSONArray(AppConstant.KEY_NETWORKS);
			for (int i = 0; i < JANetworks.length(); i++) {
				JSONObject jsonObject3 = JANetworks.getJSONObject(i);
				ClassNetworkModel ClassNetworkDetail = new ClassNetworkModel();
				ClassNetworkDetail.setId(jsonObject3.getString(AppConstant.KEY_NETWORKS_ID));
				ClassNetworkDetail.setName(jsonObject3.getString(AppConstant.KEY_NETWORKS_NAME));
				// Network zone flags also start false, with one appended per zone in zone order.
				appState.addSelected_networkZone_Status(false);
				arrayListNetworkTypeDetails.add(ClassNetworkDetail);
			}

			// The three lists are handed over only here, at the end, so appState never receives a
			// half-parsed set of card types, facilities and zones.
			appState.setCardTypes(arrayListClassCardTypeDetails);
			appState.setFacilities(arrayListFacilitiesTypeDetails);
			appState.setNetworkZone(arrayListNetworkTypeDetails);

			// IS_SUCCESS is a global static flag, and it becomes true only when all three arrays
			// parsed. An exception other than JSONException, such as one from a null appState, is
			// not caught here and leaves the flag as it was.
			AppConstant.IS_SUCCESS = true;

		} catch (JSONException e) {
			AppConstant.IS_SUCCESS = false;
			Log.e("RESPONSE_NEWTWORK_FINDER", e + "");

		}

	}

	/**
	 **********************************************************************************
	 * @param web_response
	 *            Description The web_response from the web service is parsed as
	 *            Json string using JSON parser and iteratee
	 ***********************************************************************************
	 */

	public void ResponseSearch(String web_response,AppSingelTon appState) {
		// Only appState's site list is cleared here. This instance's arrayListSitesSearchDetails
		// is cleared by ResponseNetworkFinder, not by this method, so parsed sites are appended
		// after whatever the list already holds. The catch takes every Exception, so bad numbers
		// as well as bad JSON end the call with IS_SUCCESS false.
		try {
			appState.getSitesSearch().clear();
			JSONObject jsonObject = new JSONObject(web_response);
			// The sites come from the "sites" key. If that key is absent, the whole call fails,
			// even when "success" is present.
			JSONArray jsonArray = jsonObject.getJSONArray("sites");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject2 = jsonArray.getJSONObject(i);
				SitesSearchModel sitesSearchDetailPojo = new SitesSearchModel();

				// Every getString key in this block is required. A site missing any of them
				// throws, and the sites parsed before it stay in the local list but are never
				// handed to appState.
				sitesSearchDetailPojo.setAddress_string_plain(jsonObject2.getString("get_address_string_plain"));
				sitesSearchDetailPojo.setFacilitiesString(jsonObject2.getString("getFacilitiesString"));
				sitesSearchDetailPojo.setName(jsonObject2.getString("name"));
				sitesSearchDetailPojo.setZone(jsonObject2.getString("zone"));
				sitesSearchDetailPojo.setTitleCaseName(jsonObject2.getString("getTitleCaseName"));
				sitesSearchDetailPojo.setSprite_ident(jsonObject2.getString("sprite_ident"));
				sitesSearchDetailPojo.setIcon_url(jsonObject2.getString("icon_url"));
				sitesSearchDetailPojo.setId(jsonObject2.getString("id"));
				// Numbers are read as text and parsed with Float.valueOf, so "12.5" becomes 12.5f.
				// An empty or non-numeric value throws NumberFormatException and fails the whole
				// response.
				sitesSearchDetailPojo.setSite_distance(Float.valueOf(jsonObject2.getString("site_distance")));
				sitesSearchDetailPojo.setLat(Float.valueOf(jsonObject2.getString("lat")));
				sitesSearchDetailPojo.setLon(Float.valueOf(jsonObject2.getString("lon")));

				// This field holds either a number or the boolean false. getString renders false
				// as "false", which is mapped to 0; any other value is parsed as a float, so "3.2"
				// gives 3.2f. Afterwards, a real distance of 0 and the false case look the same.
				if (!String.valueOf(jsonObject2.getString("estimated_distance_to_phone")).equalsIgnoreCase("false")) {
					sitesSearchDetailPojo.setEstimateDistance(Float.valueOf(jsonObject2.getString("estimated_distance_to_phone")));
				} else {
					sitesSearchDetailPojo.setEstimateDistance(0);
				}

				// get_network_details is the only optional key. When it is absent, the setter is
				// skipped and the model keeps whatever value it was constructed with.
				if (jsonObject2.has("get_network_details")) {
					sitesSearchDetailPojo.setNetwork_details(jsonObject2.getString("get_network_details"));
				}
				sitesSearchDetailPojo.setDirections(jsonObject2.getString("directions"));
				sitesSearchDetailPojo.setSubBrand(jsonObject2.getString("subBrand"));
				sitesSearchDetailPojo.setAddressString(jsonObject2.getString("getAddressString"));
				// Sites are appended in the reply's order, so for a list that was empty before the
				// call, index i is the i-th entry of "sites".
				arrayListSitesSearchDetails.add(sitesSearchDetailPojo);

			}

			// success is read only after every site has parsed, and the server's value is taken as
			// is. A reply with valid sites and success false still stores the sites in the next
			// step but leaves IS_SUCCESS false.
			AppConstant.IS_SUCCESS = jsonObject.getBoolean("success");
			// The local list is passed on even when success is false; only an exception skips this
			// call.
			appState.setSitesSearch(arrayListSitesSearchDetails);

		} catch (Exception e) {
			AppConstant.IS_SUCCESS = false;
			Log.e(TAG + " RESPONSE_SEARCH ", e + "");

		}

	}

	/**
	 ***********************************************************************************
	 * @param web_response
	 *            Description The web_response from the web service is parsed as
	 *            Json string using JSON parser and iteratee
	 **************************************************************************
	 */
	public void GetLatLong(String web_response) {
		// The three static lists are cleared before parsing. After an empty reply they stay empty,
		// and after a failure they keep only the entries added before the failing result.
		try {
			arrayListCurrentSourceLat.clear();
			arrayListCurrentSourceLon.clear();
			arrayListCurrentSourceAddress.clear();

			JSONObject jsonObject = new JSONObject(web_response);
			// Each result must hold formatted_address and geometry.location with lat and lng. A
			// result missing any of them throws JSONException and ends the loop.
			JSONArray jsonResultArray = jsonObject.getJSONArray("results");
			// An empty results array is not an exception, but it sets IS_SUCCESS to false.
			// IS_SUCCESS true therefore always means at least one location was stored.
			if (jsonResultArray.length() > 0) {
				for (int i = 0; i < jsonResultArray.length(); i++) {
					JSONObject jsonObj = jsonResultArray.getJSONObject(i);
					JSONObject jsonObjGeometry = jsonObj.getJSONObject("geometry");
					String formatted_address = jsonObj.getString("formatted_address");
					JSONObject jsonObjLocation = jsonObjGeometry.getJSONObject("location");
					// getString renders the JSON number as text, and Float.valueOf parses it. A
					// float keeps about seven significant digits: near 51 degrees, adjacent float
					// values are 2^-18 (about 0.0000038 degrees) apart. A non-numeric value throws
					// NumberFormatException, which this method does not catch, so it reaches the
					// caller.
					arrayListCurrentSourceLat.add(Float.valueOf(jsonObjLocation.getString("lat").toString()));
					arrayListCurrentSourceLon.add(Float.valueOf(jsonObjLocation.getString("lng").toString()));
					arrayListCurrentSourceAddress.add(formatted_address);
				}

				AppConstant.IS_SUCCESS = true;
			} else {
				AppConstant.IS_SUCCESS = false;
			}

		} catch (JSONException e) {
			AppConstant.IS_SUCCESS = false;
			Log.e(TAG + " GetLatLong ", e + "");

		}

	}

	/**
	 ***********************************************************************************
	 * @param web_response
	 *            Description The web_response from the web service is parsed as
	 *            Json string using JSON parser and iteratee
	 **************************************************************************
	 */
	public void GetLatLong2(String web_response) {
		// Uses the same parsing and rules as GetLatLong but writes the destination lists, so a
		// destination lookup never disturbs the stored origin results.
		try {
			arrayListDestinationSourceLat.clear();
			arrayListDestinationSourceLon.clear();
			arrayListDestinationSourceAddress.clear();

			JSONObject jsonObject = new JSONObject(web_response);
			JSONArray jsonResultArray = jsonObject.getJSONArray("results");
			if (jsonResultArray.length() > 0) {
				for (int i = 0; i < jsonResultArray.length(); i++) {
					JSONObject jsonObj = jsonResultArray.getJSONObject(i);
					JSONObject jsonObjGeometry = jsonObj.getJSONObject("geometry");
					String formatted_address = jsonObj.getString("formatted_address");
					JSONObject jsonObjLocation = jsonObjGeometry.getJSONObject("location");
					arrayListDestinationSourceLat.add(Float.valueOf(jsonObjLocation.getString("lat").toString()));
					arrayListDestinationSourceLon.add(Float.valueOf(jsonObjLocation.getString("lng").toString()));
					arrayListDestinationSourceAddress.add(formatted_address);
				}

				// As in GetLatLong, true here means at least one destination location was stored.
				AppConstant.IS_SUCCESS = true;
			} else {
				AppConstant.IS_SUCCESS = false;
			}

		} catch (JSONException e) {
			AppConstant.IS_SUCCESS = false;
			Log.e(TAG + " GetLatLong2 ", e + "");

		}

	}

	/**
	 ****************************************************
	 * Description Buffer http post response using buffer reader and store to
	 * local object
	 ****************************************************
	 */

	public void BufferResponse() {

		// Reads the stream left by SendSimpleDetailToServer, so it must run after that call on the
		// same instance. With no stored stream, the InputStreamReader constructor throws
		// NullPointerException, which is caught and logged and leaves BufferStringResponse null.
		try {
			// Cleared first so that a failed read never leaves the previous reply in place; null
			// is the failure signal callers see.
			BufferStringResponse = null;
			// The body is decoded as UTF-8, so accented and non-Latin names and addresses arrive
			// intact. The 8 is the reader's buffer size in characters.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine drops each line terminator and the loop appends "\n" instead. A body
			// "a\r\nb" therefore becomes "a\nb\n", and an empty body becomes an empty string
			// rather than null.
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			BufferStringResponse = sb.toString();

		} catch (Exception e) {
			// A failure mid-read discards the partial text. BufferStringResponse is assigned only
			// after the loop, so it stays null.
			Log.e("Loading Runnable Error converting result :", e.toString());

		} finally {
			// The stream is closed, which also releases its HTTP connection, after an exception
			// mid-read as well as on success.
			try {
				// The field keeps the closed stream. Calling BufferResponse again without a new
				// send reads a closed stream, fails, and leaves BufferStringResponse null.
				if (is != null)
					is.close();
			} catch (IOException e) {
				// Nothing is left to read from a stream that fails to close.
			}
		}
	}

	/**
	 ***********************************************************************
	 * @param act
	 * @param Text_Message
	 *            Description show loader while loading the data
	 ***********************************************************************
	 */
	public void ShowLoader(Activity act, String Text_Message) {
		// The message is set only when the dialog is not already showing, so a second call while
		// it is up keeps the first text.
		if (!dialog.isShowing()) {
			dialog.setMessage(Text_Message);
			dialog.show();
		}
	}

	/**
	 **********************************************************
	 * Description Hide the loader while loading a work completed
	 **********************************************************
	 */
	public void HideLoader() {
		// Dismisses only a visible dialog, so calling this twice, or before ShowLoader, does
		// nothing.
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	/**
	 ***********************************************************************
	 * @param msg
	 *            Description show toast message LENGTH_LONG duration
	 ***********************************************************************
	 */
	public void ShowToast(String msg) {
		// Uses ctx, so the instance must come from a constructor that takes a Context. LENGTH_LONG
		// is the platform's longer fixed toast duration.
		Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 ***********************************************************************
	 * @return isAvailable
	 *            Description checking internet is available or not before
	 *            trying to connect to the web service
	 **********************************************************************
	 */
	public boolean isNetworkAvailable() {
		// Checks only the active network. No active network gives null and so false, and a network
		// that is present but not connected also gives false. True means a link is up, not that
		// the server answers. The app needs the ACCESS_NETWORK_STATE permission for this call.
		Boolean isAvailable = false;
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			// Network is present and connected
			isAvailable = true;
		}
		return isAvailable;
	}

	/**
	 ******************************************************************************
	 * @param obj_Activity
	 *            Description this function is used to hide the keyboard
	 ******************************************************************************
	 */

	public void HideKeyboard(Activity obj_Activity) {
		try {
			// HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED, in which
			// case it stays up.
			InputMethodManager inputManager = (InputMethodManager) obj_Activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// With no focused view, getCurrentFocus returns null; the resulting exception is caught
			// and only logged, so the call does nothing.
			inputManager.hideSoftInputFromWindow(obj_Activity.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			Log.e("KeyBoardUtil", e.toString(), e);
		}
	}

	/**
	 ******************************************************************************
	 * @param msg
	 * 				Description this function is used to configure the progress dialog
	 ******************************************************************************
	 */	
	
	public void ProgressDialog(String msg){
		// Configures the shared dialog without showing it; call this before ShowLoader, which does
		// the showing. ShowLoader sets its own message on a hidden dialog, so the msg given here
		// is replaced when ShowLoader runs.
		dialog.setIndeterminate(true);
		dialog.setCancelable(true);
		dialog.setInverseBackgroundForced(false);
		// With setCancelable above, the user can dismiss the loader with the back key or by
		// touching outside it, so it may be gone before HideLoader runs. HideLoader's isShowing
		// check handles that case.
		dialog.setCanceledOnTouchOutside(true);
		// The title is a fixed literal and is not localized through the lbl methods.
		dialog.setTitle("e-route");
		dialog.setMessage(msg);
		
	}
	
	/**
	 ***********************************************************************
	 * @param web_response
	 * Description Directions waypoint list completed
	 ***********************************************************************
	 */
	public void DirectionMapResponse(String web_response,AppSingelTon appState) {
		// Flattens every step of every leg of every route into one list of html_instructions
		// strings, in reply order. One route with legs of 3 and 2 steps yields 5 entries, and with
		// two routes the steps of both are concatenated. Failures are only logged, and this method
		// never sets IS_SUCCESS.
		try {
			DirectionList.clear();
			JSONObject jObject = new JSONObject(web_response);
			JSONArray jArray = jObject.getJSONArray("routes");
	      for (int i=0; i < jArray.length(); i++) {
	             JSONObject object = jArray.getJSONObject(i);
	             JSONArray legs_jArray = object.getJSONArray("legs");
	   			for(int j=0; j < legs_jArray.length(); j++){
	               JSONArray steps_jArray = legs_jArray.getJSONObject(j).getJSONArray("steps");
	               for(int k=0; k < steps_jArray.length(); k++){
	                  JSONObject steps_data = steps_jArray.getJSONObject(k);
	                  	// get(...).toString() accepts any JSON type for the instruction, while a
	                  	// missing key throws and stops parsing. The stored text keeps its HTML
	                  	// markup.
	                  	DirectionList.add(steps_data.get("html_instructions").toString());
	                  	// The setter runs after each step with the same list object, so appState
	                  	// holds the complete list once the loop finishes. A reply with no steps
	                  	// never calls it, which leaves appState's previous value in place.
	                  	appState.setDirection_Way_List(DirectionList);
	                     }
	               }
	      		}
		} catch (Exception e) {
			Log.e("log_tag", "DirectionMapResponse " + e);
		}
	}
	
	/************************************************************************
	 * @param title
	 * @param msg
	 * 				Description common alert box for 'ok'
	 ************************************************************************
	 */
	public void ShowOk(String title, String msg) {
		// Builds the alert on act, so it needs an Activity constructor. Each call shows a new
		// dialog, even if one is already showing.
		AlertDialog.Builder adb = new AlertDialog.Builder(act);

		adb.setTitle(title);
		adb.setMessage(msg);

		// The listener's dialog parameter is the alert being clicked and shadows the
		// ProgressDialog field of the same name, so dismiss() here closes only the alert.
		adb.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Close Dialog
                dialog.dismiss();
			}
		});

		// show() both creates and displays the alert. The "Ok" button label is fixed and not
		// localized.
		adb.show();
	}
	
	/**
	 * Sends one screen view for screenName. The tracker comes from the Application of the act
	 * field, which must be AppSingelTon, so act must be set even though an activity is also passed
	 * in. setNewSession starts a new analytics session with this hit.
	 */
	public void SendDataToGA(String screenName, Activity activity) {
		
		// Get tracker.
		Tracker t = ((AppSingelTon) act.getApplication()).getTracker(AppSingelTon.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName(screenName);
		// Send a screen view.
		
		t.send(new HitBuilders.AppViewBuilder().setNewSession().build());
		// This GoogleAnalytics instance comes from the activity argument. dispatchLocalHits sends
		// hits queued on the device now instead of waiting for the periodic dispatch.
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
		analytics.dispatchLocalHits();
	}
	
	/**
	 * Empties eleven public lists on appState directly: the selection ids and flags, the direction
	 * steps and the parsed results. It needs appState, so only the three-argument constructor
	 * works. If any of those fields is null, a NullPointerException stops the clearing at that
	 * point.
	 */
	public void ClearAllList()
	{
		appState.SelectedNetworkZoneStatus.clear();
		appState.SelectedNetworkZoneId.clear();
		appState.SelectedFacilitiesStatus.clear();
		appState.SelectedFacilitiesId.clear();
		appState.SelectedNetworkStatus.clear();
		appState.SelectedNetworkId.clear();
		appState.DirectionWayList.clear();
		appState.arrayListClassCardTypeDetails.clear();
		appState.arrayListFacilitiesTypeDetails.clear();
		appState.arrayListClassNetworkZoneDetail.clear();
		appState.arrayListSitesSearchDetails.clear();
	}

	/**
	 * Returns the R.string id of the station finder label for the stored language, not the text
	 * itself; pass it to getString or setText. The same pattern repeats in every lbl, msg and img
	 * method below: appState.getLanguageType() is fetched again for each test and checked with
	 * contains in the order fr, da, nl, de, it, es, sv, pt, with English as the fallback.
	 */
	public int lblStationFinder()
	{
		int language;
		// contains is a case-sensitive substring test, not equality. "fr_FR" and "fr-CA" both give
		// French, while "FR" and "pl" give English. A value holding two codes takes the earlier
		// one in the order, so "it,fr" gives French.
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_station_finder;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_station_finder;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_station_finder;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_station_finder;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_station_finder;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_station_finder;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_station_finder;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_station_finder;
		else
			language =R.string.en_lbl_station_finder;

		return language;
	}

	/**
	 * Map view label id, chosen with the same order and English fallback, so "pt_BR" is tested
	 * against seven codes before it matches pt.
	 */
	public int lblViewMap()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_map_view;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_map_view;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_map_view;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_map_view;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_map_view;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_map_view;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_map_view;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_map_view;
		else
			language =R.string.en_lbl_txt_map_view;

		return language;
	}
	
	/**
	 * View-on-map label id from the *_lbl_txt_view_on_map family, which is separate from
	 * lblViewMap's *_lbl_txt_map_view family.
	 */
	public int lblViewOnMap()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_view_on_map;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_view_on_map;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_view_on_map;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_view_on_map;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_view_on_map;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_view_on_map;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_view_on_map;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_view_on_map;
		else
			language =R.string.en_lbl_txt_view_on_map;

		return language;
	}
	
	/**
	 * Search label id. A stored value of "en" is tested against all eight codes before the final
	 * else returns the en resource.
	 */
	public int lblSearch()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_search;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_search;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_search;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_search;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_search;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_search;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_search;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_search;
		else
			language =R.string.en_lbl_txt_search;

		return language;
	}
	
	/**
	 * Traffic-on label id. It pairs with lblTrafficOFF, and both use identical checks, so for one
	 * stored language they return ids from the same language's family.
	 */
	public int lblTrafficON()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_view_traffic_on;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_view_traffic_on;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_view_traffic_on;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_view_traffic_on;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_view_traffic_on;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_view_traffic_on;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_view_traffic_on;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_view_traffic_on;
		else
			language =R.string.en_lbl_txt_view_traffic_on;

		return language;
	}

	/**
	 * Traffic-off label id, the counterpart of lblTrafficON with identical branching.
	 */
	public int lblTrafficOFF()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_view_traffic_off;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_view_traffic_off;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_view_traffic_off;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_view_traffic_off;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_view_traffic_off;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_view_traffic_off;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_view_traffic_off;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_view_traffic_off;
		else
			language =R.string.en_lbl_txt_view_traffic_off;

		return language;
	}

	/**
	 * Near-search label id. As in every lookup here, a null stored language would make the first
	 * contains call throw NullPointerException.
	 */
	public int lblNearSearch()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_near_search;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_near_search;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_near_search;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_near_search;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_near_search;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_near_search;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_near_search;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_near_search;
		else
			language =R.string.en_lbl_txt_near_search;

		return language;
	}

	/**
	 * Location label id from the *_lbl_txt_location family, using the shared order and fallback.
	 */
	public int lblLocation()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_location;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_location;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_location;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_location;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_location;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_location;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_location;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_location;
		else
			language =R.string.en_lbl_txt_location;

		return language;
	}

	/**
	 * Id of the "from" label; lblTO returns its companion.
	 */
	public int lblFrom()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_from;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_from;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_from;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_from;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_from;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_from;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_from;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_from;
		else
			language =R.string.en_lbl_txt_from;

		return language;
	}

	/**
	 * HGV label id. Codes match anywhere in the string, so an unexpected value such as "code"
	 * contains "de" and gives German.
	 */
	public int lblHGV()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_hgv;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_hgv;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_hgv;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_hgv;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_hgv;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_hgv;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_hgv;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_hgv;
		else
			language =R.string.en_lbl_txt_hgv;

		return language;
	}

	/**
	 * Gas oil label id from the *_lbl_txt_gas_oil family, chosen with the shared order.
	 */
	public int lblGasOil()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_gas_oil;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_gas_oil;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_gas_oil;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_gas_oil;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_gas_oil;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_gas_oil;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_gas_oil;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_gas_oil;
		else
			language =R.string.en_lbl_txt_gas_oil;

		return language;
	}

	/**
	 * AdBlue label id. It returns the en_ resource whenever none of the eight codes appears in the
	 * stored value.
	 */
	public int lblAdBlue()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_adblue;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_adblue;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_adblue;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_adblue;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_adblue;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_adblue;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_adblue;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_adblue;
		else
			language =R.string.en_lbl_txt_adblue;

		return language;
	}

	/**
	 * Shop label id. The id is a compile-time resource constant, and the text it points to is
	 * looked up only when it is resolved.
	 */
	public int lblShop()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_shop;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_shop;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_shop;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_shop;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_shop;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_shop;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_shop;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_shop;
		else
			language =R.string.en_lbl_txt_shop;

		return language;
	}

	/**
	 * Along-route label id from the *_lbl_txt_along_route family.
	 */
	public int lblAlongRoute()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_along_route;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_along_route;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_along_route;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_along_route;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_along_route;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_along_route;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_along_route;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_along_route;
		else
			language =R.string.en_lbl_txt_along_route;

		return language;
	}

	/**
	 * Site facilities label id. The method reads no state other than the stored language, so the
	 * same language always yields the same id.
	 */
	public int lblSiteFacilities()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_site_facilities;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_site_facilities;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_site_facilities;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_site_facilities;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_site_facilities;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_site_facilities;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_site_facilities;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_site_facilities;
		else
			language =R.string.en_lbl_txt_site_facilities;

		return language;
	}

	/**
	 * Network option label id. lblNetworkZone returns the very same ids, so both show identical
	 * text.
	 */
	public int lblNetworkOption()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_network_option;
		else
			language =R.string.en_lbl_txt_network_option;

		return language;
	}
	/**
	 * Select-network label id from the *_lbl_txt_select_network family.
	 */
	public int lblSelectNetwork()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_select_network;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_select_network;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_select_network;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_select_network;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_select_network;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_select_network;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_select_network;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_select_network;
		else
			language =R.string.en_lbl_txt_select_network;

		return language;
	}

	/**
	 * Search-location label id. Unlike lblLocation, it uses the *_lbl_txt_search_location family.
	 */
	public int lblSearchLocation()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_search_location;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_search_location;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_search_location;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_search_location;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_search_location;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_search_location;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_search_location;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_search_location;
		else
			language =R.string.en_lbl_txt_search_location;

		return language;
	}

	/**
	 * Current-location label id from *_lbl_txt_your_current_location. lblCurrentLocationPin uses
	 * the separate *_lbl_station_pin family.
	 */
	public int lblCurrentLocation()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_your_current_location;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_your_current_location;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_your_current_location;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_your_current_location;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_your_current_location;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_your_current_location;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_your_current_location;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_your_current_location;
		else
			language =R.string.en_lbl_txt_your_current_location;

		return language;
	}

	/**
	 * Next label id from the *_lbl_txt_next family.
	 */
	public int lblNext()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_next;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_next;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_next;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_next;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_next;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_next;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_next;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_next;
		else
			language =R.string.en_lbl_txt_next;

		return language;
	}
	/**
	 * LPG label id from the *_lbl_txt_lpg family.
	 */
	public int lblLPG()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_lpg;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_lpg;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_lpg;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_lpg;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_lpg;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_lpg;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_lpg;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_lpg;
		else
			language =R.string.en_lbl_txt_lpg;

		return language;
	}
	/**
	 * Site name label id. The family is *_lbl_site_name, without the txt part that most labels
	 * here use.
	 */
	public int lblSiteName()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_site_name;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_site_name;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_site_name;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_site_name;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_site_name;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_site_name;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_site_name;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_site_name;
		else
			language =R.string.en_lbl_site_name;

		return language;
	}
	/**
	 * Hour label id from the *_lbl_txt_hour family.
	 */
	public int lblHour()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_hour;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_hour;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_hour;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_hour;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_hour;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_hour;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_hour;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_hour;
		else
			language =R.string.en_lbl_txt_hour;

		return language;
	}
	/**
	 * Id of the "to" label, the companion of lblFrom.
	 */
	public int lblTO()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_to;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_to;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_to;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_to;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_to;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_to;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_to;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_to;
		else
			language =R.string.en_lbl_txt_to;

		return language;
	}

	/**
	 * List-station label id from the *_lbl_txt_list_station family.
	 */
	public int lblListStation()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_list_station;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_list_station;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_list_station;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_list_station;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_list_station;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_list_station;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_list_station;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_list_station;
		else
			language =R.string.en_lbl_txt_list_station;

		return language;
	}
	/**
	 * Id of the internet problem message. Like the other msg methods, it returns a resource id, so
	 * resolve it with getString or pass it to an API that accepts a resource id.
	 */
	public int msgInternetIssue()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_internet_issue;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_internet_issue;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_internet_issue;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_internet_issue;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_internet_issue;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_internet_issue;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_internet_issue;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_internet_issue;
		else
			language =R.string.en_msg_internet_issue;

		return language;
	}

	/**
	 * Yes button id, taken from the *_msg_yes family despite the lbl prefix.
	 */
	public int lblYes()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_yes;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_yes;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_yes;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_yes;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_yes;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_yes;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_yes;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_yes;
		else
			language =R.string.en_msg_yes;

		return language;
	}

	/**
	 * No button id from the *_msg_no family; it pairs with lblYes.
	 */
	public int lblNo()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_no;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_no;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_no;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_no;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_no;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_no;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_no;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_no;
		else
			language =R.string.en_msg_no;

		return language;
	}
	/**
	 * Direction-not-found message id. lblLocationNotFound returns the same ids.
	 */
	public int msgDirectionNotFound()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_direction_not_found;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_direction_not_found;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_direction_not_found;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_direction_not_found;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_direction_not_found;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_direction_not_found;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_direction_not_found;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_direction_not_found;
		else
			language =R.string.en_msg_direction_not_found;

		return language;
	}
	/**
	 * Returns the *_msg_get_direction ids, the same as lblGetDirection, so the two cannot differ
	 * in text.
	 */
	public int lblGetDirectionFrom()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_get_direction;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_get_direction;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_get_direction;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_get_direction;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_get_direction;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_get_direction;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_get_direction;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_get_direction;
		else
			language =R.string.en_msg_get_direction;

		return language;
	}
	/**
	 * Either-check message id from the *_msg_either_check family.
	 */
	public int lblEitherCheckStation()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_either_check;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_either_check;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_either_check;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_either_check;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_either_check;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_either_check;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_either_check;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_either_check;
		else
			language =R.string.en_msg_either_check;

		return language;
	}
	/**
	 * Exit message id from *_msg_exit. lblExit returns ids from the separate *_lbl_txt_exit
	 * family.
	 */
	public int msgExitMessage()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_exit;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_exit;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_exit;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_exit;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_exit;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_exit;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_exit;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_exit;
		else
			language =R.string.en_msg_exit;

		return language;
	}
	/**
	 * Result-not-found message id, chosen with the shared order and English fallback.
	 */
	public int msgResultNotFound()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_result_not_found;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_result_not_found;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_result_not_found;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_result_not_found;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_result_not_found;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_result_not_found;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_result_not_found;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_result_not_found;
		else
			language =R.string.en_msg_result_not_found;

		return language;
	}
	/**
	 * Show-direction-from message id, distinct from the *_msg_get_direction ids used by
	 * lblGetDirection and lblGetDirectionFrom.
	 */
	public int msgShowDirectionFrom()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_show_direction_from;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_show_direction_from;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_show_direction_from;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_show_direction_from;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_show_direction_from;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_show_direction_from;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_show_direction_from;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_show_direction_from;
		else
			language =R.string.en_msg_show_direction_from;

		return language;
	}
	/**
	 * Loading message id. ShowLoader takes a String, so resolve this id with getString before
	 * passing it there.
	 */
	public int msgLoading()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_loading;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_loading;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_loading;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_loading;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_loading;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_loading;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_loading;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_loading;
		else
			language =R.string.en_msg_loading;

		return language;
	}
	/**
	 * Empty-address message id from *_msg_empty_address. lblEmptyCurrentLocation returns the same
	 * ids.
	 */
	public int msgEmptyText()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_empty_address;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_empty_address;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_empty_address;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_empty_address;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_empty_address;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_empty_address;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_empty_address;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_empty_address;
		else
			language =R.string.en_msg_empty_address;

		return language;
	}
	/**
	 * Card-selection message id from the *_msg_card_selection family.
	 */
	public int msgCardSelection()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_card_selection;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_card_selection;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_card_selection;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_card_selection;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_card_selection;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_card_selection;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_card_selection;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_card_selection;
		else
			language =R.string.en_msg_card_selection;

		return language;
	}
	/**
	 * Get-direction id, with branches and results identical to lblGetDirectionFrom.
	 */
	public int lblGetDirection()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_get_direction;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_get_direction;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_get_direction;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_get_direction;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_get_direction;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_get_direction;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_get_direction;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_get_direction;
		else
			language =R.string.en_msg_get_direction;

		return language;
	}
	
	/**
	 * Search menu label id from *_lbl_txt_search_menu, a separate family from lblSearch's.
	 */
	public int lblSearchMenu()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_search_menu;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_search_menu;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_search_menu;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_search_menu;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_search_menu;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_search_menu;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_search_menu;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_search_menu;
		else
			language =R.string.en_lbl_txt_search_menu;

		return language;
	}
	
	/**
	 * Exit label id; imgExit gives the matching button drawable.
	 */
	public int lblExit()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_exit;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_exit;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_exit;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_exit;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_exit;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_exit;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_exit;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_exit;
		else
			language =R.string.en_lbl_txt_exit;

		return language;
	}

	/**
	 * Returns the *_msg_direction_not_found ids, the same as msgDirectionNotFound.
	 */
	public int lblLocationNotFound()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_direction_not_found;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_direction_not_found;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_direction_not_found;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_direction_not_found;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_direction_not_found;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_direction_not_found;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_direction_not_found;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_direction_not_found;
		else
			language =R.string.en_msg_direction_not_found;

		return language;
	}
	
	/**
	 * Returns the *_msg_empty_address ids, the same as msgEmptyText.
	 */
	public int lblEmptyCurrentLocation()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_msg_empty_address;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_msg_empty_address;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_msg_empty_address;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_msg_empty_address;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_msg_empty_address;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_msg_empty_address;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_msg_empty_address;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_msg_empty_address;
		else
			language =R.string.en_msg_empty_address;

		return language;
	}
	
	/**
	 * Picks from the *_info string family with the shared order and English fallback.
	 */
	public int lblAboutUs()
	{

		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_info;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_info;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_info;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_info;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_info;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_info;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_info;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_info;
		else
			language =R.string.en_info;

		return language;
	}
	
	/**
	 * Id of the per-language *_url_google_direction_language string, chosen the same way; resolve
	 * it with getString to use its text.
	 */
	public int lblGoogleDirectionLanguage()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_url_google_direction_language;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_url_google_direction_language;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_url_google_direction_language;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_url_google_direction_language;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_url_google_direction_language;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_url_google_direction_language;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_url_google_direction_language;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_url_google_direction_language;
		else
			language =R.string.en_url_google_direction_language;

		return language;
	}
	
	/**
	 * Id of the *_language_type string for the stored language. The id chosen depends only on
	 * getLanguageType, not on the device locale.
	 */
	public int lblLanguageType()
	{
		
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_language_type;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_language_type;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_language_type;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_language_type;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_language_type;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_language_type;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_language_type;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_language_type;
		else
			language =R.string.en_language_type;

		return language;
	}
	
	/**
	 * Returns an R.drawable id rather than a string id, so use it where a drawable resource is
	 * expected, for example ImageView.setImageResource. It uses the same language order and
	 * English fallback.
	 */
	public int imgSearch()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.drawable.fr_btn_search;
		else if(appState.getLanguageType().contains("da"))
			language =R.drawable.da_btn_search;
		else if(appState.getLanguageType().contains("nl"))
			language =R.drawable.nl_btn_search;
		else if(appState.getLanguageType().contains("de"))
			language =R.drawable.de_btn_search;
		else if(appState.getLanguageType().contains("it"))
			language =R.drawable.it_btn_search;
		else if(appState.getLanguageType().contains("es"))
			language =R.drawable.es_btn_search;
		else if(appState.getLanguageType().contains("sv"))
			language =R.drawable.sv_btn_search;
		else if(appState.getLanguageType().contains("pt"))
			language =R.drawable.pt_btn_search;
		else
			language =R.drawable.en_btn_search;

		return language;
	}
	
	/**
	 * Select-all button drawable id; it pairs with imgDeSelectAll.
	 */
	public int imgSelectAll()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.drawable.fr_btn_select_all;
		else if(appState.getLanguageType().contains("da"))
			language =R.drawable.da_btn_select_all;
		else if(appState.getLanguageType().contains("nl"))
			language =R.drawable.nl_btn_select_all;
		else if(appState.getLanguageType().contains("de"))
			language =R.drawable.de_btn_select_all;
		else if(appState.getLanguageType().contains("it"))
			language =R.drawable.it_btn_select_all;
		else if(appState.getLanguageType().contains("es"))
			language =R.drawable.es_btn_select_all;
		else if(appState.getLanguageType().contains("sv"))
			language =R.drawable.sv_btn_select_all;
		else if(appState.getLanguageType().contains("pt"))
			language =R.drawable.pt_btn_select_all;
		else
			language =R.drawable.en_btn_select_all;

		return language;
	}
	
	/**
	 * Deselect-all button drawable id from the *_btn_deselect_all family.
	 */
	public int imgDeSelectAll()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.drawable.fr_btn_deselect_all;
		else if(appState.getLanguageType().contains("da"))
			language =R.drawable.da_btn_deselect_all;
		else if(appState.getLanguageType().contains("nl"))
			language =R.drawable.nl_btn_deselect_all;
		else if(appState.getLanguageType().contains("de"))
			language =R.drawable.de_btn_deselect_all;
		else if(appState.getLanguageType().contains("it"))
			language =R.drawable.it_btn_deselect_all;
		else if(appState.getLanguageType().contains("es"))
			language =R.drawable.es_btn_deselect_all;
		else if(appState.getLanguageType().contains("sv"))
			language =R.drawable.sv_btn_deselect_all;
		else if(appState.getLanguageType().contains("pt"))
			language =R.drawable.pt_btn_deselect_all;
		else
			language =R.drawable.en_btn_deselect_all;

		return language;
	}
	
	/**
	 * Go button drawable id from the *_btn_go family.
	 */
	public int imgGO()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.drawable.fr_btn_go;
		else if(appState.getLanguageType().contains("da"))
			language =R.drawable.da_btn_go;
		else if(appState.getLanguageType().contains("nl"))
			language =R.drawable.nl_btn_go;
		else if(appState.getLanguageType().contains("de"))
			language =R.drawable.de_btn_go;
		else if(appState.getLanguageType().contains("it"))
			language =R.drawable.it_btn_go;
		else if(appState.getLanguageType().contains("es"))
			language =R.drawable.es_btn_go;
		else if(appState.getLanguageType().contains("sv"))
			language =R.drawable.sv_btn_go;
		else if(appState.getLanguageType().contains("pt"))
			language =R.drawable.pt_btn_go;
		else
			language =R.drawable.en_btn_go;

		return language;
	}
	/**
	 * Exit button drawable id, the image counterpart of the lblExit string.
	 */
	public int imgExit()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.drawable.fr_btn_exit;
		else if(appState.getLanguageType().contains("da"))
			language =R.drawable.da_btn_exit;
		else if(appState.getLanguageType().contains("nl"))
			language =R.drawable.nl_btn_exit;
		else if(appState.getLanguageType().contains("de"))
			language =R.drawable.de_btn_exit;
		else if(appState.getLanguageType().contains("it"))
			language =R.drawable.it_btn_exit;
		else if(appState.getLanguageType().contains("es"))
			language =R.drawable.es_btn_exit;
		else if(appState.getLanguageType().contains("sv"))
			language =R.drawable.sv_btn_exit;
		else if(appState.getLanguageType().contains("pt"))
			language =R.drawable.pt_btn_exit;
		else
			language =R.drawable.en_btn_exit;

		return language;
	}

	/**
	 * Close icon drawable id, from the *_icon_close family rather than a *_btn_ family.
	 */
	public int imgClose()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.drawable.fr_icon_close;
		else if(appState.getLanguageType().contains("da"))
			language =R.drawable.da_icon_close;
		else if(appState.getLanguageType().contains("nl"))
			language =R.drawable.nl_icon_close;
		else if(appState.getLanguageType().contains("de"))
			language =R.drawable.de_icon_close;
		else if(appState.getLanguageType().contains("it"))
			language =R.drawable.it_icon_close;
		else if(appState.getLanguageType().contains("es"))
			language =R.drawable.es_icon_close;
		else if(appState.getLanguageType().contains("sv"))
			language =R.drawable.sv_icon_close;
		else if(appState.getLanguageType().contains("pt"))
			language =R.drawable.pt_icon_close;
		else
			language =R.drawable.en_icon_close;

		return language;
	}

	/**
	 * Id of the full language name string (*_language), chosen with the same checks as the
	 * *_language_type id in lblLanguageType.
	 */
	public int lblFullLanguageName()
	{
		
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_language;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_language;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_language;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_language;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_language;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_language;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_language;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_language;
		else
			language =R.string.en_language;

		return language;
	}
	
	/**
	 * Returns the *_lbl_txt_network_option ids, exactly as lblNetworkOption does.
	 */
	public int lblNetworkZone()
	{
		
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_txt_network_option;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_txt_network_option;
		else
			language =R.string.en_lbl_txt_network_option;

		return language;
	}
	
	/**
	 * Search-country label id from the *_search_country family.
	 */
	public int lblSearchCountry()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_search_country;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_search_country;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_search_country;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_search_country;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_search_country;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_search_country;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_search_country;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_search_country;
		else
			language =R.string.en_search_country;

		return language;
	
	}
	/**
	 * Returns *_lbl_station_pin ids for the current-location pin. lblCurrentLocation uses a
	 * different family.
	 */
	public int lblCurrentLocationPin()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_station_pin;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_station_pin;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_station_pin;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_station_pin;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_station_pin;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_station_pin;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_station_pin;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_station_pin;
		else
			language =R.string.en_lbl_station_pin;

		return language;

	}

	/**
	 * Id from the *_lbl_multipel_location family, chosen with the shared order and English
	 * fallback.
	 */
	public int lblMultipelLocationFound()
	{
		int language;
		if (appState.getLanguageType().contains("fr"))
			language =R.string.fr_lbl_multipel_location;
		else if(appState.getLanguageType().contains("da"))
			language =R.string.da_lbl_multipel_location;
		else if(appState.getLanguageType().contains("nl"))
			language =R.string.nl_lbl_multipel_location;
		else if(appState.getLanguageType().contains("de"))
			language =R.string.de_lbl_multipel_location;
		else if(appState.getLanguageType().contains("it"))
			language =R.string.it_lbl_multipel_location;
		else if(appState.getLanguageType().contains("es"))
			language =R.string.es_lbl_multipel_location;
		else if(appState.getLanguageType().contains("sv"))
			language =R.string.sv_lbl_multipel_location;
		else if(appState.getLanguageType().contains("pt"))
			language =R.string.pt_lbl_multipel_location;
		else
			language =R.string.en_lbl_multipel_location;

		return language;

	}
	
	/**
	 * This returns the default display's width in pixels, not dp. It uses act, so it needs an
	 * Activity constructor.
	 */
	public int doGetWidth()
	{
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// The width follows the current rotation, so a screen 1080 pixels wide in portrait reports
		// its longer side after turning to landscape. getMetrics may also leave out areas taken by
		// system decorations such as a navigation bar.
		act.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	    return displaymetrics.widthPixels;
	}
	

}
