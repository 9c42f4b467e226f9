package com.fenvozo.eroutemobile.erouteedc.model;

/**
 * One site facility from the network finder: its id and name.
 */
public class ClassFacilitiesTypeModel {

	/**
	 * Both fields start empty, so getId returns "" until set.
	 */
	private String id = "";
	private String name = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

}
