/*
 * Pairs a Baidu map RouteLine with a path number, a title and an optional subtitle for display.
 */
package com.garlebex.qyuxcard.domain;

import com.baidu.mapapi.search.core.RouteLine;

public class RouteResultModel {

	public RouteLine line;
	public String pathNO;
	public String pathSubTitle;
	public String pathTitle;

	/**
	 * This constructor leaves pathSubTitle null, so use the four-argument constructor when a
	 * subtitle is needed.
	 */
	public RouteResultModel(String PathNO, String title, RouteLine l) {
		pathNO = PathNO;
		pathTitle = title;
		line = l;
	}

	public RouteResultModel(String PathNO, String title, String subTitle,
			RouteLine l) {
		pathNO = PathNO;
		pathTitle = title;
		pathSubTitle = subTitle;
		line = l;
	}

}
