/*
 * Public-field record set in one constructor with an id, a title, a subtitle and two int values,
 * iconRes and titleColor.
 */
package com.garlebex.qyuxcard.domain;

public class ShopDetailPromotionModel {
	public int iconRes;
	public int id;
	public String subTitle;
	public String title;
	public int titleColor;

	public ShopDetailPromotionModel(int id, String title, String subTitle,
			int iconRes, int titleColor) {
		this.id = id;
		this.title = title;
		this.subTitle = subTitle;
		this.iconRes = iconRes;
		this.titleColor = titleColor;
	}
}
