/*
 * Holds search results as separate lists of strings, one list per property such as location,
 * address lines, coordinates, town and country. The class keeps no link between the lists, so
 * pairing entries by index across them is left to the callers that fill them. Every list starts
 * empty, and getters return the live lists, so callers can add to them directly.
 */
package com.fenvozo.eroutemobile.erouteedc.model;

import java.util.ArrayList;

public class SearchModel {


	private ArrayList<String> estimatedDistanceToPhone;

	private ArrayList<String> location = new ArrayList<>();

	private ArrayList<String> addOne = new ArrayList<>();

	private ArrayList<String> addTwo = new ArrayList<>();

	private ArrayList<String> latitude = new ArrayList<>();

	private ArrayList<String> longitutde = new ArrayList<>();

	private ArrayList<String> subBrandTitle = new ArrayList<>();

	private ArrayList<String> town = new ArrayList<>();

	private ArrayList<String> country = new ArrayList<>();

	private ArrayList<String> searchLat = new ArrayList<>();

	private ArrayList<String> searchLong = new ArrayList<>();

	/**
	 * Creates the one list not initialized at its declaration, so no getter returns null unless a
	 * setter was given null.
	 */
	public SearchModel() {
		estimatedDistanceToPhone = new ArrayList<>();
	}

	public ArrayList<String> getEstimated_distance_to_phone() {
		return estimatedDistanceToPhone;
	}

	/**
	 * Stores the given reference without copying, so later changes the caller makes to that list
	 * show up here.
	 */
	public void setEstimated_distance_to_phone(ArrayList<String> estimated_distance_to_phone) {
		this.estimatedDistanceToPhone = estimated_distance_to_phone;
	}

	public ArrayList<String> getLocation() {
		return location;
	}

	public void setLocation(ArrayList<String> location) {
		this.location = location;
	}

	public ArrayList<String> getAdd_one() {
		return addOne;
	}

	public void setAdd_one(ArrayList<String> add_one) {
		this.addOne = add_one;
	}

	public ArrayList<String> getAdd_two() {
		return addTwo;
	}

	public void setAdd_two(ArrayList<String> add_two) {
		this.addTwo = add_two;
	}

	public ArrayList<String> getLatitude() {
		return latitude;
	}

	public void setLatitude(ArrayList<String> latitude) {
		this.latitude = latitude;
	}

	/**
	 * Coordinates are kept as strings, so callers parse them before any numeric use.
	 */
	public ArrayList<String> getLongitutde() {
		return longitutde;
	}

	public void setLongitutde(ArrayList<String> longitutde) {
		this.longitutde = longitutde;
	}

	public ArrayList<String> getSub_brand_title() {
		return subBrandTitle;
	}

	public void setSub_brand_title(ArrayList<String> sub_brand_title) {
		this.subBrandTitle = sub_brand_title;
	}

	public ArrayList<String> getTown() {
		return town;
	}

	public void setTown(ArrayList<String> town) {
		this.town = town;
	}

	public ArrayList<String> getCountry() {
		return country;
	}

	public void setCountry(ArrayList<String> country) {
		this.country = country;
	}

	public ArrayList<String> getSearch_lat() {
		return searchLat;
	}

	public void setSearch_lat(ArrayList<String> search_lat) {
		this.searchLat = search_lat;
	}

	public ArrayList<String> getSearch_long() {
		return searchLong;
	}

	public void setSearch_long(ArrayList<String> search_long) {
		this.searchLong = search_long;
	}

}
