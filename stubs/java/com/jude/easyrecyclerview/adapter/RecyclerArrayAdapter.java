// Stand-in for EasyRecyclerView's com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter (not served by any registry):
// a list adapter with header rows, a load-more footer and item clicks; only the members this app calls.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows: the header views (addHeader order), then the data items, then at most one footer.
 *
 * Load-more: after a fresh adapter or clear() nothing has loaded and no footer shows. addAll of a non-empty page
 * shows the setMore footer; the first time that footer is bound (scrolled into view) the adapter calls
 * OnLoadMoreListener.onLoadMore() once (posted to the main thread, so the listener may change the data at once).
 * The next addAll of a non-empty page arms it again. addAll of an empty collection or stopMore() ends loading:
 * the setNoMore footer shows instead and onLoadMore is not called until clear() and a new non-empty page.
 *
 * Item clicks report the position in the data list (headers not counted), as getItem(int) takes it.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_MORE = -1;
    private static final int TYPE_NO_MORE = -2;
    private static final int TYPE_HEADER = -100; // header i has view type TYPE_HEADER - i

    private static final int IDLE = 0;     // nothing loaded since creation or clear()
    private static final int MORE = 1;     // a page came; more may follow
    private static final int NO_MORE = 2;  // loading has ended

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> items = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private int moreLayout;
    private int noMoreLayout;
    private OnLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;
    private int state = IDLE;
    private boolean moreRequested;

    public RecyclerArrayAdapter(Context context) {
    }

    /** Creates the holder of a data item. */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addHeader(ItemView header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    /** Footer layout shown while more pages may come; showing it calls listener.onLoadMore(). */
    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreLayout = layoutRes;
        loadMoreListener = listener;
        notifyDataSetChanged();
    }

    /** Footer layout shown once loading has ended. */
    public void setNoMore(int layoutRes) {
        noMoreLayout = layoutRes;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Appends a page; an empty one ends loading like stopMore(). */
    public void addAll(Collection<? extends T> page) {
        if (page == null || page.isEmpty()) {
            stopMore();
            return;
        }
        items.addAll(page);
        state = MORE;
        moreRequested = false;
        notifyDataSetChanged();
    }

    /** Ends loading: no more onLoadMore calls, the no-more footer shows. */
    public void stopMore() {
        state = NO_MORE;
        notifyDataSetChanged();
    }

    /** Removes every item and starts loading anew. */
    public void clear() {
        items.clear();
        state = IDLE;
        moreRequested = false;
        notifyDataSetChanged();
    }

    /** The item at position in the data list. */
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return headers.size() + items.size() + (footerType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        if (position >= headers.size() + items.size()) {
            return footerType();
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE || viewType == TYPE_NO_MORE) {
            int layout = viewType == TYPE_MORE ? moreLayout : noMoreLayout;
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }
        if (viewType <= TYPE_HEADER) {
            // The header's view may be reused by a later adapter: hold it in a fresh frame, taken from any old one.
            View view = headers.get(TYPE_HEADER - viewType).onCreateView(parent);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(view);
            return new BaseViewHolder(frame);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headers.size();
                if (itemClickListener != null && position >= 0 && position < items.size()) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type <= TYPE_HEADER) {
            ViewGroup frame = (ViewGroup) holder.itemView;
            if (frame.getChildCount() > 0) {
                headers.get(TYPE_HEADER - type).onBindView(frame.getChildAt(0));
            }
        } else if (type == TYPE_MORE) {
            if (!moreRequested && loadMoreListener != null) {
                moreRequested = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (state == MORE) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                });
            }
        } else if (type != TYPE_NO_MORE) {
            holder.setData(items.get(position - headers.size()));
        }
    }

    private int footerType() {
        if (state == MORE && moreLayout != 0) {
            return TYPE_MORE;
        }
        if (state == NO_MORE && noMoreLayout != 0) {
            return TYPE_NO_MORE;
        }
        return 0;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** A header row: onCreateView makes (or returns) its view, onBindView refreshes it. */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }
}
