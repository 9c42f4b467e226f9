package com.fenvozo.eroutemobile.erouteedc.model;

/**
 * One network zone from the network finder: its id and name.
 */
public class ClassNetworkModel {

	/**
	 * Both fields start empty, so the getters return "" until set.
	 */
	private String id = "";
	private String name = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
