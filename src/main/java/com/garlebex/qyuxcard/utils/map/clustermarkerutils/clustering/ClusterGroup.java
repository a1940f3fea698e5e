/*
 * Holds the items merged into one map marker. Its position is fixed to the first item's and is not
 * recomputed as more items are added.
 */
package com.garlebex.qyuxcard.utils.map.clustermarkerutils.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聚合在一起的一组点，位置为第一个点的位置
 */
public class ClusterGroup<T extends ClusterItem> {

    private final LatLng position;
    private final List<T> items = new ArrayList<>();

    /**
     * Package-private, so groups are built inside this package, as ClusterManager.group does.
     */
    ClusterGroup(T first) {
        position = first.getPosition();
        items.add(first);
    }

    void add(T item) {
        items.add(item);
    }

    public LatLng getPosition() {
        return position;
    }

    public List<T> getItems() {
        // Read-only view: callers cannot modify it, but it still reflects later add calls.
        return Collections.unmodifiableList(items);
    }

    public int getSize() {
        return items.size();
    }
}
