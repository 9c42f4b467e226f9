package com.fenvozo.eroutemobile.erouteedc.model;

/**
 * One card type (network) from the network finder: its id, name and icon URL.
 */
public class ClassCardTypeModel {

	/**
	 * All fields start empty, so the getters return "" rather than null until set.
	 */
	private String id = "";
	private String icon = "";
	private String name = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
