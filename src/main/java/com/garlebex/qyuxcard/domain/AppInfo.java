/*
 * Holds the label, icon, package name and class name of one app in a serializable bean. All four
 * fields are private and are read and written only through the getters and setters.
 */
package com.garlebex.qyuxcard.domain;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfo implements Serializable {

	/**
	 * A fixed serialization version, so serialized instances stay readable for as long as the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String appLable;
	private Drawable appIcon;
	private String appPackage;
	private String appClass;

	public String getAppClass() {
		return appClass;
	}

	public Drawable getAppIcon() {
		return appIcon;
	}

	public String getAppLable() {
		return appLable;
	}

	public String getAppPackage() {
		return appPackage;
	}

	public void setAppClass(String appClass) {
		this.appClass = appClass;
	}

	public void setAppIcon(Drawable appIcon) {
		this.appIcon = appIcon;
	}

	public void setAppLable(String appLable) {
		this.appLable = appLable;
	}

	public void setAppPackage(String appPackage) {
		this.appPackage = appPackage;
	}
}
