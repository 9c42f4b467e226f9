/*
 * Shows the search-result stations held in the shared application state as an expandable list.
 * Each group row shows a station's name, sub-brand, distance and icon, and its single child row
 * shows facilities, address, and buttons for directions and the map. onCreate reads the selected
 * index, origin coordinates, distance mode and dialog title from the intent, then InitControl sets
 * up the header, replaces the shared site list with copies, and LoadStations attaches the adapter
 * and opens the selected station. Directions come back through an AQuery callback and are written
 * into the panel of the most recently built child row, so that row must exist before the reply
 * arrives. Filter choices can be saved to and restored from the "tks_pref" preferences.
 */
package com.fenvozo.eroutemobile.erouteedc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.fenvozo.eroutemobile.erouteedc.extra.AppConstant;
import com.fenvozo.eroutemobile.erouteedc.extra.AppFunction;
import com.fenvozo.eroutemobile.erouteedc.extra.AppSingelTon;
import com.fenvozo.eroutemobile.erouteedc.imageloder.ImageLoader;
import com.fenvozo.eroutemobile.erouteedc.model.SitesSearchModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Also handles clicks on the search-menu and map-view header tabs through onClick.
 */
public class StationListActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Runs the asynchronous directions request in CallDirectionAPI; it is built on the application
	 * context, not this activity.
	 */
	private AQuery objQuery;
	private AppSingelTon appState;
	private AppFunction objFunction;
	private ImageLoader objLoader;
	private TextView txtSiteName, txtViewTraffic, txtSearchMenu, textViewMapView;
	private LinearLayout linearLayoutSearchMenu, linearLayoutMapview,linearLayoutListStation;
	private ImageView imgBlueClose;
	private LinearLayout linearLayoutInfo, linearLayoutNext,linearLayoutDmView;
	private LinearLayout linearLayoutViewTraffic, linearLayoutDm;
	private LinearLayout linearLayoutSearch;
	/**
	 * Written by getGroupId, where group 0 is stored as -1 and every other group as its own
	 * position.
	 */
	private int ParentClickStatus;
	/**
	 * Holds the last child position passed to getChildId; each group has one child, so it stays 0.
	 */
	private int ChildClickStatus;

	private ExpandableListView listView;
	/**
	 * After InitControl this is the shared list of copied sites, and the adapter reads every row
	 * from it by group position.
	 */
	private  ArrayList<SitesSearchModel> searchDetailPojo = new ArrayList<SitesSearchModel>();
	private TextView textViewrow;
	/**
	 * Origin of every directions request and of the sourceLat/sourceLon extras sent to the map
	 * screen, taken from the intent extras.
	 */
	private Float directionLat, directionLon;
	/**
	 * A value of 1 makes group rows show the estimated distance; any other value shows the site
	 * distance.
	 */
	private int distanceType;
	/**
	 * Group that is expanded and selected on load, and the destination of the automatic directions
	 * request; it must be a valid index into the site list.
	 */
	private int selectedIndex;
	/**
	 * Stops CallDirectionAPI from retrying more than once when it throws while building a request.
	 */
	private boolean directionRetried;
	/**
	 * Final list that receives the field-by-field copies and then becomes the shared site list, so
	 * clearing it clears what the adapter shows.
	 */
	private final ArrayList<SitesSearchModel> arrayListSitesSearchDetails = new ArrayList<SitesSearchModel>();
	
	//SharedPreferences to save the filter selection
	private final ArrayList<String> selectedNetworkStatus = new ArrayList<String>();
	/**
	 * Like the status lists, these are refilled on each LoadSelections call and handed to appState
	 * as the selected ids.
	 */
	private final ArrayList<String> selectedNetworkId = new ArrayList<String>();
	private final ArrayList<String> selectedFacilitiesStatus = new ArrayList<String>();
	private final ArrayList<String> selectedFacilitiesId = new ArrayList<String>();
	private SharedPreferences sharedpreferences;
	final private String TAG="ExpandableListMain";
	/**
	 * Compared case-insensitively with the show-direction-from message; a match makes the list
	 * request directions to the selected station as soon as it opens.
	 */
	private String DialogTitle="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_view);
		try {
			objQuery = new AQuery(getApplicationContext());
			appState = ((AppSingelTon) getApplicationContext());
			objFunction = new AppFunction(getApplicationContext(),this);
			objLoader = new ImageLoader(getApplicationContext());
			sharedpreferences = getSharedPreferences("tks_pref",
					Context.MODE_PRIVATE);
			// selectedIndex arrives as a String extra and is parsed, so a missing or non-numeric
			// value throws and lands in the catch below before InitControl runs.
			selectedIndex = Integer.parseInt(getIntent().getExtras().getString("selectedIndex"));
			directionLat = getIntent().getExtras().getFloat("directionLat");
			directionLon = getIntent().getExtras().getFloat("directionLon");
			distanceType = getIntent().getExtras().getInt("distanceType");
			DialogTitle = getIntent().getExtras().getString("DialogTitle");
			InitControl();

			setFooterControl();
			
		} catch (Exception e) {
			// Any failure here is only logged, and the activity stays on screen with whatever
			// setup had finished.
			Log.e(AppConstant.LOG_TAG, TAG+" "+e);
		}
	}

	@SuppressLint("NewApi")
	void InitControl() {
		
		// Passes this screen's name and the activity to objFunction.SendDataToGA before any view
		// is set up.
		objFunction.SendDataToGA("StationListActivity", this);
		
		listView = (ExpandableListView) this.findViewById(R.id.expandableListView1);

		linearLayoutSearch = (LinearLayout) findViewById(R.id.linearLayoutSearch);
		// Header tabs for this screen: info and traffic stay visible, while the search,
		// list-station and next bars are hidden.
		linearLayoutSearch.setVisibility(View.GONE);

		linearLayoutInfo = (LinearLayout) findViewById(R.id.linearLayoutInfo);
		linearLayoutInfo.setVisibility(View.VISIBLE);
		
		linearLayoutListStation = (LinearLayout) findViewById(R.id.linearLayoutListStation);
		linearLayoutListStation.setVisibility(View.GONE);
		
		linearLayoutViewTraffic = (LinearLayout) findViewById(R.id.linearLayoutViewTraffic);
		linearLayoutViewTraffic.setVisibility(View.VISIBLE);

		linearLayoutNext = (LinearLayout) findViewById(R.id.linearLayoutNext);
		linearLayoutNext.setVisibility(View.GONE);

		linearLayoutSearchMenu = (LinearLayout) findViewById(R.id.linearLayoutSearchMenu);
		linearLayoutSearchMenu.setOnClickListener(this);
		linearLayoutSearchMenu.setVisibility(View.VISIBLE);
		linearLayoutSearchMenu.setBackgroundColor(getResources().getColor(
				R.color.blue_bg));
		linearLayoutMapview = (LinearLayout) findViewById(R.id.linearLayoutMapView);
		linearLayoutMapview.setVisibility(View.VISIBLE);
		linearLayoutMapview.setOnClickListener(this);
		txtViewTraffic = (TextView) findViewById(R.id.txtViewTraffic);
		txtSearchMenu = (TextView) findViewById(R.id.txtSearchMenu);
		textViewMapView = (TextView) findViewById(R.id.textViewMapView);
		// Header labels shrink to 12 only when both hold: the width reported by doGetWidth is
		// under 570 and the list-station label is longer than 15 characters.
		if (objFunction.doGetWidth() < 570) {
			if(getString(objFunction.lblListStation()).length()>15){
				txtViewTraffic.setTextSize(12);
				txtSearchMenu.setTextSize(12);
				textViewMapView.setTextSize(12);
			}
		}
		
		txtViewTraffic.setText(getString(objFunction.lblTrafficON()));
		txtViewTraffic.setTextColor(Color.DKGRAY);
		txtViewTraffic.setVisibility(View.VISIBLE);
		txtSearchMenu.setText(getString(objFunction.lblSearchMenu()));
		textViewMapView.setText(getString(objFunction.lblViewMap()));

		txtSiteName = (TextView) findViewById(R.id.txtSiteName);
		txtSiteName.setText(getString(objFunction.lblSiteName()));

		imgBlueClose = (ImageView) findViewById(R.id.imgBlueClose);
		imgBlueClose.setOnClickListener(headerClickHandler);

		@SuppressWarnings("deprecation")
		Drawable devider = getResources().getDrawable(
				R.drawable.separator_line);
		
		
		// Each site is copied field by field into a new model before anything is cleared, because
		// searchDetailPojo is read from appState and clearing first could leave nothing to copy.
		searchDetailPojo = appState.getSitesSearch();
		arrayListSitesSearchDetails.clear();
		for(int i=0;i<searchDetailPojo.size();i++){
			SitesSearchModel sitesSearchDetailPojo=new SitesSearchModel();
			sitesSearchDetailPojo.setAddress_string_plain(searchDetailPojo.get(i).getAddress_string_plain());
			sitesSearchDetailPojo.setFacilitiesString(searchDetailPojo.get(i).getFacilitiesString());
			sitesSearchDetailPojo.setName(searchDetailPojo.get(i).getName());
			sitesSearchDetailPojo.setZone(searchDetailPojo.get(i).getZone());
			sitesSearchDetailPojo.setTitleCaseName(searchDetailPojo.get(i).getTitleCaseName());
			sitesSearchDetailPojo.setSprite_ident(searchDetailPojo.get(i).getSprite_ident());
			sitesSearchDetailPojo.setIcon_url(searchDetailPojo.get(i).getIcon_url());
			sitesSearchDetailPojo.setId(searchDetailPojo.get(i).getId());
			sitesSearchDetailPojo.setLat(searchDetailPojo.get(i).getLat());
			sitesSearchDetailPojo.setLon(searchDetailPojo.get(i).getLon());
			sitesSearchDetailPojo.setSite_distance(searchDetailPojo.get(i).getSite_distance());
			sitesSearchDetailPojo.setEstimateDistance(searchDetailPojo.get(i).getEstimateDistance());
			sitesSearchDetailPojo.setNetwork_details(searchDetailPojo.get(i).getNetwork_details());
			sitesSearchDetailPojo.setDirections(searchDetailPojo.get(i).getDirections());
			sitesSearchDetailPojo.setSubBrand(searchDetailPojo.get(i).getSubBrand());
			// AddressString is filled from the plain address, the same value given to
			// setAddress_string_plain.
			sitesSearchDetailPojo.setAddressString(searchDetailPojo.get(i).getAddress_string_plain());
			arrayListSitesSearchDetails.add(sitesSearchDetailPojo);
		}
		searchDetailPojo.clear();
		appState.getSitesSearch().clear();
		// From here on, appState and searchDetailPojo both refer to arrayListSitesSearchDetails.
		appState.setSitesSearch(arrayListSitesSearchDetails);
		searchDetailPojo = appState.getSitesSearch();
		listView.setGroupIndicator(null);
		listView.setDivider(devider);
		listView.setChildDivider(devider);
		listView.setDividerHeight(1);
		listView.setSmoothScrollbarEnabled(true);

		registerForContextMenu(listView);
		listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			// Shared by every expand event, so the listener remembers which group was opened last.
			int previousGroup = -1;

			public void onGroupExpand(final int groupPosition) {
				listView.post(new Runnable() {

					@Override
					public void run() {
						// this will run in a bit: after expansion
						Log.v(AppConstant.LOG_TAG, "onGroupExpand "
								+ groupPosition);
						// Keeps a single group open: expanding 5 after 2 collapses 2, stores 5 and
						// scrolls to it, while re-expanding the same group changes nothing.
						if (groupPosition != previousGroup) {
							listView.collapseGroup(previousGroup);
							previousGroup = groupPosition;
							listView.setSelectedGroup(groupPosition);
						}

					}
				});

			}
		});

		LoadStations();

	}

	/**
	 * Expansion is posted so it runs once the list has laid out its rows; selectedIndex must be
	 * below the group count.
	 */
	private void LoadStations() {
		ExpandableListAdapter mAdapter = new ExpandableListAdapter();
		// The first call sets the new adapter; later calls refresh the adapter that is already
		// attached.
		if (listView.getExpandableListAdapter() == null) {

			listView.setAdapter(mAdapter);
			listView.post(new Runnable() {

				@Override
				public void run() {

					listView.expandGroup(selectedIndex);
					listView.setSelectedGroup(selectedIndex);
					mAdapter.notifyDataSetChanged();
				}
			});

		} else {
			((ExpandableListAdapter) listView.getExpandableListAdapter())
					.notifyDataSetChanged();

			listView.post(new Runnable() {

				// this will run in a bit: after expansion
				@Override
				public void run() {
					listView.expandGroup(selectedIndex);
					listView.setSelectedGroup(selectedIndex);
					Log.v(AppConstant.LOG_TAG, "onGroupExpand else "
							+ selectedIndex);
					mAdapter.notifyDataSetChanged();
				}
			});

		}
		
		//Navigation Implement: posted after the expansion, so the reply finds the group's row
		listView.post(new Runnable() {
			@Override
			public void run() {
				// The match is case-insensitive, and the route runs from the intent's origin
				// coordinates to the selected station's coordinates.
				if(DialogTitle.equalsIgnoreCase(getString(objFunction.msgShowDirectionFrom()))){
					Log.v(AppConstant.LOG_TAG,"DE_LAT call direction"+ directionLat);
					Log.v(AppConstant.LOG_TAG,"DE_LONG call direction "+ directionLon);
					CallDirectionAPI(directionLat,directionLon,searchDetailPojo.get(selectedIndex).getLat(),searchDetailPojo.get(selectedIndex).getLon());
				}
			}
		});

	}

	/**
	 * Builds rows straight from searchDetailPojo by position, so getGroup and getChild return null
	 * and the ids are the positions themselves.
	 */
	private class ExpandableListAdapter extends BaseExpandableListAdapter {

		private final LayoutInflater inflater;

		public ExpandableListAdapter() {
			super();
			inflater = LayoutInflater.from(StationListActivity.this);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return null;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			if (ChildClickStatus != childPosition) {
				ChildClickStatus = childPosition;
			}
			return childPosition;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Every station has exactly one child row, the details panel.
			return 1;
		}

		@SuppressLint("DefaultLocale")
		@Override
		public View getChildView(final int groupPosition,
				final int childPosition, boolean isLastChild,
				View convertView, ViewGroup parentView) {
			// A new row is inflated on every call and convertView is not reused, so each rebuild
			// starts with the directions panel hidden.
			View view = inflater.inflate(R.layout.activity_my_childrow,
					parentView, false);
			TextView customeTextLabelChildListAdd = (TextView) view
					.findViewById(R.id.customeTextLabelChildListAdd);
			TextView customeTextLabelChildListAddTitle = (TextView) view
					.findViewById(R.id.customeTextLabelChildListAddTitle);
			ImageView imgClose = (ImageView) view.findViewById(R.id.imgClose);
			// These activity fields are repointed to the newest child row, and the directions
			// callback fills whatever row they point to when the reply arrives.
			linearLayoutDmView = (LinearLayout) view
					.findViewById(R.id.linearLayoutDmView);
			linearLayoutDm = (LinearLayout) view
					.findViewById(R.id.linearLayoutDm);
			linearLayoutDm.setVisibility(View.GONE);
			customeTextLabelChildListAdd.setText(searchDetailPojo.get(
					groupPosition).getFacilitiesString());
			customeTextLabelChildListAddTitle.setText(searchDetailPojo.get(
					groupPosition).getAddress_string_plain());
			Button buttonChildListDirection = (Button) view
					.findViewById(R.id.buttonChildListDirection);
			buttonChildListDirection.setText(getString(objFunction
					.lblGetDirection()));
			Button buttonChildListMap = (Button) view
					.findViewById(R.id.buttonChildListMap);
			buttonChildListMap.setText(getString(objFunction.lblViewOnMap()));
			buttonChildListDirection
					.setOnClickListener(new android.view.View.OnClickListener() {
						public void onClick(View v) {
							if (objFunction.isNetworkAvailable()) {
								buttonChildListDirection
										.setBackgroundResource(R.drawable.btn_get_direction_act);
								
								// Asks for the route from the intent's origin to this row's
								// station; the answer appears in the panel of the child row the
								// fields point to.
								CallDirectionAPI(directionLat,directionLon,searchDetailPojo.get(groupPosition).getLat(),searchDetailPojo.get(groupPosition).getLon());
								
							} else {
								objFunction
										.ShowOk(
												getString(R.string.app_name),
												getString(objFunction
														.msgInternetIssue()));
							}
						}

					});
			
			
			// Hides the panel held in the linearLayoutDm field at click time, which is the most
			// recently built child row.
			imgClose.setOnClickListener(new android.view.View.OnClickListener() {
						public void onClick(View v) {
							
							linearLayoutDm.setVisibility(View.GONE);

						}

					});

			buttonChildListMap
					.setOnClickListener(new android.view.View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (objFunction.isNetworkAvailable()) {
								buttonChildListMap
										.setBackgroundResource(R.drawable.btn_view_on_map_act);
								// Latitude and longitude are sent as Strings built with + "", the
								// title is upper-cased, and the origin coordinates go as Float
								// extras.
								Intent view_map_Intent = new Intent(
										StationListActivity.this,
										SiteViewMapActivity.class);
								view_map_Intent
										.putExtra("lat", searchDetailPojo
												.get(groupPosition).getLat() + "");
								view_map_Intent
										.putExtra("long", searchDetailPojo
												.get(groupPosition).getLon() + "");
								view_map_Intent.putExtra("title",
										searchDetailPojo.get(groupPosition)
												.getTitleCaseName().toUpperCase());
								view_map_Intent.putExtra("subbrand",
										searchDetailPojo.get(groupPosition)
												.getSubBrand());
								view_map_Intent.putExtra("address",
										searchDetailPojo.get(groupPosition)
												.getAddress_string_plain());
								view_map_Intent.putExtra("facilities",
										searchDetailPojo.get(groupPosition)
												.getFacilitiesString());
								view_map_Intent.putExtra("id",
										searchDetailPojo.get(groupPosition)
												.getId());
								view_map_Intent.putExtra("sourceLat",
										directionLat);
								view_map_Intent.putExtra("sourceLon",
										directionLon);
								view_map_Intent.putExtra("icon_url",
										searchDetailPojo.get(groupPosition)
												.getIcon_url());
								startActivity(view_map_Intent);
							} else {
								objFunction
										.ShowOk(
												getString(R.string.app_name),
												getString(objFunction
														.msgInternetIssue()));
							}
						}
					});

			return view;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return null;
		}

		@Override
		public int getGroupCount() {
			return searchDetailPojo.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Position 0 is stored as -1, so group 0 gives -1 and group 3 gives 3, but the
			// returned id is always the position.
			ParentClickStatus = groupPosition;
			if (ParentClickStatus == 0) {
				ParentClickStatus = -1;
			}
			return groupPosition;
		}

		@SuppressLint("DefaultLocale")
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parentView) {
			View view = inflater.inflate(R.layout.activity_my_grouprow,
					parentView, false);
			TextView customeTextViewBoldParentListTitle = (TextView) view
					.findViewById(R.id.customeTextViewBoldParentListTitle);
			TextView customeTextLabelParentListSubTitle = (TextView) view
					.findViewById(R.id.customeTextLabelParentListSubTitle);
			TextView customeTextLabelParentListDistance = (TextView) view
					.findViewById(R.id.customeTextLabelParentListDistance);
			ImageView imageViewListPin = (ImageView) view
					.findViewById(R.id.imageViewListPin);
			customeTextViewBoldParentListTitle.setText(searchDetailPojo.get(
					groupPosition).getTitleCaseName().toUpperCase());
			customeTextLabelParentListSubTitle.setText(searchDetailPojo.get(
					groupPosition).getSubBrand());
			// Both distances get the suffix " Km" whichever one is chosen.
			if(distanceType==1){
				customeTextLabelParentListDistance.setText(searchDetailPojo.get(
					groupPosition).getEstimateDistance()+ " Km");	
			}else{
			customeTextLabelParentListDistance.setText(searchDetailPojo.get(
						groupPosition).getSite_distance() + " Km");
			}
			// Spaces in the icon URL become %20 before loading, so "a b.png" is requested as
			// "a%20b.png".
			objLoader.DisplayImage(
					searchDetailPojo.get(groupPosition).getIcon_url()
							.replaceAll(" ", "%20").toString()
							.replaceAll(" ", "%20").toString().trim(),
					imageViewListPin);

			return view;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are positions, so they stay stable only while the list is not reordered.
			return true;
		}

		@Override
		public boolean isChildSelectable(int arg0, int arg1) {
			return true;
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return true;
		}

	}

	@Override
	public void onClick(View v) {
		// The two ids differ, so at most one branch runs; the search tab opens SearchActivity and
		// closes this screen, and the map tab just closes it.
		if (v.getId() == R.id.linearLayoutSearchMenu) 
		{
			Intent infoIntent = new Intent(this, SearchActivity.class);
			infoIntent.putExtra("Search_View","start_full_netowrk");
			startActivity(infoIntent);
			this.finish();
			
		}
		if (v.getId() == R.id.linearLayoutMapView) 
		{
			this.finish();
		}

	}


