// Stand-in for the Baidu Map SDK's GeoCodeResult (not served by any registry): the answer to an address search.
// The app only names this type in its listener; this stand-in's GeoCoder answers reverse look-ups only.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    GeoCodeResult(ERRORNO error) {
        super(error);
    }
}
