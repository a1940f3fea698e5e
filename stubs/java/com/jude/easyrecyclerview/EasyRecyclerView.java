// Stand-in for com.jude.easyrecyclerview.EasyRecyclerView (EasyRecyclerView is not served by any registry):
// a RecyclerView inside a SwipeRefreshLayout, with progress, empty and error views built in code;
// only the members this app calls.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows one of: the list (inside the pull-to-refresh layout), the progress view, the empty view or the error view.
 * setAdapter shows the list (inside the refresh listener it leaves the spinner running). When the adapter's data
 * change, the refresh spinner stops and the list shows, or the empty view when the adapter has no rows at all.
 * Waits are kept: changes made inside the refresh listener (e.g. clearing the old page, a new adapter) leave the
 * spinner running, and while the spinner runs or the progress view shows, an adapter without rows leaves them
 * showing until the next page comes. showProgress/showEmpty/showError switch at once.
 */
public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final View progressView;
    private final FrameLayout emptyFrame;
    private final FrameLayout errorFrame;
    private View errorView;
    private RecyclerView.Adapter<?> adapter;
    private boolean inRefreshListener;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout progressFrame = new FrameLayout(context);
        progressFrame.addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressView = progressFrame;
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyFrame = new FrameLayout(context);
        emptyFrame.addView(message("暂无数据"), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(emptyFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        errorFrame = new FrameLayout(context);
        errorView = message("加载失败，点击重试");
        errorFrame.addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        show(refreshLayout);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        if (!inRefreshListener) {
            show(refreshLayout);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    /** Pull-to-refresh calls listener.onRefresh(); the spinner runs until the data change or a state is shown. */
    public void setRefreshListener(final SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                inRefreshListener = true;
                try {
                    listener.onRefresh();
                } finally {
                    inRefreshListener = false;
                }
            }
        });
    }

    /** Replaces the error view by layoutRes inflated here. */
    public void setErrorView(int layoutRes) {
        errorFrame.removeAllViews();
        errorView = LayoutInflater.from(getContext()).inflate(layoutRes, errorFrame, false);
        errorFrame.addView(errorView);
    }

    public View getErrorView() {
        return errorView;
    }

    public void showProgress() {
        show(progressView);
    }

    public void showEmpty() {
        show(emptyFrame);
    }

    public void showError() {
        show(errorFrame);
    }

    private void update() {
        if (inRefreshListener || adapter == null) {
            return;
        }
        int rows = adapter.getItemCount();
        if (rows == 0 && (refreshLayout.isRefreshing() || progressView.getVisibility() == VISIBLE)) {
            return;
        }
        show(rows == 0 ? emptyFrame : refreshLayout);
    }

    private void show(View shown) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(shown == refreshLayout ? VISIBLE : GONE);
        progressView.setVisibility(shown == progressView ? VISIBLE : GONE);
        emptyFrame.setVisibility(shown == emptyFrame ? VISIBLE : GONE);
        errorFrame.setVisibility(shown == errorFrame ? VISIBLE : GONE);
    }

    private TextView message(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
