/*
 * Holds a version, a description and a url, all kept as plain strings.
 */
package com.garlebex.qyuxcard.domain;

public class VersionModel {

	public String description;
	public String url;
	public String version;


}
