// Stand-in for EasyRecyclerView's com.jude.easyrecyclerview.adapter.BaseViewHolder (not served by any registry):
// a ViewHolder that inflates its own item layout; only the members this app calls.
package com.jude.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /** Inflates layoutRes into parent's layout params (not attached). */
    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    /** Holds an existing view (RecyclerArrayAdapter's header and footer rows). */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The view with that id inside the item. */
    protected <V extends View> V $(int id) {
        return itemView.findViewById(id);
    }

    /** Shows data in the item; subclasses override it. */
    public void setData(M data) {
    }
}
