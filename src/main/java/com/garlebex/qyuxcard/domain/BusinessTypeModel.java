/*
 * Public-field record whose constructor sets only tr_id and tr_name, while the other fields keep
 * their Java defaults (null or zero) until assigned.
 */
package com.garlebex.qyuxcard.domain;

public class BusinessTypeModel {
	public BusinessTypeModel(int id, String name){
		this.tr_id=id;
		this.tr_name=name;
	}
	public String tr_group;
	public int tr_id;
	public String tr_icon;
	public int tr_level;
	public int tr_model;
	public String tr_name;
	public int tr_parentId;
}
