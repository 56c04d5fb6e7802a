/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served by any registry):
 * a RecyclerView adapter over a list, one layout per row, with item and child clicks and a
 * load-more footer. Only the members the app calls.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int FOOTER = -1;
    private static final int IDLE = 0, LOADING = 1, END = 2, FAIL = 3;

    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private int mLoadState = IDLE;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /**
     * Adds the footer row; when it comes into view the listener is asked for the next page.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        // The recyclerView argument is ignored in this stub; the library binds the adapter to that
        // RecyclerView here.
        mLoadMoreListener = listener;
        mLoadState = IDLE;
        notifyDataSetChanged();
    }

    /** The page has come in and more may follow. */
    public void loadMoreComplete() {
        mLoadState = IDLE;
        notifyItemChanged(mData.size());
    }

    /** The page failed: the footer says so, and a tap on it asks again. */
    public void loadMoreFail() {
        mLoadState = FAIL;
        notifyItemChanged(mData.size());
    }

    /** A page has been asked for and has not come in. */
    public boolean isLoading() {
        return mLoadState == LOADING;
    }

    /** No page follows: the footer says so and asks no more. */
    public void loadMoreEnd() {
        mLoadState = END;
        notifyItemChanged(mData.size());
    }

    public List<T> getData() {
        return mData;
    }

    /** Shows this list (kept, not copied) and starts paging again. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadState = IDLE;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void remove(int position) {
        boolean footer = hasFooter();
        mData.remove(position);
        // the footer goes with the last row
        notifyItemRangeRemoved(position, footer && !hasFooter() ? 2 : 1);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    private boolean hasFooter() {
        return mLoadMoreListener != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? FOOTER : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == FOOTER) {
            // The footer is a plain TextView in this stub, unlike the library's default load-more
            // view, which has its own layout with a progress spinner.
            TextView footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadState == FAIL) {
                        mLoadState = IDLE;
                        notifyItemChanged(mData.size());
                    }
                }
            });
            return (K) new BaseViewHolder(footer);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) != FOOTER) {
            convert(holder, mData.get(position));
            return;
        }
        ((TextView) holder.itemView).setText(mLoadState == END ? "没有更多了" : mLoadState == FAIL ? "加载失败，点击重试" : "加载中…");
        if (mLoadState == IDLE) {
            mLoadState = LOADING;
            mLoadMoreListener.onLoadMoreRequested();
        }
    }
}
