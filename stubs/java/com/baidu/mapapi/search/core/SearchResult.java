// Stand-in for the Baidu Map SDK's SearchResult (not served by any registry): the outcome code every search result carries.
package com.baidu.mapapi.search.core;

public abstract class SearchResult {

    public ERRORNO error;

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }

    /**
     * This stub has three codes only; the real enum has more, such as NETWORK_ERROR.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_ROURE_ADDR
    }
}
