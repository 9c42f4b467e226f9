/*
 * Holds process-wide settings as public static, non-final fields: service URLs, default
 * coordinates, search-mode flags and the string keys that name request and response fields.
 * Nothing here is final, so any class can overwrite a value, and every other reader sees the
 * change until the process restarts.
 */
package com.fenvozo.eroutemobile.erouteedc.extra;

public class AppConstant {

    public static String AUTORIZATION_KEY = "Basic <AUTHORIZATION_TOKEN>";

    /**
     * Direction query parameters are appended after the trailing "?".
     */
    public static String URL_GOOGLE_DIRECTION = "http://maps.google.com/maps/api/directions/json?";

    /**
     * The place to geocode is appended, URL-encoded, straight after "address=".
     */
    public static String URL_GOOGLE_GEOCODE = "https://maps.googleapis.com/maps/api/geocode/json?address=";

    /**
     * Null until some caller assigns it.
     */
    public static String CALLING_FROM;

    public static String LOG_TAG = "log_tag";

    /**
     * Starts at the same coordinates as DE_LAT_from; the two pairs only differ once code reassigns
     * one of them.
     */
    public static Float DE_LAT = 51.361897f;

    public static Float DE_LONG = 5.45757f;

    public static Float DE_LAT_from = 51.361897f;

    public static Float DE_LONG_from = 5.45757f;


    /**
     * Boxed Boolean, so unlike the primitive flags below it can also hold null.
     */
    public static Boolean IS_SUCCESS = false;

    public static boolean isCurrentLocationEnable = true;

    public static boolean isUserProvidLocationEnable = false;

    public static boolean is_near_location_checked = false;

    public static boolean is_along_route_checked = false;

    /**
     * Starts as an empty string rather than null, so length() can be called without a null test.
     */
    public static String User_Providaded_Search = "";

    public static String KEY_MAP_CENTRE = "mapCentre";

    public static String KEY_MAP_NAME = "mapName";

    public static String KEY_URL_NAME = "urlname";

    public static String KEY_CARDTYPE = "cardtypes";

    /**
     * Several keys share one string: the card type, network and facility id keys are all "id", and
     * KEY_CARD_TYPES_NAME, KEY_NETWORKS_NAME, KEY_FACILITIES_NAME, KEY_PUMP_NAME and KEY_NAME are
     * all "name", so they read the same field.
     */
    public static String KEY_CARD_TYPES_ID = "id";

    public static String KEY_CARD_TYPES_ICON = "icon";

    public static String KEY_CARD_TYPES_NAME = "name";

    public static String KEY_FACILITIES = "facilities";

    public static String KEY_NETWORKS = "networks";

    public static String KEY_NETWORKS_NAME = "name";

    public static String KEY_NETWORKS_ID = "id";

    public static String KEY_CURRENT_PHONE_LOCATION = "current_phone_location";

    public static String KEY_FACILITIES_NAME = "name";

    public static String KEY_FACILITIES_ID = "id";

    public static String KEY_LAT = "lat";

    public static String KEY_LONG = "lon";

    public static String KEY_DISTANCE = "distance";

    public static String KEY_UNITES = "units";

    public static String KEY_LOCATIONS = "locations";

    public static String KEY_ADDRESS = "address";

    public static String KEY_SENSOR = "sensor";

    public static String KEY_PK = "pk";

    public static String KEY_MODEL = "model";

    public static String KEY_EXTRAS = "extras";

    public static String KEY_SUB_BRANDS = "subBrands";

    public static String KEY_BRAND_NO = "brandNo";

    public static String KEY_PUMP_SHADOW_FILE = "pumpShadowFile";

    public static String KEY_PUMP_FILE = "pumpFile";

    public static String KEY_PUMP_NAME = "name";

    public static String KEY_PUMP_FIELDS = "fields";

    public static String KEY_LOCATION = "location";

    public static String KEY_ADDRESS1 = "address1";

    public static String KEY_ADDRESS2 = "address2";

    public static String KEY_SUB_BRAND_TITILE = "subBrand";

    public static String KEY_TOWN = "town";

    public static String KEY_NAME = "name";

    public static String KEY_COUNTRY = "country";

    /**
     * Same values as KEY_LAT and KEY_LONG, "lat" and "lon".
     */
    public static String KEY_SEARCH_LAT = "lat";

    public static String KEY_SEARCH_LONG = "lon";

    public static String KEY_SEARCH_BRANDS = "brands";



}
