/*
 * Data holder for one site as shown from a site search. It carries the name and title-case name,
 * two address strings, facility and network text, zone, icon details, coordinates, directions,
 * sub-brand and two distances. Every field starts with a non-null default, "" for text and 0.0f
 * for numbers, so a fresh instance can be read without null checks.
 */
package com.fenvozo.eroutemobile.erouteedc.model;

public class SitesSearchModel {

	private String AddressStringPlain = "";
	private String FacilitiesString = "";
	private String name = "";
	private String zone = "";
	private String TitleCaseName = "";
	private String spriteIdent = "";
	private String iconUrl = "";
	/**
	 * The numbers are boxed Float fields, but each float setter takes a primitive float. These
	 * fields therefore never become null, and the primitive getters never throw on unboxing.
	 */
	private Float lon = 0.0f;
	private String id = "";
	/**
	 * siteDistance and estimateDistance are separate values with separate accessors, so setting
	 * one leaves the other at its previous value.
	 */
	private Float siteDistance = 0.0f;
	private Float lat = 0.0f;
	private String networkDetails = "";
	private String directions = "";
	private String subBrand = "";
	private Float estimateDistance = 0.0f;

	private String AddressString = "";

	/**
	 * Returns the boxed Float, unlike getLon, getLat and getSite_distance, which return primitive
	 * float.
	 */
	public Float getEstimateDistance() {
		return estimateDistance;
	}

	public void setEstimateDistance(float estimateDistance) {
		this.estimateDistance = estimateDistance;
	}

	public String getAddress_string_plain() {
		return AddressStringPlain;
	}

	/**
	 * String setters accept null, which replaces the "" default.
	 */
	public void setAddress_string_plain(String address_string_plain) {
		this.AddressStringPlain = address_string_plain;
	}

	public String getFacilitiesString() {
		return FacilitiesString;
	}

	public void setFacilitiesString(String facilitiesString) {
		FacilitiesString = facilitiesString;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	public String getTitleCaseName() {
		return TitleCaseName;
	}

	public void setTitleCaseName(String titleCaseName) {
		TitleCaseName = titleCaseName;
	}

	public String getSprite_ident() {
		return spriteIdent;
	}

	public void setSprite_ident(String sprite_ident) {
		this.spriteIdent = sprite_ident;
	}

	public String getIcon_url() {
		return iconUrl;
	}

	public void setIcon_url(String icon_url) {
		this.iconUrl = icon_url;
	}

	public float getLon() {
		return lon;
	}

	public void setLon(float lon) {
		this.lon = lon;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public float getSite_distance() {
		return siteDistance;
	}

	public void setSite_distance(float site_distance) {
		this.siteDistance = site_distance;
	}

	public float getLat() {
		return lat;
	}

	public void setLat(float lat) {
		this.lat = lat;
	}

	public String getNetwork_details() {
		return networkDetails;
	}

	public void setNetwork_details(String network_details) {
		this.networkDetails = network_details;
	}

	public String getDirections() {
		return directions;
	}

	public void setDirections(String directions) {
		this.directions = directions;
	}

	public String getSubBrand() {
		return subBrand;
	}

	public void setSubBrand(String subBrand) {
		this.subBrand = subBrand;
	}

	public String getAddressString() {
		return AddressString;
	}

	public void setAddressString(String addressString) {
		this.AddressString = addressString;
	}


}
