/*
 * Sets a ListView's layout height to the sum of its rows' measured heights plus the dividers
 * between them, so every row fits without the list scrolling; nothing changes if no adapter is
 * set.
 */
package com.garlebex.qyuxcard.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {


    /**
     * 根据子项调整ListView的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView lv) {
        ListAdapter adapter = lv.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) { // adapter.getCount()返回数据项的数目
            View listItem = adapter.getView(i, null, lv);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = lv.getLayoutParams();
        // 空列表没有分隔线，避免高度变为负值
        params.height = totalHeight + (lv.getDividerHeight() * Math.max(adapter.getCount() - 1, 0));
        lv.setLayoutParams(params);
    }

}
