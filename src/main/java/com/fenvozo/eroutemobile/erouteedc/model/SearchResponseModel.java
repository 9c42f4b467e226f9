/*
 * Plain data holder for one site record: brand, address, coordinates, opening hours, yes/no flags
 * and distance. A nested list lets one instance act as a container for several such records. Every
 * field uses a boxed or reference type and starts null, so a property never set reads as null.
 */
package com.fenvozo.eroutemobile.erouteedc.model;

import java.util.ArrayList;

public class SearchResponseModel {

	/**
	 * Integer fields are boxed, so unboxing an unset one, as in int n = getZone(), throws
	 * NullPointerException.
	 */
	private Integer pk;
	private String model;
	private String brand;
	/**
	 * Flags are boxed Booleans with three states: true, false, and null when not set. A plain if
	 * (getGasoilflag()) throws NullPointerException on null, while Boolean.TRUE.equals(...) treats
	 * null as false.
	 */
	private Boolean gasoilflag;
	private String postcode;
	private String country;
	/**
	 * Latitude and longitude are strings here, unlike the float fields of SitesSearchModel, so
	 * numeric use needs parsing with Float.parseFloat or similar.
	 */
	private String lat;
	private String town;
	private Boolean smartflag;
	private Integer oraclesiteno;
	/**
	 * zone is an Integer here, while SitesSearchModel keeps zone as a String, so moving it between
	 * the two needs a conversion such as String.valueOf.
	 */
	private Integer zone;
	private String county;
	private String address1;
	private String address2;
	private Boolean parkingflag;
	private Integer countryno;
	private Boolean enabled;
	private Boolean lubeoilflag;
	private Boolean toiletflag;
	private Boolean telephoneflag;
	private String location;
	private Boolean carwashflag;
	/**
	 * The three opening-hours strings are independent fields, kept apart only by their numeral.
	 */
	private String openinghours3;
	private Boolean hgvflag;
	private String openinghours1;
	private String lon;
	private String subbrand;
	private String openinghours2;
	private String directions;
	private Boolean shopflag;
	private Boolean cafeflag;
	private String name;
	/**
	 * Distance is kept as text here, while SitesSearchModel holds site distance as a float.
	 */
	private String siteDistance;
	/**
	 * Starts as an empty list, so getSearch_Response_List never returns null unless a setter was
	 * given null. The nested entries are of this same class, and AppSingelTon keeps one instance
	 * through setSearch_Response_Model.
	 */
	private ArrayList<SearchResponseModel> SearchResponseList = new ArrayList<SearchResponseModel>();

	/**
	 * Returns the live list, so adding to the result changes this model.
	 */
	public ArrayList<SearchResponseModel> getSearch_Response_List() {
		return SearchResponseList;
	}

	/**
	 * Swaps the reference without copying.
	 */
	public void setSearch_Response_List(ArrayList<SearchResponseModel> search_Response_List) {
		SearchResponseList = search_Response_List;
	}

	/**
	 * Each setter and getter below stores or returns its field with no checks, so null is accepted
	 * for every property.
	 */
	public void setPk(Integer pk) {
		this.pk = pk;
	}

	public Integer getPk() {
		return pk;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getModel() {
		return model;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getBrand() {
		return brand;
	}

	public void setGasoilflag(Boolean gasoilflag) {
		this.gasoilflag = gasoilflag;
	}

	public Boolean getGasoilflag() {
		return gasoilflag;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountry() {
		return country;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLat() {
		return lat;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public String getTown() {
		return town;
	}

	public void setSmartflag(Boolean smartflag) {
		this.smartflag = smartflag;
	}

	public Boolean getSmartflag() {
		return smartflag;
	}

	public void setOraclesiteno(Integer oraclesiteno) {
		this.oraclesiteno = oraclesiteno;
	}

	public Integer getOraclesiteno() {
		return oraclesiteno;
	}

	public void setZone(Integer zone) {
		this.zone = zone;
	}

	public Integer getZone() {
		return zone;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getCounty() {
		return county;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getAddress2() {
		return address2;
	}

	public void setParkingflag(Boolean parkingflag) {
		this.parkingflag = parkingflag;
	}

	public Boolean getParkingflag() {
		return parkingflag;
	}

	public void setCountryno(Integer countryno) {
		this.countryno = countryno;
	}

	public Integer getCountryno() {
		return countryno;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public void setLubeoilflag(Boolean lubeoilflag) {
		this.lubeoilflag = lubeoilflag;
	}

	public Boolean getLubeoilflag() {
		return lubeoilflag;
	}

	public void setToiletflag(Boolean toiletflag) {
		this.toiletflag = toiletflag;
	}

	public Boolean getToiletflag() {
		return toiletflag;
	}

	public void setTelephoneflag(Boolean telephoneflag) {
		this.telephoneflag = telephoneflag;
	}

	public Boolean getTelephoneflag() {
		return telephoneflag;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}

	public void setCarwashflag(Boolean carwashflag) {
		this.carwashflag = carwashflag;
	}

	public Boolean getCarwashflag() {
		return carwashflag;
	}

	public void setOpeninghours3(String openinghours3) {
		this.openinghours3 = openinghours3;
	}

	public String getOpeninghours3() {
		return openinghours3;
	}

	public void setHgvflag(Boolean hgvflag) {
		this.hgvflag = hgvflag;
	}

	public Boolean getHgvflag() {
		return hgvflag;
	}

	public void setOpeninghours1(String openinghours1) {
		this.openinghours1 = openinghours1;
	}

	public String getOpeninghours1() {
		return openinghours1;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getLon() {
		return lon;
	}

	public void setSubbrand(String subbrand) {
		this.subbrand = subbrand;
	}

	public String getSubbrand() {
		return subbrand;
	}

	public void setOpeninghours2(String openinghours2) {
		this.openinghours2 = openinghours2;
	}

	public String getOpeninghours2() {
		return openinghours2;
	}

	public void setDirections(String directions) {
		this.directions = directions;
	}

	public String getDirections() {
		return directions;
	}

	public void setShopflag(Boolean shopflag) {
		this.shopflag = shopflag;
	}

	public Boolean getShopflag() {
		return shopflag;
	}

	public void setCafeflag(Boolean cafeflag) {
		this.cafeflag = cafeflag;
	}

	public Boolean getCafeflag() {
		return cafeflag;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getSite_distance() {
		return siteDistance;
	}

	public void setSite_distance(String site_distance) {
		this.siteDistance = site_distance;
	}

}
