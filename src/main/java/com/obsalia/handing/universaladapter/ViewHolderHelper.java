/*
 * RecyclerView row holder that inflates an item layout and finds child views by id, caching each
 * lookup so later binds skip the tree search. The set helpers all go through getView, so they
 * share one cache and one unchecked cast. Each instance also remembers the layout id it was
 * inflated from.
 */
package com.obsalia.handing.universaladapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的通用ViewHolder，按id缓存子View
 */
public class ViewHolderHelper extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to the child found for it. There is one map per row, filled lazily.
     */
    private SparseArray<View> mViews;
    private int mLayoutId;

    public ViewHolderHelper(View itemView, int layoutId) {
        super(itemView);
        mViews = new SparseArray<>();
        mLayoutId = layoutId;
    }

    public static ViewHolderHelper get(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolderHelper(itemView, layoutId);
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // An id absent from the layout gives null. The stored null reads back as null, so the
            // search repeats on every call.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong type throws ClassCastException at the
        // caller's assignment, not here.
        return (T) view;
    }

    /**
     * 此item所用的布局id
     */
    public int getLayoutId() {
        return mLayoutId;
    }

    public void setText(int viewId, String text) {
        // Throws if viewId is not in this layout or is not a TextView.
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
    }

    public void setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false means GONE, so the view also gives up its space, unlike INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
    }
}
