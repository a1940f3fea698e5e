/*
 * Public-field record describing one oil station, with its prices kept as strings.
 */
package com.garlebex.qyuxcard.domain;

public class LocalOilStationModel {
	public String address;
	public String area;
	public String areaname;
	public String brandname;
	public String discount;
	public double distance;
	public String exhaust;
	public String fwlsmc;
	public String gastprice;
	public int id;
	/**
	 * These are boxed Doubles, so lat and lon stay null when unset, unlike distance, which
	 * defaults to 0.0.
	 */
	public Double lat;
	public Double lon;
	public String name;
	public String position;
	public String price;
	public String state;
	public String type;
}
