/*
 * Binds a list to a RecyclerView with one item layout. onCreateViewHolder inflates the layout
 * through ViewHolderHelper and wires row clicks, and onBindViewHolder hands each item to the
 * subclass's convert. The add, addAll and clear helpers change the caller's own list and then
 * redraw every row. A change made to that list directly needs its own notify call, or the view
 * goes out of step with it.
 */
package com.obsalia.handing.universaladapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.handing.universaladapter.ViewHolderHelper;

import java.util.List;

/**
 * 单一布局的通用RecyclerView适配器。数据列表是调用者传入的同一个列表。
 */
public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {

    protected Context mContext;
    protected int mLayoutId;
    /**
     * getAll returns this same object and getItemCount reads its size on every layout, so it must
     * not be null.
     */
    protected List<T> mDatas;
    protected OnItemClickListener<T> mOnItemClickListener;

    public CommonRecycleViewAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    /**
     * Subclasses fill the row here. position is also the index of t in mDatas.
     */
    public abstract void convert(ViewHolderHelper helper, T t, int position);

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderHelper viewHolder = ViewHolderHelper.get(mContext, parent, mLayoutId);
        // Listeners are attached once per holder, not on every bind, and are then reused as the
        // holder is recycled across rows.
        setListener(parent, viewHolder);
        return viewHolder;
    }

    /**
     * The row's own click and long click go to the item listener. convert may replace the click
     * listener of itemView afterwards.
     */
    protected void setListener(final ViewGroup parent, final ViewHolderHelper viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after holders exist still takes effect.
                if (mOnItemClickListener != null) {
                    // Read at click time rather than captured at creation, because a recycled
                    // holder shows a different item.
                    int position = viewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                }
                // Returning false leaves the long press unconsumed, so a normal click can still
                // follow.
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void add(T t) {
        mDatas.add(t);
        // Redraws everything: no item animations, and every visible row rebinds.
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it need a notify call.
     */
    public List<T> getAll() {
        return mDatas;
    }

    public int getSize() {
        return mDatas.size();
    }
}
