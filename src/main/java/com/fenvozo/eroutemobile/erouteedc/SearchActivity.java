/*
 * Lets the user pick a search mode (near one location or along a route), card networks, network
 * zones and site facilities, then geocodes the typed addresses and calls the station search API
 * with those filters. The selection state lives in the AppSingelTon status lists; SaveSelections
 * writes each list's toString into the "tks_pref" preferences, and LoadSelections parses them back
 * and rebuilds the id lists that go into the request query. A search runs through onClick,
 * SearchByNetwork, a geocode request, maybe multipelLocationDialog, then CallNearlocationTKSSite
 * or CallAlongRouteTKSSite, and finishes with AppConstant.CALLING_FROM set for the screen it
 * returns to. The near/along mode flags and the coordinates are static AppConstant fields that
 * other screens share, and onResume rebuilds the whole screen through InitControl each time.
 */
package com.fenvozo.eroutemobile.erouteedc;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.fenvozo.eroutemobile.erouteedc.extra.AppConstant;
import com.fenvozo.eroutemobile.erouteedc.extra.AppFunction;
import com.fenvozo.eroutemobile.erouteedc.extra.AppSingelTon;
import com.fenvozo.eroutemobile.erouteedc.model.ClassCardTypeModel;
import com.fenvozo.eroutemobile.erouteedc.model.ClassFacilitiesTypeModel;
import com.fenvozo.eroutemobile.erouteedc.model.ClassNetworkModel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * One onClick serves every view registered with setOnClickListener(this) and dispatches on the
 * view id. The list rows and the two current-location icons use their own anonymous listeners.
 */
