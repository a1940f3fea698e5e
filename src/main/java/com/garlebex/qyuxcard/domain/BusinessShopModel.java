/*
 * Gson-mapped response that carries a status code, a message and a list of shops. Each ShopModel
 * holds one shop as public fields named after the JSON keys, so Gson fills them by reflection
 * without setters. The outer fields are private and are reached through the getters and setters.
 */
package com.garlebex.qyuxcard.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessShopModel {
	private int code;
	private String msg;

	/**
	 * Gson reads and writes this list under the JSON key catalog rather than data, while the
	 * getter and setter keep the Java name.
	 */
	@SerializedName(value = "catalog")
	private List<ShopModel> data;

	public int getCode() {
		return this.code;
	}

	public List<ShopModel> getData() {
		return this.data;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(List<ShopModel> data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * This is a non-static inner class, so Java code that creates one directly needs an enclosing
	 * BusinessShopModel instance.
	 */
	public class ShopModel {
		public int co_id;
		/**
		 * Distance is a string, as are the coordinates, prices and score below, so any arithmetic
		 * on them must parse them first.
		 */
		public String distance;
		public int me_id;
		public int sh_distribution;
		public int sh_evaluateNum;
		public int sh_id;
		public int sh_orderNum;
		public int sh_status;
		public int sh_vipLevel;
		public String sh_addr;
		public String sh_avgprice;
		public String sh_citycode1;
		public String sh_citycode2;
		public String sh_citycode3;
		public String sh_citycode4;
		public String sh_cityname1;
		public String sh_cityname2;
		public String sh_cityname3;
		public String sh_cityname4;
		public String sh_closingTime;
		public String sh_deliveryMethod;
		public String sh_domain;
		public String sh_image;
		public String sh_latitude;
		public String sh_longitude;
		public String sh_memo;
		public String sh_name;
		public String sh_openingTime;
		public String sh_person;
		public String sh_personEmail;
		public String sh_personPhone;
		public String sh_phone;
		public String sh_pic;
		public String sh_promotion;
		public String sh_quartercode;
		public String sh_quartername;
		public String sh_scoreAvg;
		/**
		 * Numeric fields left unset read as zero, so a missing count cannot be told apart from a
		 * real zero.
		 */
		public int tr_id;
		public int tr_model;
		public int goldCount;
		public int normalCount;
		public int silverCount;
		public int secondkillCount;
		public int storedCount;
		public int isSend;
		public int ogCount;
		public String og_discount;
	}
}
