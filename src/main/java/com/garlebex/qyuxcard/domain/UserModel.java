/*
 * Response with a code, a message and a session id, where the JSON key userinfo fills
 * userInfoModel.
 */
package com.garlebex.qyuxcard.domain;

import com.google.gson.annotations.SerializedName;

public class UserModel {
	public int code;
	public String msg;
	public String sessionid;
	@SerializedName(value = "userinfo")
	public UserInfoModel userInfoModel;
}