@SuppressLint("ClickableViewAccessibility")
public class SearchActivity extends BaseActivity implements
		OnClickListener, OnCheckedChangeListener {
	/**
	 * Built on the application context in InitControl and used for every geocode and search
	 * request. Each request calls progress(objFunction.dialog), so the dialog that
	 * objFunction.ProgressDialog created just before shows while the request runs.
	 */
	private AQuery obj_Query;
	private TextView txtStationFinder;
	private TextView txtNearLocation, txtAlongRoute;
	private TextView textViewHour;
	private TextView textViewHgv;
	private TextView textViewGas;
	private TextView textViewAdblue;
	private TextView textViewCart;
	private RelativeLayout relativeLayoutNearLocation, relativeLayoutAlongRoute,
			relativeLayoutFacHour, relativeLayoutFacHgv, relativeLayoutFacGas,
			relativeLayoutSiteFacilities, relativeLayoutSelectNetwork,
			relativeLayoutSelectNetworkZone, relativeLayoutFacAdblue,
			relativeLayoutFacCart;
	private LinearLayout linearLayoutInfo, linearLayoutSearch, linearLayoutNext,
			linearLayoutListStation, linearLayoutViewTraffic, linearLayoutLocLine,
			linearLayoutNearLocData, linearLayoutAlongRouteData,
			linearLayoutFacilitieData, linearLayoutListNetwork,
			linearLayoutListNetworkZone, linearLayoutNetworkZone;
	private NetworkAdapter networkAdapter;
	private ListView listViewNetwork,listViewNetworkZone;
	private NetworkZoneAdapter networkZoneAdapter;

	private ImageView imgNearLocTick, imgAlongRouteTick, imgSiteFacilities,
			imgHgv, imgHour, imgGas, imgSelectNetwork, imgSelectNetworkZone;

	/**
	 * Record which dropdown panel is expanded (facilities, networks, zones). The three *Event
	 * methods set at most one of them true when they open a panel.
	 */
	private boolean isSiteFacilitiesChecked, isSelectNetworkChecked,isSelectNetworkZoneChecked;
	/**
	 * Mirror the facilities status list by index: 0 is HGV, 1 is hour, 2 is AdBlue, 3 is gas oil,
	 * 4 is shop. The facility click branches toggle the flag and the matching list entry together,
	 * so the two must keep this index mapping.
	 */
	private boolean mIsFaceHour= false, mIsFacHgv= false, mIsFacGas= false, mIsFacAdblue= false,
			mIsFacShop= false;
	private ScrollView scrollViewLayout;
	private LinearLayout linearLayoutSearchMenu, linearLayoutExceptNetwork;
	private ImageView imgClose, imgCurrentLocation, imgCurrentLocationFrom, imgAdblue,
			imgCart;
	private AppSingelTon appState;
	private EditText editBoxLocation, editBoxFromLocation, editBoxToLocation;
	private Button buttonLocationSearch, buttonRouteSearch, buttonFacilitiSearch,
			buttonNetworkSearch,buttonNetworkZoneSearch, buttonNetworkselectall;
	private TextView txtLocation, txtFromLocation, txtToLocation,
			txtSiteFacilities, txtSelectNetwork,txtSelectNetworkZone, txtViewTraffic, txtListStation,
			textViewSearch, customeTextLabelExit, txtLanguageType;
	private AppFunction objFunction;
	/**
	 * 1 when no network status is false, so the select-all button shows the deselect image and the
	 * next tap clears everything. 0 otherwise.
	 */
	private int misSelectAll = 0;
	private LinearLayout linearLayoutExit;
	/**
	 * Written into AppConstant.CALLING_FROM when the close icon finishes the screen.
	 */
	private final String BASE_TAG= "BaseActivity";
	/**
	 * Filled from the "Search_View" intent extra. The value "start_full_netowrk" opens the filter
	 * panels and search footer at once, and any other value shows the Next footer first.
	 */
	private String Search_View_Mode = "";
	private SharedPreferences sharedpreferences;
	private final String SEARCH_TAG= "SearchActivity";
	/**
	 * Pixel heights read once the views have been laid out. Their sum, mRequireHeightForTOFrom, is
	 * the scroll offset that brings the from/to fields into view, and it stays 0 until the posted
	 * measuring runnables have run.
	 */
	private int mStationFinderHeight = 0, mNearLocationHeight = 0, mAlongRouteHeight = 0,
			mRequireHeightForTOFrom = 0;

	/**
	 * Sets only the layout and the enter animation. Views are bound and state is restored in
	 * onResume through InitControl, so the screen rebuilds from the saved selections each time it
	 * comes back to the foreground.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
		setContentView(R.layout.activity_search_view);
	}

	/**
	 * Binds every view, sets the localized labels and images, restores the saved selections into
	 * appState and the tick icons, and picks the footer layout from the intent mode. It runs on
	 * each onResume, so listeners and adapters are recreated every time. An exception stops it
	 * part way, and onResume only logs it.
	 */
	private void InitControl() {
		objFunction = new AppFunction(getApplicationContext(),this);
		objFunction.SendDataToGA(SEARCH_TAG, this);

		// The application object must be an AppSingelTon. Otherwise the cast throws, and
		// onResume's catch leaves the screen unbound.
		appState = ((AppSingelTon) getApplicationContext());
		obj_Query = new AQuery(getApplicationContext());

		sharedpreferences = getSharedPreferences("tks_pref", Context.MODE_PRIVATE);
		// Clears every facility flag first, so with no saved state the screen starts with no
		// facilities. When "network_status" is saved, LoadSelections then restores networks,
		// facilities and zones from their saved strings.
		for (int i = 0; i < appState.getSelected_facilities_Status().size(); i++) {
			appState.setSelected_facilities_Status(i, false);
		}
		if (sharedpreferences.contains("network_status")) {
			LoadSelections();
		}
		// Writes the current lists back at once, so all three preference keys exist for the
		// LoadSelections calls made later by clicks and searches.
		SaveSelections();

		scrollViewLayout = (ScrollView) findViewById(R.id.scrollViewLayout);
		scrollViewLayout.setSmoothScrollingEnabled(true);

		linearLayoutInfo = (LinearLayout) findViewById(R.id.linearLayoutInfo);
		linearLayoutListStation = (LinearLayout) findViewById(R.id.linearLayoutListStation);
		linearLayoutViewTraffic = (LinearLayout) findViewById(R.id.linearLayoutViewTraffic);
		linearLayoutNearLocData = (LinearLayout) findViewById(R.id.linearLayoutNearLocData);
		linearLayoutAlongRouteData = (LinearLayout) findViewById(R.id.linearLayoutAlongRouteData);
		linearLayoutFacilitieData = (LinearLayout) findViewById(R.id.LinearLayoutFacilitieData);
		linearLayoutLocLine = (LinearLayout) findViewById(R.id.linearLayoutLocLine);
		linearLayoutListNetwork = (LinearLayout) findViewById(R.id.linearLayoutListNetwork);
		linearLayoutListNetworkZone = (LinearLayout) findViewById(R.id.linearLayoutListNetworkZone);
		linearLayoutExceptNetwork = (LinearLayout) findViewById(R.id.linearLayoutExceptNetwork);
		linearLayoutSearchMenu = (LinearLayout) findViewById(R.id.linearLayoutSearchMenu);
		imgNearLocTick = (ImageView) findViewById(R.id.imgNearLocTick);
		imgAlongRouteTick = (ImageView) findViewById(R.id.imgAlongRouteTick);
		imgCurrentLocation = (ImageView) findViewById(R.id.imgCurrentLocation);
		imgCurrentLocationFrom = (ImageView) findViewById(R.id.imgCurrentLocationFrom);

		imgSiteFacilities = (ImageView) findViewById(R.id.imgSiteFacilities);
		imgSelectNetwork = (ImageView) findViewById(R.id.imgSelectNetwork);
		imgSelectNetworkZone = (ImageView) findViewById(R.id.imgSelectNetworkZone);

		imgHour = (ImageView) findViewById(R.id.imgHour);
		imgHgv = (ImageView) findViewById(R.id.imgHgv);
		imgGas = (ImageView) findViewById(R.id.imgGas);
		imgAdblue = (ImageView) findViewById(R.id.imgAdblue);
		imgCart = (ImageView) findViewById(R.id.imgCart);

		editBoxLocation = (EditText) findViewById(R.id.editTextLocation);
		editBoxFromLocation = (EditText) findViewById(R.id.EditTextFromLocation);
		editBoxToLocation = (EditText) findViewById(R.id.editTextToLocation);
		txtLanguageType = (TextView) findViewById(R.id.txtLanguageType);
		txtLanguageType.setText(objFunction.lblLanguageType());
		txtLanguageType.setOnClickListener(this);

		textViewHour = (TextView) findViewById(R.id.customeTextLabelHour);
		textViewHour.setText(objFunction.lblHour());
		textViewHgv = (TextView) findViewById(R.id.customeTextLabel_Hgv);
		textViewHgv.setText(objFunction.lblHGV());
		textViewGas = (TextView) findViewById(R.id.customeTextLabelGas);
		textViewGas.setText(objFunction.lblGasOil());
		textViewAdblue = (TextView) findViewById(R.id.CustomeTextLabelAdblue);
		textViewAdblue.setText(objFunction.lblAdBlue());
		textViewCart = (TextView) findViewById(R.id.customeTextLabelCart);
		textViewCart.setText(objFunction.lblShop());

		txtListStation = (TextView) findViewById(R.id.txtListStation);
		txtViewTraffic = (TextView) findViewById(R.id.txtViewTraffic);
		textViewSearch = (TextView) findViewById(R.id.textViewSearch);

		// On narrow screens (doGetWidth under 570) with a long list-station label (over 15
		// characters), the three footer labels shrink to 12 sp. Otherwise they keep the layout
		// size.
		if (objFunction.doGetWidth() < 570) {
			if (getString(objFunction.lblListStation()).length() > 15) {
				txtListStation.setTextSize(12);
				txtViewTraffic.setTextSize(12);
				textViewSearch.setTextSize(12);
			}
		}

		txtViewTraffic.setText(objFunction.lblTrafficON());
		textViewSearch.setText(getString(objFunction.lblSearch()));
		txtListStation.setText(objFunction.lblListStation());
		txtStationFinder = (TextView) findViewById(R.id.txtStationFinder);
		txtStationFinder.setText(objFunction.lblStationFinder());

		txtNearLocation = (TextView) findViewById(R.id.txtNearLocation);
		txtNearLocation.setText(objFunction.lblNearSearch());
		txtAlongRoute = (TextView) findViewById(R.id.txtAlongRoute);
		txtAlongRoute.setText(objFunction.lblAlongRoute());

		txtLocation = (TextView) findViewById(R.id.txtLocation);
		txtLocation.setText(objFunction.lblLocation());

		txtFromLocation = (TextView) findViewById(R.id.txtFromLocation);
		txtFromLocation.setText(objFunction.lblFrom());

		txtToLocation = (TextView) findViewById(R.id.txtToLocation);
		txtToLocation.setText(objFunction.lblTO());

		txtSiteFacilities = (TextView) findViewById(R.id.txtSiteFacilities);
		txtSiteFacilities.setText(objFunction.lblSiteFacilities());

		txtSelectNetwork = (TextView) findViewById(R.id.txtSelectNetwork);
		txtSelectNetwork.setText(objFunction.lblSelectNetwork());

		txtSelectNetworkZone = (TextView) findViewById(R.id.txtSelectNetworkZone);
		txtSelectNetworkZone.setText(objFunction.lblNetworkZone());

		customeTextLabelExit = (TextView) findViewById(R.id.customeTextLabelExit);
		customeTextLabelExit.setBackgroundResource(objFunction.imgExit());

		listViewNetwork = (ListView) findViewById(R.id.listViewNetwork);
		listViewNetworkZone = (ListView) findViewById(R.id.listViewNetworkZone);
		linearLayoutNetworkZone = (LinearLayout) findViewById(R.id.linearLayoutNetworkZone);

		linearLayoutSearch = (LinearLayout) findViewById(R.id.linearLayoutSearch);
		linearLayoutSearch.setOnClickListener(this);

		linearLayoutNext = (LinearLayout) findViewById(R.id.linearLayoutNext);
		linearLayoutNext.setOnClickListener(this);

		linearLayoutExit = (LinearLayout) findViewById(R.id.linearLayoutExit);
		linearLayoutExit.setOnClickListener(this);

		relativeLayoutNearLocation = (RelativeLayout) findViewById(R.id.relativeLayoutNearLocation);
		relativeLayoutNearLocation.setOnClickListener(this);

		relativeLayoutAlongRoute = (RelativeLayout) findViewById(R.id.relativeLayoutAlongRoute);
		relativeLayoutAlongRoute.setOnClickListener(this);

		relativeLayoutSiteFacilities = (RelativeLayout) findViewById(R.id.relativeLayoutSiteFacilities);
		relativeLayoutSiteFacilities.setOnClickListener(this);

		relativeLayoutFacHour = (RelativeLayout) findViewById(R.id.relativeLayoutFacHour);
		relativeLayoutFacHour.setOnClickListener(this);

		relativeLayoutFacHgv = (RelativeLayout) findViewById(R.id.relativeLayoutFacHgv);
		relativeLayoutFacHgv.setOnClickListener(this);

		relativeLayoutFacGas = (RelativeLayout) findViewById(R.id.relativeLayoutFacGas);
		relativeLayoutFacGas.setOnClickListener(this);

		relativeLayoutFacAdblue = (RelativeLayout) findViewById(R.id.relativeLayoutFacAdblue);
		relativeLayoutFacAdblue.setOnClickListener(this);

		relativeLayoutFacCart = (RelativeLayout) findViewById(R.id.relativeLayoutFacCart);
		relativeLayoutFacCart.setOnClickListener(this);

		relativeLayoutSelectNetwork = (RelativeLayout) findViewById(R.id.relativeLayoutSelectNetwork);
		relativeLayoutSelectNetwork.setOnClickListener(this);

		relativeLayoutSelectNetworkZone = (RelativeLayout) findViewById(R.id.relativeLayoutSelectNetworkZone);
		relativeLayoutSelectNetworkZone.setOnClickListener(this);

		imgClose = (ImageView) findViewById(R.id.imgClose);
		imgClose.setOnClickListener(this);
		imgClose.setBackgroundResource(objFunction.imgClose());

		buttonLocationSearch = (Button) findViewById(R.id.buttonLocationSearch);
		buttonLocationSearch.setOnClickListener(this);
		buttonLocationSearch.setBackgroundResource(objFunction.imgSearch());

		buttonRouteSearch = (Button) findViewById(R.id.buttonRouteSearch);
		buttonRouteSearch.setOnClickListener(this);
		buttonRouteSearch.setBackgroundResource(objFunction.imgSearch());

		buttonFacilitiSearch = (Button) findViewById(R.id.buttonFacilitiSearch);
		buttonFacilitiSearch.setOnClickListener(this);
		buttonFacilitiSearch.setBackgroundResource(objFunction.imgGO());

		buttonNetworkSearch = (Button) findViewById(R.id.buttonNetworkSearch);
		buttonNetworkSearch.setOnClickListener(this);
		buttonNetworkSearch.setBackgroundResource(objFunction.imgGO());
		
		buttonNetworkZoneSearch = (Button) findViewById(R.id.buttonNetworkZoneSearch);
		buttonNetworkZoneSearch.setOnClickListener(this);
		buttonNetworkZoneSearch.setBackgroundResource(objFunction.imgGO());

		buttonNetworkselectall = (Button) findViewById(R.id.buttonNetworkselectall);
		buttonNetworkselectall.setOnClickListener(this);
		buttonNetworkselectall.setBackgroundResource(objFunction.imgSelectAll());

		// A posted runnable runs after the view has been laid out, so getHeight returns the real
		// height rather than 0. All three runnables go through the same queue, and each recomputes
		// the sum, so after the last one runs the sum holds all three (for example 60 + 80 + 80 =
		// 220).
		txtStationFinder.post(new Runnable() {
			@Override
			public void run() {
				mStationFinderHeight = txtStationFinder.getHeight();
				Log.v(AppConstant.LOG_TAG, "mStationFinderHeight"+ mStationFinderHeight);

				mRequireHeightForTOFrom = mStationFinderHeight
						+ mNearLocationHeight + mAlongRouteHeight;
			}
		});
		relativeLayoutNearLocation.post(new Runnable() {
			@Override
			public void run() {
				mNearLocationHeight = relativeLayoutNearLocation.getHeight();
				Log.v(AppConstant.LOG_TAG, "mNearLocationHeight"+ mNearLocationHeight);
				mRequireHeightForTOFrom = mStationFinderHeight
						+ mNearLocationHeight + mAlongRouteHeight;
			}
		});
		relativeLayoutAlongRoute.post(new Runnable() {
			@Override
			public void run() {
				mAlongRouteHeight = relativeLayoutAlongRoute.getHeight();
				Log.v(AppConstant.LOG_TAG," mAlongRouteHeight "+ mAlongRouteHeight);
				mRequireHeightForTOFrom = mStationFinderHeight
						+ mNearLocationHeight + mAlongRouteHeight;
			}
		});

		// A tap and a focus gain on the from field both scroll to the from/to section, because a
		// tap on a field that already has focus gives no focus event.
		editBoxFromLocation.setOnClickListener(this);
		editBoxFromLocation
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View view, boolean b) {
						Log.v(AppConstant.LOG_TAG, " setOnFocusChangeListener " + b);
						if (b) {
							doScrollFocuseonToFrom();
						}
					}
				});

		// The intent must carry "Search_View". A missing extra gives null, toString throws, and
		// the rest of InitControl is skipped.
		Search_View_Mode = getIntent().getStringExtra("Search_View").toString();
		// contains(false) is false only when every network is selected (or the list is empty), and
		// then the button is set up to deselect all.
		if (!appState.getSelected_network_Status().contains(false)) {
			misSelectAll = 1;
			buttonNetworkselectall.setBackgroundResource(objFunction.imgDeSelectAll());
		} else {
			misSelectAll = 0;
			buttonNetworkselectall.setBackgroundResource(objFunction.imgSelectAll());
		}

		// Switches the near search to the device position: it copies the current latitude and
		// longitude into AppConstant.DE_LAT/DE_LONG and clears the typed text and
		// User_Providaded_Search. The notice appears only when the field was already empty.
		imgCurrentLocation.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (editBoxLocation.getText().length() == 0) {
					objFunction.ShowOk(getResources().getString(R.string.msg_show_ok_title),
									"Current location already selected");
				}
				AppConstant.isCurrentLocationEnable = true;
				AppConstant.DE_LAT = appState.getCurrent_Latitude();
				AppConstant.DE_LONG = appState.getCurrent_Longitude();
				editBoxLocation.setText("");
				AppConstant.User_Providaded_Search = "";
			}
		});
		// The same switch for the route's from field. It also writes DE_LAT/DE_LONG, which the
		// route search later pairs with the destination.
		imgCurrentLocationFrom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (editBoxFromLocation.getText().length() == 0) {
					objFunction.ShowOk(getResources().getString(R.string.msg_show_ok_title),
									"Current location already selected");
				}
				AppConstant.isCurrentLocationEnable = true;
				AppConstant.DE_LAT = appState.getCurrent_Latitude();
				AppConstant.DE_LONG = appState.getCurrent_Longitude();
				editBoxFromLocation.setText("");
				AppConstant.User_Providaded_Search = "";
			}
		});

		// In full-network mode the filters and search footer appear at once, and the Next step is
		// skipped. The traffic and list-station items are shown but disabled and greyed.
		if (Search_View_Mode.equalsIgnoreCase("start_full_netowrk")) {
			linearLayoutExceptNetwork.setVisibility(View.VISIBLE);
			linearLayoutNext.setVisibility(View.GONE);
			linearLayoutSearchMenu.setVisibility(View.GONE);
			linearLayoutSearch.setVisibility(View.VISIBLE);
			linearLayoutInfo.setVisibility(View.VISIBLE);
			linearLayoutViewTraffic.setVisibility(View.VISIBLE);
			linearLayoutListStation.setVisibility(View.VISIBLE);
			linearLayoutViewTraffic.setEnabled(false);
			linearLayoutListStation.setEnabled(false);
			linearLayoutSearch.setBackgroundColor(getResources().getColor(R.color.blue_bg));
			txtViewTraffic.setTextColor(Color.DKGRAY);
			txtListStation.setTextColor(Color.DKGRAY);

		} else {
			// Default mode shows only the Next footer, and onNext reveals the filters after
			// checking that a network is chosen. The traffic and list-station items stay INVISIBLE
			// so they keep their space in the footer.
			linearLayoutExceptNetwork.setVisibility(View.GONE);
			linearLayoutNext.setVisibility(View.VISIBLE);
			linearLayoutSearch.setVisibility(View.GONE);
			linearLayoutViewTraffic.setVisibility(View.INVISIBLE);
			linearLayoutListStation.setVisibility(View.INVISIBLE);
			linearLayoutInfo.setVisibility(View.VISIBLE);
			linearLayoutNext.setBackgroundColor(getResources().getColor(R.color.blue_bg));
			linearLayoutViewTraffic.setEnabled(false);
			linearLayoutListStation.setEnabled(false);

		}
		// Copies the facilities status into the five local flags. A non-empty list must have at
		// least five entries, or get(4) throws and InitControl stops here.
		if (appState.getSelected_facilities_Status().size() > 0) {
			if (appState.getSelected_facilities_Status().get(0) == true) {
				mIsFacHgv = true;
			} else {
				mIsFacHgv = false;
			}
			if (appState.getSelected_facilities_Status().get(1) == true) {
				mIsFaceHour = true;
			} else {
				mIsFaceHour = false;
			}
			if (appState.getSelected_facilities_Status().get(2) == true) {
				mIsFacAdblue = true;
			} else {
				mIsFacAdblue = false;
			}
			if (appState.getSelected_facilities_Status().get(3) == true) {
				mIsFacGas = true;
			} else {
				mIsFacGas = false;
			}
			if (appState.getSelected_facilities_Status().get(4) == true) {
				mIsFacShop = true;
			} else {
				mIsFacShop = false;
				}
		}


		// The network rows read their state from appState. The list height is set from its rows so
		// that all of them show inside the outer ScrollView, and the touch listener is cleared.
		networkAdapter = new NetworkAdapter(this, getApplicationContext(), appState);
		listViewNetwork.setItemsCanFocus(true);
		listViewNetwork.setAdapter(networkAdapter);
		setListViewHeightBasedOnChildren(listViewNetwork);
		listViewNetwork.setOnTouchListener(null);
		// Toggles the tapped network. Saving and then loading rebuilds selectedNetworkId from the
		// saved string, so the card type ids sent with the next search match the rows that are now
		// ticked.
		listViewNetwork.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,	int position, long arg3) {
				boolean temp = appState.getSelected_network_Status().get(position);
				appState.setSelected_network_Status(position, !temp);
				SaveSelections();
				LoadSelections();
				// Keeps the select-all button and misSelectAll in step with manual toggles. For
				// example, ticking the last unticked row makes every status true and turns the
				// button into deselect-all.
				if (!appState.getSelected_network_Status().contains(false)) {
					misSelectAll = 1;
					buttonNetworkselectall.setBackgroundResource(objFunction.imgDeSelectAll());
				} else {
					misSelectAll = 0;
					buttonNetworkselectall.setBackgroundResource(objFunction.imgSelectAll());
				}

				networkAdapter.notifyDataSetChanged();
			}
		});
		
		networkZoneAdapter = new NetworkZoneAdapter(this, getApplicationContext(), appState);
		listViewNetworkZone.setItemsCanFocus(false);
		listViewNetworkZone.setAdapter(networkZoneAdapter);

		// Parses the saved facilities again, the same way LoadSelections does, but also sets each
		// facility's tick icon and label colour. For example, "[true, false, false, true, false]"
		// splits into "[true", " false", " false", " true", " false]"; after the brackets are
		// stripped and the tokens trimmed, HGV (0) and gas (3) show as ticked and their ids are
		// collected.
		if (sharedpreferences.contains("facilities_status")) {
			String savedItems = sharedpreferences.getString("facilities_status","");
			Log.e("savedItems", ""+savedItems);
			selectedFacilitiesStatus.clear();
			selectedFacilitiesId.clear();
			selectedFacilitiesStatus.addAll(Arrays.asList(savedItems.trim().split(",")));
			for (int i = 0; i < selectedFacilitiesStatus.size(); i++) {
				// Any token other than "false" marks the status true, but only a token equal to
				// "true" (ignoring case) adds a facility id. Index i also reads
				// appState.getFacilities().get(i), so the saved list must not be longer than the
				// facility list.
				appState.setSelected_facilities_Status(i, !selectedFacilitiesStatus.get(i).replace("[", "").replace("]", "").trim().equalsIgnoreCase("false"));
				if (selectedFacilitiesStatus.get(i).replace("[", "").replace("]", "").trim().equalsIgnoreCase("true")) {
					selectedFacilitiesId.add(appState.getFacilities().get(i).getId());
					appState.setSelected_facilities_id(selectedFacilitiesId);

					if(i==0)
					{
						mIsFacHgv=true;
						textViewHgv.setTextColor(Color.WHITE);
						imgHgv.setBackgroundResource(R.drawable.icon_tick_act);
					}
					else if(i==1)
					{
						mIsFaceHour=true;
						textViewHour.setTextColor(Color.WHITE);
						imgHour.setBackgroundResource(R.drawable.icon_tick_act);
					}
					else if(i==2)
					{
						mIsFacAdblue=true;
						textViewAdblue.setTextColor(Color.WHITE);
						imgAdblue.setBackgroundResource(R.drawable.icon_tick_act);
					}
					else if(i==3)
					{
						mIsFacGas=true;
						textViewGas.setTextColor(Color.WHITE);
						imgGas.setBackgroundResource(R.drawable.icon_tick_act);
					}
					else if(i==4)
					{
						mIsFacShop=true;
						textViewCart.setTextColor(Color.WHITE);
						imgCart.setBackgroundResource(R.drawable.icon_tick_act);
					}
				}
				else
				{
					if(i==0)
					{
						mIsFacHgv=false;
						textViewHgv.setTextColor(Color.GRAY);
						imgHgv.setBackgroundResource(R.drawable.icon_tick_default);
					}
					else if(i==1)
					{
						mIsFaceHour=false;
						textViewHour.setTextColor(Color.GRAY);
						imgHour.setBackgroundResource(R.drawable.icon_tick_default);
					}
					else if(i==2)
					{
						mIsFacAdblue=false;
						textViewAdblue.setTextColor(Color.GRAY);
						imgAdblue.setBackgroundResource(R.drawable.icon_tick_default);
					}
					else if(i==3)
					{
						mIsFacGas=false;
						textViewGas.setTextColor(Color.GRAY);
						imgGas.setBackgroundResource(R.drawable.icon_tick_default);
					}
					else if(i==4)
					{
						mIsFacShop=false;
						textViewCart.setTextColor(Color.GRAY);
						imgCart.setBackgroundResource(R.drawable.icon_tick_default);
					}
				}
			}
		}

		// Sized after the zone adapter is set, for the same reason as the network list.
		setListViewHeightBasedOnChildren(listViewNetworkZone);
		listViewNetworkZone.setOnTouchListener(null);
		// Toggles the tapped zone and saves and reloads, so selectedNetworkZoneId matches the
		// ticks before the next search builds its networks parameter.
		listViewNetworkZone.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,	int position, long arg3) {
				boolean temp = appState.getSelected_networkZone_Status().get(position);
				appState.setSelected_networkZone_Status(position, !temp);
				SaveSelections();
				LoadSelections();
				networkZoneAdapter.notifyDataSetChanged();
			}
		});
		// Resets both mode flags before NearLocationEvent. Because the near flag is now false,
		// that call takes its "turn on" branch, and each resume starts in near-location mode with
		// every dropdown flag false.
		AppConstant.is_near_location_checked = false;
		AppConstant.is_along_route_checked = false;
		isSiteFacilitiesChecked = false;
		isSelectNetworkChecked = false;
		isSelectNetworkZoneChecked = false;

		NearLocationEvent();

	}

	/**
	 * Working buffers for LoadSelections and InitControl. Each pair is cleared before a parse, and
	 * each id list is passed to the matching appState setter after a "true" token is found.
	 */
	private final ArrayList<String> selectedFacilitiesStatus = new ArrayList<String>();
	private final ArrayList<String> selectedFacilitiesId = new ArrayList<String>();
	private final ArrayList<String> selectedNetworkStatus = new ArrayList<String>();
	private final ArrayList<String> selectedNetworkId = new ArrayList<String>();
	private final ArrayList<String> selectedNetworkZoneStatus = new ArrayList<String>();
	private final ArrayList<String> selectedNetworkZoneId = new ArrayList<String>();

	/**
	 * Reloads from preferences first, so the check sees the ids that match the saved ticks.
	 * Without at least one selected network id the user only gets a toast and the footer stays on
	 * Next.
	 */
	private void onNext() {
		LoadSelections();
		if (appState.getSelected_network_id().size() == 0) {
			objFunction.ShowToast("Please select at least one Network");
		} else
			ChangeFooterAfterNext();
	}

	/**
	 * The ids are distinct, so at most one of these checks matches. The facility and select-all
	 * checks form a single else-if chain at the end.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) {
		

		if (view.getId() == R.id.EditTextFromLocation) {
			doScrollFocuseonToFrom();
		}
		if (view.getId() == R.id.txtLanguageType) {
			LanguageTypePopup();
		}
		if (view.getId() == R.id.relativeLayoutNearLocation) {
			NearLocationEvent();
		}
		if (view.getId() == R.id.relativeLayoutAlongRoute) {
			AlongRouteEvent();
		}
		if (view.getId() == R.id.relativeLayoutSiteFacilities) {
				SiteFacilitiesEvent();
		}
		if (view.getId() == R.id.relativeLayoutSelectNetwork) {
			SelectNetworkEvent();
		}
		if (view.getId() == R.id.relativeLayoutSelectNetworkZone) {
			SelectNetworkZoneEvent();
		}
		if (view.getId() == R.id.imgClose) {
			// Tells the returning screen that the search closed through the close icon before this
			// activity finishes.
			AppConstant.CALLING_FROM= BASE_TAG;
			finish();
		}

		// All six search controls go through the same checks: connectivity, then at least one
		// selected network, then the fields required by the active mode. With neither mode flag
		// set, none of the inner branches runs and the tap has no effect.
		if (view.getId() == R.id.linearLayoutSearch
				|| view.getId() == R.id.buttonLocationSearch
				|| view.getId() == R.id.buttonRouteSearch
				|| view.getId() == R.id.buttonFacilitiSearch
				|| view.getId() == R.id.buttonNetworkSearch
				|| view.getId() == R.id.buttonNetworkZoneSearch){
			if (objFunction.isNetworkAvailable()) {
				if (appState.getSelected_network_Status().contains(true)) {
					// Near mode hides the keyboard. An empty location field sends focus back to it
					// (scroll to the top and show the keyboard) instead of searching.
					if (AppConstant.is_near_location_checked) {
						doHideboard(editBoxLocation);
						if (editBoxLocation.getText().toString().length() > 0) {
							SearchByNetwork();
						} else {
							doScrollFocuseonTop();
							doShowKeyboard(editBoxLocation);
						}
					}
					// Route mode needs both the from and the to text. If either is empty, focus
					// goes to the from field.
					if (AppConstant.is_along_route_checked) {

						if (editBoxToLocation.getText().toString().length() > 0
								&& editBoxFromLocation.getText().toString()
										.length() > 0) {
							// search Action...
							SearchByNetwork();
						} else {
							doScrollFocuseonTop();
							doShowKeyboard(editBoxFromLocation);
						}
					}
				} else {
					// With no network ticked, it opens the network dropdown unless it is already
					// open, scrolls down to it and shows the card-selection message.
					if(!isSelectNetworkChecked){
						SelectNetworkEvent();
					}
					doScrollFocuseonBottom();
					objFunction.ShowOk(getString(R.string.app_name),
							getResources().getString(objFunction.msgCardSelection()));
				}
			} else {
				objFunction.ShowOk(getString(R.string.app_name), getResources()
						.getString(objFunction.msgInternetIssue()));
			}
		}

		if (view.getId() == R.id.linearLayoutNext) {
			onNext();
		}
		if (view.getId() == R.id.linearLayoutExit) {
			ShowYesNo(getResources().getString(objFunction.msgExitMessage()));

		}
		// Each facility branch flips its local flag and visuals, then flips the same index in
		// appState (1 here) and saves. The facility id list is not rebuilt here, but the search
		// calls LoadSelections before building the query, which rebuilds it. An index missing from
		// the status list is caught and logged.
		if (view.getId() == R.id.relativeLayoutFacHour) {
			try {
				if (mIsFaceHour == false) {
					mIsFaceHour = true;
					textViewHour.setTextColor(Color.WHITE);
					imgHour.setBackgroundResource(R.drawable.icon_tick_act);
				} else {
					mIsFaceHour = false;
					textViewHour.setTextColor(Color.GRAY);
					imgHour.setBackgroundResource(R.drawable.icon_tick_default);
				}
				boolean temp = appState.getSelected_facilities_Status().get(1);
				appState.setSelected_facilities_Status(1, !temp);
				SaveSelections();
			}catch (Exception e) {
				Log.e(AppConstant.LOG_TAG, "onClick  relativeLayoutFacHour "	+ e);
			}

		} else if (view.getId() == R.id.relativeLayoutFacHgv) {
			try {
				if (mIsFacHgv == false) {
					mIsFacHgv = true;
					textViewHgv.setTextColor(Color.WHITE);
					imgHgv.setBackgroundResource(R.drawable.icon_tick_act);
				} else {
					mIsFacHgv = false;
					textViewHgv.setTextColor(Color.GRAY);
					imgHgv.setBackgroundResource(R.drawable.icon_tick_default);
				}

				boolean temp = appState.getSelected_facilities_Status().get(0);
				appState.setSelected_facilities_Status(0, !temp);
				SaveSelections();
			}catch (Exception e) {
				Log.e(AppConstant.LOG_TAG, "onClick  relativeLayoutFacHgv "	+ e);
			}

		} else if (view.getId() == R.id.relativeLayoutFacGas) {
			try {
				if (mIsFacGas == false) {
					mIsFacGas = true;
					textViewGas.setTextColor(Color.WHITE);
					imgGas.setBackgroundResource(R.drawable.icon_tick_act);
				} else {
					mIsFacGas = false;
					textViewGas.setTextColor(Color.GRAY);
					imgGas.setBackgroundResource(R.drawable.icon_tick_default);
				}

				boolean temp = appState.getSelected_facilities_Status().get(3);
				appState.setSelected_facilities_Status(3, !temp);
				SaveSelections();
			}catch (Exception e) {
				Log.e(AppConstant.LOG_TAG, "onClick  relativeLayoutFacGas " + e);
			}

		} else if (view.getId() == R.id.relativeLayoutFacAdblue) {
			try {
				if (mIsFacAdblue == false) {
					mIsFacAdblue = true;
					textViewAdblue.setTextColor(Color.WHITE);
					imgAdblue.setBackgroundResource(R.drawable.icon_tick_act);
				} else {
					mIsFacAdblue = false;
					textViewAdblue.setTextColor(Color.GRAY);
					imgAdblue.setBackgroundResource(R.drawable.icon_tick_default);
				}

				boolean temp = appState.getSelected_facilities_Status().get(2);
				appState.setSelected_facilities_Status(2, !temp);
				SaveSelections();
			}catch (Exception e) {
				Log.e(AppConstant.LOG_TAG, "onClick  relativeLayoutFacAdblue "	+ e);
			}

		} else if (view.getId() == R.id.relativeLayoutFacCart) {
			try {
				if (mIsFacShop == false) {
					mIsFacShop = true;
					textViewCart.setTextColor(Color.WHITE);
					imgCart.setBackgroundResource(R.drawable.icon_tick_act);
				} else {
					mIsFacShop = false;
					textViewCart.setTextColor(Color.GRAY);
					imgCart.setBackgroundResource(R.drawable.icon_tick_default);
				}

				boolean temp = appState.getSelected_facilities_Status().get(4);
				appState.setSelected_facilities_Status(4, !temp);
				SaveSelections();
			}catch (Exception e) {
				Log.e(AppConstant.LOG_TAG, "onClick relativeLayoutFacCart "+ e);
			}

		} else if (view.getId() == R.id.buttonNetworkselectall) {
			try {
				SelectDeSelectTask();
			}catch (Exception e) {
				Log.e(AppConstant.LOG_TAG, "onClick  buttonNetworkselectall "+ e);
			}

		}
	}


	/**
	 * Turning near mode off clears both flags but leaves the panels and ticks as they were.
	 * Turning it on clears the route flag, shows the location panel, hides the route panel and the
	 * divider line, and swaps the tick icons, so at most one mode is active.
	 */
	private void NearLocationEvent() {
		try {
			if (AppConstant.is_near_location_checked) {
				AppConstant.is_near_location_checked = false;
				AppConstant.is_along_route_checked = false;
			}else{

				AppConstant.is_near_location_checked = true;
				AppConstant.is_along_route_checked = false;

				linearLayoutNearLocData.setVisibility(View.VISIBLE);
				imgNearLocTick.setBackgroundResource(R.drawable.icon_tick_act);
				linearLayoutAlongRouteData.setVisibility(View.GONE);
				imgAlongRouteTick.setBackgroundResource(R.drawable.icon_tick_default);
				linearLayoutLocLine.setVisibility(View.GONE);
			}

		}catch (Exception e) {
			Log.e(AppConstant.LOG_TAG, "on NearLocationEvent " + e);
		}
	}

	/**
	 * The route-mode counterpart of NearLocationEvent. Turning it on shows the from/to panel and
	 * hides the location panel, while turning it off only clears both flags.
	 */
	private void AlongRouteEvent() {

		try {
			if (AppConstant.is_along_route_checked) {
				AppConstant.is_along_route_checked = false;
				AppConstant.is_near_location_checked = false;
			}else{

				AppConstant.is_along_route_checked = true;
				AppConstant.is_near_location_checked = false;

				linearLayoutNearLocData.setVisibility(View.GONE);
				imgNearLocTick.setBackgroundResource(R.drawable.icon_tick_default);
				linearLayoutAlongRouteData.setVisibility(View.VISIBLE);
				imgAlongRouteTick.setBackgroundResource(R.drawable.icon_tick_act);
				linearLayoutLocLine.setVisibility(View.GONE);
			}
		}catch (Exception e) {
			Log.e(AppConstant.LOG_TAG, "on AlongRouteEvent " + e);
		}
	}

	/**
	 * Accordion behaviour: opening the facilities panel first closes the network and zone panels
	 * and resets their arrows, then scrolls down so the opened panel can be seen.
	 */
	private void SiteFacilitiesEvent() {
		try {
			if (isSiteFacilitiesChecked) {
				isSiteFacilitiesChecked = false;
				linearLayoutFacilitieData.setVisibility(View.GONE);
				imgSiteFacilities.setBackgroundResource(R.drawable.icon_white_arrow_down);
			} else {

				// Only one dropdown is open at a time
				isSelectNetworkZoneChecked = false;
				imgSelectNetworkZone.setBackgroundResource(R.drawable.icon_white_arrow_down);
				linearLayoutListNetworkZone
						.setVisibility(View.GONE);

				isSelectNetworkChecked = false;
				imgSelectNetwork.setBackgroundResource(R.drawable.icon_white_arrow_down);
				linearLayoutListNetwork
						.setVisibility(View.GONE);

				doScrollFocuseonBottom();

				isSiteFacilitiesChecked = true;
				linearLayoutFacilitieData.setVisibility(View.VISIBLE);
				imgSiteFacilities.setBackgroundResource(R.drawable.icon_white_arrow_up);

			}
		}catch (Exception e) {
			Log.e(AppConstant.LOG_TAG, "on SiteFacilitiesEvent " + e);
		}
	}

	/**
	 * Opens or closes the network list with the same accordion rule. onClick also calls it when a
	 * search is attempted with no network ticked and the list is closed.
	 */
	private void SelectNetworkEvent() {
		try {
			if (isSelectNetworkChecked) {
				isSelectNetworkChecked = false;
				imgSelectNetwork.setBackgroundResource(R.drawable.icon_white_arrow_down);
				linearLayoutListNetwork.setVisibility(View.GONE);
			}else {

				// Only one dropdown is open at a time
				isSiteFacilitiesChecked = false;
				linearLayoutFacilitieData.setVisibility(View.GONE);
				imgSiteFacilities.setBackgroundResource(R.drawable.icon_white_arrow_down);

				isSelectNetworkZoneChecked = false;
				imgSelectNetworkZone.setBackgroundResource(R.drawable.icon_white_arrow_down);
				linearLayoutListNetworkZone
						.setVisibility(View.GONE);

				doScrollFocuseonBottom();

				isSelectNetworkChecked = true;
				imgSelectNetwork.setBackgroundResource(R.drawable.icon_white_arrow_up);
				linearLayoutListNetwork
						.setVisibility(View.VISIBLE);

			}
		}catch (Exception e) {
			Log.e(AppConstant.LOG_TAG, "on SelectNetworkEvent " + e);
		}
	}

	/**
	 * Opens or closes the zone list. The scroll is posted through a Handler, so it runs after the
	 * visibility changes made below even though it is requested first.
	 */
	private void SelectNetworkZoneEvent(){
		try {
			if (isSelectNetworkZoneChecked) {
				isSelectNetworkZoneChecked = false;
				imgSelectNetworkZone.setBackgroundResource(R.drawable.icon_white_arrow_down);
				linearLayoutListNetworkZone
						.setVisibility(View.GONE);
			}else {

				doScrollFocuseonBottom();

				// Only one dropdown is open at a time
				isSiteFacilitiesChecked = false;
				linearLayoutFacilitieData.setVisibility(View.GONE);
				imgSiteFacilities.setBackgroundResource(R.drawable.icon_white_arrow_down);

				isSelectNetworkChecked = false;
				imgSelectNetwork.setBackgroundResource(R.drawable.icon_white_arrow_down);
				linearLayoutListNetwork.setVisibility(View.GONE);

				isSelectNetworkZoneChecked = true;
				imgSelectNetworkZone.setBackgroundResource(R.drawable.icon_white_arrow_up);
				linearLayoutListNetworkZone
						.setVisibility(View.VISIBLE);
			}
		}catch (Exception e) {
			Log.e(AppConstant.LOG_TAG, "on SelectNetworkZoneEvent " + e);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
	}



	/**
	 * Footer setup from the base class runs first, then the full rebuild. Any exception is logged
	 * and swallowed, so a failure leaves whatever had been bound so far.
	 */
	@Override
	protected void onResume() {
		try {
			super.onResume();
			setFooterControl();
			InitControl();

		}catch (Exception e) {
			Log.e(AppConstant.LOG_TAG, " Search on onResume " + e);
		}

	}

	/**
	 * Stores each status list through its toString, e.g. "[true, false, true]". commit writes
	 * synchronously, so a LoadSelections called right after reads the new values.
	 */
	public void SaveSelections() {
		SharedPreferences.Editor prefEditor = sharedpreferences.edit();
		prefEditor.putString("network_status", appState
				.getSelected_network_Status().toString().trim());
		prefEditor.putString("facilities_status", appState
				.getSelected_facilities_Status().toString().trim());
		prefEditor.putString("networkzone_status", appState
				.getSelected_networkZone_Status().toString().trim());
		prefEditor.commit();
	}

	/**
	 * Parses each saved list back: a saved "[true, false]" splits into "[true" and " false]",
	 * which become "true" and "false" once the brackets are stripped and the tokens trimmed. Every
	 * token sets a status, and each "true" token adds the id found at the same index in
	 * getCardTypes, getFacilities or getNetworkZone. The saved lists must therefore be no longer
	 * than those lists, and an id-list setter is called only after at least one "true" token.
	 */
	public void LoadSelections() {
		if (sharedpreferences.contains("network_status")) {
			String savedItems = sharedpreferences.getString("network_status",
					"");
			selectedNetworkStatus.clear();
			selectedNetworkId.clear();
			selectedNetworkStatus.addAll(Arrays.asList(savedItems.trim().split(",")));

			for (int i = 0; i < selectedNetworkStatus.size(); i++) {
				appState.setSelected_network_Status(i, !(selectedNetworkStatus
								.get(i).replace("[", "").replace("]", "").trim()
								.equalsIgnoreCase("false")));
				if (selectedNetworkStatus.get(i).replace("[", "")
						.replace("]", "").trim().equalsIgnoreCase("true")) {

					selectedNetworkId
							.add(appState.getCardTypes().get(i).getId());

					appState.setSelected_network_id(selectedNetworkId);
				}

			}
		}
		if (sharedpreferences.contains("facilities_status")) {
			String savedItems = sharedpreferences.getString("facilities_status","");
			Log.e("savedItems", ""+savedItems);
			selectedFacilitiesStatus.clear();
			selectedFacilitiesId.clear();
			selectedFacilitiesStatus.addAll(Arrays.asList(savedItems.trim().split(",")));
			for (int i = 0; i < selectedFacilitiesStatus.size(); i++) {
				appState.setSelected_facilities_Status(i, !selectedFacilitiesStatus.get(i).replace("[", "").replace("]", "").trim().equalsIgnoreCase("false"));
				if (selectedFacilitiesStatus.get(i).replace("[", "").replace("]", "").trim()
						.equalsIgnoreCase("true")) {
					selectedFacilitiesId.add(appState.getFacilities().get(i)
							.getId());
					appState.setSelected_facilities_id(selectedFacilitiesId);
				}
			}
		}

		if (sharedpreferences.contains("networkzone_status")) {
			String savedItems = sharedpreferences.getString("networkzone_status","");
			selectedNetworkZoneId.clear();
			selectedNetworkZoneStatus.clear();
			selectedNetworkZoneStatus.addAll(Arrays.asList(savedItems.trim().split(",")));
			for (int i = 0; i < selectedNetworkZoneStatus.size(); i++) {
				appState.setSelected_networkZone_Status(i, !selectedNetworkZoneStatus.get(i).replace("[", "").replace("]", "").trim().equalsIgnoreCase("false"));
				if (selectedNetworkZoneStatus.get(i).replace("[", "").replace("]", "").trim().equalsIgnoreCase("true")) {
					selectedNetworkZoneId.add(appState.getNetworkZone().get(i).getId());
					appState.setSelectedNetworkZoneId(selectedNetworkZoneId);
				}
			}
		}
	}

	/**
	 * Geocodes the typed text, then runs the station search for the active mode. The guard shows
	 * the either-mode message when neither flag is set.
	 */
	private void SearchByNetwork() {

        if (AppConstant.is_near_location_checked == false	&& AppConstant.is_along_route_checked == false) {
			objFunction.ShowOk(
					getResources().getString(R.string.msg_show_ok_title),
					getResources().getString(objFunction.lblEitherCheckStation()));
			return;
		}

		try {
			if (AppConstant.is_near_location_checked) {
				AppConstant.User_Providaded_Search = editBoxLocation.getText().toString().trim();
				// An empty near field shows the not-found message and sends no request, after
				// switching to the device coordinates.
				if (AppConstant.User_Providaded_Search.length() == 0) {
					AppConstant.User_Providaded_Search = "";
					AppConstant.isUserProvidLocationEnable = false;
					AppConstant.isCurrentLocationEnable = true;
					AppConstant.DE_LAT = appState.getCurrent_Latitude();
					AppConstant.DE_LONG = appState.getCurrent_Longitude();
                    objFunction.ShowOk(
                            getResources().getString(R.string.msg_show_ok_title),
                            getResources().getString(objFunction.msgResultNotFound()));
				} else {
					AppConstant.isCurrentLocationEnable = false;
					AppConstant.isUserProvidLocationEnable = true;

					// The typed text is URL-encoded as UTF-8 and appended to the geocode base URL.
					// The encode call can throw a checked exception, which the outer catch logs.
					final String geocodeURL = AppConstant.URL_GOOGLE_GEOCODE
									+ URLEncoder.encode(
											AppConstant.User_Providaded_Search,
											"utf-8");
					objFunction.ProgressDialog(getResources().getString(objFunction.msgLoading()));
							 obj_Query.progress(objFunction.dialog).ajax(geocodeURL, JSONObject.class,
											new AjaxCallback<JSONObject>() {

												@Override
												public void callback(String url,
														JSONObject json, AjaxStatus status) {

													// objFunction.GetLatLong fills the static
													// AppFunction source lists. Several candidates open
													// the chooser, exactly one starts the near search,
													// and zero gives no further action. A null response
													// shows the AjaxStatus message.
													if (json != null) {
														objFunction
																.GetLatLong(json
																		.toString());
														if (AppFunction.arrayListCurrentSourceLat
																.size() > 1) {
																multipelLocationDialog(
																		"NearLocation",
																		"");
														} else if (AppFunction.arrayListCurrentSourceLat
																.size() == 1) {

															AppConstant.DE_LAT = AppFunction.arrayListCurrentSourceLat
																	.get(0);
															AppConstant.DE_LONG = AppFunction.arrayListCurrentSourceLon.get(0);

															CallNearlocationTKSSite(
																AppConstant.DE_LAT.floatValue(),
																AppConstant.DE_LONG.floatValue());
														}

													} else {
														objFunction.ShowOk(getResources().
                                                                        getString(R.string.msg_show_ok_title),
																status.getMessage());
													}
												}
											});

				}

			} else if (AppConstant.is_along_route_checked) {

				doHideboard(editBoxFromLocation);
				// The from text is kept in User_Providaded_Search. CallAlongRouteTKSSite uses it
				// being empty to decide whether the second route point is the device position.
				AppConstant.User_Providaded_Search = editBoxFromLocation.getText()	.toString().trim();

				// Route mode needs both fields. Otherwise it falls back to the device coordinates
				// and shows the not-found message without making a request.
				if (editBoxToLocation.getText().toString().trim().length() == 0	|| editBoxFromLocation.getText().toString().trim().length() == 0)
                {
					AppConstant.User_Providaded_Search = "";
					AppConstant.isUserProvidLocationEnable = false;
					AppConstant.isCurrentLocationEnable = true;
					AppConstant.DE_LAT = appState.getCurrent_Latitude();
					AppConstant.DE_LONG = appState.getCurrent_Longitude();
                    objFunction.ShowOk(
                            getResources().getString(R.string.msg_show_ok_title),
                            getResources().getString(objFunction.msgResultNotFound()));
				} else {
					AppConstant.isCurrentLocationEnable = false;
					AppConstant.isUserProvidLocationEnable = true;

					// Both URLs are built before the first request, so the to URL can be handed on
					// to the chooser or to the nested request after the from location resolves.
					final String geocode_from_URL = AppConstant.URL_GOOGLE_GEOCODE
									+ URLEncoder.encode(editBoxFromLocation.getText()
											.toString().trim(), "utf-8");
					final String geocode_to_URL = AppConstant.URL_GOOGLE_GEOCODE
									+ URLEncoder.encode(editBoxToLocation.getText().toString().trim(), "utf-8");

					objFunction.ProgressDialog(getResources().getString(objFunction.msgLoading()));
					obj_Query.progress(objFunction.dialog).ajax(geocode_from_URL, JSONObject.class,
									new AjaxCallback<JSONObject>() {

										@Override
										public void callback(String url,
												JSONObject json, AjaxStatus status) {
											if (json != null) {
												// The from result goes into the source lists.
												// Several candidates open the chooser with the to
												// URL so the chain can go on from there, and exactly
												// one is stored in DE_LAT/DE_LONG before the to
												// location is geocoded.
												objFunction.GetLatLong(json.toString());
												if (AppFunction.arrayListCurrentSourceLat.size() > 1) {
													multipelLocationDialog(	"SourceLoction",geocode_to_URL);
												}if (AppFunction.arrayListCurrentSourceLat.size() == 1) {
													AppConstant.DE_LAT = AppFunction.arrayListCurrentSourceLat.get(0);
													AppConstant.DE_LONG = AppFunction.arrayListCurrentSourceLon.get(0);
													obj_Query.progress(objFunction.dialog).ajax(geocode_to_URL, JSONObject.class,
																			new AjaxCallback<JSONObject>() {
																				@Override
																				public void callback(String url,
																						JSONObject json,
																						AjaxStatus status) {
																					if (json != null) {
																						// GetLatLong2 fills the destination lists. A single
																						// match is stored in DE_LAT_from/DE_LONG_from, which
																						// is the field pair CallAlongRouteTKSSite puts first
																						// in its locations parameter.
																						objFunction.GetLatLong2(json.toString());
																						if (AppFunction.arrayListDestinationSourceLat.size() > 1) {
																							multipelLocationDialog("DestinationLoction","");
																						}else if (AppFunction.arrayListDestinationSourceLat.size() == 1) {
																							AppConstant.DE_LAT_from = AppFunction.arrayListDestinationSourceLat.get(0);
																							AppConstant.DE_LONG_from = AppFunction.arrayListDestinationSourceLon.get(0);
																							CallAlongRouteTKSSite();
																						}
																					}
																				}
																			});
												}
											} else {
                                                objFunction.ShowOk(
                                                        getResources().getString(R.string.msg_show_ok_title),
                                                        getResources().getString(objFunction.msgResultNotFound()));

											}
										}
									});
				}
			}
		}catch (Exception e) {
			Log.e(AppConstant.LOG_TAG, "on SearchByNetwork "+ e);
		}

	}

	/**
	 * Reveals the filter panels, the network row and the search footer, the same layout that
	 * full-network mode sets in InitControl.
	 */
	private void ChangeFooterAfterNext() {
		try {
			linearLayoutExceptNetwork.setVisibility(View.VISIBLE);
			relativeLayoutSelectNetwork.setVisibility(View.VISIBLE);

			linearLayoutNext.setVisibility(View.GONE);
			linearLayoutSearchMenu.setVisibility(View.GONE);
			linearLayoutSearch.setVisibility(View.VISIBLE);
			linearLayoutViewTraffic.setVisibility(View.VISIBLE);
			linearLayoutListStation.setVisibility(View.VISIBLE);
			linearLayoutViewTraffic.setEnabled(false);
			linearLayoutListStation.setEnabled(false);
			linearLayoutSearch.setBackgroundColor(getResources().getColor(R.color.blue_bg));
			txtViewTraffic.setTextColor(Color.DKGRAY);
			txtListStation.setTextColor(Color.DKGRAY);

		} catch (Exception e) {
			Log.e(AppConstant.LOG_TAG, "on SearchByNetwork " + e);
		}

	}

	@Override
	public void onBackPressed() {
			// Back only records HomeMapActivity as the caller. super.onBackPressed is not called,
			// so the back key does not finish this screen, and the close icon or the exit dialog
			// does that instead.
			AppConstant.CALLING_FROM = "HomeMapActivity";
	}

	/**
	 * Measures every row and gives the list a fixed height, so a ListView inside a ScrollView
	 * shows all its rows. For example, 5 rows of 100 px with a 2 px divider give 500 + 20 + 2 × 4
	 * = 528.
	 */
	private static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;

		// The width goes into an UNSPECIFIED spec. When this runs straight after setAdapter,
		// before layout, getWidth may still be 0.
		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
				View.MeasureSpec.UNSPECIFIED);
		View listItem = null;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			// Passing the previous row as the convert view lets the adapter reuse one view. Layout
			// params are set only on the first row, which gives that view params before its first
			// measure.
			listItem = listAdapter.getView(i, listItem, listView);
			if (i == 0) {
				listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = (totalHeight + 20) + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	/**
	 * Confirms exit. On yes it records "Exit" as the caller, has objFunction clear its lists, and
	 * finishes this screen and HomeMapActivity.Mapactivity when that static reference is set.
	 */
	public void ShowYesNo(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);

		adb.setTitle("e-route");
		adb.setMessage(msg);
		adb.setNegativeButton(getString(objFunction.lblNo()),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		adb.setPositiveButton(getString(objFunction.lblYes()),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						AppConstant.CALLING_FROM= "Exit";
						objFunction.ClearAllList();
						finish();
						if(HomeMapActivity.Mapactivity!=null)
							HomeMapActivity.Mapactivity.finish();

					}
				});
		adb.show();

	}

	/**
	 * Reloads the selections so the id lists match the saved ticks, then builds the near-location
	 * query with a fixed distance of 40 km. Each id list is its toString with the brackets
	 * removed, e.g. [3, 7] becomes "3, 7". The device position is sent as "lat, lon".
	 */
	private void CallNearlocationTKSSite(Float search_lat, Float search_lon) {
		try {
			LoadSelections();
			String apiUrl = getString(R.string.url_root_domain)	+ getString(R.string.url_location_search);
			apiUrl += "?";
			apiUrl += AppConstant.KEY_DISTANCE + "=" + "40";
			apiUrl += "&";
			apiUrl += AppConstant.KEY_UNITES + "=" + "km";
			apiUrl += "&";
			apiUrl += AppConstant.KEY_SEARCH_LAT + "=" + search_lat;
			apiUrl += "&";
			apiUrl += AppConstant.KEY_SEARCH_LONG + "=" + search_lon;
			apiUrl += "&";
			apiUrl += AppConstant.KEY_CARDTYPE+"="+ appState.getSelected_network_id().toString().trim().replace("[", "").replace("]", "");
			apiUrl += "&";
			apiUrl += AppConstant.KEY_FACILITIES+"="+appState.getSelected_facilities_id().toString().trim().replace("[", "").replace("]", "");
			apiUrl += "&";
			apiUrl += AppConstant.KEY_NETWORKS +"="+appState.getSelectedNetworkZoneId().toString().trim().replace("[", "").replace("]", "");
			apiUrl += "&";
			apiUrl += AppConstant.KEY_CURRENT_PHONE_LOCATION + "=" 	+ appState.getCurrent_Latitude() + ", " + appState.getCurrent_Longitude();

			Log.v(AppConstant.LOG_TAG, "Call_Near_a_location_TKS_Site "+ apiUrl);
			objFunction.ProgressDialog(getResources().getString(objFunction.msgLoading()));
			obj_Query.progress(objFunction.dialog).ajax(apiUrl, JSONObject.class,
									new AjaxCallback<JSONObject>() {
										@Override																				
										public void callback(String url, JSONObject json,
												AjaxStatus status) {
											if (json != null) {
												Log.v("log_tag", "Call_Near_a_location_TKS_Site json "+ json);
												// AppConstant.IS_SUCCESS is read right after
												// ResponseSearch to choose between closing the
												// screen with "SearchActivity" as the caller and
												// showing the not-found message. A null response
												// shows the connection message.
												objFunction.ResponseSearch(json.toString(),appState);
												if (AppConstant.IS_SUCCESS) {
													AppConstant.CALLING_FROM= "SearchActivity";
                                                    finish();
												} else {
                                                    objFunction.ShowOk(
                                                            getResources().getString(R.string.msg_show_ok_title),
                                                            getResources().getString(objFunction.msgResultNotFound()));

												}

											} else {																				
                                                objFunction.ShowOk(
                                                        getResources().getString(R.string.msg_show_ok_title),
                                                        getString(R.string.app_name)	+ " "
																	+ getString(objFunction.msgInternetIssue()));
											}																				
										}													
									});
		}catch (Exception e) {
			Log.e(AppConstant.LOG_TAG, "on CallNearlocationTKSSite " + e);
		}
	}

	/**
	 * Ticks one status per card type, using the card type count as the bound, and refreshes the
	 * rows.
	 */
	private void DoSelectAll() {
		for (int i = 0; i < appState.getCardTypes().size(); i++) {
			appState.setSelected_network_Status(i, true);
		}
		networkAdapter.notifyDataSetChanged();
	}

	private void DoDeSelectAll() {
		for (int i = 0; i < appState.getCardTypes().size(); i++) {
			appState.setSelected_network_Status(i, false);
		}
		networkAdapter.notifyDataSetChanged();
	}

	/**
	 * Flips between select-all and deselect-all. Save then Load rebuilds the network id list, and
	 * the button image shows what the next tap will do.
	 */
	private void SelectDeSelectTask() {
		if (misSelectAll == 0) {
			misSelectAll = 1;
			DoSelectAll();
			SaveSelections();
			LoadSelections();
			buttonNetworkselectall.setBackgroundResource(objFunction.imgDeSelectAll());
			networkAdapter.notifyDataSetChanged();

		} else {
			misSelectAll = 0;
			DoDeSelectAll();
			SaveSelections();
			LoadSelections();
			buttonNetworkselectall.setBackgroundResource(objFunction.imgSelectAll());
			networkAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Kept in a field so the item listener can dismiss the dialog after a choice.
	 */
	private AlertDialog LanguageDialog;
	/**
	 * Placeholders replaced with localized names each time the popup opens. Positions 0 to 8 match
	 * the switch cases and the codes da, de, en, es, fr, it, nl, pt and sv.
	 */
	private final CharSequence[] LanguageItems = { "", "", "", "", "", "", "", "", "" };

	private void LanguageTypePopup() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(objFunction.lblLanguageType()));
		LanguageItems[0] = getString(R.string.da_language);
		LanguageItems[1] = getString(R.string.de_language);
		LanguageItems[2] = getString(R.string.en_language);
		LanguageItems[3] = getString(R.string.es_language);
		LanguageItems[4] = getString(R.string.fr_language);
		LanguageItems[5] = getString(R.string.it_language);
		LanguageItems[6] = getString(R.string.nl_language);
		LanguageItems[7] = getString(R.string.pt_language);
		LanguageItems[8] = getString(R.string.sv_language);

		// Passing -1 as the checked item leaves nothing preselected. Any tap runs the switch and
		// then dismisses the dialog.
		builder.setSingleChoiceItems(LanguageItems, -1,	new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,	int item) {
						// Each case sets the app language, saves it under "selectedLanguage",
						// clears objFunction's lists and reloads the network data in the new
						// language.
						switch (item) {
						case 0:
							appState.setLanguageType("da");
							SharedPreferences.Editor editor = sharedpreferences.edit();
							editor.putString("selectedLanguage", "da");
							editor.commit();
							objFunction.ClearAllList();
							CallNewtwork();
							break;
						case 1:
							appState.setLanguageType("de");
							SharedPreferences.Editor editor2 = sharedpreferences.edit();
							editor2.putString("selectedLanguage", "de");
							editor2.commit();
							objFunction.ClearAllList();
							CallNewtwork();
							break;
						case 2:
							appState.setLanguageType("en");
							SharedPreferences.Editor pEditor = sharedpreferences.edit();
							pEditor.putString("selectedLanguage", "en");
							pEditor.commit();
							objFunction.ClearAllList();
							CallNewtwork();
							break;
						case 3:
							appState.setLanguageType("es");
							SharedPreferences.Editor editor5 = sharedpreferences.edit();
							editor5.putString("selectedLanguage", "es");
							editor5.commit();
							objFunction.ClearAllList();
							CallNewtwork();
							break;
						case 4:
							appState.setLanguageType("fr");
							SharedPreferences.Editor editor3 = sharedpreferences.edit();
							editor3.putString("selectedLanguage", "fr");
							editor3.commit();
							objFunction.ClearAllList();
							CallNewtwork();
							break;
						case 5:
							appState.setLanguageType("it");
							SharedPreferences.Editor editor4= sharedpreferences.edit();
							editor4.putString("selectedLanguage", "it");
							editor4.commit();
							objFunction.ClearAllList();
							CallNewtwork();
							break;
						case 6:
							appState.setLanguageType("nl");
							SharedPreferences.Editor editor6= sharedpreferences.edit();
							editor6.putString("selectedLanguage", "nl");
							editor6.commit();
							objFunction.ClearAllList();
							CallNewtwork();
							break;
						case 7:
							appState.setLanguageType("pt");
							SharedPreferences.Editor editor7= sharedpreferences.edit();
							editor7.putString("selectedLanguage", "pt");
							editor7.commit();
							objFunction.ClearAllList();
							CallNewtwork();
							break;
						case 8:
							appState.setLanguageType("sv");
							SharedPreferences.Editor editor8= sharedpreferences.edit();
							editor8.putString("selectedLanguage", "sv");
							editor8.commit();
							objFunction.ClearAllList();
							CallNewtwork();
							break;
						}
						// CallNewtwork only starts an asynchronous request, so the dialog closes
						// before the reload finishes.
						LanguageDialog.dismiss();
					}
				});
		LanguageDialog = builder.create();
		LanguageDialog.show();
	}

	/**
	 * Reloads the network list. On success it restarts HomeMapActivity with "SplashActivity" as
	 * the caller and finishes both this screen and the old map screen, and on a null response it
	 * shows the connection message.
	 */
	private void CallNewtwork() {
		try {
			objFunction.ProgressDialog(getResources().getString(objFunction.msgLoading()));
					obj_Query.progress(objFunction.dialog).ajax(getString(R.string.url_root_domain)
									+ getString(R.string.url_network_finder),
									JSONObject.class,
									new AjaxCallback<JSONObject>() {

										@Override
										public void callback(String url, JSONObject jsonObject, AjaxStatus status) {

											if (jsonObject != null) {
												objFunction.ResponseNetworkFinder(jsonObject.toString(),appState);
												AppConstant.CALLING_FROM = "SplashActivity";
												Intent intent = new Intent(SearchActivity.this,HomeMapActivity.class);
												startActivity(intent);
												finish();
												if(HomeMapActivity.Mapactivity!=null)
												HomeMapActivity.Mapactivity.finish();
											} else {
                                                objFunction.ShowOk(getString(R.string.app_name),
                                                        getString(objFunction.msgInternetIssue()));
											}

										}
									});
		}catch (Exception e) {
			Log.e(AppConstant.LOG_TAG, "SplashActivity CallNewtwork " + e);
		}
	}
	
	/**
	 * Posting through a Handler runs the animation after the current click handling returns. It
	 * animates scrollY to the ScrollView's own getBottom value over 1.5 s, and ScrollView keeps
	 * the position within its content.
	 */
	private void doScrollFocuseonBottom() {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				ObjectAnimator animator = ObjectAnimator.ofInt(scrollViewLayout,
						"scrollY", scrollViewLayout.getBottom());
				animator.setDuration(1500);
				animator.start();

				Log.v(AppConstant.LOG_TAG, "doScrollFocuseonBottom ");

			}
		});

	}

	private void doScrollFocuseonTop() {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				ObjectAnimator animator = ObjectAnimator.ofInt(scrollViewLayout,
						"scrollY", scrollViewLayout.getTop());
				animator.setDuration(1500);
				animator.start();
				Log.v(AppConstant.LOG_TAG, "doScrollFocuseonTop ");
			}
		});

	}

	/**
	 * Animates to the summed header heights. The value stays 0, and the view goes to the top, if
	 * the measuring runnables have not run yet.
	 */
	private void doScrollFocuseonToFrom() {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				ObjectAnimator animator = ObjectAnimator.ofInt(scrollViewLayout,
						"scrollY", mRequireHeightForTOFrom);
				Log.v(AppConstant.LOG_TAG,"mRequireHeightForTOFrom " + mRequireHeightForTOFrom);
				animator.setDuration(1500);
				animator.start();
			}
		});

	}

	/**
	 * toggleSoftInputFromWindow toggles, so when the keyboard is already open this call can close
	 * it instead.
	 */
	public void doShowKeyboard(EditText edt) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInputFromWindow(
				edt.getApplicationWindowToken(),
				InputMethodManager.SHOW_FORCED, 0);
	}

	public void doHideboard(EditText edt) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
	}

	/**
	 * Rebuilds the selections, then builds the route query with a fixed 40 km distance. It creates
	 * no progress dialog of its own and passes whatever objFunction.dialog currently holds.
	 */
	private void CallAlongRouteTKSSite() {

		LoadSelections();

		String apiUrl = getString(R.string.url_root_domain) + getString(R.string.url_route_search);
		apiUrl += "?";
		apiUrl += AppConstant.KEY_DISTANCE + "=" + "40";
		apiUrl += "&";
		apiUrl += AppConstant.KEY_UNITES + "=" + "km";
		apiUrl += "&";
		// locations is "DE_LAT_from,DE_LONG_from:second point", e.g. "48.1,11.5:52.5,13.4". With
		// no from text, the device position is the second point; otherwise DE_LAT/DE_LONG is.
		if (AppConstant.User_Providaded_Search.length() == 0) {
			apiUrl += AppConstant.KEY_LOCATIONS + "=" + AppConstant.DE_LAT_from+ "," + AppConstant.DE_LONG_from + ":" + appState.getCurrent_Latitude() + "," + appState.getCurrent_Longitude();
			apiUrl += "&";
		} else {
			apiUrl += AppConstant.KEY_LOCATIONS + "="	+ AppConstant.DE_LAT_from + ","	+ AppConstant.DE_LONG_from	+ ":"	+ AppConstant.DE_LAT + "," + AppConstant.DE_LONG;
			apiUrl += "&";
		}

		apiUrl += AppConstant.KEY_CARDTYPE
				+ "="
				+ appState.getSelected_network_id().toString().trim()
						.replace("[", "").replace("]", "");
		apiUrl += "&";
		apiUrl += AppConstant.KEY_FACILITIES
				+ "="
				+ appState.getSelected_facilities_id().toString().trim()
						.replace("[", "").replace("]", "");
		apiUrl += "&";
		apiUrl += AppConstant.KEY_NETWORKS		
				+"="
				+ appState.getSelectedNetworkZoneId().toString().trim().replace("[", "").replace("]", "");

		apiUrl += "&";
		apiUrl += AppConstant.KEY_CURRENT_PHONE_LOCATION + "="
				+ appState.getCurrent_Latitude() + ", "
				+ appState.getCurrent_Longitude();

		obj_Query.progress(objFunction.dialog).ajax(apiUrl,JSONObject.class,
								new AjaxCallback<JSONObject>() {

									@Override
									public void callback(String url, JSONObject json, AjaxStatus status) {

										// Same outcome rule as the near search: IS_SUCCESS closes
										// the screen, and anything else, including a null
										// response, shows not-found.
										if (json != null) {
											objFunction.ResponseSearch(json	.toString(), appState);
											if (AppConstant.IS_SUCCESS) {
												AppConstant.CALLING_FROM = "SearchActivity";
												finish();
											} else {																				
												objFunction.ShowOk(	
														getResources().getString(R.string.msg_show_ok_title),	
														getResources().getString(objFunction.msgResultNotFound()));																				
											}

										} else {
											objFunction.ShowOk(
                                                    getResources().getString(R.string.msg_show_ok_title),
                                                    getResources().getString(objFunction.msgResultNotFound()));

										}

									}
								});
	}

	/**
	 * sourceDialog holds the chooser for all three location types and is replaced each time
	 * multipelLocationDialog runs.
	 */
	private AlertDialog sourceDialog;
	private AlertDialog destinationDialog;

	/**
	 * Lists the geocode candidates for the given stage and continues the search chain with the
	 * chosen one. NearLocation starts the near search. SourceLoction stores the from point and
	 * geocodes mDestinationURL, which may open this chooser again as DestinationLoction.
	 * DestinationLoction stores DE_LAT_from/DE_LONG_from and starts the route search.
	 */
	private void multipelLocationDialog(final String mLocationType,final String mDestinationURL) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(objFunction.lblMultipelLocationFound()));
			CharSequence[] address = null;
			// NearLocation and SourceLoction both read the source address list that GetLatLong
			// filled, and DestinationLoction reads the list from GetLatLong2. An unknown type
			// leaves address null.
			if (mLocationType.equalsIgnoreCase("NearLocation")) {
                address = AppFunction.arrayListCurrentSourceAddress.toArray(new CharSequence[AppFunction.arrayListCurrentSourceAddress.size()]);
            } else if (mLocationType.equalsIgnoreCase("SourceLoction")) {
                address = AppFunction.arrayListCurrentSourceAddress.toArray(new CharSequence[AppFunction.arrayListCurrentSourceAddress.size()]);
            } else if (mLocationType.equalsIgnoreCase("DestinationLoction")) {
                address = AppFunction.arrayListDestinationSourceAddress.toArray(new CharSequence[AppFunction.arrayListDestinationSourceAddress.size()]);
            }

			builder.setSingleChoiceItems(address, -1,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {

							if (mLocationType.equalsIgnoreCase("NearLocation")) {

								// item indexes the lat and lon lists in parallel with the address
								// list, so the three must have been filled together.
								AppConstant.DE_LAT = AppFunction.arrayListCurrentSourceLat.get(item);
								AppConstant.DE_LONG = AppFunction.arrayListCurrentSourceLon.get(item);
								CallNearlocationTKSSite(AppConstant.DE_LAT.floatValue(),	AppConstant.DE_LONG.floatValue());

							} else if (mLocationType.equalsIgnoreCase("SourceLoction")) {
								AppConstant.DE_LAT = AppFunction.arrayListCurrentSourceLat.get(item);
								AppConstant.DE_LONG = AppFunction.arrayListCurrentSourceLon.get(item);
								obj_Query.progress(objFunction.dialog).ajax(mDestinationURL,	JSONObject.class,
												new AjaxCallback<JSONObject>() {
													@Override
													public void callback(String url, JSONObject json, AjaxStatus status) {
														if (json != null) {
															objFunction.GetLatLong2(json.toString());
															if (AppFunction.arrayListDestinationSourceLat.size() > 1) {
																multipelLocationDialog(	"DestinationLoction", "");
															} else if (AppFunction.arrayListDestinationSourceLat	.size() == 1) {
																AppConstant.DE_LAT_from = AppFunction.arrayListDestinationSourceLat	.get(0);
																AppConstant.DE_LONG_from = AppFunction.arrayListDestinationSourceLon.get(0);
																CallAlongRouteTKSSite(
																		);
															}
														}
													}
												});

							} else if (mLocationType.equalsIgnoreCase("DestinationLoction")) {

								AppConstant.DE_LAT_from = AppFunction.arrayListDestinationSourceLat
										.get(item);
								AppConstant.DE_LONG_from = AppFunction.arrayListDestinationSourceLon
										.get(item);
								CallAlongRouteTKSSite();

							}
							// The SourceLoction request is asynchronous, so this dismiss acts on
							// the current chooser before any follow-up chooser replaces
							// sourceDialog.
							sourceDialog.dismiss();
						}
					});
			sourceDialog = builder.create();
			sourceDialog.show();

		} catch (Exception e) {
			Log.v(AppConstant.LOG_TAG, "multipelLocationDialog " + e);
		}
	}
}
