/*
 * Holds the data list for subclasses, which render rows in getView. A null list counts as empty,
 * and each item's id is simply its position.
 */
package com.garlebex.qyuxcard.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView / GridView 适配器基类
 */
public abstract class BaseObjectListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public BaseObjectListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // Unlike getCount, there is no null check here; the list view asks only for positions
        // below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 清空数据
     */
    public void clear() {
        // Empties the caller's own list in place, since the adapter keeps that reference. It
        // refreshes the view even when the list is null.
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }
}
