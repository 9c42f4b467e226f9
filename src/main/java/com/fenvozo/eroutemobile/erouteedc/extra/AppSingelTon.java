/*
 * Application subclass that all screens share as the app-wide store. It holds the lists of network
 * zones, card types, facilities and site search results, the parallel selection-status and
 * selected-id lists, the current location, map details, language and the last search response.
 * Getters hand out the live lists, so callers edit shared state directly, while setters replace
 * the reference. It also builds Google Analytics trackers on first request and caches one per
 * TrackerName for the rest of the process.
 */
package com.fenvozo.eroutemobile.erouteedc.extra;

import android.app.Application;

import com.fenvozo.eroutemobile.erouteedc.R;
import com.fenvozo.eroutemobile.erouteedc.model.ClassCardTypeModel;
import com.fenvozo.eroutemobile.erouteedc.model.ClassFacilitiesTypeModel;
import com.fenvozo.eroutemobile.erouteedc.model.ClassNetworkModel;
import com.fenvozo.eroutemobile.erouteedc.model.SearchResponseModel;
import com.fenvozo.eroutemobile.erouteedc.model.SitesSearchModel;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class AppSingelTon extends Application {


    /**
     * Status lists must be filled through the add... methods before the set...(position, val)
     * methods can change an entry. Setting a position not yet added throws
     * IndexOutOfBoundsException: with two entries added, position 2 fails.
     */
    public ArrayList<Boolean> SelectedNetworkZoneStatus = new ArrayList<Boolean>();
    public ArrayList<String> SelectedNetworkZoneId = new ArrayList<String>();

    public ArrayList<ClassNetworkModel> arrayListClassNetworkZoneDetail = new ArrayList<ClassNetworkModel>();

    public ArrayList<Boolean> SelectedNetworkStatus = new ArrayList<Boolean>();
    public ArrayList<String> SelectedNetworkId = new ArrayList<String>();

    public ArrayList<ClassCardTypeModel> arrayListClassCardTypeDetails = new ArrayList<ClassCardTypeModel>();

    public ArrayList<Boolean> SelectedFacilitiesStatus = new ArrayList<Boolean>();
    public ArrayList<String> SelectedFacilitiesId = new ArrayList<String>();

    public ArrayList<ClassFacilitiesTypeModel> arrayListFacilitiesTypeDetails = new ArrayList<ClassFacilitiesTypeModel>();
    public ArrayList<String> DirectionWayList = new ArrayList<String>();

    /**
     * Boxed and unset at start, so these read as null until a location is stored, and unboxing
     * them before that throws NullPointerException.
     */
    public Float Current_Latitude;

    public Float Current_Longitude;

    public ArrayList<SitesSearchModel> arrayListSitesSearchDetails = new ArrayList<SitesSearchModel>();

    /**
     * Package-private and null until setSearch_Response_Model is called.
     */
    SearchResponseModel searchResponseModel;

    public String mapCentre = "";
    public String mapName = "";
    public String urlname = "";


    /**
     * Read once from the device locale when the application object is created, for example "en".
     * Later locale changes are not picked up unless setLanguageType is called.
     */
    public String LanguageType = Locale.getDefault().getLanguage();




    public String getLanguageType() {
        return LanguageType;
    }

    public void setLanguageType(String languageType) {
        LanguageType = languageType;
    }





    public ArrayList<String> getSelectedNetworkZoneId() {
        return SelectedNetworkZoneId;
    }

    /**
     * Replaces the list reference, so lists obtained from the getter earlier keep pointing at the
     * old list and no longer reflect what this object holds.
     */
    public void setSelectedNetworkZoneId(ArrayList<String> selectedNetworkZoneId) {
        SelectedNetworkZoneId = selectedNetworkZoneId;
    }

    public ArrayList<String> Is_Nwetork_Selected = new ArrayList<String>();

    public ArrayList<String> getDirection_Way_List() {
        return DirectionWayList;
    }

    public void setDirection_Way_List(ArrayList<String> direction_Way_List) {
        DirectionWayList = direction_Way_List;
    }

    public SearchResponseModel getSearch_Response_Model() {
        return searchResponseModel;
    }

    public void setSearch_Response_Model(SearchResponseModel searchResponseModel) {
        this.searchResponseModel = searchResponseModel;
    }



    public ArrayList<String> getSelected_network_id() {
        return SelectedNetworkId;
    }

    public ArrayList<String> getSelected_facilities_id() {
        return SelectedFacilitiesId;
    }

    /**
     * Clears the current list in place, so every holder of a reference from
     * getSelected_facilities_id sees it empty. setSelected_facilities_id instead swaps in another
     * list.
     */
    public void clearSelected_facilities_id() {
        SelectedFacilitiesId.clear();
    }

    public void setSelected_facilities_id(ArrayList<String> selected_facilities_id) {
        SelectedFacilitiesId = selected_facilities_id;
    }

    public void setSelected_network_id(ArrayList<String> selected_network_id) {
        SelectedNetworkId = selected_network_id;
    }

    public Float getCurrent_Latitude() {
        return Current_Latitude;
    }

    public void setCurrent_Latitude(Float current_Latitude) {
        Current_Latitude = current_Latitude;
    }

    public Float getCurrent_Longitude() {
        return Current_Longitude;
    }

    public void setCurrent_Longitude(Float current_Longitude) {
        Current_Longitude = current_Longitude;
    }

    public ArrayList<String> getIs_Nwetork_Selected() {
        return Is_Nwetork_Selected;
    }

    public void setIs_Nwetork_Selected(ArrayList<String> is_Nwetork_Selected) {
        Is_Nwetork_Selected = is_Nwetork_Selected;
    }


    public ArrayList<Boolean> getSelected_network_Status() {
        return SelectedNetworkStatus;
    }

    /**
     * Same ordering rule as the zone status list: add an entry before setting it.
     */
    public void setSelected_network_Status(int position, Boolean val) {
        SelectedNetworkStatus.set(position, val);
    }

    public void addSelected_network_Status(Boolean val) {
        SelectedNetworkStatus.add(val);
    }


    public ArrayList<Boolean> getSelected_facilities_Status() {
        return SelectedFacilitiesStatus;
    }

    public void setSelected_facilities_Status(int position, Boolean val) {
        SelectedFacilitiesStatus.set(position, val);
    }

    public void addSelected_facilities_Status(Boolean val) {
        SelectedFacilitiesStatus.add(val);
    }

    public ArrayList<Boolean> getSelected_networkZone_Status() {
        return SelectedNetworkZoneStatus;
    }

    public void setSelected_networkZone_Status(int position, Boolean val) {
        SelectedNetworkZoneStatus.set(position, val);
    }

    public void addSelected_networkZone_Status(Boolean val) {
        SelectedNetworkZoneStatus.add(val);
    }


    /**
     * Same replace-the-reference behavior as the id setters; the catalog lists are swapped, not
     * copied into.
     */
    public void setFacilities(ArrayList<ClassFacilitiesTypeModel> arrayListFacilitiesTypeDetails) {
        this.arrayListFacilitiesTypeDetails = arrayListFacilitiesTypeDetails;
    }

    public ArrayList<ClassFacilitiesTypeModel> getFacilities() {
        return arrayListFacilitiesTypeDetails;
    }


    public void setCardTypes(ArrayList<ClassCardTypeModel> arrayListClassCardTypeDetails) {
        this.arrayListClassCardTypeDetails = arrayListClassCardTypeDetails;
    }

    public ArrayList<ClassCardTypeModel> getCardTypes() {
        return arrayListClassCardTypeDetails;
    }


    public void setNetworkZone(ArrayList<ClassNetworkModel> arrayListClassNetworkZoneDetail) {
        this.arrayListClassNetworkZoneDetail = arrayListClassNetworkZoneDetail;
    }

    public ArrayList<ClassNetworkModel> getNetworkZone() {
        return arrayListClassNetworkZoneDetail;
    }

    public void setSitesSearch(ArrayList<SitesSearchModel> arrayListSitesSearchDetails) {
        this.arrayListSitesSearchDetails = arrayListSitesSearchDetails;
    }

    public ArrayList<SitesSearchModel> getSitesSearch() {
        return arrayListSitesSearchDetails;
    }


    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,

    }

    /**
     * Cache of created trackers, filled only by getTracker.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /**
     * Synchronized so two threads asking for the same tracker at once cannot both miss the cache
     * and create two trackers.
     */
    synchronized public Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.setLocalDispatchPeriod(0);
            Tracker t = null;
            // APP_TRACKER is built from the tracking id string resource and GLOBAL_TRACKER from
            // the XML configuration resource, and both enum values are covered.
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(getString(R.string.ga_trackingId));
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.analytics);
            }
            // Stored even if null, so a later call finds the key and returns the cached value
            // without trying again.
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }






}
