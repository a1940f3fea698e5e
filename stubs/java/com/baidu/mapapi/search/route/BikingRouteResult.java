// Stand-in for the Baidu Map SDK's BikingRouteResult (not served by any registry). The app only names this type in its
// OnGetRoutePlanResultListener; it never asks for such a search, so this stand-in never produces one.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {

    BikingRouteResult(ERRORNO error) {
        super(error);
    }
}