@SuppressWarnings({ "unchecked" })
private void CallDirectionAPI(Float origin_lat,Float origin_lon,Float site_lat,Float site_long){
	try{
		// Shows a loading dialog that is then handed to AQuery as the request's progress view.
		objFunction.ProgressDialog(getResources().getString(objFunction.msgLoading()));
		
		AjaxCallback<JSONObject> callback;
		callback = new AjaxCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject jsonObject, AjaxStatus status) {
				// Old steps are cleared before parsing; a null reply leaves the list empty and
				// shows nothing, not even the not-found message.
				appState.getDirection_Way_List().clear();
				if (jsonObject != null) {
					// The shared direction list is read back after DirectionMapResponse has parsed
					// the reply into appState.
					objFunction.DirectionMapResponse(jsonObject.toString(), appState);

						if(appState.getDirection_Way_List().size()==0)	{
							objFunction.ShowOk(getResources().getString(R.string.msg_show_ok_title), getResources().getString(objFunction.msgDirectionNotFound()));
								
						}else{	
							
							// Old step rows are removed before the new ones are added, so a second
							// request replaces the first route and does not append to it.
							linearLayoutDm.setVisibility(View.VISIBLE);
							linearLayoutDmView.removeAllViews();
					        for(int i=0; i<appState.getDirection_Way_List().size();i++)
					        {
					        	textViewrow=new TextView(getApplicationContext());
					        	// HTML tags and the &nbsp; and &amp; entities are replaced with
					        	// spaces, so each step shows as plain text.
					        	String data= appState.getDirection_Way_List().get(i).toString().replaceAll("<(.*?)\\>", " ").replaceAll("<(.*?)\\\n", " ").replaceFirst("(.*?)\\>", " ").replaceAll("&nbsp;", " ").replaceAll("&amp;", " ");
					        	// Numbers each step in blue starting at 1, so i = 0 shows as "1 .
					        	// " followed by a tab and the step text.
					        	String index="<font color='#227ac2'>"+(i+1)+" . "+"</font>";
					        	textViewrow.setText(Html.fromHtml(index+"\t"+data));
								LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
								llp.setMargins(10, 10, 0, 0); // llp.setMargins(left, top, right, bottom);
								textViewrow.setLayoutParams(llp);
					        	linearLayoutDmView.addView(textViewrow);
					        	
					        }
							
						}

					}
					
				}
			
		};
		// Origin and destination are sent as "lat,lon" pairs, with the language taken from a
		// string resource and driving mode.
		objQuery.progress(objFunction.dialog).ajax(AppConstant.URL_GOOGLE_DIRECTION+"origin="
				+origin_lat+","+origin_lon+
				"&destination="+site_lat+","+site_long+
				"&sensor=true&language="+getString(objFunction.lblGoogleDirectionLanguage())+
				"&mode=driving",JSONObject.class, callback);
		
	}
	catch(Exception e){
		Log.v(AppConstant.LOG_TAG,"CallDirectionAPI"+ e);
		// A failed request is tried once more for the station that was asked for.
		if(!directionRetried && DialogTitle.equalsIgnoreCase(getString(objFunction.msgShowDirectionFrom()))){
			Log.v(AppConstant.LOG_TAG,"DE_LAT call direction"+ directionLat);
			Log.v(AppConstant.LOG_TAG,"DE_LONG call direction "+ directionLon);
			// The flag is set during the nested call, so a second failure stops there, and it is
			// reset afterwards so a later call may retry once again.
			directionRetried=true;
			CallDirectionAPI(origin_lat,origin_lon,site_lat,site_long);
			directionRetried=false;
		}
	}

}//Close CallAPI


//Save Selections
public void SaveSelections() {
	// Stores each selection as its toString text, which LoadSelections splits back apart; commit
	// writes synchronously.
	SharedPreferences.Editor prefEditor = sharedpreferences.edit();
	prefEditor.putString("network_status", appState
			.getSelected_network_Status().toString().trim());
	prefEditor.putString("facilities_status", appState
			.getSelected_facilities_Status().toString().trim());
	prefEditor.commit();

}// closeSaveSelections

// Load Selections
public void LoadSelections() {
	

	if (sharedpreferences.contains("network_status")) {
		String savedItems = sharedpreferences.getString("network_status", "");
		selectedNetworkStatus.clear();
		selectedNetworkId.clear();
		// A saved "[true, false]" splits into "[true" and " false]", which become "true" and
		// "false" once the brackets are stripped and the text trimmed.
		selectedNetworkStatus.addAll(Arrays.asList(savedItems.trim().split(",")));
		for (int i = 0; i < selectedNetworkStatus.size(); i++) {
			// Any token other than "false" marks the entry as selected, but only a token equal to
			// "true" adds an id.
			appState.setSelected_network_Status(i, !selectedNetworkStatus.get(i).replace("[", "").replace("]", "").trim().equalsIgnoreCase("false"));
			if (selectedNetworkStatus.get(i).replace("[", "").replace("]", "").trim().equalsIgnoreCase("true")) {

				// Token i is matched with card type i, so the saved list must not be longer than
				// the current card types.
				selectedNetworkId.add(appState.getCardTypes().get(i).getId());
				appState.setSelected_network_id(selectedNetworkId);
			}
		}
	}

	
	if (sharedpreferences.contains("facilities_status")) {
		
		String savedItems = sharedpreferences.getString("facilities_status", "");
		selectedFacilitiesStatus.clear();
		selectedFacilitiesId.clear();
		selectedFacilitiesStatus.addAll(Arrays.asList(savedItems.trim().split(",")));
		for (int i = 0; i < selectedFacilitiesStatus.size(); i++) {
			appState.setSelected_facilities_Status(i, !selectedFacilitiesStatus.get(i).replace("[", "").replace("]", "").trim().equalsIgnoreCase("false"));
			if (selectedFacilitiesStatus.get(i).replace("[", "").replace("]", "").trim().equalsIgnoreCase("true")) {
				// Facility ids are matched the same way, so token i needs a facility at index i.
				selectedFacilitiesId.add(appState.getFacilities()
						.get(i).getId());
				appState.setSelected_facilities_id(selectedFacilitiesId);
				
			}
		}
			}
}// Close LoadSelections

}
